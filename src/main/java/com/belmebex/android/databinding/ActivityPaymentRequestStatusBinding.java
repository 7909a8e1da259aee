/*
 * Holds typed references to the views of the activity_payment_request_status layout, so callers
 * reach them without their own id lookups. Either inflate overload inflates that layout and passes
 * its root to bind. bind can also be called directly on a view inflated elsewhere. bind looks up
 * fourteen child views by id in a fixed order and hands them to the private constructor. If any
 * child is absent, bind throws instead of returning a partial object, so every public field of a
 * returned instance refers to a found view.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * All fields are final, so a binding stays tied to the one view tree it was built from; binding a
 * newly inflated tree needs a new instance.
 */
public final class ActivityPaymentRequestStatusBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, kept private and exposed only through getRoot, typed
     * as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emailFailed;

    @NonNull
    public final ImageView emailFailedIcon;

    @NonNull
    public final TextView emailFailedText;

    @NonNull
    public final RelativeLayout needAttention;

    @NonNull
    public final TextView needAttentionText;

    @NonNull
    public final AppBarLayout prStatusAppBar;

    @NonNull
    public final TextView prStatusTitle;

    @NonNull
    public final Toolbar prStatusToolbar;

    @NonNull
    public final RelativeLayout success;

    @NonNull
    public final LinearLayout successEmail;

    @NonNull
    public final LinearLayout successText;

    @NonNull
    public final LinearLayout textFailed;

    @NonNull
    public final ImageView textFailedIcon;

    @NonNull
    public final TextView textFailedText;

    /**
     * Private so that bind is the only way to create an instance, which ensures each argument was
     * found before construction.
     */
    private ActivityPaymentRequestStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emailFailed, @NonNull ImageView emailFailedIcon,
            @NonNull TextView emailFailedText, @NonNull RelativeLayout needAttention,
            @NonNull TextView needAttentionText, @NonNull AppBarLayout prStatusAppBar,
            @NonNull TextView prStatusTitle, @NonNull Toolbar prStatusToolbar,
            @NonNull RelativeLayout success, @NonNull LinearLayout successEmail,
            @NonNull LinearLayout successText, @NonNull LinearLayout textFailed,
            @NonNull ImageView textFailedIcon, @NonNull TextView textFailedText) {
        this.rootView = rootView;
        this.emailFailed = emailFailed;
        this.emailFailedIcon = emailFailedIcon;
        this.emailFailedText = emailFailedText;
        this.needAttention = needAttention;
        this.needAttentionText = needAttentionText;
        this.prStatusAppBar = prStatusAppBar;
        this.prStatusTitle = prStatusTitle;
        this.prStatusToolbar = prStatusToolbar;
        this.success = success;
        this.successEmail = successEmail;
        this.successText = successText;
        this.textFailed = textFailed;
        this.textFailedIcon = textFailedIcon;
        this.textFailedText = textFailedText;
    }

    /**
     * Callers hand this view to the window or to a parent; the child fields all lie beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must place getRoot() itself, for example with an activity's
     * setContentView.
     */
    @NonNull
    public static ActivityPaymentRequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout params are built for that container.
        // attachToRoot stays false because with true LayoutInflater returns the parent instead of
        // the inflated view, and bind needs the inflated view.
        View root = inflater.inflate(R.layout.activity_payment_request_status, parent, false);
        // Attaching is done by hand after inflation, which keeps the returned root the inflated
        // view; with attachToParent true the parent must be non-null, as it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on any tree inflated from this layout. Lookups run in the order of the fields, so
     * when several views are absent only the first in that order is named in the exception.
     */
    @NonNull
    public static ActivityPaymentRequestStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        // Each found view lives in a local of this block; the constructor call at its end is
        // reached only if no lookup broke out.
        missingId: {
            id = R.id.emailFailed;
            LinearLayout emailFailed = ViewBindings.findChildViewById(rootView, id);
            if (emailFailed == null) {
                break missingId;
            }

            id = R.id.emailFailedIcon;
            ImageView emailFailedIcon = ViewBindings.findChildViewById(rootView, id);
            if (emailFailedIcon == null) {
                break missingId;
            }

            id = R.id.emailFailedText;
            TextView emailFailedText = ViewBindings.findChildViewById(rootView, id);
            if (emailFailedText == null) {
                break missingId;
            }

            id = R.id.needAttention;
            RelativeLayout needAttention = ViewBindings.findChildViewById(rootView, id);
            if (needAttention == null) {
                break missingId;
            }

            id = R.id.needAttentionText;
            TextView needAttentionText = ViewBindings.findChildViewById(rootView, id);
            if (needAttentionText == null) {
                break missingId;
            }

            id = R.id.prStatusAppBar;
            AppBarLayout prStatusAppBar = ViewBindings.findChildViewById(rootView, id);
            if (prStatusAppBar == null) {
                break missingId;
            }

            // The field prStatusTitle is fed from the id pr_status_title, whose spelling differs
            // from the camel-case ids around it; renaming the id in the layout changes this
            // constant and this lookup with it.
            id = R.id.pr_status_title;
            TextView prStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (prStatusTitle == null) {
                break missingId;
            }

            id = R.id.prStatusToolbar;
            Toolbar prStatusToolbar = ViewBindings.findChildViewById(rootView, id);
            if (prStatusToolbar == null) {
                break missingId;
            }

            id = R.id.success;
            RelativeLayout success = ViewBindings.findChildViewById(rootView, id);
            if (success == null) {
                break missingId;
            }

            id = R.id.successEmail;
            LinearLayout successEmail = ViewBindings.findChildViewById(rootView, id);
            if (successEmail == null) {
                break missingId;
            }

            id = R.id.successText;
            LinearLayout successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            id = R.id.textFailed;
            LinearLayout textFailed = ViewBindings.findChildViewById(rootView, id);
            if (textFailed == null) {
                break missingId;
            }

            id = R.id.textFailedIcon;
            ImageView textFailedIcon = ViewBindings.findChildViewById(rootView, id);
            if (textFailedIcon == null) {
                break missingId;
            }

            id = R.id.textFailedText;
            TextView textFailedText = ViewBindings.findChildViewById(rootView, id);
            if (textFailedText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // every child was found.
            return new ActivityPaymentRequestStatusBinding((RelativeLayout) rootView, emailFailed,
                    emailFailedIcon, emailFailedText, needAttention, needAttentionText,
                    prStatusAppBar, prStatusTitle, prStatusToolbar, success, successEmail,
                    successText, textFailed, textFailedIcon, textFailedText);
        }
        // Reached only through a break, with id holding the missing view's id; for example, if
        // success is absent, id is R.id.success and the message ends with a name of the form
        // package:id/success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
