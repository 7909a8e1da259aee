/*
 * Binds the views of the payment request layout to typed fields, so callers reach each child
 * without their own id lookups. Both inflate overloads end in bind. bind looks up every required
 * child of the root in a fixed order and either builds the binding or throws on the first absent
 * id. The constructor is private and bind is its only caller, so every public field of an instance
 * is non-null and sits inside the tree returned by getRoot.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class FragmentPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once from bind's lookups and has its declared widget
   * class. A child found under the id but of another class fails its assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final RelativeLayout credentialsLayout;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout paymentFor;

  @NonNull
  public final TextView paymentForText;

  @NonNull
  public final Button paymentRequestButton;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageButton removeAssociate;

  @NonNull
  public final Button removeCustomer;

  @NonNull
  public final Button removeRo;

  @NonNull
  public final EditText roNumber;

  @NonNull
  public final ImageButton selectAssociate;

  @NonNull
  public final Spinner spinnerDealer;

  @NonNull
  public final Spinner spinnerDepartment;

  /**
   * bind is the only caller and passes the views in field order. Swapping two arguments of the
   * same type, such as two EditTexts, still compiles but binds the wrong views.
   */
  private FragmentPaymentRequestBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull RelativeLayout credentialsLayout, @NonNull EditText description,
      @NonNull EditText email, @NonNull EditText name, @NonNull LinearLayout paymentFor,
      @NonNull TextView paymentForText, @NonNull Button paymentRequestButton,
      @NonNull EditText phone, @NonNull LinearLayout progressBar,
      @NonNull ImageButton removeAssociate, @NonNull Button removeCustomer,
      @NonNull Button removeRo, @NonNull EditText roNumber,
      @NonNull ImageButton selectAssociate, @NonNull Spinner spinnerDealer,
      @NonNull Spinner spinnerDepartment) {
    this.rootView = rootView;
    this.amount = amount;
    this.credentialsLayout = credentialsLayout;
    this.description = description;
    this.email = email;
    this.name = name;
    this.paymentFor = paymentFor;
    this.paymentForText = paymentForText;
    this.paymentRequestButton = paymentRequestButton;
    this.phone = phone;
    this.progressBar = progressBar;
    this.removeAssociate = removeAssociate;
    this.removeCustomer = removeCustomer;
    this.removeRo = removeRo;
    this.roNumber = roNumber;
    this.selectAssociate = selectAssociate;
    this.spinnerDealer = spinnerDealer;
    this.spinnerDepartment = spinnerDepartment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than parent,
    // which is what bind must receive. Passing parent still lets the root's layout params be built
    // for that container, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_payment_request, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below. The return
    // inside is reached only when all seventeen children were found.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      RelativeLayout credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      // Lookups run in field order, so when several children are absent only the first is
      // reported. For example, a layout lacking both email and phone stops here at email.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payment_for;
      LinearLayout paymentFor = ViewBindings.findChildViewById(rootView, id);
      if (paymentFor == null) {
        break missingId;
      }

      id = R.id.payment_for_text;
      TextView paymentForText = ViewBindings.findChildViewById(rootView, id);
      if (paymentForText == null) {
        break missingId;
      }

      id = R.id.payment_request_button;
      Button paymentRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestButton == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_associate;
      ImageButton removeAssociate = ViewBindings.findChildViewById(rootView, id);
      if (removeAssociate == null) {
        break missingId;
      }

      id = R.id.remove_customer;
      Button removeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (removeCustomer == null) {
        break missingId;
      }

      id = R.id.remove_ro;
      Button removeRo = ViewBindings.findChildViewById(rootView, id);
      if (removeRo == null) {
        break missingId;
      }

      id = R.id.ro_number;
      EditText roNumber = ViewBindings.findChildViewById(rootView, id);
      if (roNumber == null) {
        break missingId;
      }

      id = R.id.select_associate;
      ImageButton selectAssociate = ViewBindings.findChildViewById(rootView, id);
      if (selectAssociate == null) {
        break missingId;
      }

      id = R.id.spinner_dealer;
      Spinner spinnerDealer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDealer == null) {
        break missingId;
      }

      id = R.id.spinner_department;
      Spinner spinnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDepartment == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout after all lookups have passed; a root of another class
      // throws ClassCastException here.
      return new FragmentPaymentRequestBinding((RelativeLayout) rootView, amount, credentialsLayout,
          description, email, name, paymentFor, paymentForText, paymentRequestButton, phone,
          progressBar, removeAssociate, removeCustomer, removeRo, roNumber, selectAssociate,
          spinnerDealer, spinnerDepartment);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name, so the entry is email when
    // the email child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException, so a layout without one of these children
    // fails at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
