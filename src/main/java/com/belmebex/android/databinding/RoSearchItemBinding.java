/*
 * Gives typed access to the ro_search_item views. inflate creates the tree and bind finds three
 * TextViews by id, then stores them with the RelativeLayout root. bind returns only when all three
 * are present and otherwise throws an exception naming the first absent id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class RoSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.first_name; the fields use camelCase forms of the underscore ids first_name,
   * last_name and ro_number used by bind.
   */
  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView roNumber;

  private RoSearchItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstName,
      @NonNull TextView lastName, @NonNull TextView roNumber) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.roNumber = roNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching, when requested, is done by hand so root
    // stays the inflated view.
    View root = inflater.inflate(R.layout.ro_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run first_name, last_name, ro_number. The id left in id at a break is the first
    // absent one, so if last_name and ro_number are both absent, only last_name is reported.
    missingId: {
      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.ro_number;
      TextView roNumber = ViewBindings.findChildViewById(rootView, id);
      if (roNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RoSearchItemBinding((RelativeLayout) rootView, firstName, lastName, roNumber);
    }
    // The message uses the full resource name of the absent id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
