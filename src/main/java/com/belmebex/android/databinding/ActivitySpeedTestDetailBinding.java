/*
 * Binds the speed test detail layout, R.layout.activity_speed_test_detail, to a ScrollView root
 * and five text views: a heading plus two heading and paragraph pairs. inflate builds the tree and
 * hands it to bind. bind fetches each text view by id in order, casts the root to ScrollView and
 * returns the binding, or throws naming the first id not found.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivitySpeedTestDetailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field holds the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView para1;

  @NonNull
  public final TextView para1heading;

  @NonNull
  public final TextView para2;

  @NonNull
  public final TextView para2heading;

  private ActivitySpeedTestDetailBinding(@NonNull ScrollView rootView, @NonNull TextView heading,
      @NonNull TextView para1, @NonNull TextView para1heading, @NonNull TextView para2,
      @NonNull TextView para2heading) {
    this.rootView = rootView;
    this.heading = heading;
    this.para1 = para1;
    this.para1heading = para1heading;
    this.para2 = para2;
    this.para2heading = para2heading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the ScrollView itself;
    // attaching is done afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speed_test_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    // Ids are checked in the order heading, para1, para1heading, para2, para2heading, so with both
    // para1 and para2 missing, for example, the error reports para1.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.para1;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.para1heading;
      TextView para1heading = ViewBindings.findChildViewById(rootView, id);
      if (para1heading == null) {
        break missingId;
      }

      id = R.id.para2;
      TextView para2 = ViewBindings.findChildViewById(rootView, id);
      if (para2 == null) {
        break missingId;
      }

      id = R.id.para2heading;
      TextView para2heading = ViewBindings.findChildViewById(rootView, id);
      if (para2heading == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after all five lookups, so a root of the wrong type raises
      // ClassCastException only once every text view was found.
      return new ActivitySpeedTestDetailBinding((ScrollView) rootView, heading, para1, para1heading,
          para2, para2heading);
    }
    // getResourceName maps the numeric id left by the break back to a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
