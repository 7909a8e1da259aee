/*
 * Binds the views of the activity_customer_vehicle layout to typed final fields, so callers reach
 * them without their own findViewById calls. A binding comes either from inflate, which inflates
 * the layout and passes the new root to bind, or from bind called directly on a view tree that is
 * already inflated. bind resolves each required child id in a fixed sequence, and only when all
 * are found does it call the private constructor, which stores them. The root must be a
 * RelativeLayout and is exposed both through getRoot and as parentLayout.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

/**
 * Implements the androidx ViewBinding contract, getRoot. Instances are immutable and can only be
 * obtained through inflate or bind, since the constructor is private.
 */
public final class ActivityCustomerVehicleBinding implements ViewBinding {
    /**
     * The inflated or supplied root, kept private and returned by getRoot. It is the same object
     * that bind stores in parentLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field below is final and non-null, which holds because bind throws instead
     * of constructing a binding when any lookup fails. Each field is filled from the id of the
     * same spelling unless a comment notes otherwise.
     */
    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final RelativeLayout confirmBtnLayout;

    @NonNull
    public final ProgressBar confirmProgress;

    @NonNull
    public final TextView custName;

    /**
     * Filled from R.id.cust_vehicle_title, so the field name and the layout id differ in spelling.
     * Renaming either side needs the matching lookup in bind updated.
     */
    @NonNull
    public final TextView custVehicleTitle;

    @NonNull
    public final ImageView customerImage;

    /**
     * Filled from R.id.customer_phone.
     */
    @NonNull
    public final TextView customerPhone;

    /**
     * Filled from R.id.customer_vehicles.
     */
    @NonNull
    public final TextView customerVehicles;

    /**
     * Filled from R.id.cv_toolbar. The layout element must be the androidx appcompat Toolbar or a
     * subclass, because the lookup result is cast to this type on assignment.
     */
    @NonNull
    public final Toolbar cvToolbar;

    @NonNull
    public final View displayProfileTopBoundary;

    @NonNull
    public final LinearLayout noPastWalkarounds;

    @NonNull
    public final LinearLayout noPasttechInspections;

    @NonNull
    public final LinearLayout noSentToCustomer;

    @NonNull
    public final TextView noVehicles;

    /**
     * Not looked up by id: bind stores the root view itself here, so parentLayout and getRoot()
     * return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout parentLayout;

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

    /**
     * Field names keep their exact capitalisation to match their ids, for example
     * pasttechInspectionsListView and noPasttechInspections with a lowercase t, while
     * pastTechInspections uses an uppercase T; callers must use these spellings.
     */
    @NonNull
    public final ListView pastWalkaroundsListView;

    @NonNull
    public final ListView pasttechInspectionsListView;

    /**
     * Typed as RelativeLayout rather than ProgressBar, so the element with this id must be a
     * RelativeLayout or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout progressBarCustVehicle;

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
     * AppBarLayout comes from the Material components library, so that dependency is required for
     * this layout to bind.
     */
    @NonNull
    public final AppBarLayout titleBar;

    @NonNull
    public final View vehicleDivider;

    @NonNull
    public final ListView vehicleListView;

    @NonNull
    public final RelativeLayout vehicleReportLayout;

    @NonNull
    public final RelativeLayout vehicleReportLayoutBottom;

    @NonNull
    public final RelativeLayout vehicleTop;

    /**
     * Private, so the only way to build an instance is through bind, which guarantees each
     * argument is non-null. The argument order must match the call at the end of bind exactly;
     * many arguments share a type, so a swapped pair would still compile.
     */
    private ActivityCustomerVehicleBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmBtn,
            @NonNull RelativeLayout confirmBtnLayout, @NonNull ProgressBar confirmProgress,
            @NonNull TextView custName, @NonNull TextView custVehicleTitle, @NonNull ImageView customerImage,
            @NonNull TextView customerPhone, @NonNull TextView customerVehicles, @NonNull Toolbar cvToolbar,
            @NonNull View displayProfileTopBoundary, @NonNull LinearLayout noPastWalkarounds,
            @NonNull LinearLayout noPasttechInspections, @NonNull LinearLayout noSentToCustomer,
            @NonNull TextView noVehicles, @NonNull RelativeLayout parentLayout,
            @NonNull LinearLayout pastTechInspections, @NonNull View pastTechInspectionsDivider,
            @NonNull View pastTechInspectionsDivider2, @NonNull TextView pastTechInspectionsLabel,
            @NonNull LinearLayout pastWalkarounds, @NonNull View pastWalkaroundsDivider,
            @NonNull View pastWalkaroundsDivider2, @NonNull TextView pastWalkaroundsLabel,
            @NonNull ListView pastWalkaroundsListView, @NonNull ListView pasttechInspectionsListView,
            @NonNull RelativeLayout progressBarCustVehicle, @NonNull ProgressBar ptiProgressbar,
            @NonNull LinearLayout ptiSeeMore, @NonNull ProgressBar pwProgressbar, @NonNull LinearLayout pwSeeMore,
            @NonNull ImageButton refreshWalkAround, @NonNull LinearLayout sentToCustomer,
            @NonNull View sentToCustomerDivider, @NonNull View sentToCustomerDivider2,
            @NonNull TextView sentToCustomerLabel, @NonNull ListView sentToCustomerListView,
            @NonNull ProgressBar stcProgressbar, @NonNull LinearLayout stcSeeMore, @NonNull AppBarLayout titleBar,
            @NonNull View vehicleDivider, @NonNull ListView vehicleListView,
            @NonNull RelativeLayout vehicleReportLayout, @NonNull RelativeLayout vehicleReportLayoutBottom,
            @NonNull RelativeLayout vehicleTop) {
        // Plain one-to-one assignments; no view is wrapped or checked again here.
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.confirmBtnLayout = confirmBtnLayout;
        this.confirmProgress = confirmProgress;
        this.custName = custName;
        this.custVehicleTitle = custVehicleTitle;
        this.customerImage = customerImage;
        this.customerPhone = customerPhone;
        this.customerVehicles = customerVehicles;
        this.cvToolbar = cvToolbar;
        this.displayProfileTopBoundary = displayProfileTopBoundary;
        this.noPastWalkarounds = noPastWalkarounds;
        this.noPasttechInspections = noPasttechInspections;
        this.noSentToCustomer = noSentToCustomer;
        this.noVehicles = noVehicles;
        this.parentLayout = parentLayout;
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
        this.progressBarCustVehicle = progressBarCustVehicle;
        this.ptiProgressbar = ptiProgressbar;
        this.ptiSeeMore = ptiSeeMore;
        this.pwProgressbar = pwProgressbar;
        this.pwSeeMore = pwSeeMore;
        this.refreshWalkAround = refreshWalkAround;
        this.sentToCustomer = sentToCustomer;
        this.sentToCustomerDivider = sentToCustomerDivider;
        this.sentToCustomerDivider2 = sentToCustomerDivider2;
        this.sentToCustomerLabel = sentToCustomerLabel;
        this.sentToCustomerListView = sentToCustomerListView;
        this.stcProgressbar = stcProgressbar;
        this.stcSeeMore = stcSeeMore;
        this.titleBar = titleBar;
        this.vehicleDivider = vehicleDivider;
        this.vehicleListView = vehicleListView;
        this.vehicleReportLayout = vehicleReportLayout;
        this.vehicleReportLayoutBottom = vehicleReportLayoutBottom;
        this.vehicleTop = vehicleTop;
    }

    /**
     * Returns the root the binding was created from, typed as RelativeLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
     * no container from which to build layout params for the root.
     */
    @NonNull
    public static ActivityCustomerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is then called on it.
     * When it is false, parent may be null and is used only to build layout params.
     */
    @NonNull
    public static ActivityCustomerVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. Passing parent still lets the inflater build layout params for the root;
        // attaching, if requested, happens separately below.
        View root = inflater.inflate(R.layout.activity_customer_vehicle, parent, false);
        if (attachToParent) {
            // Adding the view after inflation attaches it just as attachToRoot true would, while
            // root still refers to the layout's own root, which bind needs.
            parent.addView(root);
        }
        // Inflation and binding share one path, so a layout that lacks a required id fails here
        // with the exception from bind.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and wraps them in a binding. rootView must be a
     * RelativeLayout holding each required id somewhere beneath it; on the first id not found this
     * throws NullPointerException instead of returning null.
     */
    @NonNull
    public static ActivityCustomerVehicleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Because it is reassigned before each lookup,
        // after an early break it names exactly the view that was missing, which the error message
        // at the end relies on.
        int id;
        // A labeled block used for an early exit: any failed lookup breaks out to the error path
        // after the block, and the only normal exit is the return at its end.
        missingId: {
            // If rootView is not a ViewGroup, the child lookup finds nothing, so such a root is
            // reported as missing confirmBtn.
            id = R.id.confirmBtn;
            // findChildViewById searches rootView's children and their subtrees, not rootView
            // itself, and returns null when nothing matches. Its generic result is cast to the
            // declared type at the assignment, so a wrong element type fails with
            // ClassCastException.
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtnLayout;
            RelativeLayout confirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtnLayout == null) {
                break missingId;
            }

            id = R.id.confirmProgress;
            ProgressBar confirmProgress = ViewBindings.findChildViewById(rootView, id);
            if (confirmProgress == null) {
                break missingId;
            }

            id = R.id.custName;
            TextView custName = ViewBindings.findChildViewById(rootView, id);
            if (custName == null) {
                break missingId;
            }

            // Lookup order decides which missing view is reported. If both cust_vehicle_title and
            // vehicleTop are absent, the block stops here and the message names only
            // cust_vehicle_title.
            id = R.id.cust_vehicle_title;
            TextView custVehicleTitle = ViewBindings.findChildViewById(rootView, id);
            if (custVehicleTitle == null) {
                break missingId;
            }

            id = R.id.customerImage;
            ImageView customerImage = ViewBindings.findChildViewById(rootView, id);
            if (customerImage == null) {
                break missingId;
            }

            id = R.id.customer_phone;
            TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
            if (customerPhone == null) {
                break missingId;
            }

            id = R.id.customer_vehicles;
            TextView customerVehicles = ViewBindings.findChildViewById(rootView, id);
            if (customerVehicles == null) {
                break missingId;
            }

            id = R.id.cv_toolbar;
            Toolbar cvToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cvToolbar == null) {
                break missingId;
            }

            id = R.id.displayProfileTopBoundary;
            View displayProfileTopBoundary = ViewBindings.findChildViewById(rootView, id);
            if (displayProfileTopBoundary == null) {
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

            id = R.id.noVehicles;
            TextView noVehicles = ViewBindings.findChildViewById(rootView, id);
            if (noVehicles == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since the child lookup never matches
            // rootView itself. A root that is not a RelativeLayout fails here with
            // ClassCastException, but only after the fourteen earlier lookups succeed, so a
            // missing id among them is reported first.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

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

            id = R.id.progressBarCustVehicle;
            RelativeLayout progressBarCustVehicle = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCustVehicle == null) {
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

            id = R.id.titleBar;
            AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.vehicleDivider;
            View vehicleDivider = ViewBindings.findChildViewById(rootView, id);
            if (vehicleDivider == null) {
                break missingId;
            }

            id = R.id.vehicleListView;
            ListView vehicleListView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleListView == null) {
                break missingId;
            }

            id = R.id.vehicleReportLayout;
            RelativeLayout vehicleReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (vehicleReportLayout == null) {
                break missingId;
            }

            id = R.id.vehicleReportLayoutBottom;
            RelativeLayout vehicleReportLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (vehicleReportLayoutBottom == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.vehicleTop;
            RelativeLayout vehicleTop = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTop == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameters. rootView is cast to
            // RelativeLayout again for the private field, so it and parentLayout refer to the same
            // object.
            return new ActivityCustomerVehicleBinding((RelativeLayout) rootView, confirmBtn, confirmBtnLayout,
                    confirmProgress, custName, custVehicleTitle, customerImage, customerPhone, customerVehicles,
                    cvToolbar, displayProfileTopBoundary, noPastWalkarounds, noPasttechInspections, noSentToCustomer,
                    noVehicles, parentLayout, pastTechInspections, pastTechInspectionsDivider,
                    pastTechInspectionsDivider2, pastTechInspectionsLabel, pastWalkarounds, pastWalkaroundsDivider,
                    pastWalkaroundsDivider2, pastWalkaroundsLabel, pastWalkaroundsListView,
                    pasttechInspectionsListView, progressBarCustVehicle, ptiProgressbar, ptiSeeMore, pwProgressbar,
                    pwSeeMore, refreshWalkAround, sentToCustomer, sentToCustomerDivider, sentToCustomerDivider2,
                    sentToCustomerLabel, sentToCustomerListView, stcProgressbar, stcSeeMore, titleBar, vehicleDivider,
                    vehicleListView, vehicleReportLayout, vehicleReportLayoutBottom, vehicleTop);
        }
        // getResourceName turns the numeric id into its package:type/entry form. If customer_phone
        // was missing, the message ends in id/customer_phone rather than showing the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that a layout out of step with this binding fails at
        // bind time, not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
