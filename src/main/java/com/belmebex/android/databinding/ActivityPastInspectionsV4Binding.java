/*
 * Binds the views of the activity_past_inspections_v4 layout to typed final fields, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. Callers can also call bind directly on a tree that was inflated
 * elsewhere. bind looks up each of the 63 child views by id and builds the binding only once all
 * are found; otherwise it throws, naming the first missing id. The private constructor only stores
 * the references, so every instance holds a full set, and getRoot returns the RelativeLayout at
 * the top of the tree.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityPastInspectionsV4Binding implements ViewBinding {
  /**
   * The top of the inflated tree. It is kept private and exposed through getRoot, while the child
   * views are exposed as public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarHolder;

  @NonNull
  public final ImageView calendarOpenBtn;

  @NonNull
  public final ScrollView calendarParent;

  /**
   * This is the third-party com.applandeo CalendarView, not android.widget.CalendarView, so its
   * API is the library's.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * The cu views are a header, a drop button, a body, a list, a parent, a see-more layout and a
   * refresh button. cu is the only prefix with a refresh button and, unlike lw, pti, pw and stc,
   * it has no progress bar.
   */
  @NonNull
  public final LinearLayout cuBody;

  @NonNull
  public final ImageButton cuDropBtn;

  @NonNull
  public final LinearLayout cuHeader;

  @NonNull
  public final ListView cuListView;

  @NonNull
  public final LinearLayout cuParent;

  @NonNull
  public final ImageButton cuRefreshBtn;

  @NonNull
  public final LinearLayout cuSeeMore;

  @NonNull
  public final ListView customerSearchResultListView;

  @NonNull
  public final ImageButton inspectionDrawerBtnV4;

  /**
   * The lw views repeat the header, drop button, body, list, parent, progress bar and see-more
   * pattern. pti, pw and stc have the same seven members.
   */
  @NonNull
  public final LinearLayout lwBody;

  @NonNull
  public final ImageButton lwDropBtn;

  @NonNull
  public final LinearLayout lwHeader;

  @NonNull
  public final ListView lwListView;

  @NonNull
  public final LinearLayout lwParent;

  @NonNull
  public final ProgressBar lwProgressbar;

  @NonNull
  public final LinearLayout lwSeeMore;

  /**
   * The mr views follow the same pattern but have no see-more layout, so code that treats all
   * prefixes alike must not expect an mrSeeMore field.
   */
  @NonNull
  public final LinearLayout mrBody;

  @NonNull
  public final ImageButton mrDropBtn;

  @NonNull
  public final LinearLayout mrHeader;

  @NonNull
  public final ListView mrListView;

  @NonNull
  public final LinearLayout mrParent;

  @NonNull
  public final ProgressBar mrProgressbar;

  /**
   * The field name is camel case, while the layout id it comes from is next_date_btn.
   * previousDateBtn maps from previous_date_btn in the same way.
   */
  @NonNull
  public final ImageButton nextDateBtn;

  /**
   * This is one of six similar LinearLayouts: noCu, noMostRecent, noPti, noPw, noStc and nolw. The
   * last is spelled with a lower-case l, and there is no noMr, so the names do not follow one
   * rule.
   */
  @NonNull
  public final LinearLayout noCu;

  @NonNull
  public final LinearLayout noMostRecent;

  @NonNull
  public final LinearLayout noPti;

  @NonNull
  public final LinearLayout noPw;

  @NonNull
  public final LinearLayout noStc;

  @NonNull
  public final LinearLayout nolw;

  /**
   * Despite its name, this field is typed as a RelativeLayout, not a ProgressBar, so ProgressBar
   * methods cannot be called on it directly.
   */
  @NonNull
  public final RelativeLayout parentProgressBar;

  /**
   * The type is android.widget.SearchView, not the androidx.appcompat one. Listeners and query
   * methods must come from the platform class.
   */
  @NonNull
  public final SearchView pastInspectionsSearchView;

  @NonNull
  public final TextView pastInspectionsV4Title;

  /**
   * This is the AppBarLayout whose id is pastInspectionsV4Toolbar. Do not confuse it with the
   * Toolbar field below, which has a similar name.
   */
  @NonNull
  public final AppBarLayout pastInspectionsV4Toolbar;

  /**
   * This is the androidx.appcompat Toolbar with the separate id pastInspections_v4_toolbar. The
   * trailing 1 keeps its name apart from the AppBarLayout field above, because both ids read the
   * same in camel case.
   */
  @NonNull
  public final Toolbar pastInspectionsV4Toolbar1;

  @NonNull
  public final ImageButton previousDateBtn;

  @NonNull
  public final LinearLayout ptiBody;

  @NonNull
  public final ImageButton ptiDropBtn;

  @NonNull
  public final LinearLayout ptiHeader;

  @NonNull
  public final ListView ptiListView;

  @NonNull
  public final LinearLayout ptiParent;

  @NonNull
  public final ProgressBar ptiProgressbar;

  @NonNull
  public final LinearLayout ptiSeeMore;

  @NonNull
  public final LinearLayout pwBody;

  @NonNull
  public final ImageButton pwDropBtn;

  @NonNull
  public final LinearLayout pwHeader;

  @NonNull
  public final ListView pwListView;

  @NonNull
  public final LinearLayout pwParent;

  @NonNull
  public final ProgressBar pwProgressbar;

  @NonNull
  public final LinearLayout pwSeeMore;

  /**
   * This field and the two TextViews after it stand alone and do not belong to any of the prefixed
   * groups.
   */
  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final TextView searchVinLabel;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final LinearLayout stcBody;

  @NonNull
  public final ImageButton stcDropBtn;

  @NonNull
  public final LinearLayout stcHeader;

  @NonNull
  public final ListView stcListView;

  @NonNull
  public final LinearLayout stcParent;

  @NonNull
  public final ProgressBar stcProgressbar;

  @NonNull
  public final LinearLayout stcSeeMore;

  /**
   * The parameter order must match the argument order in bind's return statement exactly. Many
   * neighbouring parameters share a type, for example the runs of LinearLayouts, so swapping two
   * of them would still compile but would store the wrong view in a field.
   */
  private ActivityPastInspectionsV4Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarHolder, @NonNull ImageView calendarOpenBtn,
      @NonNull ScrollView calendarParent, @NonNull CalendarView calendarView,
      @NonNull LinearLayout cuBody, @NonNull ImageButton cuDropBtn, @NonNull LinearLayout cuHeader,
      @NonNull ListView cuListView, @NonNull LinearLayout cuParent,
      @NonNull ImageButton cuRefreshBtn, @NonNull LinearLayout cuSeeMore,
      @NonNull ListView customerSearchResultListView, @NonNull ImageButton inspectionDrawerBtnV4,
      @NonNull LinearLayout lwBody, @NonNull ImageButton lwDropBtn, @NonNull LinearLayout lwHeader,
      @NonNull ListView lwListView, @NonNull LinearLayout lwParent,
      @NonNull ProgressBar lwProgressbar, @NonNull LinearLayout lwSeeMore,
      @NonNull LinearLayout mrBody, @NonNull ImageButton mrDropBtn, @NonNull LinearLayout mrHeader,
      @NonNull ListView mrListView, @NonNull LinearLayout mrParent,
      @NonNull ProgressBar mrProgressbar, @NonNull ImageButton nextDateBtn, @NonNull LinearLayout noCu,
      @NonNull LinearLayout noMostRecent, @NonNull LinearLayout noPti, @NonNull LinearLayout noPw,
      @NonNull LinearLayout noStc, @NonNull LinearLayout nolw,
      @NonNull RelativeLayout parentProgressBar, @NonNull SearchView pastInspectionsSearchView,
      @NonNull TextView pastInspectionsV4Title, @NonNull AppBarLayout pastInspectionsV4Toolbar,
      @NonNull Toolbar pastInspectionsV4Toolbar1, @NonNull ImageButton previousDateBtn,
      @NonNull LinearLayout ptiBody, @NonNull ImageButton ptiDropBtn, @NonNull LinearLayout ptiHeader,
      @NonNull ListView ptiListView, @NonNull LinearLayout ptiParent,
      @NonNull ProgressBar ptiProgressbar, @NonNull LinearLayout ptiSeeMore,
      @NonNull LinearLayout pwBody, @NonNull ImageButton pwDropBtn, @NonNull LinearLayout pwHeader,
      @NonNull ListView pwListView, @NonNull LinearLayout pwParent,
      @NonNull ProgressBar pwProgressbar, @NonNull LinearLayout pwSeeMore,
      @NonNull LinearLayout searchBarParent, @NonNull TextView searchVinLabel,
      @NonNull TextView selectedDate, @NonNull LinearLayout stcBody, @NonNull ImageButton stcDropBtn,
      @NonNull LinearLayout stcHeader, @NonNull ListView stcListView, @NonNull LinearLayout stcParent,
      @NonNull ProgressBar stcProgressbar, @NonNull LinearLayout stcSeeMore) {
    // The constructor only assigns fields and makes no null checks, because bind has already
    // rejected any missing view before it gets here.
    this.rootView = rootView;
    this.calendarHolder = calendarHolder;
    this.calendarOpenBtn = calendarOpenBtn;
    this.calendarParent = calendarParent;
    this.calendarView = calendarView;
    this.cuBody = cuBody;
    this.cuDropBtn = cuDropBtn;
    this.cuHeader = cuHeader;
    this.cuListView = cuListView;
    this.cuParent = cuParent;
    this.cuRefreshBtn = cuRefreshBtn;
    this.cuSeeMore = cuSeeMore;
    this.customerSearchResultListView = customerSearchResultListView;
    this.inspectionDrawerBtnV4 = inspectionDrawerBtnV4;
    this.lwBody = lwBody;
    this.lwDropBtn = lwDropBtn;
    this.lwHeader = lwHeader;
    this.lwListView = lwListView;
    this.lwParent = lwParent;
    this.lwProgressbar = lwProgressbar;
    this.lwSeeMore = lwSeeMore;
    this.mrBody = mrBody;
    this.mrDropBtn = mrDropBtn;
    this.mrHeader = mrHeader;
    this.mrListView = mrListView;
    this.mrParent = mrParent;
    this.mrProgressbar = mrProgressbar;
    this.nextDateBtn = nextDateBtn;
    this.noCu = noCu;
    this.noMostRecent = noMostRecent;
    this.noPti = noPti;
    this.noPw = noPw;
    this.noStc = noStc;
    this.nolw = nolw;
    this.parentProgressBar = parentProgressBar;
    this.pastInspectionsSearchView = pastInspectionsSearchView;
    this.pastInspectionsV4Title = pastInspectionsV4Title;
    this.pastInspectionsV4Toolbar = pastInspectionsV4Toolbar;
    this.pastInspectionsV4Toolbar1 = pastInspectionsV4Toolbar1;
    this.previousDateBtn = previousDateBtn;
    this.ptiBody = ptiBody;
    this.ptiDropBtn = ptiDropBtn;
    this.ptiHeader = ptiHeader;
    this.ptiListView = ptiListView;
    this.ptiParent = ptiParent;
    this.ptiProgressbar = ptiProgressbar;
    this.ptiSeeMore = ptiSeeMore;
    this.pwBody = pwBody;
    this.pwDropBtn = pwDropBtn;
    this.pwHeader = pwHeader;
    this.pwListView = pwListView;
    this.pwParent = pwParent;
    this.pwProgressbar = pwProgressbar;
    this.pwSeeMore = pwSeeMore;
    this.searchBarParent = searchBarParent;
    this.searchVinLabel = searchVinLabel;
    this.selectedDate = selectedDate;
    this.stcBody = stcBody;
    this.stcDropBtn = stcDropBtn;
    this.stcHeader = stcHeader;
    this.stcListView = stcListView;
    this.stcParent = stcParent;
    this.stcProgressbar = stcProgressbar;
    this.stcSeeMore = stcSeeMore;
  }

  /**
   * This is the ViewBinding contract method. It returns the root given to bind, not a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers get layout-specific
    // methods without a cast.
    return rootView;
  }

  /**
   * This is a convenience for callers that have no parent. It is the same as passing null and
   * false to the three-argument overload.
   */
  @NonNull
  public static ActivityPastInspectionsV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams for the layout's
    // root, so that root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, parent is
   * dereferenced to add the new view.
   */
  @NonNull
  public static ActivityPastInspectionsV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even if the caller asked to attach. A true value would make
    // inflate return the parent instead of the new layout root, and bind needs that root. The
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_past_inspections_v4, parent, false);
    // Attaching is done by hand after inflating, so the view that is returned and bound is always
    // the layout's own root, whatever the flag says.
    if (attachToParent) {
      // The root is added at the end of parent's children, using the LayoutParams it received from
      // parent during inflation.
      parent.addView(root);
    }
    // Any missing child view surfaces here as an exception from bind, after the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or a tree with the same ids and view
   * types. Each lookup searches below rootView, and a view found under an id must match the
   * declared local type, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public static ActivityPastInspectionsV4Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // This labeled block acts as a single error exit. Every break skips the return at the end of
    // the block and jumps to the error path after it, so the successful path never builds a partly
    // filled binding.
    missingId: {
      // id is assigned before each lookup, not only when one fails. After a break it therefore
      // still holds the id of the view that was just not found.
      id = R.id.calendarHolder;
      LinearLayout calendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolder == null) {
        // Checking stops at the first missing view. Later views are not looked up, so only one
        // missing id is reported even if several are absent.
        break missingId;
      }

      id = R.id.calendarOpenBtn;
      ImageView calendarOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (calendarOpenBtn == null) {
        break missingId;
      }

      id = R.id.calendarParent;
      ScrollView calendarParent = ViewBindings.findChildViewById(rootView, id);
      if (calendarParent == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cuBody;
      LinearLayout cuBody = ViewBindings.findChildViewById(rootView, id);
      if (cuBody == null) {
        break missingId;
      }

      id = R.id.cuDropBtn;
      ImageButton cuDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cuDropBtn == null) {
        break missingId;
      }

      id = R.id.cuHeader;
      LinearLayout cuHeader = ViewBindings.findChildViewById(rootView, id);
      if (cuHeader == null) {
        break missingId;
      }

      id = R.id.cuListView;
      ListView cuListView = ViewBindings.findChildViewById(rootView, id);
      if (cuListView == null) {
        break missingId;
      }

      id = R.id.cuParent;
      LinearLayout cuParent = ViewBindings.findChildViewById(rootView, id);
      if (cuParent == null) {
        break missingId;
      }

      id = R.id.cuRefreshBtn;
      ImageButton cuRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (cuRefreshBtn == null) {
        break missingId;
      }

      id = R.id.cuSeeMore;
      LinearLayout cuSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (cuSeeMore == null) {
        break missingId;
      }

      id = R.id.customerSearchResultListView;
      ListView customerSearchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchResultListView == null) {
        break missingId;
      }

      // The id has a _v4 suffix that the field name writes as V4. Search for the id, not the field
      // name, when looking in the layout file.
      id = R.id.inspectionDrawerBtn_v4;
      ImageButton inspectionDrawerBtnV4 = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDrawerBtnV4 == null) {
        break missingId;
      }

      id = R.id.lwBody;
      LinearLayout lwBody = ViewBindings.findChildViewById(rootView, id);
      if (lwBody == null) {
        break missingId;
      }

      id = R.id.lwDropBtn;
      ImageButton lwDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwDropBtn == null) {
        break missingId;
      }

      id = R.id.lwHeader;
      LinearLayout lwHeader = ViewBindings.findChildViewById(rootView, id);
      if (lwHeader == null) {
        break missingId;
      }

      id = R.id.lwListView;
      ListView lwListView = ViewBindings.findChildViewById(rootView, id);
      if (lwListView == null) {
        break missingId;
      }

      id = R.id.lwParent;
      LinearLayout lwParent = ViewBindings.findChildViewById(rootView, id);
      if (lwParent == null) {
        break missingId;
      }

      id = R.id.lwProgressbar;
      ProgressBar lwProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (lwProgressbar == null) {
        break missingId;
      }

      id = R.id.lwSeeMore;
      LinearLayout lwSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (lwSeeMore == null) {
        break missingId;
      }

      id = R.id.mrBody;
      LinearLayout mrBody = ViewBindings.findChildViewById(rootView, id);
      if (mrBody == null) {
        break missingId;
      }

      id = R.id.mrDropBtn;
      ImageButton mrDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (mrDropBtn == null) {
        break missingId;
      }

      id = R.id.mrHeader;
      LinearLayout mrHeader = ViewBindings.findChildViewById(rootView, id);
      if (mrHeader == null) {
        break missingId;
      }

      id = R.id.mrListView;
      ListView mrListView = ViewBindings.findChildViewById(rootView, id);
      if (mrListView == null) {
        break missingId;
      }

      id = R.id.mrParent;
      LinearLayout mrParent = ViewBindings.findChildViewById(rootView, id);
      if (mrParent == null) {
        break missingId;
      }

      id = R.id.mrProgressbar;
      ProgressBar mrProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mrProgressbar == null) {
        break missingId;
      }

      id = R.id.next_date_btn;
      ImageButton nextDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDateBtn == null) {
        break missingId;
      }

      id = R.id.noCu;
      LinearLayout noCu = ViewBindings.findChildViewById(rootView, id);
      if (noCu == null) {
        break missingId;
      }

      id = R.id.noMostRecent;
      LinearLayout noMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (noMostRecent == null) {
        break missingId;
      }

      id = R.id.noPti;
      LinearLayout noPti = ViewBindings.findChildViewById(rootView, id);
      if (noPti == null) {
        break missingId;
      }

      id = R.id.noPw;
      LinearLayout noPw = ViewBindings.findChildViewById(rootView, id);
      if (noPw == null) {
        break missingId;
      }

      id = R.id.noStc;
      LinearLayout noStc = ViewBindings.findChildViewById(rootView, id);
      if (noStc == null) {
        break missingId;
      }

      id = R.id.nolw;
      LinearLayout nolw = ViewBindings.findChildViewById(rootView, id);
      if (nolw == null) {
        break missingId;
      }

      id = R.id.parentProgressBar;
      RelativeLayout parentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (parentProgressBar == null) {
        break missingId;
      }

      id = R.id.pastInspectionsSearchView;
      SearchView pastInspectionsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsSearchView == null) {
        break missingId;
      }

      // This id uses underscores (past_inspections_v4_title), while the toolbar ids nearby are
      // mostly camel case. Each id must be copied exactly as it appears in the layout.
      id = R.id.past_inspections_v4_title;
      TextView pastInspectionsV4Title = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsV4Title == null) {
        break missingId;
      }

      id = R.id.pastInspectionsV4Toolbar;
      AppBarLayout pastInspectionsV4Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsV4Toolbar == null) {
        break missingId;
      }

      // Two different views share almost the same name. This lookup uses the underscore id for the
      // Toolbar, and the lookup before it uses the camel-case id for the AppBarLayout.
      id = R.id.pastInspections_v4_toolbar;
      Toolbar pastInspectionsV4Toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsV4Toolbar1 == null) {
        break missingId;
      }

      id = R.id.previous_date_btn;
      ImageButton previousDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousDateBtn == null) {
        break missingId;
      }

      id = R.id.ptiBody;
      LinearLayout ptiBody = ViewBindings.findChildViewById(rootView, id);
      if (ptiBody == null) {
        break missingId;
      }

      id = R.id.ptiDropBtn;
      ImageButton ptiDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptiDropBtn == null) {
        break missingId;
      }

      id = R.id.ptiHeader;
      LinearLayout ptiHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptiHeader == null) {
        break missingId;
      }

      id = R.id.ptiListView;
      ListView ptiListView = ViewBindings.findChildViewById(rootView, id);
      if (ptiListView == null) {
        break missingId;
      }

      id = R.id.ptiParent;
      LinearLayout ptiParent = ViewBindings.findChildViewById(rootView, id);
      if (ptiParent == null) {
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

      id = R.id.pwBody;
      LinearLayout pwBody = ViewBindings.findChildViewById(rootView, id);
      if (pwBody == null) {
        break missingId;
      }

      id = R.id.pwDropBtn;
      ImageButton pwDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwDropBtn == null) {
        break missingId;
      }

      id = R.id.pwHeader;
      LinearLayout pwHeader = ViewBindings.findChildViewById(rootView, id);
      if (pwHeader == null) {
        break missingId;
      }

      id = R.id.pwListView;
      ListView pwListView = ViewBindings.findChildViewById(rootView, id);
      if (pwListView == null) {
        break missingId;
      }

      id = R.id.pwParent;
      LinearLayout pwParent = ViewBindings.findChildViewById(rootView, id);
      if (pwParent == null) {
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

      id = R.id.selectedDate;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.stcBody;
      LinearLayout stcBody = ViewBindings.findChildViewById(rootView, id);
      if (stcBody == null) {
        break missingId;
      }

      id = R.id.stcDropBtn;
      ImageButton stcDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (stcDropBtn == null) {
        break missingId;
      }

      id = R.id.stcHeader;
      LinearLayout stcHeader = ViewBindings.findChildViewById(rootView, id);
      if (stcHeader == null) {
        break missingId;
      }

      id = R.id.stcListView;
      ListView stcListView = ViewBindings.findChildViewById(rootView, id);
      if (stcListView == null) {
        break missingId;
      }

      id = R.id.stcParent;
      LinearLayout stcParent = ViewBindings.findChildViewById(rootView, id);
      if (stcParent == null) {
        break missingId;
      }

      id = R.id.stcProgressbar;
      ProgressBar stcProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (stcProgressbar == null) {
        break missingId;
      }

      // This is the last of the 63 lookups. Reaching the return below means every view was found,
      // so every constructor argument is non-null.
      id = R.id.stcSeeMore;
      LinearLayout stcSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (stcSeeMore == null) {
        break missingId;
      }

      // The cast assumes that the tree's top view is a RelativeLayout. Any other root type throws
      // a ClassCastException here, after all child lookups have passed.
      return new ActivityPastInspectionsV4Binding((RelativeLayout) rootView, calendarHolder,
          calendarOpenBtn, calendarParent, calendarView, cuBody, cuDropBtn, cuHeader, cuListView,
          cuParent, cuRefreshBtn, cuSeeMore, customerSearchResultListView, inspectionDrawerBtnV4,
          lwBody, lwDropBtn, lwHeader, lwListView, lwParent, lwProgressbar, lwSeeMore, mrBody,
          mrDropBtn, mrHeader, mrListView, mrParent, mrProgressbar, nextDateBtn, noCu,
          noMostRecent, noPti, noPw, noStc, nolw, parentProgressBar, pastInspectionsSearchView,
          pastInspectionsV4Title, pastInspectionsV4Toolbar, pastInspectionsV4Toolbar1,
          previousDateBtn, ptiBody, ptiDropBtn, ptiHeader, ptiListView, ptiParent, ptiProgressbar,
          ptiSeeMore, pwBody, pwDropBtn, pwHeader, pwListView, pwParent, pwProgressbar, pwSeeMore,
          searchBarParent, searchVinLabel, selectedDate, stcBody, stcDropBtn, stcHeader, stcListView,
          stcParent, stcProgressbar, stcSeeMore);
    }
    // This line is only reached through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message. For example, if calendarHolder and calendarOpenBtn
    // are found but calendarParent is not, the third check breaks with id equal to
    // R.id.calendarParent, and that id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, not as a null
    // return. Callers of bind or inflate never receive a binding that has missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
