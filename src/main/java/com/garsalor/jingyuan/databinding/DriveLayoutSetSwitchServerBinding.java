/*
 * Binds the views of the drive_layout_set_switch_server layout to typed final fields, among them a
 * MyPopSwitchServiceView, two radio buttons, a radio group and two RecyclerViews. The inflate
 * methods inflate the layout and pass the new top view to bind, and bind can also be called on an
 * existing tree. bind checks each required id in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding never has a null field. No field besides
 * rootView refers to the top view, which is cast to LinearLayout only when the constructor is
 * called, after all lookups.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.settingPopup.MyPopSwitchServiceView;

/**
 * A view binding for the {@code drive_layout_set_switch_server.xml} layout resource.
 * The corresponding type specified by this binding is {@link LinearLayout}.
 */
public final class DriveLayoutSetSwitchServerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; every other field is a descendant found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyPopSSVChooseType;

  @NonNull
  public final ImageView ivMyPopSSVQuestion1;

  @NonNull
  public final ImageView ivMyPopSSVQuestion2;

  @NonNull
  public final ImageView ivMyPopSSVQuestion3;

  /**
   * A TextView despite the iv prefix, as is ivMyPopSSVSwitchOK; go by the declared type.
   */
  @NonNull
  public final TextView ivMyPopSSVRedial;

  @NonNull
  public final TextView ivMyPopSSVSwitchOK;

  @NonNull
  public final LinearLayout llMyPopSSVChooseType;

  /**
   * A MyPopSwitchServiceView found by id; despite the ll prefix, its declared type is not
   * LinearLayout.
   */
  @NonNull
  public final MyPopSwitchServiceView llMyPopSwitchServiceView;

  @NonNull
  public final LinearLayout llServerList;

  @NonNull
  public final RadioButton rbMyPopSSVTCP;

  @NonNull
  public final RadioButton rbMyPopSSVUDP;

  @NonNull
  public final RadioGroup rgMyPopSSVxieyi;

  @NonNull
  public final RecyclerView rvCommonServer;

  @NonNull
  public final RecyclerView rvVIPServer;

  @NonNull
  public final TextView tvMyPopSSVTip1;

  @NonNull
  public final TextView tvMyPopSSVTip2;

  @NonNull
  public final TextView tvMyPopSSVTip3;

  /**
   * Private, so only bind creates instances; the constructor stores the references and checks
   * nothing.
   */
  private DriveLayoutSetSwitchServerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyPopSSVChooseType, @NonNull ImageView ivMyPopSSVQuestion1,
      @NonNull ImageView ivMyPopSSVQuestion2, @NonNull ImageView ivMyPopSSVQuestion3,
      @NonNull TextView ivMyPopSSVRedial, @NonNull TextView ivMyPopSSVSwitchOK,
      @NonNull LinearLayout llMyPopSSVChooseType,
      @NonNull MyPopSwitchServiceView llMyPopSwitchServiceView,
      @NonNull LinearLayout llServerList, @NonNull RadioButton rbMyPopSSVTCP,
      @NonNull RadioButton rbMyPopSSVUDP, @NonNull RadioGroup rgMyPopSSVxieyi,
      @NonNull RecyclerView rvCommonServer, @NonNull RecyclerView rvVIPServer,
      @NonNull TextView tvMyPopSSVTip1, @NonNull TextView tvMyPopSSVTip2,
      @NonNull TextView tvMyPopSSVTip3) {
    this.rootView = rootView;
    this.ivMyPopSSVChooseType = ivMyPopSSVChooseType;
    this.ivMyPopSSVQuestion1 = ivMyPopSSVQuestion1;
    this.ivMyPopSSVQuestion2 = ivMyPopSSVQuestion2;
    this.ivMyPopSSVQuestion3 = ivMyPopSSVQuestion3;
    this.ivMyPopSSVRedial = ivMyPopSSVRedial;
    this.ivMyPopSSVSwitchOK = ivMyPopSSVSwitchOK;
    this.llMyPopSSVChooseType = llMyPopSSVChooseType;
    this.llMyPopSwitchServiceView = llMyPopSwitchServiceView;
    this.llServerList = llServerList;
    this.rbMyPopSSVTCP = rbMyPopSSVTCP;
    this.rbMyPopSSVUDP = rbMyPopSSVUDP;
    this.rgMyPopSSVxieyi = rgMyPopSSVxieyi;
    this.rvCommonServer = rvCommonServer;
    this.rvVIPServer = rvVIPServer;
    this.tvMyPopSSVTip1 = tvMyPopSSVTip1;
    this.tvMyPopSSVTip2 = tvMyPopSSVTip2;
    this.tvMyPopSSVTip3 = tvMyPopSSVTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static DriveLayoutSetSwitchServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveLayoutSetSwitchServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's own top view and not parent; a
    // given parent is used only for layout params.
    View root = inflater.inflate(R.layout.drive_layout_set_switch_server, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveLayoutSetSwitchServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    // Control can leave this block only through a break after a failed lookup or through the
    // return at its end, so the code after it always throws.
    missingId: {
      id = R.id.ivMyPopSSVChooseType;
      // findViewById searches the whole subtree, the top view included, and returns the first
      // match; a match of another type throws ClassCastException instead of breaking.
      ImageView ivMyPopSSVChooseType = rootView.findViewById(id);
      if (ivMyPopSSVChooseType == null) {
        break missingId;
      }

      id = R.id.ivMyPopSSVQuestion1;
      ImageView ivMyPopSSVQuestion1 = rootView.findViewById(id);
      if (ivMyPopSSVQuestion1 == null) {
        break missingId;
      }

      id = R.id.ivMyPopSSVQuestion2;
      ImageView ivMyPopSSVQuestion2 = rootView.findViewById(id);
      if (ivMyPopSSVQuestion2 == null) {
        break missingId;
      }

      id = R.id.ivMyPopSSVQuestion3;
      ImageView ivMyPopSSVQuestion3 = rootView.findViewById(id);
      if (ivMyPopSSVQuestion3 == null) {
        break missingId;
      }

      id = R.id.ivMyPopSSVRedial;
      TextView ivMyPopSSVRedial = rootView.findViewById(id);
      if (ivMyPopSSVRedial == null) {
        break missingId;
      }

      id = R.id.ivMyPopSSVSwitchOK;
      TextView ivMyPopSSVSwitchOK = rootView.findViewById(id);
      if (ivMyPopSSVSwitchOK == null) {
        break missingId;
      }

      id = R.id.llMyPopSSVChooseType;
      LinearLayout llMyPopSSVChooseType = rootView.findViewById(id);
      if (llMyPopSSVChooseType == null) {
        break missingId;
      }

      id = R.id.llMyPopSwitchServiceView;
      // A custom view type; the lookup succeeds as long as a view with this id exists and is a
      // MyPopSwitchServiceView.
      MyPopSwitchServiceView llMyPopSwitchServiceView = rootView.findViewById(id);
      if (llMyPopSwitchServiceView == null) {
        break missingId;
      }

      id = R.id.llServerList;
      LinearLayout llServerList = rootView.findViewById(id);
      if (llServerList == null) {
        break missingId;
      }

      id = R.id.rbMyPopSSVTCP;
      RadioButton rbMyPopSSVTCP = rootView.findViewById(id);
      if (rbMyPopSSVTCP == null) {
        break missingId;
      }

      id = R.id.rbMyPopSSVUDP;
      RadioButton rbMyPopSSVUDP = rootView.findViewById(id);
      if (rbMyPopSSVUDP == null) {
        break missingId;
      }

      id = R.id.rgMyPopSSVxieyi;
      RadioGroup rgMyPopSSVxieyi = rootView.findViewById(id);
      if (rgMyPopSSVxieyi == null) {
        break missingId;
      }

      id = R.id.rvCommonServer;
      RecyclerView rvCommonServer = rootView.findViewById(id);
      if (rvCommonServer == null) {
        break missingId;
      }

      id = R.id.rvVIPServer;
      RecyclerView rvVIPServer = rootView.findViewById(id);
      if (rvVIPServer == null) {
        break missingId;
      }

      id = R.id.tvMyPopSSVTip1;
      TextView tvMyPopSSVTip1 = rootView.findViewById(id);
      if (tvMyPopSSVTip1 == null) {
        break missingId;
      }

      id = R.id.tvMyPopSSVTip2;
      TextView tvMyPopSSVTip2 = rootView.findViewById(id);
      if (tvMyPopSSVTip2 == null) {
        break missingId;
      }

      id = R.id.tvMyPopSSVTip3;
      TextView tvMyPopSSVTip3 = rootView.findViewById(id);
      if (tvMyPopSSVTip3 == null) {
        break missingId;
      }

      // The top view is cast only here, after every lookup has succeeded, so a top view that is
      // not a LinearLayout fails with ClassCastException and not with the missing-id error.
      return new DriveLayoutSetSwitchServerBinding((LinearLayout) rootView, ivMyPopSSVChooseType,
          ivMyPopSSVQuestion1, ivMyPopSSVQuestion2, ivMyPopSSVQuestion3, ivMyPopSSVRedial,
          ivMyPopSSVSwitchOK, llMyPopSSVChooseType, llMyPopSwitchServiceView, llServerList,
          rbMyPopSSVTCP, rbMyPopSSVUDP, rgMyPopSSVxieyi, rvCommonServer, rvVIPServer,
          tvMyPopSSVTip1, tvMyPopSSVTip2, tvMyPopSSVTip3);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // rbMyPopSSVUDP is absent, every earlier id resolved and the message names the rbMyPopSSVUDP
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
