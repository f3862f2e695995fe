/*
 * Binds activity_gerenxinxi4: an included title layout, wrapped as a nested TitleLayoutBinding,
 * and one text view. bind checks the include and then tvDetial1, throwing on the first missing id.
 * The root must be a LinearLayout.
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

public final class ActivityGerenxinxi4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under R.id.include_title_userinfo4.
   */
  @NonNull
  public final TitleLayoutBinding includeTitleUserinfo4;

  @NonNull
  public final TextView tvDetial1;

  private ActivityGerenxinxi4Binding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding includeTitleUserinfo4, @NonNull TextView tvDetial1) {
    this.rootView = rootView;
    this.includeTitleUserinfo4 = includeTitleUserinfo4;
    this.tvDetial1 = tvDetial1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenxinxi4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenxinxi4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_gerenxinxi4, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenxinxi4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title_userinfo4;
      View includeTitleUserinfo4 = rootView.findViewById(id);
      if (includeTitleUserinfo4 == null) {
        break missingId;
      }
      // Runs before tvDetial1 is looked up, so its exceptions come first.
      TitleLayoutBinding binding_includeTitleUserinfo4 = TitleLayoutBinding.bind(includeTitleUserinfo4);

      id = R.id.tvDetial1;
      TextView tvDetial1 = rootView.findViewById(id);
      if (tvDetial1 == null) {
        break missingId;
      }

      return new ActivityGerenxinxi4Binding((LinearLayout) rootView, binding_includeTitleUserinfo4,
          tvDetial1);
    }
    // For example, if the include is found but tvDetial1 is not, id holds R.id.tvDetial1 and the
    // message names tvDetial1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
