/*
 * Binds the search_prompt layout, a LinearLayout root holding a nested LinearLayout, an EditText
 * and a ListView. Each inflate overload inflates without attaching, adds the root to the given
 * parent only when asked, and delegates to bind. bind takes the root as layoutRoot and then looks
 * up the three children by id in order, throwing on the first one missing. Since the constructor
 * is private, a binding exists only when every view was found.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class SearchPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout progressBarDialog;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ListView searchList;

  private SearchPromptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout progressBarDialog, @NonNull EditText searchEdit,
      @NonNull ListView searchList) {
    this.rootView = rootView;
    // layoutRoot and rootView are the same LinearLayout, because bind passes the root for both.
    this.layoutRoot = layoutRoot;
    this.progressBarDialog = progressBarDialog;
    this.searchEdit = searchEdit;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so the returned View is the layout root.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.search_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPromptBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      // layoutRoot needs no lookup because it is the root. A root that is not a LinearLayout makes
      // this cast throw ClassCastException before any child is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.progress_bar_dialog;
      // The result type is taken from the variable, so a view with this id but a different class
      // fails with ClassCastException rather than the missing-id exception.
      LinearLayout progressBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialog == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      return new SearchPromptBinding((LinearLayout) rootView, layoutRoot, progressBarDialog,
          searchEdit, searchList);
    }
    // If progress_bar_dialog and search_edit are found but search_list is not, id holds
    // R.id.search_list, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
