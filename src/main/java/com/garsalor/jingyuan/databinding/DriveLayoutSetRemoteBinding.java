/*
 * Binds the views of the drive_layout_set_remote layout to typed final fields, so callers reach
 * each view without their own findViewById calls. A caller gets an instance from one of the two
 * inflate methods, which inflate the layout and pass the new top view to bind, or by calling bind
 * on a view tree it already holds. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It calls the private constructor only
 * after every lookup succeeds, so every field of a returned binding is non-null. Instances hold
 * view references and keep no other state.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.SelectorImageView;

/**
 * A view binding for the {@code drive_layout_set_remote.xml} layout resource.
 * The corresponding type specified by this binding is {@link LinearLayout}.
 */
public final class DriveLayoutSetRemoteBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and it is the same object as
   * llDriveSetRemoteLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDriveSetRemoteBlueRefreshList;

  @NonNull
  public final SelectorImageView ivDriveSetRemoteButton;

  @NonNull
  public final ImageView ivDriveSetRemoteQuestion1;

  @NonNull
  public final LinearLayout llDriveSetRemoteBlueConnectLayout;

  @NonNull
  public final LinearLayout llDriveSetRemoteBlueDisconnectLayout;

  @NonNull
  public final LinearLayout llDriveSetRemoteLayout;

  /**
   * Typed as RecyclerView although its name starts with ll; callers must use the declared type,
   * which is the one bind looks up.
   */
  @NonNull
  public final RecyclerView llDriveSetRemoteTurnConnectLayout;

  @NonNull
  public final RadioButton rbDriveSetRemoteAppButton;

  @NonNull
  public final RadioButton rbDriveSetRemoteBlueButton;

  @NonNull
  public final RadioButton rbDriveSetRemoteTurnButton;

  @NonNull
  public final RadioGroup rgDriveSetRemoteChooseRadiogroup;

  @NonNull
  public final RelativeLayout rlDriveSetRemoteLayout;

  /**
   * Found by the id root inside the tree, separately from rootView. It is the same object as
   * rootView only if the top view itself carries that id, because findViewById checks the view it
   * is called on before its children.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvBluetooth;

  @NonNull
  public final TextView tvDriveControlTipRemote;

  @NonNull
  public final TextView tvDriveSetRemoteBlueConnectMac;

  @NonNull
  public final TextView tvDriveSetRemoteBlueConnectName;

  /**
   * An ImageView despite the tv prefix in its name; go by the declared type.
   */
  @NonNull
  public final ImageView tvState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores references and checks nothing itself.
   */
  private DriveLayoutSetRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDriveSetRemoteBlueRefreshList,
      @NonNull SelectorImageView ivDriveSetRemoteButton, @NonNull ImageView ivDriveSetRemoteQuestion1,
      @NonNull LinearLayout llDriveSetRemoteBlueConnectLayout,
      @NonNull LinearLayout llDriveSetRemoteBlueDisconnectLayout,
      @NonNull LinearLayout llDriveSetRemoteLayout,
      @NonNull RecyclerView llDriveSetRemoteTurnConnectLayout,
      @NonNull RadioButton rbDriveSetRemoteAppButton, @NonNull RadioButton rbDriveSetRemoteBlueButton,
      @NonNull RadioButton rbDriveSetRemoteTurnButton,
      @NonNull RadioGroup rgDriveSetRemoteChooseRadiogroup,
      @NonNull RelativeLayout rlDriveSetRemoteLayout, @NonNull LinearLayout root,
      @NonNull RecyclerView rvBluetooth, @NonNull TextView tvDriveControlTipRemote,
      @NonNull TextView tvDriveSetRemoteBlueConnectMac,
      @NonNull TextView tvDriveSetRemoteBlueConnectName, @NonNull ImageView tvState) {
    this.rootView = rootView;
    this.ivDriveSetRemoteBlueRefreshList = ivDriveSetRemoteBlueRefreshList;
    this.ivDriveSetRemoteButton = ivDriveSetRemoteButton;
    this.ivDriveSetRemoteQuestion1 = ivDriveSetRemoteQuestion1;
    this.llDriveSetRemoteBlueConnectLayout = llDriveSetRemoteBlueConnectLayout;
    this.llDriveSetRemoteBlueDisconnectLayout = llDriveSetRemoteBlueDisconnectLayout;
    this.llDriveSetRemoteLayout = llDriveSetRemoteLayout;
    this.llDriveSetRemoteTurnConnectLayout = llDriveSetRemoteTurnConnectLayout;
    this.rbDriveSetRemoteAppButton = rbDriveSetRemoteAppButton;
    this.rbDriveSetRemoteBlueButton = rbDriveSetRemoteBlueButton;
    this.rbDriveSetRemoteTurnButton = rbDriveSetRemoteTurnButton;
    this.rgDriveSetRemoteChooseRadiogroup = rgDriveSetRemoteChooseRadiogroup;
    this.rlDriveSetRemoteLayout = rlDriveSetRemoteLayout;
    this.root = root;
    this.rvBluetooth = rvBluetooth;
    this.tvDriveControlTipRemote = tvDriveControlTipRemote;
    this.tvDriveSetRemoteBlueConnectMac = tvDriveSetRemoteBlueConnectMac;
    this.tvDriveSetRemoteBlueConnectName = tvDriveSetRemoteBlueConnectName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not the field root, which may be a different view lower in
    // the tree.
    return rootView;
  }

  @NonNull
  public static DriveLayoutSetRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout params from a parent and is attached
    // nowhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveLayoutSetRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the top view from it. Always
    // passing false keeps the inflater from attaching, so the returned view is the layout's own
    // top view and not parent.
    View root = inflater.inflate(R.layout.drive_layout_set_remote, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails with the same error
    // as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static DriveLayoutSetRemoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only a run in
    // which every lookup succeeds reaches the return inside it. Example: if the first two ids
    // resolve but iv_drive_set_remote_question_1 does not, id still holds that third id when the
    // block is left, and the message names it.
    missingId: {
      id = R.id.iv_drive_set_remote_blue_refresh_list;
      // findViewById is generic, so a view that has this id but is of another type throws
      // ClassCastException here instead of taking the break.
      ImageView ivDriveSetRemoteBlueRefreshList = rootView.findViewById(id);
      if (ivDriveSetRemoteBlueRefreshList == null) {
        break missingId;
      }

      id = R.id.iv_drive_set_remote_button;
      SelectorImageView ivDriveSetRemoteButton = rootView.findViewById(id);
      if (ivDriveSetRemoteButton == null) {
        break missingId;
      }

      id = R.id.iv_drive_set_remote_question_1;
      ImageView ivDriveSetRemoteQuestion1 = rootView.findViewById(id);
      if (ivDriveSetRemoteQuestion1 == null) {
        break missingId;
      }

      id = R.id.ll_drive_set_remote_blue_connect_layout;
      LinearLayout llDriveSetRemoteBlueConnectLayout = rootView.findViewById(id);
      if (llDriveSetRemoteBlueConnectLayout == null) {
        break missingId;
      }

      id = R.id.ll_drive_set_remote_blue_disconnect_layout;
      LinearLayout llDriveSetRemoteBlueDisconnectLayout = rootView.findViewById(id);
      if (llDriveSetRemoteBlueDisconnectLayout == null) {
        break missingId;
      }

      // Not looked up, because this field is the top view itself, so id is not updated here. The
      // cast throws ClassCastException before any later lookup runs if the top view is not a
      // LinearLayout.
      LinearLayout llDriveSetRemoteLayout = (LinearLayout) rootView;

      id = R.id.ll_drive_set_remote_turn_connect_layout;
      RecyclerView llDriveSetRemoteTurnConnectLayout = rootView.findViewById(id);
      if (llDriveSetRemoteTurnConnectLayout == null) {
        break missingId;
      }

      id = R.id.rb_drive_set_remote_app_button;
      RadioButton rbDriveSetRemoteAppButton = rootView.findViewById(id);
      if (rbDriveSetRemoteAppButton == null) {
        break missingId;
      }

      id = R.id.rb_drive_set_remote_blue_button;
      RadioButton rbDriveSetRemoteBlueButton = rootView.findViewById(id);
      if (rbDriveSetRemoteBlueButton == null) {
        break missingId;
      }

      id = R.id.rb_drive_set_remote_turn_button;
      RadioButton rbDriveSetRemoteTurnButton = rootView.findViewById(id);
      if (rbDriveSetRemoteTurnButton == null) {
        break missingId;
      }

      id = R.id.rg_drive_set_remote_choose_radiogroup;
      RadioGroup rgDriveSetRemoteChooseRadiogroup = rootView.findViewById(id);
      if (rgDriveSetRemoteChooseRadiogroup == null) {
        break missingId;
      }

      id = R.id.rl_drive_set_remote_layout;
      RelativeLayout rlDriveSetRemoteLayout = rootView.findViewById(id);
      if (rlDriveSetRemoteLayout == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvBluetooth;
      RecyclerView rvBluetooth = rootView.findViewById(id);
      if (rvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_drive_control_tip_remote;
      TextView tvDriveControlTipRemote = rootView.findViewById(id);
      if (tvDriveControlTipRemote == null) {
        break missingId;
      }

      id = R.id.tv_drive_set_remote_blue_connect_Mac;
      TextView tvDriveSetRemoteBlueConnectMac = rootView.findViewById(id);
      if (tvDriveSetRemoteBlueConnectMac == null) {
        break missingId;
      }

      id = R.id.tv_drive_set_remote_blue_connect_Name;
      TextView tvDriveSetRemoteBlueConnectName = rootView.findViewById(id);
      if (tvDriveSetRemoteBlueConnectName == null) {
        break missingId;
      }

      id = R.id.tvState;
      ImageView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The top view is cast again for rootView, so the constructor arguments rootView and
      // llDriveSetRemoteLayout point to the same object.
      return new DriveLayoutSetRemoteBinding((LinearLayout) rootView,
          ivDriveSetRemoteBlueRefreshList, ivDriveSetRemoteButton, ivDriveSetRemoteQuestion1,
          llDriveSetRemoteBlueConnectLayout, llDriveSetRemoteBlueDisconnectLayout,
          llDriveSetRemoteLayout, llDriveSetRemoteTurnConnectLayout, rbDriveSetRemoteAppButton,
          rbDriveSetRemoteBlueButton, rbDriveSetRemoteTurnButton, rgDriveSetRemoteChooseRadiogroup,
          rlDriveSetRemoteLayout, root, rvBluetooth, tvDriveControlTipRemote,
          tvDriveSetRemoteBlueConnectMac, tvDriveSetRemoteBlueConnectName, tvState);
    }
    // Reached only through a break. getResourceName turns the int id left by the failed lookup
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
