/*
 * Gives typed access to activity_gerenxinxiqingdan: an included title wrapped in a nested
 * TitleLayoutBinding, and four TextViews. Both inflate overloads inflate without attaching and
 * hand the layout root to bind. bind resolves the five views in order and throws a
 * NullPointerException naming the first absent id. Otherwise it returns a binding whose final
 * fields stay tied to that view tree.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * Binds activity_gerenxinxiqingdan, the list of personal information entries.
 */
public final class ActivityGerenxinxiqingdanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by the layout id include_title_userinfo0, written here in camel case.
   */
  @NonNull
  public final TitleLayoutBinding includeTitleUserinfo0;

  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvUser2;

  @NonNull
  public final TextView tvUser3;

  @NonNull
  public final TextView tvUser4;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityGerenxinxiqingdanBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding includeTitleUserinfo0, @NonNull TextView tvUser1,
      @NonNull TextView tvUser2, @NonNull TextView tvUser3, @NonNull TextView tvUser4) {
    this.rootView = rootView;
    this.includeTitleUserinfo0 = includeTitleUserinfo0;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
    this.tvUser3 = tvUser3;
    this.tvUser4 = tvUser4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenxinxiqingdanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenxinxiqingdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent rather than this layout's root, so
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_gerenxinxiqingdan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenxinxiqingdanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The title is looked up first, so if it is absent no TextView is searched and the error names
    // include_title_userinfo0.
    missingId: {
      id = R.id.include_title_userinfo0;
      View includeTitleUserinfo0 = rootView.findViewById(id);
      if (includeTitleUserinfo0 == null) {
        break missingId;
      }
      // Always given a non-null view, since a missing one has already left the block.
      TitleLayoutBinding binding_includeTitleUserinfo0 = TitleLayoutBinding.bind(includeTitleUserinfo0);

      id = R.id.tvUser1;
      TextView tvUser1 = rootView.findViewById(id);
      if (tvUser1 == null) {
        break missingId;
      }

      id = R.id.tvUser2;
      TextView tvUser2 = rootView.findViewById(id);
      if (tvUser2 == null) {
        break missingId;
      }

      id = R.id.tvUser3;
      TextView tvUser3 = rootView.findViewById(id);
      if (tvUser3 == null) {
        break missingId;
      }

      // The final lookup; a null here reports tvUser4 even though the other three texts were
      // found.
      id = R.id.tvUser4;
      TextView tvUser4 = rootView.findViewById(id);
      if (tvUser4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGerenxinxiqingdanBinding((LinearLayout) rootView,
          binding_includeTitleUserinfo0, tvUser1, tvUser2, tvUser3, tvUser4);
    }
    // If tvUser2 is absent, the message ends with a name of the form package:id/tvUser2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
