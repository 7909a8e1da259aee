/*
 * Binds the past-inspections screen layout to typed view references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each of forty-one child
 * views by id and passes them to the private constructor only if every one is found. Callers then
 * reach views through the public final fields and the tree root through getRoot. The object holds
 * no other state, and each field is fixed at construction. A lookup that finds nothing ends bind
 * with a NullPointerException naming the missing id, so a binding never exists with only some of
 * its views.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 * Every public field therefore refers to a view that was present in the bound tree at that moment.
 */
public final class ActivityPastInspectionsV3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView cuListView;

  @NonNull
  public final LinearLayout currentSeeMore;

  @NonNull
  public final LinearLayout currentlyUploading;

  @NonNull
  public final View currentlyUploadingDivider;

  @NonNull
  public final View currentlyUploadingDivider2;

  @NonNull
  public final TextView currentlyUploadingLabel;

  @NonNull
  public final ListView customerSearchResultListView;

  @NonNull
  public final ImageButton inspectionDrawerBtn;

  @NonNull
  public final LinearLayout noCurrentUploads;

  @NonNull
  public final LinearLayout noPastWalkarounds;

  @NonNull
  public final LinearLayout noPasttechInspections;

  @NonNull
  public final LinearLayout noSentToCustomer;

  @NonNull
  public final SearchView pastInspectionsSearchView;

  /**
   * Filled from the id past_inspections_title, so the field name and the resource id differ in
   * spelling.
   */
  @NonNull
  public final TextView pastInspectionsTitle;

  /**
   * Typed as AppBarLayout and filled from the id pastInspectionsToolbar. The Toolbar found under
   * the id pastInspections_toolbar would map to the same field name, so that one takes the suffix
   * 1 in the next field.
   */
  @NonNull
  public final AppBarLayout pastInspectionsToolbar;

  @NonNull
  public final Toolbar pastInspectionsToolbar1;

  @NonNull
  public final LinearLayout pastTechInspections;

  @NonNull
  public final View pastTechInspectionsDivider;

  @NonNull
  public final View pastTechInspectionsDivider2;

  @NonNull
  public final TextView pastTechInspectionsLabel;

  @NonNull
  public final LinearLayout pastWalkarounds;

  @NonNull
  public final View pastWalkaroundsDivider;

  @NonNull
  public final View pastWalkaroundsDivider2;

  @NonNull
  public final TextView pastWalkaroundsLabel;

  @NonNull
  public final ListView pastWalkaroundsListView;

  @NonNull
  public final ListView pasttechInspectionsListView;

  /**
   * Declared as a RelativeLayout, not a ProgressBar, because bind casts the view with id
   * progressBar to that type. The ProgressBar views are ptiProgressbar, pwProgressbar and
   * stcProgressbar.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ProgressBar ptiProgressbar;

  @NonNull
  public final LinearLayout ptiSeeMore;

  @NonNull
  public final ProgressBar pwProgressbar;

  @NonNull
  public final LinearLayout pwSeeMore;

  @NonNull
  public final ImageButton refreshWalkAround;

  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final TextView searchVinLabel;

  @NonNull
  public final LinearLayout sentToCustomer;

  @NonNull
  public final View sentToCustomerDivider;

  @NonNull
  public final View sentToCustomerDivider2;

  @NonNull
  public final TextView sentToCustomerLabel;

  @NonNull
  public final ListView sentToCustomerListView;

  @NonNull
  public final ProgressBar stcProgressbar;

  @NonNull
  public final LinearLayout stcSeeMore;

  /**
   * Takes every view already resolved and non-null. Nothing here checks the arguments, so any
   * other caller would have to guarantee the same.
   */
  private ActivityPastInspectionsV3Binding(@NonNull RelativeLayout rootView,
      @NonNull ListView cuListView, @NonNull LinearLayout currentSeeMore,
      @NonNull LinearLayout currentlyUploading, @NonNull View currentlyUploadingDivider,
      @NonNull View currentlyUploadingDivider2, @NonNull TextView currentlyUploadingLabel,
      @NonNull ListView customerSearchResultListView, @NonNull ImageButton inspectionDrawerBtn,
      @NonNull LinearLayout noCurrentUploads, @NonNull LinearLayout noPastWalkarounds,
      @NonNull LinearLayout noPasttechInspections, @NonNull LinearLayout noSentToCustomer,
      @NonNull SearchView pastInspectionsSearchView, @NonNull TextView pastInspectionsTitle,
      @NonNull AppBarLayout pastInspectionsToolbar, @NonNull Toolbar pastInspectionsToolbar1,
      @NonNull LinearLayout pastTechInspections, @NonNull View pastTechInspectionsDivider,
      @NonNull View pastTechInspectionsDivider2, @NonNull TextView pastTechInspectionsLabel,
      @NonNull LinearLayout pastWalkarounds, @NonNull View pastWalkaroundsDivider,
      @NonNull View pastWalkaroundsDivider2, @NonNull TextView pastWalkaroundsLabel,
      @NonNull ListView pastWalkaroundsListView, @NonNull ListView pasttechInspectionsListView,
      @NonNull RelativeLayout progressBar, @NonNull ProgressBar ptiProgressbar,
      @NonNull LinearLayout ptiSeeMore, @NonNull ProgressBar pwProgressbar,
      @NonNull LinearLayout pwSeeMore, @NonNull ImageButton refreshWalkAround,
      @NonNull LinearLayout searchBarParent, @NonNull TextView searchVinLabel,
      @NonNull LinearLayout sentToCustomer, @NonNull View sentToCustomerDivider,
      @NonNull View sentToCustomerDivider2, @NonNull TextView sentToCustomerLabel,
      @NonNull ListView sentToCustomerListView, @NonNull ProgressBar stcProgressbar,
      @NonNull LinearLayout stcSeeMore) {
    // Plain assignments only; no view is touched or configured, so listeners and adapters must be
    // set by the caller after binding.
    this.rootView = rootView;
    this.cuListView = cuListView;
    this.currentSeeMore = currentSeeMore;
    this.currentlyUploading = currentlyUploading;
    this.currentlyUploadingDivider = currentlyUploadingDivider;
    this.currentlyUploadingDivider2 = currentlyUploadingDivider2;
    this.currentlyUploadingLabel = currentlyUploadingLabel;
    this.customerSearchResultListView = customerSearchResultListView;
    this.inspectionDrawerBtn = inspectionDrawerBtn;
    this.noCurrentUploads = noCurrentUploads;
    this.noPastWalkarounds = noPastWalkarounds;
    this.noPasttechInspections = noPasttechInspections;
    this.noSentToCustomer = noSentToCustomer;
    this.pastInspectionsSearchView = pastInspectionsSearchView;
    this.pastInspectionsTitle = pastInspectionsTitle;
    this.pastInspectionsToolbar = pastInspectionsToolbar;
    this.pastInspectionsToolbar1 = pastInspectionsToolbar1;
    this.pastTechInspections = pastTechInspections;
    this.pastTechInspectionsDivider = pastTechInspectionsDivider;
    this.pastTechInspectionsDivider2 = pastTechInspectionsDivider2;
    this.pastTechInspectionsLabel = pastTechInspectionsLabel;
    this.pastWalkarounds = pastWalkarounds;
    this.pastWalkaroundsDivider = pastWalkaroundsDivider;
    this.pastWalkaroundsDivider2 = pastWalkaroundsDivider2;
    this.pastWalkaroundsLabel = pastWalkaroundsLabel;
    this.pastWalkaroundsListView = pastWalkaroundsListView;
    this.pasttechInspectionsListView = pasttechInspectionsListView;
    this.progressBar = progressBar;
    this.ptiProgressbar = ptiProgressbar;
    this.ptiSeeMore = ptiSeeMore;
    this.pwProgressbar = pwProgressbar;
    this.pwSeeMore = pwSeeMore;
    this.refreshWalkAround = refreshWalkAround;
    this.searchBarParent = searchBarParent;
    this.searchVinLabel = searchVinLabel;
    this.sentToCustomer = sentToCustomer;
    this.sentToCustomerDivider = sentToCustomerDivider;
    this.sentToCustomerDivider2 = sentToCustomerDivider2;
    this.sentToCustomerLabel = sentToCustomerLabel;
    this.sentToCustomerListView = sentToCustomerListView;
    this.stcProgressbar = stcProgressbar;
    this.stcSeeMore = stcSeeMore;
  }

  /**
   * Returns the same instance on every call. It is the view to hand to setContentView or to return
   * from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater cannot build
   * LayoutParams for the root from its layout attributes.
   */
  @NonNull
  public static ActivityPastInspectionsV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Combines inflation and binding in one call; the returned binding always refers to the freshly
   * inflated tree, never to views already in parent.
   */
  @NonNull
  public static ActivityPastInspectionsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root rather than the parent. That
    // root is what bind needs. A non-null parent still lets the inflater create matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_past_inspections_v3, parent, false);
    // Attaching is done by hand after inflation. A null parent with attachToParent true throws
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and stops at the first one not found. When several are
   * missing, only the earliest in this sequence is reported.
   */
  @NonNull
  public static ActivityPastInspectionsV3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any break skips the constructor call below and falls through to the code
    // that builds the error message.
    missingId: {
      id = R.id.cuListView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. The result type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException instead of null.
      ListView cuListView = ViewBindings.findChildViewById(rootView, id);
      if (cuListView == null) {
        break missingId;
      }

      id = R.id.currentSeeMore;
      LinearLayout currentSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (currentSeeMore == null) {
        break missingId;
      }

      id = R.id.currentlyUploading;
      LinearLayout currentlyUploading = ViewBindings.findChildViewById(rootView, id);
      if (currentlyUploading == null) {
        break missingId;
      }

      id = R.id.currentlyUploadingDivider;
      View currentlyUploadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentlyUploadingDivider == null) {
        break missingId;
      }

      id = R.id.currentlyUploadingDivider2;
      View currentlyUploadingDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (currentlyUploadingDivider2 == null) {
        break missingId;
      }

      id = R.id.currentlyUploadingLabel;
      TextView currentlyUploadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentlyUploadingLabel == null) {
        break missingId;
      }

      id = R.id.customerSearchResultListView;
      ListView customerSearchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchResultListView == null) {
        break missingId;
      }

      id = R.id.inspectionDrawerBtn;
      ImageButton inspectionDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDrawerBtn == null) {
        break missingId;
      }

      id = R.id.noCurrentUploads;
      LinearLayout noCurrentUploads = ViewBindings.findChildViewById(rootView, id);
      if (noCurrentUploads == null) {
        break missingId;
      }

      id = R.id.noPastWalkarounds;
      LinearLayout noPastWalkarounds = ViewBindings.findChildViewById(rootView, id);
      if (noPastWalkarounds == null) {
        break missingId;
      }

      id = R.id.noPasttechInspections;
      LinearLayout noPasttechInspections = ViewBindings.findChildViewById(rootView, id);
      if (noPasttechInspections == null) {
        break missingId;
      }

      id = R.id.noSentToCustomer;
      LinearLayout noSentToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (noSentToCustomer == null) {
        break missingId;
      }

      id = R.id.pastInspectionsSearchView;
      SearchView pastInspectionsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsSearchView == null) {
        break missingId;
      }

      // The id uses underscores (past_inspections_title) while the local variable and field use
      // camel case.
      id = R.id.past_inspections_title;
      TextView pastInspectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsTitle == null) {
        break missingId;
      }

      id = R.id.pastInspectionsToolbar;
      AppBarLayout pastInspectionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsToolbar == null) {
        break missingId;
      }

      // The resource id pastInspections_toolbar differs from pastInspectionsToolbar above only by
      // the underscore, so both must exist in the layout.
      id = R.id.pastInspections_toolbar;
      Toolbar pastInspectionsToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsToolbar1 == null) {
        break missingId;
      }

      id = R.id.pastTechInspections;
      LinearLayout pastTechInspections = ViewBindings.findChildViewById(rootView, id);
      if (pastTechInspections == null) {
        break missingId;
      }

      id = R.id.pastTechInspectionsDivider;
      View pastTechInspectionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (pastTechInspectionsDivider == null) {
        break missingId;
      }

      id = R.id.pastTechInspectionsDivider2;
      View pastTechInspectionsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pastTechInspectionsDivider2 == null) {
        break missingId;
      }

      id = R.id.pastTechInspectionsLabel;
      TextView pastTechInspectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pastTechInspectionsLabel == null) {
        break missingId;
      }

      id = R.id.pastWalkarounds;
      LinearLayout pastWalkarounds = ViewBindings.findChildViewById(rootView, id);
      if (pastWalkarounds == null) {
        break missingId;
      }

      id = R.id.pastWalkaroundsDivider;
      View pastWalkaroundsDivider = ViewBindings.findChildViewById(rootView, id);
      if (pastWalkaroundsDivider == null) {
        break missingId;
      }

      id = R.id.pastWalkaroundsDivider2;
      View pastWalkaroundsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pastWalkaroundsDivider2 == null) {
        break missingId;
      }

      id = R.id.pastWalkaroundsLabel;
      TextView pastWalkaroundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pastWalkaroundsLabel == null) {
        break missingId;
      }

      id = R.id.pastWalkaroundsListView;
      ListView pastWalkaroundsListView = ViewBindings.findChildViewById(rootView, id);
      if (pastWalkaroundsListView == null) {
        break missingId;
      }

      id = R.id.pasttechInspectionsListView;
      ListView pasttechInspectionsListView = ViewBindings.findChildViewById(rootView, id);
      if (pasttechInspectionsListView == null) {
        break missingId;
      }

      // The view with id progressBar is expected to be a RelativeLayout here; a ProgressBar under
      // that id would fail the inferred cast.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ptiProgressbar;
      ProgressBar ptiProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ptiProgressbar == null) {
        break missingId;
      }

      id = R.id.ptiSeeMore;
      LinearLayout ptiSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ptiSeeMore == null) {
        break missingId;
      }

      id = R.id.pwProgressbar;
      ProgressBar pwProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pwProgressbar == null) {
        break missingId;
      }

      id = R.id.pwSeeMore;
      LinearLayout pwSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (pwSeeMore == null) {
        break missingId;
      }

      id = R.id.refreshWalkAround;
      ImageButton refreshWalkAround = ViewBindings.findChildViewById(rootView, id);
      if (refreshWalkAround == null) {
        break missingId;
      }

      id = R.id.searchBarParent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.searchVinLabel;
      TextView searchVinLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchVinLabel == null) {
        break missingId;
      }

      id = R.id.sentToCustomer;
      LinearLayout sentToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sentToCustomer == null) {
        break missingId;
      }

      id = R.id.sentToCustomerDivider;
      View sentToCustomerDivider = ViewBindings.findChildViewById(rootView, id);
      if (sentToCustomerDivider == null) {
        break missingId;
      }

      id = R.id.sentToCustomerDivider2;
      View sentToCustomerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (sentToCustomerDivider2 == null) {
        break missingId;
      }

      id = R.id.sentToCustomerLabel;
      TextView sentToCustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sentToCustomerLabel == null) {
        break missingId;
      }

      id = R.id.sentToCustomerListView;
      ListView sentToCustomerListView = ViewBindings.findChildViewById(rootView, id);
      if (sentToCustomerListView == null) {
        break missingId;
      }

      id = R.id.stcProgressbar;
      ProgressBar stcProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (stcProgressbar == null) {
        break missingId;
      }

      id = R.id.stcSeeMore;
      LinearLayout stcSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (stcSeeMore == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null. The root cast happens last, so a layout
      // whose root is not a RelativeLayout throws ClassCastException here even though every child
      // was found.
      return new ActivityPastInspectionsV3Binding((RelativeLayout) rootView, cuListView,
          currentSeeMore, currentlyUploading, currentlyUploadingDivider, currentlyUploadingDivider2,
          currentlyUploadingLabel, customerSearchResultListView, inspectionDrawerBtn,
          noCurrentUploads, noPastWalkarounds, noPasttechInspections, noSentToCustomer,
          pastInspectionsSearchView, pastInspectionsTitle, pastInspectionsToolbar,
          pastInspectionsToolbar1, pastTechInspections, pastTechInspectionsDivider,
          pastTechInspectionsDivider2, pastTechInspectionsLabel, pastWalkarounds,
          pastWalkaroundsDivider, pastWalkaroundsDivider2, pastWalkaroundsLabel,
          pastWalkaroundsListView, pasttechInspectionsListView, progressBar, ptiProgressbar,
          ptiSeeMore, pwProgressbar, pwSeeMore, refreshWalkAround, searchBarParent, searchVinLabel,
          sentToCustomer, sentToCustomerDivider, sentToCustomerDivider2, sentToCustomerLabel,
          sentToCustomerListView, stcProgressbar, stcSeeMore);
    }
    // getResourceName turns the numeric id into its full name. For example, if cuListView is
    // absent, the message reads "Missing required view with ID:
    // com.belmebex.android:id/cuListView".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, not a checked exception, so callers are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
