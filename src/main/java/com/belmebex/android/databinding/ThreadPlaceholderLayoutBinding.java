/*
 * Binds thread_placeholder_layout, a LinearLayout root with four required child views. The fields
 * are typed as plain View, so bind accepts any widget class under each id and fails only when an
 * id is absent. The inflate overloads build and optionally attach the tree before delegating to
 * bind, which checks the ids in order and reports the first gap.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ThreadPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers must cast it themselves if they need a more specific type.
   */
  @NonNull
  public final View deptName;

  @NonNull
  public final View lastMsg;

  @NonNull
  public final View lastMsg2;

  @NonNull
  public final View lastMsg3;

  private ThreadPlaceholderLayoutBinding(@NonNull LinearLayout rootView, @NonNull View deptName,
      @NonNull View lastMsg, @NonNull View lastMsg2, @NonNull View lastMsg3) {
    this.rootView = rootView;
    this.deptName = deptName;
    this.lastMsg = lastMsg;
    this.lastMsg2 = lastMsg2;
    this.lastMsg3 = lastMsg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached on request, so the returned View is the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.thread_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      id = R.id.dept_Name;
      // The target type is View, so no class mismatch can fail here, and only an absent id reaches
      // the exception.
      View deptName = ViewBindings.findChildViewById(rootView, id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.last_msg;
      View lastMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.last_msg2;
      View lastMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg2 == null) {
        break missingId;
      }

      id = R.id.last_msg3;
      View lastMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg3 == null) {
        break missingId;
      }

      // Only the root is cast, so ClassCastException can come solely from a root that is not a
      // LinearLayout.
      return new ThreadPlaceholderLayoutBinding((LinearLayout) rootView, deptName, lastMsg,
          lastMsg2, lastMsg3);
    }
    // If dept_Name and last_msg are found but last_msg2 is not, id is R.id.last_msg2 here, and
    // last_msg3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
