/*
 * Binds the drawer_popup_set layout. The view found under ll_drive_setting_AllDefult is itself
 * bound through LayoutSetBinding. inflate creates the tree and calls bind. bind locates that view
 * and wraps it in its own binding, then finds two text views, so the nested binding is reached
 * through llDriveSettingAllDefult.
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

public final class DrawerPopupSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view found under ll_drive_setting_AllDefult, not the raw
   * view.
   */
  @NonNull
  public final LayoutSetBinding llDriveSettingAllDefult;

  @NonNull
  public final TextView tvDriveSettingSave;

  @NonNull
  public final TextView tvDriveSettingTitle;

  private DrawerPopupSetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSetBinding llDriveSettingAllDefult, @NonNull TextView tvDriveSettingSave,
      @NonNull TextView tvDriveSettingTitle) {
    this.rootView = rootView;
    this.llDriveSettingAllDefult = llDriveSettingAllDefult;
    this.tvDriveSettingSave = tvDriveSettingSave;
    this.tvDriveSettingTitle = tvDriveSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPopupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPopupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_popup_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPopupSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_drive_setting_AllDefult;
      // The null check comes before LayoutSetBinding.bind, so a missing view is reported here by
      // its ID.
      View llDriveSettingAllDefult = rootView.findViewById(id);
      if (llDriveSettingAllDefult == null) {
        break missingId;
      }
      // Built before the text view lookups, so the nested bind runs even when a later lookup fails
      // and this binding is then discarded.
      LayoutSetBinding binding_llDriveSettingAllDefult = LayoutSetBinding.bind(llDriveSettingAllDefult);

      id = R.id.tv_drive_setting_Save;
      TextView tvDriveSettingSave = rootView.findViewById(id);
      if (tvDriveSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_drive_setting_Title;
      TextView tvDriveSettingTitle = rootView.findViewById(id);
      if (tvDriveSettingTitle == null) {
        break missingId;
      }

      return new DrawerPopupSetBinding((LinearLayout) rootView, binding_llDriveSettingAllDefult,
          tvDriveSettingSave, tvDriveSettingTitle);
    }
    // Only IDs looked up in this method can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
