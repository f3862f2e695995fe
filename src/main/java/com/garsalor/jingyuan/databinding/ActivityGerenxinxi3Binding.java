/*
 * Binds activity_gerenxinxi3: an included title layout wrapped as a nested TitleLayoutBinding and
 * three detail text views. inflate builds the layout and bind checks the include first, then the
 * battery, profit and VIP text views in that order. It throws on the first missing id.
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

public final class ActivityGerenxinxi3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view under R.id.include_title_userinfo3.
   */
  @NonNull
  public final TitleLayoutBinding includeTitleUserinfo3;

  @NonNull
  public final TextView tvDetailBattery;

  @NonNull
  public final TextView tvDetailProfit;

  @NonNull
  public final TextView tvDetailVIP;

  private ActivityGerenxinxi3Binding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding includeTitleUserinfo3, @NonNull TextView tvDetailBattery,
      @NonNull TextView tvDetailProfit, @NonNull TextView tvDetailVIP) {
    this.rootView = rootView;
    this.includeTitleUserinfo3 = includeTitleUserinfo3;
    this.tvDetailBattery = tvDetailBattery;
    this.tvDetailProfit = tvDetailProfit;
    this.tvDetailVIP = tvDetailVIP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenxinxi3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenxinxi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The addView below attaches when asked, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_gerenxinxi3, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenxinxi3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title_userinfo3;
      View includeTitleUserinfo3 = rootView.findViewById(id);
      if (includeTitleUserinfo3 == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces before the three text views are checked.
      TitleLayoutBinding binding_includeTitleUserinfo3 = TitleLayoutBinding.bind(includeTitleUserinfo3);

      id = R.id.tvDetailBattery;
      TextView tvDetailBattery = rootView.findViewById(id);
      if (tvDetailBattery == null) {
        break missingId;
      }

      id = R.id.tvDetailProfit;
      TextView tvDetailProfit = rootView.findViewById(id);
      if (tvDetailProfit == null) {
        break missingId;
      }

      id = R.id.tvDetailVIP;
      TextView tvDetailVIP = rootView.findViewById(id);
      if (tvDetailVIP == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityGerenxinxi3Binding((LinearLayout) rootView, binding_includeTitleUserinfo3,
          tvDetailBattery, tvDetailProfit, tvDetailVIP);
    }
    // For example, if tvDetailBattery exists but tvDetailProfit does not, id holds
    // R.id.tvDetailProfit and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
