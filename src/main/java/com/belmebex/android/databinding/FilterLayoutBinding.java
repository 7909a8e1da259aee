/*
 * Binds filter_layout, a LinearLayout root with eleven child views. They are a dealer name text, a
 * dealer container, a select-dealer button, an inbox list, a search view and its result list, a
 * no-data text, a no-internet banner, a retry button, a progress bar and a swipe-refresh
 * container. Both inflate overloads create the tree and end in bind, which looks up every child by
 * id in declaration order. An instance is built only when all eleven lookups succeed, so callers
 * never see a partly filled binding; the first missing id instead aborts with a
 * NullPointerException.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final LinearLayout dealerParent;

  @NonNull
  public final ListView inboxView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final RelativeLayout noInternetBanner;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button retryThreadViewBtn;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageButton selectDealer;

  @NonNull
  public final SwipeRefreshLayout swiperefreshThread;

  private FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dealerNameText,
      @NonNull LinearLayout dealerParent, @NonNull ListView inboxView,
      @NonNull TextView noDataTextView, @NonNull RelativeLayout noInternetBanner,
      @NonNull ProgressBar progressBar2, @NonNull Button retryThreadViewBtn,
      @NonNull ListView searchListView, @NonNull SearchView searchView,
      @NonNull ImageButton selectDealer, @NonNull SwipeRefreshLayout swiperefreshThread) {
    this.rootView = rootView;
    this.dealerNameText = dealerNameText;
    this.dealerParent = dealerParent;
    this.inboxView = inboxView;
    this.noDataTextView = noDataTextView;
    this.noInternetBanner = noInternetBanner;
    this.progressBar2 = progressBar2;
    this.retryThreadViewBtn = retryThreadViewBtn;
    this.searchListView = searchListView;
    this.searchView = searchView;
    this.selectDealer = selectDealer;
    this.swiperefreshThread = swiperefreshThread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent shape the layout params without attaching. The root is
    // attached only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eleven lookups in sequence, the message names the earliest missing view. If
    // progressBar2 and selectDealer were both absent, id would be R.id.progressBar2 at the break,
    // so the exception names progressBar2 and the last five lookups never run.
    missingId: {
      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.dealerParent;
      LinearLayout dealerParent = ViewBindings.findChildViewById(rootView, id);
      if (dealerParent == null) {
        break missingId;
      }

      id = R.id.inboxView;
      ListView inboxView = ViewBindings.findChildViewById(rootView, id);
      if (inboxView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.noInternetBanner;
      RelativeLayout noInternetBanner = ViewBindings.findChildViewById(rootView, id);
      if (noInternetBanner == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.retryThreadViewBtn;
      Button retryThreadViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryThreadViewBtn == null) {
        break missingId;
      }

      id = R.id.searchListView;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the platform android.widget.SearchView, not the appcompat one. A layout that
      // declares the appcompat widget under this id would fail the cast.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectDealer;
      ImageButton selectDealer = ViewBindings.findChildViewById(rootView, id);
      if (selectDealer == null) {
        break missingId;
      }

      id = R.id.swiperefreshThread;
      SwipeRefreshLayout swiperefreshThread = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshThread == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. Several neighbours
      // share a type, such as the two ListViews inboxView and searchListView, so a swap would
      // still compile and silently cross the fields.
      return new FilterLayoutBinding((LinearLayout) rootView, dealerNameText, dealerParent,
          inboxView, noDataTextView, noInternetBanner, progressBar2, retryThreadViewBtn,
          searchListView, searchView, selectDealer, swiperefreshThread);
    }
    // getResourceName yields the package:id/name form of whichever id was last assigned, and
    // concat appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
