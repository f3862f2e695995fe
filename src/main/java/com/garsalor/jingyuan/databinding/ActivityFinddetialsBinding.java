/*
 * Binds activity_finddetials: an image, an included title layout wrapped in its own
 * TitleLayoutBinding, and six text views. bind checks ids in a fixed order. For the include, it
 * finds the included view and passes it to TitleLayoutBinding.bind, so the field holds a nested
 * binding rather than a raw view. The root must be a LinearLayout, and a missing id ends in an
 * exception naming it.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class ActivityFinddetialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Built from the view found under R.id.titleFindDetials, so its own children are reached through
   * this nested binding.
   */
  @NonNull
  public final TitleLayoutBinding titleFindDetials;

  @NonNull
  public final TextView tvGatteryNum;

  @NonNull
  public final TextView tvGoDrive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSharingTime;

  @NonNull
  public final TextView tvToPay;

  private ActivityFinddetialsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TitleLayoutBinding titleFindDetials, @NonNull TextView tvGatteryNum,
      @NonNull TextView tvGoDrive, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSharingTime, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.titleFindDetials = titleFindDetials;
    this.tvGatteryNum = tvGatteryNum;
    this.tvGoDrive = tvGoDrive;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSharingTime = tvSharingTime;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinddetialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinddetialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only supplies layout params, and the addView below does
    // any attaching before bind.
    View root = inflater.inflate(R.layout.activity_finddetials, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinddetialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      // Ids are checked as ivImage, titleFindDetials, tvGatteryNum, tvGoDrive, tvName, tvPrice,
      // tvSharingTime, tvToPay, and the first missing one is reported.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.titleFindDetials;
      // Fetched as a plain View because only its id is known here. Its inner views are resolved by
      // the nested bind.
      View titleFindDetials = rootView.findViewById(id);
      if (titleFindDetials == null) {
        break missingId;
      }
      // Runs before tvGatteryNum and the later ids are checked. Any exception from the nested bind
      // therefore surfaces before a missing later view could be reported.
      TitleLayoutBinding binding_titleFindDetials = TitleLayoutBinding.bind(titleFindDetials);

      id = R.id.tvGatteryNum;
      TextView tvGatteryNum = rootView.findViewById(id);
      if (tvGatteryNum == null) {
        break missingId;
      }

      id = R.id.tvGoDrive;
      TextView tvGoDrive = rootView.findViewById(id);
      if (tvGoDrive == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSharingTime;
      TextView tvSharingTime = rootView.findViewById(id);
      if (tvSharingTime == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is stored. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityFinddetialsBinding((LinearLayout) rootView, ivImage, binding_titleFindDetials,
          tvGatteryNum, tvGoDrive, tvName, tvPrice, tvSharingTime, tvToPay);
    }
    // For example, if tvName is present but tvPrice is not, id holds R.id.tvPrice and the message
    // names tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
