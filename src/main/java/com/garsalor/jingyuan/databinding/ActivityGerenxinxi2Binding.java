/*
 * Binds activity_gerenxinxi2: an included title layout held as a nested TitleLayoutBinding, plus
 * two groups of three text views. inflate builds the tree and bind resolves the include first,
 * then the six text views in order. The first absent id stops binding with an exception. The root
 * must be a LinearLayout.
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

public final class ActivityGerenxinxi2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under R.id.include_title_userinfo2. Its children are reached through this
   * binding.
   */
  @NonNull
  public final TitleLayoutBinding includeTitleUserinfo2;

  @NonNull
  public final TextView tvDetial1;

  @NonNull
  public final TextView tvDetial2;

  @NonNull
  public final TextView tvDetial3;

  @NonNull
  public final TextView tvUse1;

  @NonNull
  public final TextView tvUse2;

  @NonNull
  public final TextView tvUse3;

  private ActivityGerenxinxi2Binding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding includeTitleUserinfo2, @NonNull TextView tvDetial1,
      @NonNull TextView tvDetial2, @NonNull TextView tvDetial3, @NonNull TextView tvUse1,
      @NonNull TextView tvUse2, @NonNull TextView tvUse3) {
    this.rootView = rootView;
    this.includeTitleUserinfo2 = includeTitleUserinfo2;
    this.tvDetial1 = tvDetial1;
    this.tvDetial2 = tvDetial2;
    this.tvDetial3 = tvDetial3;
    this.tvUse1 = tvUse1;
    this.tvUse2 = tvUse2;
    this.tvUse3 = tvUse3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenxinxi2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenxinxi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_gerenxinxi2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenxinxi2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include is checked first. The id keeps the layout's underscored form, so a missing
      // include is reported as include_title_userinfo2 rather than the camelCase field name.
      id = R.id.include_title_userinfo2;
      View includeTitleUserinfo2 = rootView.findViewById(id);
      if (includeTitleUserinfo2 == null) {
        break missingId;
      }
      // The nested bind runs before any text view is looked up, so its failures come first.
      TitleLayoutBinding binding_includeTitleUserinfo2 = TitleLayoutBinding.bind(includeTitleUserinfo2);

      id = R.id.tvDetial1;
      // The text views are checked in the order tvDetial1 to tvDetial3, then tvUse1 to tvUse3.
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

      id = R.id.tvUse1;
      TextView tvUse1 = rootView.findViewById(id);
      if (tvUse1 == null) {
        break missingId;
      }

      id = R.id.tvUse2;
      TextView tvUse2 = rootView.findViewById(id);
      if (tvUse2 == null) {
        break missingId;
      }

      id = R.id.tvUse3;
      TextView tvUse3 = rootView.findViewById(id);
      if (tvUse3 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityGerenxinxi2Binding((LinearLayout) rootView, binding_includeTitleUserinfo2,
          tvDetial1, tvDetial2, tvDetial3, tvUse1, tvUse2, tvUse3);
    }
    // For example, with all three tvDetial views found but tvUse1 absent, id holds R.id.tvUse1 and
    // the message names tvUse1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
