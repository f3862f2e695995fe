/*
 * Gives typed access to the five required views of activity_cashout, with the included title
 * wrapped in a nested TitleLayoutBinding. inflate always goes through bind. bind resolves the
 * views in order and builds the title's binding as soon as that view is found. It throws a
 * NullPointerException naming the first missing id.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

/**
 * Binds activity_cashout: the withdrawal amount, the WeChat account and the confirm button.
 */
public final class ActivityCashoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TitleLayoutBinding titleCashout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvWxName;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ActivityCashoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull TitleLayoutBinding titleCashout, @NonNull TextView tvNum, @NonNull TextView tvOk,
      @NonNull TextView tvWxName) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.titleCashout = titleCashout;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvWxName = tvWxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the view to pass to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root rather than the parent; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_cashout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // etPrice is looked up before the title, so a layout lacking both reports etPrice.
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.titleCashout;
      View titleCashout = rootView.findViewById(id);
      if (titleCashout == null) {
        break missingId;
      }
      // Built before tvNum, tvOk and tvWxName are looked up, so this title binding is still
      // created when one of those later turns out to be missing and the method throws.
      TitleLayoutBinding binding_titleCashout = TitleLayoutBinding.bind(titleCashout);

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvWxName;
      TextView tvWxName = rootView.findViewById(id);
      if (tvWxName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCashoutBinding((LinearLayout) rootView, etPrice, binding_titleCashout,
          tvNum, tvOk, tvWxName);
    }
    // For a missing tvOk, id equals R.id.tvOk here and the message ends with a name of the form
    // package:id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
