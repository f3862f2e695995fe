/*
 * Gives typed access to activity_gerenxinxi: one included title wrapped in a nested
 * TitleLayoutBinding, followed by four TextViews. Both inflate overloads inflate without attaching
 * and hand the layout root to bind. bind resolves the title first and then each text, and builds
 * the instance only when all five are present. A missing id aborts with a NullPointerException
 * naming it.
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
 * Binds activity_gerenxinxi, with the included title exposed as its own nested binding.
 */
public final class ActivityGerenxinxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by the id include_title_userinfo1; the field name is that id in camel case.
   */
  @NonNull
  public final TitleLayoutBinding includeTitleUserinfo1;

  @NonNull
  public final TextView tvDetial1;

  @NonNull
  public final TextView tvDetial2;

  @NonNull
  public final TextView tvDetial3;

  @NonNull
  public final TextView tvDetial5;

  /**
   * Private; only bind calls it, with every argument already null-checked.
   */
  private ActivityGerenxinxiBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding includeTitleUserinfo1, @NonNull TextView tvDetial1,
      @NonNull TextView tvDetial2, @NonNull TextView tvDetial3, @NonNull TextView tvDetial5) {
    this.rootView = rootView;
    this.includeTitleUserinfo1 = includeTitleUserinfo1;
    this.tvDetial1 = tvDetial1;
    this.tvDetial2 = tvDetial2;
    this.tvDetial3 = tvDetial3;
    this.tvDetial5 = tvDetial5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenxinxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenxinxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; when asked, the view is attached to
    // the parent by hand just below.
    View root = inflater.inflate(R.layout.activity_gerenxinxi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenxinxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The include is checked first, so a layout missing it reports include_title_userinfo1 even if
    // texts are missing as well.
    missingId: {
      id = R.id.include_title_userinfo1;
      View includeTitleUserinfo1 = rootView.findViewById(id);
      if (includeTitleUserinfo1 == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      TitleLayoutBinding binding_includeTitleUserinfo1 = TitleLayoutBinding.bind(includeTitleUserinfo1);

      id = R.id.tvDetial1;
      TextView tvDetial1 = rootView.findViewById(id);
      if (tvDetial1 == null) {
        break missingId;
      }

      id = R.id.tvDetial2;
      TextView tvDetial2 = rootView.findViewById(id);
      if (tvDetial2 == null) {
        break missingId;
      }

      id = R.id.tvDetial3;
      TextView tvDetial3 = rootView.findViewById(id);
      if (tvDetial3 == null) {
        break missingId;
      }

      // The last lookup; once it passes, all five required views exist.
      id = R.id.tvDetial5;
      TextView tvDetial5 = rootView.findViewById(id);
      if (tvDetial5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGerenxinxiBinding((LinearLayout) rootView, binding_includeTitleUserinfo1,
          tvDetial1, tvDetial2, tvDetial3, tvDetial5);
    }
    // If tvDetial3 is missing, id still equals R.id.tvDetial3 and the message ends with a name of
    // the form package:id/tvDetial3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
