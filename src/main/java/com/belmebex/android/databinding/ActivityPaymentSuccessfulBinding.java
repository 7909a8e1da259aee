/*
 * Holds typed references to the views of the activity_payment_successful layout. These include two
 * check boxes, a send button and the print, email and SMS groups. Both inflate overloads inflate
 * that layout and pass its root to bind, which can also be called on a tree inflated elsewhere.
 * bind finds fifteen child views by id in a fixed order and builds the instance through the
 * private constructor, throwing on the first absent view rather than returning a partial binding.
 * getRoot returns the same view bind received, cast to LinearLayout.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

/**
 * Fields are final, so each binding describes one view tree; rebinding after a new inflation means
 * calling inflate or bind again.
 */
public final class ActivityPaymentSuccessfulBinding implements ViewBinding {
    /**
     * The view given to bind, reachable only through getRoot and typed as LinearLayout because
     * bind casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout approveView;

    @NonNull
    public final AppBarLayout createCustomerToolbar;

    @NonNull
    public final Toolbar custCreationSearchToolbar;

    @NonNull
    public final TextView customerCreationTitle;

    @NonNull
    public final TextView declinedView;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final TextView emailTextview;

    @NonNull
    public final CheckBox okToEmail;

    @NonNull
    public final CheckBox okToText;

    @NonNull
    public final TextView phoneTextview;

    @NonNull
    public final ImageView printImage;

    @NonNull
    public final LinearLayout printLayout;

    @NonNull
    public final TextView printText;

    @NonNull
    public final Button send;

    @NonNull
    public final LinearLayout smsLayout;

    /**
     * Private so instances come only from bind, after all fifteen lookups have succeeded.
     */
    private ActivityPaymentSuccessfulBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout approveView, @NonNull AppBarLayout createCustomerToolbar,
            @NonNull Toolbar custCreationSearchToolbar, @NonNull TextView customerCreationTitle,
            @NonNull TextView declinedView, @NonNull LinearLayout emailLayout,
            @NonNull TextView emailTextview, @NonNull CheckBox okToEmail,
            @NonNull CheckBox okToText, @NonNull TextView phoneTextview,
            @NonNull ImageView printImage, @NonNull LinearLayout printLayout,
            @NonNull TextView printText, @NonNull Button send, @NonNull LinearLayout smsLayout) {
        this.rootView = rootView;
        this.approveView = approveView;
        this.createCustomerToolbar = createCustomerToolbar;
        this.custCreationSearchToolbar = custCreationSearchToolbar;
        this.customerCreationTitle = customerCreationTitle;
        this.declinedView = declinedView;
        this.emailLayout = emailLayout;
        this.emailTextview = emailTextview;
        this.okToEmail = okToEmail;
        this.okToText = okToText;
        this.phoneTextview = phoneTextview;
        this.printImage = printImage;
        this.printLayout = printLayout;
        this.printText = printText;
        this.send = send;
        this.smsLayout = smsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the root is neither attached nor given container layout params;
     * the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because with true LayoutInflater
        // returns the parent rather than the inflated root that bind needs; the parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_payment_successful, parent, false);
        // Attaching happens here instead, after inflation; with attachToParent true a null parent
        // fails on this dereference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the field order, so if both okToEmail and send are absent, only ok_to_email
     * is reported, because it is checked first.
     */
    @NonNull
    public static ActivityPaymentSuccessfulBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            // Field names are derived from ids in the layout: approve_view becomes approveView,
            // and custCreation_search_toolbar becomes custCreationSearchToolbar; renaming an id in
            // the layout changes the constant used here.
            id = R.id.approve_view;
            LinearLayout approveView = ViewBindings.findChildViewById(rootView, id);
            if (approveView == null) {
                break missingId;
            }

            id = R.id.createCustomerToolbar;
            AppBarLayout createCustomerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (createCustomerToolbar == null) {
                break missingId;
            }

            id = R.id.custCreation_search_toolbar;
            Toolbar custCreationSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (custCreationSearchToolbar == null) {
                break missingId;
            }

            id = R.id.customer_creation_title;
            TextView customerCreationTitle = ViewBindings.findChildViewById(rootView, id);
            if (customerCreationTitle == null) {
                break missingId;
            }

            id = R.id.declined_view;
            TextView declinedView = ViewBindings.findChildViewById(rootView, id);
            if (declinedView == null) {
                break missingId;
            }

            id = R.id.email_layout;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.email_textview;
            TextView emailTextview = ViewBindings.findChildViewById(rootView, id);
            if (emailTextview == null) {
                break missingId;
            }

            id = R.id.ok_to_email;
            // okToEmail and okToText are both CheckBox lookups; the element type in the layout
            // must match the declared local, since the result is assigned to that type.
            CheckBox okToEmail = ViewBindings.findChildViewById(rootView, id);
            if (okToEmail == null) {
                break missingId;
            }

            id = R.id.ok_to_text;
            CheckBox okToText = ViewBindings.findChildViewById(rootView, id);
            if (okToText == null) {
                break missingId;
            }

            id = R.id.phone_textview;
            TextView phoneTextview = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextview == null) {
                break missingId;
            }

            id = R.id.print_image;
            ImageView printImage = ViewBindings.findChildViewById(rootView, id);
            if (printImage == null) {
                break missingId;
            }

            id = R.id.print_layout;
            LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
            if (printLayout == null) {
                break missingId;
            }

            id = R.id.print_text;
            TextView printText = ViewBindings.findChildViewById(rootView, id);
            if (printText == null) {
                break missingId;
            }

            // send is bound as a Button, so a view with this id must be a Button or a subclass of
            // it.
            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.sms_layout;
            LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the tree is not a LinearLayout,
            // even after every child lookup succeeded.
            return new ActivityPaymentSuccessfulBinding((LinearLayout) rootView, approveView,
                    createCustomerToolbar, custCreationSearchToolbar, customerCreationTitle,
                    declinedView, emailLayout, emailTextview, okToEmail, okToText, phoneTextview,
                    printImage, printLayout, printText, send, smsLayout);
        }
        // Reached only through a break, with id still holding the missing view's id; for example,
        // if sms_layout is absent, id is R.id.sms_layout and the message ends with a name of the
        // form package:id/sms_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
