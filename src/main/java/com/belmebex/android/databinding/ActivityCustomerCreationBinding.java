/*
 * Holds typed references to the views of the activity_customer_creation layout, so calling code
 * can reach them without its own lookups. The path runs from inflate, which builds the view tree
 * from the layout, into bind, which looks up 54 child views by id and passes them with the root to
 * the private constructor. bind accepts the tree only if every lookup succeeds. The first id that
 * finds nothing ends the search and becomes a NullPointerException naming that id. Once built, the
 * object does not change, because every field is final and is set once in the constructor.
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

/**
 * Instances come only from bind, since the constructor is private. Each public field is non-null,
 * because bind refuses to build the object when any lookup returns null.
 */
public final class ActivityCustomerCreationBinding implements ViewBinding {
  /**
   * This is the top of the tree passed to bind. bind casts it to RelativeLayout, so a layout whose
   * top element has another type passes every lookup and then fails at the cast with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addEmail and addPhone are held as plain TableRow references. Nothing here attaches listeners
   * to them or changes them, so that is left to whoever holds the binding.
   */
  @NonNull
  public final TableRow addEmail;

  @NonNull
  public final TableRow addPhone;

  /**
   * The Toolbar type below comes from androidx.appcompat, not android.widget, so it fits APIs that
   * expect the appcompat class.
   */
  @NonNull
  public final AppBarLayout createCustomerToolbar;

  @NonNull
  public final Toolbar custCreationSearchToolbar;

  @NonNull
  public final TextView customerCreationTitle;

  /**
   * eDivider1 to eDivider4 and pDivider1 to pDivider4 are typed only as View. bind therefore
   * accepts any view class under those ids, and code that needs a specific subtype has to cast.
   */
  @NonNull
  public final View eDivider1;

  @NonNull
  public final View eDivider2;

  @NonNull
  public final View eDivider3;

  @NonNull
  public final View eDivider4;

  /**
   * eR1 to eR4 and pR1 to pR4 share the numbering 1 to 4 with the arrow, body, label and divider
   * fields. The binding keeps no array, so code that loops over the four slots has to gather the
   * numbered fields itself.
   */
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

  /**
   * The emailBody fields are EditText, so their text is read through getText(), which returns an
   * Editable rather than a String. The phonebody fields further down are spelled with a lowercase
   * b, matching their R.id constants.
   */
  @NonNull
  public final EditText emailBody1;

  @NonNull
  public final EditText emailBody2;

  @NonNull
  public final EditText emailBody3;

  @NonNull
  public final EditText emailBody4;

  /**
   * emailLabel has no number, unlike emailLabel1 to emailLabel4, and phoneLabel repeats the
   * pattern further down. Each one is a separate TextView with its own id.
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

  /**
   * emailPanel and phonePanel are TableLayouts found by id, like the rows. bind does not check
   * whether the numbered rows actually sit inside them.
   */
  @NonNull
  public final TableLayout emailPanel;

  /**
   * firstName and lastName are EditText fields, read through getText() like the body fields.
   */
  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  /**
   * lastNameBoundary is a plain View, typed like the dividers, so any view class under that id is
   * accepted.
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

  @NonNull
  public final EditText phonebody1;

  @NonNull
  public final EditText phonebody2;

  @NonNull
  public final EditText phonebody3;

  @NonNull
  public final EditText phonebody4;

  /**
   * saveCustProgBar is a LinearLayout, not a ProgressBar, so showing or hiding it means changing
   * the visibility of the whole container.
   */
  @NonNull
  public final LinearLayout saveCustProgBar;

  /**
   * saveCustomer is a Button, and because the field is final it always refers to the button found
   * at bind time.
   */
  @NonNull
  public final Button saveCustomer;

  /**
   * Stores each argument unchanged in the matching field. The parameter order must match the
   * argument order at the single call in bind. Many parameters share a type, so swapping two of
   * them, such as emailBody1 and emailBody2, would still compile and quietly bind views to the
   * wrong fields.
   */
  private ActivityCustomerCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow addEmail, @NonNull TableRow addPhone,
      @NonNull AppBarLayout createCustomerToolbar, @NonNull Toolbar custCreationSearchToolbar,
      @NonNull TextView customerCreationTitle, @NonNull View eDivider1, @NonNull View eDivider2,
      @NonNull View eDivider3, @NonNull View eDivider4, @NonNull TableRow eR1, @NonNull TableRow eR2,
      @NonNull TableRow eR3, @NonNull TableRow eR4, @NonNull ImageView emailArrow1,
      @NonNull ImageView emailArrow2, @NonNull ImageView emailArrow3, @NonNull ImageView emailArrow4,
      @NonNull EditText emailBody1, @NonNull EditText emailBody2, @NonNull EditText emailBody3,
      @NonNull EditText emailBody4, @NonNull TextView emailLabel, @NonNull TextView emailLabel1,
      @NonNull TextView emailLabel2, @NonNull TextView emailLabel3, @NonNull TextView emailLabel4,
      @NonNull TableLayout emailPanel, @NonNull EditText firstName, @NonNull EditText lastName,
      @NonNull View lastNameBoundary, @NonNull View pDivider1, @NonNull View pDivider2,
      @NonNull View pDivider3, @NonNull View pDivider4, @NonNull TableRow pR1, @NonNull TableRow pR2,
      @NonNull TableRow pR3, @NonNull TableRow pR4, @NonNull ImageView phoneArrow1,
      @NonNull ImageView phoneArrow2, @NonNull ImageView phoneArrow3, @NonNull ImageView phoneArrow4,
      @NonNull TextView phoneLabel, @NonNull TextView phoneLabel1, @NonNull TextView phoneLabel2,
      @NonNull TextView phoneLabel3, @NonNull TextView phoneLabel4, @NonNull TableLayout phonePanel,
      @NonNull EditText phonebody1, @NonNull EditText phonebody2, @NonNull EditText phonebody3,
      @NonNull EditText phonebody4, @NonNull LinearLayout saveCustProgBar,
      @NonNull Button saveCustomer) {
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
   * Returns the RelativeLayout stored at construction, which is the same object passed to bind. It
   * is therefore the layout's own top view whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and attachToParent false. The returned
   * root is detached, and without a parent the inflater cannot build layout parameters for it, so
   * the root's layout_ attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityCustomerCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Passing attachToParent true
   * with a null parent reaches parent.addView and throws NullPointerException, so a parent is
   * required in that case.
   */
  @NonNull
  public static ActivityCustomerCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater.inflate returns the parent rather than the layout's root, and bind needs
    // the root. Passing parent here still lets the inflater build layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_customer_creation, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view. For
      // example, inflating into a FrameLayout with attachToParent true adds the RelativeLayout as
      // the FrameLayout's last child and binds the RelativeLayout, not the FrameLayout.
      parent.addView(root);
    }
    // bind runs the same checks whether or not the view was just attached.
    return bind(root);
  }

  /**
   * Binds a tree that is already built, such as one from inflate. The ids are looked up in a fixed
   * order and the search stops at the first missing one, so the reported id depends on that order.
   * For example, if firstName and saveCustomer are both absent, the exception names firstName
   * because its lookup comes earlier. All lookups must succeed before any object is built, so a
   * failed bind produces no partial binding.
   */
  @NonNull
  public static ActivityCustomerCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error path,
    // with id still set. A successful run leaves the block only through its return, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.addEmail;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. The result is assigned to the declared type, so a view of a different
      // class under this id fails here with ClassCastException rather than with the missing-view
      // exception.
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

      id = R.id.saveCustomer;
      Button saveCustomer = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomer == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded, so a missing view
      // is reported before a wrong root type.
      return new ActivityCustomerCreationBinding((RelativeLayout) rootView, addEmail, addPhone,
          createCustomerToolbar, custCreationSearchToolbar, customerCreationTitle, eDivider1,
          eDivider2, eDivider3, eDivider4, eR1, eR2, eR3, eR4, emailArrow1, emailArrow2,
          emailArrow3, emailArrow4, emailBody1, emailBody2, emailBody3, emailBody4, emailLabel,
          emailLabel1, emailLabel2, emailLabel3, emailLabel4, emailPanel, firstName, lastName,
          lastNameBoundary, pDivider1, pDivider2, pDivider3, pDivider4, pR1, pR2, pR3, pR4,
          phoneArrow1, phoneArrow2, phoneArrow3, phoneArrow4, phoneLabel, phoneLabel1, phoneLabel2,
          phoneLabel3, phoneLabel4, phonePanel, phonebody1, phonebody2, phonebody3, phonebody4,
          saveCustProgBar, saveCustomer);
    }
    // At this point id holds the first constant that came back null. getResourceName turns it into
    // the full name, for example "com.belmebex.android:id/saveCustomer". An id that is not a
    // resource at all makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the resource name, for example "Missing required
    // view with ID: com.belmebex.android:id/saveCustomer". Callers see a NullPointerException even
    // though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
