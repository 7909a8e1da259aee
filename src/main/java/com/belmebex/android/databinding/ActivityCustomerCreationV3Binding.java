/*
 * Holds direct references to every view the customer creation layout must contain, found by id
 * beneath a RelativeLayout root. Callers either inflate the layout through one of the inflate
 * overloads or hand an already-built view tree to bind. Both paths end in bind, the only place an
 * instance is created. bind looks up each required id in a fixed order, then either passes all
 * fifty-four found views to the private constructor or throws, naming the first id it could not
 * find. Every field is final, so a binding keeps the same view objects for its whole life, even if
 * the tree is changed later.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityCustomerCreationV3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below hold views found beneath the root by id; none is ever null, because
   * bind throws rather than build a binding with a view missing.
   */
  @NonNull
  public final TableRow addEmail;

  @NonNull
  public final TableRow addPhone;

  @NonNull
  public final AppBarLayout createCustomerToolbar;

  /**
   * Looked up under R.id.custCreation_search_toolbar, so the field name differs from the id's
   * spelling; search for the id, not the field name, when editing the layout.
   */
  @NonNull
  public final Toolbar custCreationSearchToolbar;

  /**
   * Found under R.id.customer_creation_title, another field whose name is not the id's exact text.
   */
  @NonNull
  public final TextView customerCreationTitle;

  /**
   * The numbered fields from here on come in sets with suffixes 1 to 4; bind requires all four of
   * each set, so removing any one numbered view from the layout makes bind throw.
   */
  @NonNull
  public final View eDivider1;

  @NonNull
  public final View eDivider2;

  @NonNull
  public final View eDivider3;

  @NonNull
  public final View eDivider4;

  @NonNull
  public final TableRow eR1;

  @NonNull
  public final TableRow eR2;

  @NonNull
  public final TableRow eR3;

  @NonNull
  public final TableRow eR4;

  @NonNull
  public final ImageView emailArrow1;

  @NonNull
  public final ImageView emailArrow2;

  @NonNull
  public final ImageView emailArrow3;

  @NonNull
  public final ImageView emailArrow4;

  @NonNull
  public final EditText emailBody1;

  @NonNull
  public final EditText emailBody2;

  @NonNull
  public final EditText emailBody3;

  @NonNull
  public final EditText emailBody4;

  /**
   * emailLabel has no digit and is a separate required view from emailLabel1 through emailLabel4;
   * the same holds for phoneLabel and its numbered fields below.
   */
  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailLabel1;

  @NonNull
  public final TextView emailLabel2;

  @NonNull
  public final TextView emailLabel3;

  @NonNull
  public final TextView emailLabel4;

  @NonNull
  public final TableLayout emailPanel;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  /**
   * Typed as a plain View, like the divider fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View lastNameBoundary;

  @NonNull
  public final View pDivider1;

  @NonNull
  public final View pDivider2;

  @NonNull
  public final View pDivider3;

  @NonNull
  public final View pDivider4;

  @NonNull
  public final TableRow pR1;

  @NonNull
  public final TableRow pR2;

  @NonNull
  public final TableRow pR3;

  @NonNull
  public final TableRow pR4;

  @NonNull
  public final ImageView phoneArrow1;

  @NonNull
  public final ImageView phoneArrow2;

  @NonNull
  public final ImageView phoneArrow3;

  @NonNull
  public final ImageView phoneArrow4;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneLabel1;

  @NonNull
  public final TextView phoneLabel2;

  @NonNull
  public final TextView phoneLabel3;

  @NonNull
  public final TextView phoneLabel4;

  @NonNull
  public final TableLayout phonePanel;

  /**
   * The phone inputs are spelled with a lower-case "body" (phonebody1) while the email inputs use
   * emailBody1; the ids looked up in bind follow the same spelling.
   */
  @NonNull
  public final EditText phonebody1;

  @NonNull
  public final EditText phonebody2;

  @NonNull
  public final EditText phonebody3;

  @NonNull
  public final EditText phonebody4;

  /**
   * bind assigns whatever view carries R.id.saveCustProgBar to this LinearLayout type, so the
   * layout must declare that view as a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout saveCustProgBar;

  @NonNull
  public final Button saveCustomer;

  /**
   * Only bind calls this, after checking that every argument is non-null; the parameter order must
   * match the argument list in bind's return statement, so adding a view means changing both
   * together.
   */
  private ActivityCustomerCreationV3Binding(@NonNull RelativeLayout rootView,
      @NonNull TableRow addEmail, @NonNull TableRow addPhone,
      @NonNull AppBarLayout createCustomerToolbar, @NonNull Toolbar custCreationSearchToolbar,
      @NonNull TextView customerCreationTitle, @NonNull View eDivider1, @NonNull View eDivider2,
      @NonNull View eDivider3, @NonNull View eDivider4, @NonNull TableRow eR1, @NonNull TableRow eR2,
      @NonNull TableRow eR3, @NonNull TableRow eR4, @NonNull ImageView emailArrow1,
      @NonNull ImageView emailArrow2, @NonNull ImageView emailArrow3,
      @NonNull ImageView emailArrow4, @NonNull EditText emailBody1, @NonNull EditText emailBody2,
      @NonNull EditText emailBody3, @NonNull EditText emailBody4, @NonNull TextView emailLabel,
      @NonNull TextView emailLabel1, @NonNull TextView emailLabel2, @NonNull TextView emailLabel3,
      @NonNull TextView emailLabel4, @NonNull TableLayout emailPanel, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull View lastNameBoundary, @NonNull View pDivider1,
      @NonNull View pDivider2, @NonNull View pDivider3, @NonNull View pDivider4,
      @NonNull TableRow pR1, @NonNull TableRow pR2, @NonNull TableRow pR3, @NonNull TableRow pR4,
      @NonNull ImageView phoneArrow1, @NonNull ImageView phoneArrow2,
      @NonNull ImageView phoneArrow3, @NonNull ImageView phoneArrow4,
      @NonNull TextView phoneLabel, @NonNull TextView phoneLabel1, @NonNull TextView phoneLabel2,
      @NonNull TextView phoneLabel3, @NonNull TextView phoneLabel4,
      @NonNull TableLayout phonePanel, @NonNull EditText phonebody1, @NonNull EditText phonebody2,
      @NonNull EditText phonebody3, @NonNull EditText phonebody4,
      @NonNull LinearLayout saveCustProgBar, @NonNull Button saveCustomer) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.addPhone = addPhone;
    this.createCustomerToolbar = createCustomerToolbar;
    this.custCreationSearchToolbar = custCreationSearchToolbar;
    this.customerCreationTitle = customerCreationTitle;
    this.eDivider1 = eDivider1;
    this.eDivider2 = eDivider2;
    this.eDivider3 = eDivider3;
    this.eDivider4 = eDivider4;
    this.eR1 = eR1;
    this.eR2 = eR2;
    this.eR3 = eR3;
    this.eR4 = eR4;
    this.emailArrow1 = emailArrow1;
    this.emailArrow2 = emailArrow2;
    this.emailArrow3 = emailArrow3;
    this.emailArrow4 = emailArrow4;
    this.emailBody1 = emailBody1;
    this.emailBody2 = emailBody2;
    this.emailBody3 = emailBody3;
    this.emailBody4 = emailBody4;
    this.emailLabel = emailLabel;
    this.emailLabel1 = emailLabel1;
    this.emailLabel2 = emailLabel2;
    this.emailLabel3 = emailLabel3;
    this.emailLabel4 = emailLabel4;
    this.emailPanel = emailPanel;
    this.firstName = firstName;
    this.lastName = lastName;
    this.lastNameBoundary = lastNameBoundary;
    this.pDivider1 = pDivider1;
    this.pDivider2 = pDivider2;
    this.pDivider3 = pDivider3;
    this.pDivider4 = pDivider4;
    this.pR1 = pR1;
    this.pR2 = pR2;
    this.pR3 = pR3;
    this.pR4 = pR4;
    this.phoneArrow1 = phoneArrow1;
    this.phoneArrow2 = phoneArrow2;
    this.phoneArrow3 = phoneArrow3;
    this.phoneArrow4 = phoneArrow4;
    this.phoneLabel = phoneLabel;
    this.phoneLabel1 = phoneLabel1;
    this.phoneLabel2 = phoneLabel2;
    this.phoneLabel3 = phoneLabel3;
    this.phoneLabel4 = phoneLabel4;
    this.phonePanel = phonePanel;
    this.phonebody1 = phonebody1;
    this.phonebody2 = phonebody2;
    this.phonebody3 = phonebody3;
    this.phonebody4 = phonebody4;
    this.saveCustProgBar = saveCustProgBar;
    this.saveCustomer = saveCustomer;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no ViewGroup
   * from which to build layout parameters for the root.
   */
  @NonNull
  public static ActivityCustomerCreationV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly; when it is false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static ActivityCustomerCreationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control: the inflater can still use
    // parent to build layout parameters, and the value returned is the layout's own top view
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_customer_creation_v3, parent, false);
    if (attachToParent) {
      // addView keeps the layout parameters the inflater already set on root from parent, so
      // attaching here has the same effect as inflating with attachToRoot set to true.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a layout missing any required id fails at inflation
    // time rather than on the first use of a field.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, provided its root is a RelativeLayout and every required id
   * appears somewhere below that root.
   */
  @NonNull
  public static ActivityCustomerCreationV3Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block always ends in a return, so the code after it runs only through a break, that is,
    // only when a lookup has come back null.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view; if both emailBody2 and
      // firstName were missing, only emailBody2 would be reported, because it is checked earlier.
      id = R.id.addEmail;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to TableRow on assignment; a view with this id but another type
      // throws ClassCastException instead of reaching the null check.
      TableRow addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.addPhone;
      TableRow addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.createCustomerToolbar;
      AppBarLayout createCustomerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createCustomerToolbar == null) {
        break missingId;
      }

      // This id is spelled in mixed case with underscores, unlike the field it feeds.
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

      id = R.id.eDivider1;
      View eDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (eDivider1 == null) {
        break missingId;
      }

      id = R.id.eDivider2;
      View eDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (eDivider2 == null) {
        break missingId;
      }

      id = R.id.eDivider3;
      View eDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (eDivider3 == null) {
        break missingId;
      }

      id = R.id.eDivider4;
      View eDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (eDivider4 == null) {
        break missingId;
      }

      id = R.id.eR1;
      TableRow eR1 = ViewBindings.findChildViewById(rootView, id);
      if (eR1 == null) {
        break missingId;
      }

      id = R.id.eR2;
      TableRow eR2 = ViewBindings.findChildViewById(rootView, id);
      if (eR2 == null) {
        break missingId;
      }

      id = R.id.eR3;
      TableRow eR3 = ViewBindings.findChildViewById(rootView, id);
      if (eR3 == null) {
        break missingId;
      }

      id = R.id.eR4;
      TableRow eR4 = ViewBindings.findChildViewById(rootView, id);
      if (eR4 == null) {
        break missingId;
      }

      id = R.id.emailArrow1;
      ImageView emailArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (emailArrow1 == null) {
        break missingId;
      }

      id = R.id.emailArrow2;
      ImageView emailArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (emailArrow2 == null) {
        break missingId;
      }

      id = R.id.emailArrow3;
      ImageView emailArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (emailArrow3 == null) {
        break missingId;
      }

      id = R.id.emailArrow4;
      ImageView emailArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (emailArrow4 == null) {
        break missingId;
      }

      id = R.id.emailBody1;
      EditText emailBody1 = ViewBindings.findChildViewById(rootView, id);
      if (emailBody1 == null) {
        break missingId;
      }

      id = R.id.emailBody2;
      EditText emailBody2 = ViewBindings.findChildViewById(rootView, id);
      if (emailBody2 == null) {
        break missingId;
      }

      id = R.id.emailBody3;
      EditText emailBody3 = ViewBindings.findChildViewById(rootView, id);
      if (emailBody3 == null) {
        break missingId;
      }

      id = R.id.emailBody4;
      EditText emailBody4 = ViewBindings.findChildViewById(rootView, id);
      if (emailBody4 == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailLabel1;
      TextView emailLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel1 == null) {
        break missingId;
      }

      id = R.id.emailLabel2;
      TextView emailLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel2 == null) {
        break missingId;
      }

      id = R.id.emailLabel3;
      TextView emailLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel3 == null) {
        break missingId;
      }

      id = R.id.emailLabel4;
      TextView emailLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel4 == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, so how these views are nested in the layout
      // affects neither what is found nor the order of the checks.
      id = R.id.emailPanel;
      TableLayout emailPanel = ViewBindings.findChildViewById(rootView, id);
      if (emailPanel == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameBoundary;
      View lastNameBoundary = ViewBindings.findChildViewById(rootView, id);
      if (lastNameBoundary == null) {
        break missingId;
      }

      id = R.id.pDivider1;
      View pDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pDivider1 == null) {
        break missingId;
      }

      id = R.id.pDivider2;
      View pDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pDivider2 == null) {
        break missingId;
      }

      id = R.id.pDivider3;
      View pDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (pDivider3 == null) {
        break missingId;
      }

      id = R.id.pDivider4;
      View pDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (pDivider4 == null) {
        break missingId;
      }

      id = R.id.pR1;
      TableRow pR1 = ViewBindings.findChildViewById(rootView, id);
      if (pR1 == null) {
        break missingId;
      }

      id = R.id.pR2;
      TableRow pR2 = ViewBindings.findChildViewById(rootView, id);
      if (pR2 == null) {
        break missingId;
      }

      id = R.id.pR3;
      TableRow pR3 = ViewBindings.findChildViewById(rootView, id);
      if (pR3 == null) {
        break missingId;
      }

      id = R.id.pR4;
      TableRow pR4 = ViewBindings.findChildViewById(rootView, id);
      if (pR4 == null) {
        break missingId;
      }

      id = R.id.phoneArrow1;
      ImageView phoneArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneArrow1 == null) {
        break missingId;
      }

      id = R.id.phoneArrow2;
      ImageView phoneArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneArrow2 == null) {
        break missingId;
      }

      id = R.id.phoneArrow3;
      ImageView phoneArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneArrow3 == null) {
        break missingId;
      }

      id = R.id.phoneArrow4;
      ImageView phoneArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (phoneArrow4 == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabel1;
      TextView phoneLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel1 == null) {
        break missingId;
      }

      id = R.id.phoneLabel2;
      TextView phoneLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel2 == null) {
        break missingId;
      }

      id = R.id.phoneLabel3;
      TextView phoneLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel3 == null) {
        break missingId;
      }

      id = R.id.phoneLabel4;
      TextView phoneLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel4 == null) {
        break missingId;
      }

      id = R.id.phonePanel;
      TableLayout phonePanel = ViewBindings.findChildViewById(rootView, id);
      if (phonePanel == null) {
        break missingId;
      }

      id = R.id.phonebody1;
      EditText phonebody1 = ViewBindings.findChildViewById(rootView, id);
      if (phonebody1 == null) {
        break missingId;
      }

      id = R.id.phonebody2;
      EditText phonebody2 = ViewBindings.findChildViewById(rootView, id);
      if (phonebody2 == null) {
        break missingId;
      }

      id = R.id.phonebody3;
      EditText phonebody3 = ViewBindings.findChildViewById(rootView, id);
      if (phonebody3 == null) {
        break missingId;
      }

      id = R.id.phonebody4;
      EditText phonebody4 = ViewBindings.findChildViewById(rootView, id);
      if (phonebody4 == null) {
        break missingId;
      }

      id = R.id.saveCustProgBar;
      LinearLayout saveCustProgBar = ViewBindings.findChildViewById(rootView, id);
      if (saveCustProgBar == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all fifty-four lookups succeeded.
      id = R.id.saveCustomer;
      Button saveCustomer = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomer == null) {
        break missingId;
      }

      // The root's type is checked only here, so a tree with all the right ids but a different
      // root type passes every lookup and then throws ClassCastException.
      return new ActivityCustomerCreationV3Binding((RelativeLayout) rootView, addEmail, addPhone,
          createCustomerToolbar, custCreationSearchToolbar, customerCreationTitle, eDivider1,
          eDivider2, eDivider3, eDivider4, eR1, eR2, eR3, eR4, emailArrow1, emailArrow2,
          emailArrow3, emailArrow4, emailBody1, emailBody2, emailBody3, emailBody4, emailLabel,
          emailLabel1, emailLabel2, emailLabel3, emailLabel4, emailPanel, firstName, lastName,
          lastNameBoundary, pDivider1, pDivider2, pDivider3, pDivider4, pR1, pR2, pR3, pR4,
          phoneArrow1, phoneArrow2, phoneArrow3, phoneArrow4, phoneLabel, phoneLabel1, phoneLabel2,
          phoneLabel3, phoneLabel4, phonePanel, phonebody1, phonebody2, phonebody3, phonebody4,
          saveCustProgBar, saveCustomer);
    }
    // Reached only after a break, so id holds the first missing id; getResourceName turns it into
    // the package:type/entry form, so a missing saveCustomer gives a name ending in
    // id/saveCustomer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception thrown is NullPointerException, not a dedicated type, so code that wants to
    // catch a failed bind or inflate must catch that; the message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
