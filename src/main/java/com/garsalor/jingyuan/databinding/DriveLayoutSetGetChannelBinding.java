/*
 * Binds the drive_layout_set_get_channel layout to typed fields so callers can reach its child
 * views without looking them up by id. inflate builds the view tree and then hands it to bind,
 * while bind also accepts a tree that already exists. bind looks up 75 child views in a fixed
 * order and builds the binding only when every one is found. A single missing view makes it throw,
 * naming the id that failed. The object is immutable after construction: every field is final and
 * set once by the private constructor.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.OrderEditTextView;
import com.garsalor.jingyuan.ui.OrderEditTextView2;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.ui.settingPopup.MySelfDefindMixedControlView;
import com.garsalor.jingyuan.ui.settingPopup.MySelfSupplementaryValueControlView;

/**
 * Instances can only come from bind, directly or through inflate, so a live binding always holds a
 * non-null reference for every declared view.
 */
public final class DriveLayoutSetGetChannelBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; it is typed LinearLayout
   * because bind casts the view it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom MySelfDefindMixedControlView; bind takes it from R.id.MDGetDrivemixed, and
   * a view of another class under that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final MySelfDefindMixedControlView MDGetDrivemixed;

  /**
   * etBuBao1 through etBuBao8 are eight OrderEditTextView2 fields, each bound to the id of the
   * same name.
   */
  @NonNull
  public final OrderEditTextView2 etBuBao1;

  @NonNull
  public final OrderEditTextView2 etBuBao2;

  @NonNull
  public final OrderEditTextView2 etBuBao3;

  @NonNull
  public final OrderEditTextView2 etBuBao4;

  @NonNull
  public final OrderEditTextView2 etBuBao5;

  @NonNull
  public final OrderEditTextView2 etBuBao6;

  @NonNull
  public final OrderEditTextView2 etBuBao7;

  @NonNull
  public final OrderEditTextView2 etBuBao8;

  /**
   * etHunkong1 through etHunkong8 use OrderEditTextView, not OrderEditTextView2 as in the etBuBao
   * and etMoRen groups, so the layout must declare that class for these ids.
   */
  @NonNull
  public final OrderEditTextView etHunkong1;

  @NonNull
  public final OrderEditTextView etHunkong2;

  @NonNull
  public final OrderEditTextView etHunkong3;

  @NonNull
  public final OrderEditTextView etHunkong4;

  @NonNull
  public final OrderEditTextView etHunkong5;

  @NonNull
  public final OrderEditTextView etHunkong6;

  @NonNull
  public final OrderEditTextView etHunkong7;

  @NonNull
  public final OrderEditTextView etHunkong8;

  /**
   * etMoRen1 through etMoRen8 are OrderEditTextView2 fields, each bound to the id of the same
   * name.
   */
  @NonNull
  public final OrderEditTextView2 etMoRen1;

  @NonNull
  public final OrderEditTextView2 etMoRen2;

  @NonNull
  public final OrderEditTextView2 etMoRen3;

  @NonNull
  public final OrderEditTextView2 etMoRen4;

  @NonNull
  public final OrderEditTextView2 etMoRen5;

  @NonNull
  public final OrderEditTextView2 etMoRen6;

  @NonNull
  public final OrderEditTextView2 etMoRen7;

  @NonNull
  public final OrderEditTextView2 etMoRen8;

  /**
   * Despite the "text" suffix this field is an ImageView, and the layout's view under ivBuBao8text
   * must match that class.
   */
  @NonNull
  public final ImageView ivBuBao8text;

  /**
   * ivBuBaoSave1 through ivBuBaoSave8 are TextView fields even though their names start with "iv";
   * the declared class, not the prefix, is what bind checks.
   */
  @NonNull
  public final TextView ivBuBaoSave1;

  @NonNull
  public final TextView ivBuBaoSave2;

  @NonNull
  public final TextView ivBuBaoSave3;

  @NonNull
  public final TextView ivBuBaoSave4;

  @NonNull
  public final TextView ivBuBaoSave5;

  @NonNull
  public final TextView ivBuBaoSave6;

  @NonNull
  public final TextView ivBuBaoSave7;

  @NonNull
  public final TextView ivBuBaoSave8;

  /**
   * ImageView bound to R.id.ivChannelBuBaoBg.
   */
  @NonNull
  public final ImageView ivChannelBuBaoBg;

  /**
   * Unlike most fields, the layout id here is in snake case, iv_drive_getChannel_question_1, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView ivDriveGetChannelQuestion1;

  /**
   * A TextView despite the "iv" prefix, bound to R.id.ivMixedSave.
   */
  @NonNull
  public final TextView ivMixedSave;

  /**
   * llBuBao and llMixed are LinearLayout containers, each bound to the id of the same name.
   */
  @NonNull
  public final LinearLayout llBuBao;

  @NonNull
  public final LinearLayout llMixed;

  /**
   * Four RelativeLayout fields; rlDriveGetChannelControlOff and rlDriveGetChannelMonitor come from
   * the snake-case ids rl_drive_getChannel_control_off and rl_drive_getChannel_monitor, while the
   * other two match their ids exactly.
   */
  @NonNull
  public final RelativeLayout rlDriveGetChannelBuBao;

  @NonNull
  public final RelativeLayout rlDriveGetChannelControlOff;

  @NonNull
  public final RelativeLayout rlDriveGetChannelMixed;

  @NonNull
  public final RelativeLayout rlDriveGetChannelMonitor;

  /**
   * The name starts with "rl", but the type is the custom MySelfSupplementaryValueControlView, not
   * RelativeLayout.
   */
  @NonNull
  public final MySelfSupplementaryValueControlView rlDriveSupplementaryValue;

  /**
   * siChannel1 through siChannel8 come in pairs: each SelectorImageView is followed by a TextView
   * whose id adds "Text", for example siChannel3 and siChannel3Text.
   */
  @NonNull
  public final SelectorImageView siChannel1;

  @NonNull
  public final TextView siChannel1Text;

  @NonNull
  public final SelectorImageView siChannel2;

  @NonNull
  public final TextView siChannel2Text;

  @NonNull
  public final SelectorImageView siChannel3;

  @NonNull
  public final TextView siChannel3Text;

  @NonNull
  public final SelectorImageView siChannel4;

  @NonNull
  public final TextView siChannel4Text;

  @NonNull
  public final SelectorImageView siChannel5;

  @NonNull
  public final TextView siChannel5Text;

  @NonNull
  public final SelectorImageView siChannel6;

  @NonNull
  public final TextView siChannel6Text;

  @NonNull
  public final SelectorImageView siChannel7;

  @NonNull
  public final TextView siChannel7Text;

  @NonNull
  public final SelectorImageView siChannel8;

  @NonNull
  public final TextView siChannel8Text;

  /**
   * The two SelectorImageView fields differ in case ("MixedButton" against "monitorButton"), and
   * each matches its id's case exactly.
   */
  @NonNull
  public final SelectorImageView siSelfdefindControlMixedButton;

  @NonNull
  public final SelectorImageView siSelfdefindControlmonitorButton;

  /**
   * These three TextViews come from snake-case ids: tv_drive_getChannel_text_1,
   * tv_drive_getChannel_text_2 and tv_drive_getChannel_tip_control_state.
   */
  @NonNull
  public final TextView tvDriveGetChannelText1;

  @NonNull
  public final TextView tvDriveGetChannelText2;

  @NonNull
  public final TextView tvDriveGetChannelTipControlState;

  /**
   * The "tv" prefix notwithstanding, this is a RelativeLayout taken from
   * tv_drive_setting_high_set; code that treats it as a TextView would not compile.
   */
  @NonNull
  public final RelativeLayout tvDriveSettingHighSet;

  /**
   * TextView bound to the snake-case id tv_drive_setting_high_set_line.
   */
  @NonNull
  public final TextView tvDriveSettingHighSetLine;

  /**
   * tvHunKongChoose1 through tvHunKongChoose8 are TextViews; note the capital K, which differs
   * from the etHunkong fields.
   */
  @NonNull
  public final TextView tvHunKongChoose1;

  @NonNull
  public final TextView tvHunKongChoose2;

  @NonNull
  public final TextView tvHunKongChoose3;

  @NonNull
  public final TextView tvHunKongChoose4;

  @NonNull
  public final TextView tvHunKongChoose5;

  @NonNull
  public final TextView tvHunKongChoose6;

  @NonNull
  public final TextView tvHunKongChoose7;

  @NonNull
  public final TextView tvHunKongChoose8;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument
   * against null; the parameter order must match the argument order in bind's return statement
   * exactly.
   */
  private DriveLayoutSetGetChannelBinding(@NonNull LinearLayout rootView,
      @NonNull MySelfDefindMixedControlView MDGetDrivemixed, @NonNull OrderEditTextView2 etBuBao1,
      @NonNull OrderEditTextView2 etBuBao2, @NonNull OrderEditTextView2 etBuBao3,
      @NonNull OrderEditTextView2 etBuBao4, @NonNull OrderEditTextView2 etBuBao5,
      @NonNull OrderEditTextView2 etBuBao6, @NonNull OrderEditTextView2 etBuBao7,
      @NonNull OrderEditTextView2 etBuBao8, @NonNull OrderEditTextView etHunkong1,
      @NonNull OrderEditTextView etHunkong2, @NonNull OrderEditTextView etHunkong3,
      @NonNull OrderEditTextView etHunkong4, @NonNull OrderEditTextView etHunkong5,
      @NonNull OrderEditTextView etHunkong6, @NonNull OrderEditTextView etHunkong7,
      @NonNull OrderEditTextView etHunkong8, @NonNull OrderEditTextView2 etMoRen1,
      @NonNull OrderEditTextView2 etMoRen2, @NonNull OrderEditTextView2 etMoRen3,
      @NonNull OrderEditTextView2 etMoRen4, @NonNull OrderEditTextView2 etMoRen5,
      @NonNull OrderEditTextView2 etMoRen6, @NonNull OrderEditTextView2 etMoRen7,
      @NonNull OrderEditTextView2 etMoRen8, @NonNull ImageView ivBuBao8text,
      @NonNull TextView ivBuBaoSave1, @NonNull TextView ivBuBaoSave2,
      @NonNull TextView ivBuBaoSave3, @NonNull TextView ivBuBaoSave4,
      @NonNull TextView ivBuBaoSave5, @NonNull TextView ivBuBaoSave6,
      @NonNull TextView ivBuBaoSave7, @NonNull TextView ivBuBaoSave8,
      @NonNull ImageView ivChannelBuBaoBg, @NonNull ImageView ivDriveGetChannelQuestion1,
      @NonNull TextView ivMixedSave, @NonNull LinearLayout llBuBao, @NonNull LinearLayout llMixed,
      @NonNull RelativeLayout rlDriveGetChannelBuBao,
      @NonNull RelativeLayout rlDriveGetChannelControlOff,
      @NonNull RelativeLayout rlDriveGetChannelMixed,
      @NonNull RelativeLayout rlDriveGetChannelMonitor,
      @NonNull MySelfSupplementaryValueControlView rlDriveSupplementaryValue,
      @NonNull SelectorImageView siChannel1, @NonNull TextView siChannel1Text,
      @NonNull SelectorImageView siChannel2, @NonNull TextView siChannel2Text,
      @NonNull SelectorImageView siChannel3, @NonNull TextView siChannel3Text,
      @NonNull SelectorImageView siChannel4, @NonNull TextView siChannel4Text,
      @NonNull SelectorImageView siChannel5, @NonNull TextView siChannel5Text,
      @NonNull SelectorImageView siChannel6, @NonNull TextView siChannel6Text,
      @NonNull SelectorImageView siChannel7, @NonNull TextView siChannel7Text,
      @NonNull SelectorImageView siChannel8, @NonNull TextView siChannel8Text,
      @NonNull SelectorImageView siSelfdefindControlMixedButton,
      @NonNull SelectorImageView siSelfdefindControlmonitorButton,
      @NonNull TextView tvDriveGetChannelText1, @NonNull TextView tvDriveGetChannelText2,
      @NonNull TextView tvDriveGetChannelTipControlState,
      @NonNull RelativeLayout tvDriveSettingHighSet,
      @NonNull TextView tvDriveSettingHighSetLine, @NonNull TextView tvHunKongChoose1,
      @NonNull TextView tvHunKongChoose2, @NonNull TextView tvHunKongChoose3,
      @NonNull TextView tvHunKongChoose4, @NonNull TextView tvHunKongChoose5,
      @NonNull TextView tvHunKongChoose6, @NonNull TextView tvHunKongChoose7,
      @NonNull TextView tvHunKongChoose8) {
    // The constructor only stores references; it does no lookups or checks of its own, relying on
    // bind for both.
    this.rootView = rootView;
    // The remaining assignments follow the field declaration order, one per parameter, 75 in all.
    this.MDGetDrivemixed = MDGetDrivemixed;
    this.etBuBao1 = etBuBao1;
    this.etBuBao2 = etBuBao2;
    this.etBuBao3 = etBuBao3;
    this.etBuBao4 = etBuBao4;
    this.etBuBao5 = etBuBao5;
    this.etBuBao6 = etBuBao6;
    this.etBuBao7 = etBuBao7;
    this.etBuBao8 = etBuBao8;
    this.etHunkong1 = etHunkong1;
    this.etHunkong2 = etHunkong2;
    this.etHunkong3 = etHunkong3;
    this.etHunkong4 = etHunkong4;
    this.etHunkong5 = etHunkong5;
    this.etHunkong6 = etHunkong6;
    this.etHunkong7 = etHunkong7;
    this.etHunkong8 = etHunkong8;
    this.etMoRen1 = etMoRen1;
    this.etMoRen2 = etMoRen2;
    this.etMoRen3 = etMoRen3;
    this.etMoRen4 = etMoRen4;
    this.etMoRen5 = etMoRen5;
    this.etMoRen6 = etMoRen6;
    this.etMoRen7 = etMoRen7;
    this.etMoRen8 = etMoRen8;
    this.ivBuBao8text = ivBuBao8text;
    this.ivBuBaoSave1 = ivBuBaoSave1;
    this.ivBuBaoSave2 = ivBuBaoSave2;
    this.ivBuBaoSave3 = ivBuBaoSave3;
    this.ivBuBaoSave4 = ivBuBaoSave4;
    this.ivBuBaoSave5 = ivBuBaoSave5;
    this.ivBuBaoSave6 = ivBuBaoSave6;
    this.ivBuBaoSave7 = ivBuBaoSave7;
    this.ivBuBaoSave8 = ivBuBaoSave8;
    this.ivChannelBuBaoBg = ivChannelBuBaoBg;
    this.ivDriveGetChannelQuestion1 = ivDriveGetChannelQuestion1;
    this.ivMixedSave = ivMixedSave;
    this.llBuBao = llBuBao;
    this.llMixed = llMixed;
    this.rlDriveGetChannelBuBao = rlDriveGetChannelBuBao;
    this.rlDriveGetChannelControlOff = rlDriveGetChannelControlOff;
    this.rlDriveGetChannelMixed = rlDriveGetChannelMixed;
    this.rlDriveGetChannelMonitor = rlDriveGetChannelMonitor;
    this.rlDriveSupplementaryValue = rlDriveSupplementaryValue;
    this.siChannel1 = siChannel1;
    this.siChannel1Text = siChannel1Text;
    this.siChannel2 = siChannel2;
    this.siChannel2Text = siChannel2Text;
    this.siChannel3 = siChannel3;
    this.siChannel3Text = siChannel3Text;
    this.siChannel4 = siChannel4;
    this.siChannel4Text = siChannel4Text;
    this.siChannel5 = siChannel5;
    this.siChannel5Text = siChannel5Text;
    this.siChannel6 = siChannel6;
    this.siChannel6Text = siChannel6Text;
    this.siChannel7 = siChannel7;
    this.siChannel7Text = siChannel7Text;
    this.siChannel8 = siChannel8;
    this.siChannel8Text = siChannel8Text;
    this.siSelfdefindControlMixedButton = siSelfdefindControlMixedButton;
    this.siSelfdefindControlmonitorButton = siSelfdefindControlmonitorButton;
    this.tvDriveGetChannelText1 = tvDriveGetChannelText1;
    this.tvDriveGetChannelText2 = tvDriveGetChannelText2;
    this.tvDriveGetChannelTipControlState = tvDriveGetChannelTipControlState;
    this.tvDriveSettingHighSet = tvDriveSettingHighSet;
    this.tvDriveSettingHighSetLine = tvDriveSettingHighSetLine;
    this.tvHunKongChoose1 = tvHunKongChoose1;
    this.tvHunKongChoose2 = tvHunKongChoose2;
    this.tvHunKongChoose3 = tvHunKongChoose3;
    this.tvHunKongChoose4 = tvHunKongChoose4;
    this.tvHunKongChoose5 = tvHunKongChoose5;
    this.tvHunKongChoose6 = tvHunKongChoose6;
    this.tvHunKongChoose7 = tvHunKongChoose7;
    this.tvHunKongChoose8 = tvHunKongChoose8;
  }

  /**
   * Implements ViewBinding.getRoot and narrows the return type to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance the binding was built with on every call, never a new view.
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, leaving the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static DriveLayoutSetGetChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) is handled as inflate(inflater, null, false), so the addView
    // step below is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh tree, attaches it to parent when asked, and binds it; every call produces new
   * views and a new binding.
   */
  @NonNull
  public static DriveLayoutSetGetChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view yet, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.drive_layout_set_get_channel, parent, false);
    // When attachToParent is true, the root is appended as parent's last child before binding;
    // when it is false, the caller must add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change the result, because bind only searches inside root.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 75 ids; the root itself must be a LinearLayout, or the
   * cast at construction throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static DriveLayoutSetGetChannelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, while full
    // success leaves through the return inside it, so the two outcomes never mix.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // the order of these blocks decides which id is reported when several are missing.
      id = R.id.MDGetDrivemixed;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id; the result is cast to the local's type, so a view of another class throws
      // ClassCastException instead of returning null.
      MySelfDefindMixedControlView MDGetDrivemixed = rootView.findViewById(id);
      if (MDGetDrivemixed == null) {
        // For example, if etBuBao1 to etBuBao3 are found but etBuBao4 is not, the break leaves id
        // at R.id.etBuBao4, and etBuBao5 onward are never looked up.
        break missingId;
      }

      id = R.id.etBuBao1;
      OrderEditTextView2 etBuBao1 = rootView.findViewById(id);
      if (etBuBao1 == null) {
        break missingId;
      }

      id = R.id.etBuBao2;
      OrderEditTextView2 etBuBao2 = rootView.findViewById(id);
      if (etBuBao2 == null) {
        break missingId;
      }

      id = R.id.etBuBao3;
      OrderEditTextView2 etBuBao3 = rootView.findViewById(id);
      if (etBuBao3 == null) {
        break missingId;
      }

      id = R.id.etBuBao4;
      OrderEditTextView2 etBuBao4 = rootView.findViewById(id);
      if (etBuBao4 == null) {
        break missingId;
      }

      id = R.id.etBuBao5;
      OrderEditTextView2 etBuBao5 = rootView.findViewById(id);
      if (etBuBao5 == null) {
        break missingId;
      }

      id = R.id.etBuBao6;
      OrderEditTextView2 etBuBao6 = rootView.findViewById(id);
      if (etBuBao6 == null) {
        break missingId;
      }

      id = R.id.etBuBao7;
      OrderEditTextView2 etBuBao7 = rootView.findViewById(id);
      if (etBuBao7 == null) {
        break missingId;
      }

      id = R.id.etBuBao8;
      OrderEditTextView2 etBuBao8 = rootView.findViewById(id);
      if (etBuBao8 == null) {
        break missingId;
      }

      // From here on the lookups produce OrderEditTextView, so a layout that swaps the two edit
      // classes fails at these assignments.
      id = R.id.etHunkong1;
      OrderEditTextView etHunkong1 = rootView.findViewById(id);
      if (etHunkong1 == null) {
        break missingId;
      }

      id = R.id.etHunkong2;
      OrderEditTextView etHunkong2 = rootView.findViewById(id);
      if (etHunkong2 == null) {
        break missingId;
      }

      id = R.id.etHunkong3;
      OrderEditTextView etHunkong3 = rootView.findViewById(id);
      if (etHunkong3 == null) {
        break missingId;
      }

      id = R.id.etHunkong4;
      OrderEditTextView etHunkong4 = rootView.findViewById(id);
      if (etHunkong4 == null) {
        break missingId;
      }

      id = R.id.etHunkong5;
      OrderEditTextView etHunkong5 = rootView.findViewById(id);
      if (etHunkong5 == null) {
        break missingId;
      }

      id = R.id.etHunkong6;
      OrderEditTextView etHunkong6 = rootView.findViewById(id);
      if (etHunkong6 == null) {
        break missingId;
      }

      id = R.id.etHunkong7;
      OrderEditTextView etHunkong7 = rootView.findViewById(id);
      if (etHunkong7 == null) {
        break missingId;
      }

      id = R.id.etHunkong8;
      OrderEditTextView etHunkong8 = rootView.findViewById(id);
      if (etHunkong8 == null) {
        break missingId;
      }

      id = R.id.etMoRen1;
      OrderEditTextView2 etMoRen1 = rootView.findViewById(id);
      if (etMoRen1 == null) {
        break missingId;
      }

      id = R.id.etMoRen2;
      OrderEditTextView2 etMoRen2 = rootView.findViewById(id);
      if (etMoRen2 == null) {
        break missingId;
      }

      id = R.id.etMoRen3;
      OrderEditTextView2 etMoRen3 = rootView.findViewById(id);
      if (etMoRen3 == null) {
        break missingId;
      }

      id = R.id.etMoRen4;
      OrderEditTextView2 etMoRen4 = rootView.findViewById(id);
      if (etMoRen4 == null) {
        break missingId;
      }

      id = R.id.etMoRen5;
      OrderEditTextView2 etMoRen5 = rootView.findViewById(id);
      if (etMoRen5 == null) {
        break missingId;
      }

      id = R.id.etMoRen6;
      OrderEditTextView2 etMoRen6 = rootView.findViewById(id);
      if (etMoRen6 == null) {
        break missingId;
      }

      id = R.id.etMoRen7;
      OrderEditTextView2 etMoRen7 = rootView.findViewById(id);
      if (etMoRen7 == null) {
        break missingId;
      }

      id = R.id.etMoRen8;
      OrderEditTextView2 etMoRen8 = rootView.findViewById(id);
      if (etMoRen8 == null) {
        break missingId;
      }

      // The lookup for ImageView ivBuBao8text comes before the TextView save fields, in the same
      // order as the field declarations.
      id = R.id.ivBuBao8text;
      ImageView ivBuBao8text = rootView.findViewById(id);
      if (ivBuBao8text == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave1;
      TextView ivBuBaoSave1 = rootView.findViewById(id);
      if (ivBuBaoSave1 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave2;
      TextView ivBuBaoSave2 = rootView.findViewById(id);
      if (ivBuBaoSave2 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave3;
      TextView ivBuBaoSave3 = rootView.findViewById(id);
      if (ivBuBaoSave3 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave4;
      TextView ivBuBaoSave4 = rootView.findViewById(id);
      if (ivBuBaoSave4 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave5;
      TextView ivBuBaoSave5 = rootView.findViewById(id);
      if (ivBuBaoSave5 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave6;
      TextView ivBuBaoSave6 = rootView.findViewById(id);
      if (ivBuBaoSave6 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave7;
      TextView ivBuBaoSave7 = rootView.findViewById(id);
      if (ivBuBaoSave7 == null) {
        break missingId;
      }

      id = R.id.ivBuBaoSave8;
      TextView ivBuBaoSave8 = rootView.findViewById(id);
      if (ivBuBaoSave8 == null) {
        break missingId;
      }

      id = R.id.ivChannelBuBaoBg;
      ImageView ivChannelBuBaoBg = rootView.findViewById(id);
      if (ivChannelBuBaoBg == null) {
        break missingId;
      }

      // The snake-case id must stay in step with the layout; renaming it in the layout alone makes
      // this lookup return null and bind throw.
      id = R.id.iv_drive_getChannel_question_1;
      ImageView ivDriveGetChannelQuestion1 = rootView.findViewById(id);
      if (ivDriveGetChannelQuestion1 == null) {
        break missingId;
      }

      id = R.id.ivMixedSave;
      TextView ivMixedSave = rootView.findViewById(id);
      if (ivMixedSave == null) {
        break missingId;
      }

      id = R.id.llBuBao;
      LinearLayout llBuBao = rootView.findViewById(id);
      if (llBuBao == null) {
        break missingId;
      }

      id = R.id.llMixed;
      LinearLayout llMixed = rootView.findViewById(id);
      if (llMixed == null) {
        break missingId;
      }

      id = R.id.rlDriveGetChannelBuBao;
      RelativeLayout rlDriveGetChannelBuBao = rootView.findViewById(id);
      if (rlDriveGetChannelBuBao == null) {
        break missingId;
      }

      // Another snake-case id; the field keeps the camel-case name rlDriveGetChannelControlOff.
      id = R.id.rl_drive_getChannel_control_off;
      RelativeLayout rlDriveGetChannelControlOff = rootView.findViewById(id);
      if (rlDriveGetChannelControlOff == null) {
        break missingId;
      }

      id = R.id.rlDriveGetChannelMixed;
      RelativeLayout rlDriveGetChannelMixed = rootView.findViewById(id);
      if (rlDriveGetChannelMixed == null) {
        break missingId;
      }

      id = R.id.rl_drive_getChannel_monitor;
      RelativeLayout rlDriveGetChannelMonitor = rootView.findViewById(id);
      if (rlDriveGetChannelMonitor == null) {
        break missingId;
      }

      // This lookup assigns to the custom MySelfSupplementaryValueControlView, so the layout must
      // use that class for this id.
      id = R.id.rlDriveSupplementaryValue;
      MySelfSupplementaryValueControlView rlDriveSupplementaryValue = rootView.findViewById(id);
      if (rlDriveSupplementaryValue == null) {
        break missingId;
      }

      // The eight channel pairs are fetched in turn, each image before its text view, mirroring
      // the constructor's parameter list.
      id = R.id.siChannel1;
      SelectorImageView siChannel1 = rootView.findViewById(id);
      if (siChannel1 == null) {
        break missingId;
      }

      id = R.id.siChannel1Text;
      TextView siChannel1Text = rootView.findViewById(id);
      if (siChannel1Text == null) {
        break missingId;
      }

      id = R.id.siChannel2;
      SelectorImageView siChannel2 = rootView.findViewById(id);
      if (siChannel2 == null) {
        break missingId;
      }

      id = R.id.siChannel2Text;
      TextView siChannel2Text = rootView.findViewById(id);
      if (siChannel2Text == null) {
        break missingId;
      }

      id = R.id.siChannel3;
      SelectorImageView siChannel3 = rootView.findViewById(id);
      if (siChannel3 == null) {
        break missingId;
      }

      id = R.id.siChannel3Text;
      TextView siChannel3Text = rootView.findViewById(id);
      if (siChannel3Text == null) {
        break missingId;
      }

      id = R.id.siChannel4;
      SelectorImageView siChannel4 = rootView.findViewById(id);
      if (siChannel4 == null) {
        break missingId;
      }

      id = R.id.siChannel4Text;
      TextView siChannel4Text = rootView.findViewById(id);
      if (siChannel4Text == null) {
        break missingId;
      }

      id = R.id.siChannel5;
      SelectorImageView siChannel5 = rootView.findViewById(id);
      if (siChannel5 == null) {
        break missingId;
      }

      id = R.id.siChannel5Text;
      TextView siChannel5Text = rootView.findViewById(id);
      if (siChannel5Text == null) {
        break missingId;
      }

      id = R.id.siChannel6;
      SelectorImageView siChannel6 = rootView.findViewById(id);
      if (siChannel6 == null) {
        break missingId;
      }

      id = R.id.siChannel6Text;
      TextView siChannel6Text = rootView.findViewById(id);
      if (siChannel6Text == null) {
        break missingId;
      }

      id = R.id.siChannel7;
      SelectorImageView siChannel7 = rootView.findViewById(id);
      if (siChannel7 == null) {
        break missingId;
      }

      id = R.id.siChannel7Text;
      TextView siChannel7Text = rootView.findViewById(id);
      if (siChannel7Text == null) {
        break missingId;
      }

      id = R.id.siChannel8;
      SelectorImageView siChannel8 = rootView.findViewById(id);
      if (siChannel8 == null) {
        break missingId;
      }

      id = R.id.siChannel8Text;
      TextView siChannel8Text = rootView.findViewById(id);
      if (siChannel8Text == null) {
        break missingId;
      }

      id = R.id.siSelfdefindControlMixedButton;
      SelectorImageView siSelfdefindControlMixedButton = rootView.findViewById(id);
      if (siSelfdefindControlMixedButton == null) {
        break missingId;
      }

      id = R.id.siSelfdefindControlmonitorButton;
      SelectorImageView siSelfdefindControlmonitorButton = rootView.findViewById(id);
      if (siSelfdefindControlmonitorButton == null) {
        break missingId;
      }

      id = R.id.tv_drive_getChannel_text_1;
      TextView tvDriveGetChannelText1 = rootView.findViewById(id);
      if (tvDriveGetChannelText1 == null) {
        break missingId;
      }

      id = R.id.tv_drive_getChannel_text_2;
      TextView tvDriveGetChannelText2 = rootView.findViewById(id);
      if (tvDriveGetChannelText2 == null) {
        break missingId;
      }

      id = R.id.tv_drive_getChannel_tip_control_state;
      TextView tvDriveGetChannelTipControlState = rootView.findViewById(id);
      if (tvDriveGetChannelTipControlState == null) {
        break missingId;
      }

      // Assigned as RelativeLayout; a layout that declares this id as a TextView would throw
      // ClassCastException here.
      id = R.id.tv_drive_setting_high_set;
      RelativeLayout tvDriveSettingHighSet = rootView.findViewById(id);
      if (tvDriveSettingHighSet == null) {
        break missingId;
      }

      id = R.id.tv_drive_setting_high_set_line;
      TextView tvDriveSettingHighSetLine = rootView.findViewById(id);
      if (tvDriveSettingHighSetLine == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose1;
      TextView tvHunKongChoose1 = rootView.findViewById(id);
      if (tvHunKongChoose1 == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose2;
      TextView tvHunKongChoose2 = rootView.findViewById(id);
      if (tvHunKongChoose2 == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose3;
      TextView tvHunKongChoose3 = rootView.findViewById(id);
      if (tvHunKongChoose3 == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose4;
      TextView tvHunKongChoose4 = rootView.findViewById(id);
      if (tvHunKongChoose4 == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose5;
      TextView tvHunKongChoose5 = rootView.findViewById(id);
      if (tvHunKongChoose5 == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose6;
      TextView tvHunKongChoose6 = rootView.findViewById(id);
      if (tvHunKongChoose6 == null) {
        break missingId;
      }

      id = R.id.tvHunKongChoose7;
      TextView tvHunKongChoose7 = rootView.findViewById(id);
      if (tvHunKongChoose7 == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 75 references are non-null and construction
      // can go ahead.
      id = R.id.tvHunKongChoose8;
      TextView tvHunKongChoose8 = rootView.findViewById(id);
      if (tvHunKongChoose8 == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument is non-null here; the cast of
      // rootView is the final check, on the root's class.
      return new DriveLayoutSetGetChannelBinding((LinearLayout) rootView, MDGetDrivemixed, etBuBao1,
          etBuBao2, etBuBao3, etBuBao4, etBuBao5, etBuBao6, etBuBao7, etBuBao8, etHunkong1,
          etHunkong2, etHunkong3, etHunkong4, etHunkong5, etHunkong6, etHunkong7, etHunkong8,
          etMoRen1, etMoRen2, etMoRen3, etMoRen4, etMoRen5, etMoRen6, etMoRen7, etMoRen8,
          ivBuBao8text, ivBuBaoSave1, ivBuBaoSave2, ivBuBaoSave3, ivBuBaoSave4, ivBuBaoSave5,
          ivBuBaoSave6, ivBuBaoSave7, ivBuBaoSave8, ivChannelBuBaoBg, ivDriveGetChannelQuestion1,
          ivMixedSave, llBuBao, llMixed, rlDriveGetChannelBuBao, rlDriveGetChannelControlOff,
          rlDriveGetChannelMixed, rlDriveGetChannelMonitor, rlDriveSupplementaryValue, siChannel1,
          siChannel1Text, siChannel2, siChannel2Text, siChannel3, siChannel3Text, siChannel4,
          siChannel4Text, siChannel5, siChannel5Text, siChannel6, siChannel6Text, siChannel7,
          siChannel7Text, siChannel8, siChannel8Text, siSelfdefindControlMixedButton,
          siSelfdefindControlmonitorButton, tvDriveGetChannelText1, tvDriveGetChannelText2,
          tvDriveGetChannelTipControlState, tvDriveSettingHighSet, tvDriveSettingHighSetLine,
          tvHunKongChoose1, tvHunKongChoose2, tvHunKongChoose3, tvHunKongChoose4, tvHunKongChoose5,
          tvHunKongChoose6, tvHunKongChoose7, tvHunKongChoose8);
    }
    // getResourceName returns the "package:type/entry" form. For example, a missing etBuBao1 gives
    // "com.garsalor.jingyuan:id/etBuBao1", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example "Missing required
    // view with ID: " followed by the name of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
