/*
 * Looks up the views of R.layout.fragment_three_dsapproval by id and keeps them in final public
 * fields under a RelativeLayout root. The inflate overloads inflate that layout and pass the new
 * root to bind, and bind can also be called on a view inflated elsewhere. bind checks eleven ids
 * in a fixed order and constructs the binding only when all of them are found; otherwise it
 * throws, naming the first missing id. Besides platform widgets, it holds a RecyclerView, a
 * SwipeRefreshLayout and a ShimmerFrameLayout.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belmebex.android.R;

public final class FragmentThreeDsapprovalBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to RelativeLayout, so a root of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView confirmationAlert3ds;

  /**
   * Each typed field must match the class of the view carrying its id. A RecyclerView id on some
   * other widget class throws ClassCastException in bind and is not reported as missing.
   */
  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TextView noConversations;

  @NonNull
  public final Button ok;

  @NonNull
  public final RelativeLayout popup;

  @NonNull
  public final ProgressBar progressBarOnScroll;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Spinner spinnerDealer;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Reached only from bind, which has already checked every argument for null, so the constructor
   * just stores them.
   */
  private FragmentThreeDsapprovalBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView confirmationAlert3ds, @NonNull RecyclerView messageRecyclerView,
      @NonNull TextView noConversations, @NonNull Button ok, @NonNull RelativeLayout popup,
      @NonNull ProgressBar progressBarOnScroll, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull Spinner spinnerDealer, @NonNull Spinner spinnerFilter,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmationAlert3ds = confirmationAlert3ds;
    this.messageRecyclerView = messageRecyclerView;
    this.noConversations = noConversations;
    this.ok = ok;
    this.popup = popup;
    this.progressBarOnScroll = progressBarOnScroll;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spinnerDealer = spinnerDealer;
    this.spinnerFilter = spinnerFilter;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeDsapprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. It is attached by hand
   * afterwards, so bind receives the inflated root rather than the parent. A true attachToParent
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentThreeDsapprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_three_dsapproval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id whose lookup returns null. With both ok and popup missing, for instance,
   * id still equals R.id.ok at the break, and only ok is named in the exception.
   */
  @NonNull
  public static FragmentThreeDsapprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The lookup id uses underscores, while the field uses camel case; renaming either side
      // means editing the id reference here.
      id = R.id.confirmation_alert_3ds;
      TextView confirmationAlert3ds = ViewBindings.findChildViewById(rootView, id);
      if (confirmationAlert3ds == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_conversations;
      TextView noConversations = ViewBindings.findChildViewById(rootView, id);
      if (noConversations == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.popup;
      RelativeLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.progress_bar_on_scroll;
      ProgressBar progressBarOnScroll = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOnScroll == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spinner_dealer;
      Spinner spinnerDealer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDealer == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all eleven lookups have passed, so a missing child
      // is reported before a wrong root class is.
      return new FragmentThreeDsapprovalBinding((RelativeLayout) rootView, cancel,
          confirmationAlert3ds, messageRecyclerView, noConversations, ok, popup, progressBarOnScroll,
          shimmerViewContainer, spinnerDealer, spinnerFilter, swipeRefresh);
    }
    // Turns the id that failed into its full resource name, so the exception message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
