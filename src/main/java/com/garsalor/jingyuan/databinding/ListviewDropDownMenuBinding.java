/*
 * Gives typed access to one RecyclerView inside a tree inflated from listview_drop_down_menu,
 * whose root must be a LinearLayout. The inflate overloads hand the tree to bind, which looks that
 * child up by id and throws if it is absent.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class ListviewDropDownMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lv;

  private ListviewDropDownMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewDropDownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is inflated unattached and then
   * added with parent.addView.
   */
  @NonNull
  public static ListviewDropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_drop_down_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewDropDownMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, reported below.
    int id;
    missingId: {
      id = R.id.lv;
      RecyclerView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // The cast runs only after the lookup, so a missing child is reported before a root of the
      // wrong type causes a ClassCastException.
      return new ListviewDropDownMenuBinding((LinearLayout) rootView, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
