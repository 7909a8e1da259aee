/*
 * Wraps the activity_multi_user_walkaround layout. An inflate call builds the view tree from that
 * layout and hands its root to bind. bind looks up thirteen child views by id and stores them in
 * the final fields of a new binding, which callers then read directly, with the root available
 * through getRoot. bind needs all thirteen children to be present and the root to be a
 * RelativeLayout. If a child is missing, construction stops with a NullPointerException naming the
 * first absent id, in the order the lookups run.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityMultiUserWalkaroundBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same view
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton changeDealershipBtn;

  @NonNull
  public final RecyclerView dealerList;

  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final ProgressBar mUProgressBar;

  @NonNull
  public final RecyclerView multiUserList;

  /**
   * Holds a RelativeLayout, not a ProgressBar; the ProgressBar in this layout is mUProgressBar.
   */
  @NonNull
  public final RelativeLayout multiUserProgressBar;

  @NonNull
  public final SearchView multiUserSearchView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button refreshAssociateList;

  @NonNull
  public final LinearLayout searchBarParent;

  /**
   * Found under R.id.toolbar_title, whose spelling differs from the field name, so search the
   * layout for that id rather than the field name.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppBarLayout topBarWalkaroundLabel;

  @NonNull
  public final Toolbar uploadStatustoolBar;

  /**
   * Private and called only from bind, after every lookup has succeeded, so each field always
   * holds a non-null view.
   */
  private ActivityMultiUserWalkaroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton changeDealershipBtn, @NonNull RecyclerView dealerList,
      @NonNull ImageView dottedDivider, @NonNull ProgressBar mUProgressBar,
      @NonNull RecyclerView multiUserList, @NonNull RelativeLayout multiUserProgressBar,
      @NonNull SearchView multiUserSearchView, @NonNull Button nextBtn,
      @NonNull Button refreshAssociateList, @NonNull LinearLayout searchBarParent,
      @NonNull TextView toolbarTitle, @NonNull AppBarLayout topBarWalkaroundLabel,
      @NonNull Toolbar uploadStatustoolBar) {
    this.rootView = rootView;
    this.changeDealershipBtn = changeDealershipBtn;
    this.dealerList = dealerList;
    this.dottedDivider = dottedDivider;
    this.mUProgressBar = mUProgressBar;
    this.multiUserList = multiUserList;
    this.multiUserProgressBar = multiUserProgressBar;
    this.multiUserSearchView = multiUserSearchView;
    this.nextBtn = nextBtn;
    this.refreshAssociateList = refreshAssociateList;
    this.searchBarParent = searchBarParent;
    this.toolbarTitle = toolbarTitle;
    this.topBarWalkaroundLabel = topBarWalkaroundLabel;
    this.uploadStatustoolBar = uploadStatustoolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiUserWalkaroundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiUserWalkaroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachment is always false here and done by addView below, so bind receives the layout root
    // rather than the parent. When attachToParent is true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_multi_user_walkaround, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiUserWalkaroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still names the
    // view that was not found. The lookups stop at the first miss, so only that one is reported:
    // if dealerList is absent, changeDealershipBtn has passed and the message names dealerList.
    missingId: {
      id = R.id.changeDealershipBtn;
      ImageButton changeDealershipBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeDealershipBtn == null) {
        break missingId;
      }

      id = R.id.dealerList;
      RecyclerView dealerList = ViewBindings.findChildViewById(rootView, id);
      if (dealerList == null) {
        break missingId;
      }

      id = R.id.dottedDivider;
      ImageView dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.mUProgressBar;
      ProgressBar mUProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mUProgressBar == null) {
        break missingId;
      }

      id = R.id.multiUserList;
      RecyclerView multiUserList = ViewBindings.findChildViewById(rootView, id);
      if (multiUserList == null) {
        break missingId;
      }

      id = R.id.multiUserProgressBar;
      RelativeLayout multiUserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (multiUserProgressBar == null) {
        break missingId;
      }

      id = R.id.multiUserSearchView;
      SearchView multiUserSearchView = ViewBindings.findChildViewById(rootView, id);
      if (multiUserSearchView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.refreshAssociateList;
      Button refreshAssociateList = ViewBindings.findChildViewById(rootView, id);
      if (refreshAssociateList == null) {
        break missingId;
      }

      id = R.id.searchBarParent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topBarWalkaroundLabel;
      AppBarLayout topBarWalkaroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (topBarWalkaroundLabel == null) {
        break missingId;
      }

      id = R.id.uploadStatustoolBar;
      Toolbar uploadStatustoolBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatustoolBar == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups pass, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ActivityMultiUserWalkaroundBinding((RelativeLayout) rootView,
          changeDealershipBtn, dealerList, dottedDivider, mUProgressBar, multiUserList,
          multiUserProgressBar, multiUserSearchView, nextBtn, refreshAssociateList,
          searchBarParent, toolbarTitle, topBarWalkaroundLabel, uploadStatustoolBar);
    }
    // Turns the numeric id into its full resource name for the message, so a missing nextBtn
    // reports "com.belmebex.android:id/nextBtn" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
