/*
 * Binds the view_opencontrol layout to a holder of forty-three public final view references plus
 * its private RelativeLayout root. inflate produces the tree and hands it to bind. bind finds
 * forty-two children by id in a fixed lexical order and stops at the first one missing, throwing
 * with that id's resource name. The remaining field, rlOpenControl, is never looked up: it is the
 * root itself, so it and getRoot() return the same object.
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

// clang-format off
public final class ViewOpencontrolBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a RelativeLayout cast; rlOpenControl below holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cbButton1 through cbButton16 are all ImageViews, declared in lexical order, so cbButton10 to
   * cbButton16 sit between cbButton1 and cbButton2 here, in the constructor and in bind.
   */
  @NonNull
  public final ImageView cbButton1;

  @NonNull
  public final ImageView cbButton10;

  @NonNull
  public final ImageView cbButton11;

  @NonNull
  public final ImageView cbButton12;

  @NonNull
  public final ImageView cbButton13;

  @NonNull
  public final ImageView cbButton14;

  @NonNull
  public final ImageView cbButton15;

  @NonNull
  public final ImageView cbButton16;

  @NonNull
  public final ImageView cbButton2;

  @NonNull
  public final ImageView cbButton3;

  @NonNull
  public final ImageView cbButton4;

  @NonNull
  public final ImageView cbButton5;

  @NonNull
  public final ImageView cbButton6;

  @NonNull
  public final ImageView cbButton7;

  @NonNull
  public final ImageView cbButton8;

  @NonNull
  public final ImageView cbButton9;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivSave is typed TextView while every other iv field is an ImageView. ImageView-only calls on
   * it will not compile, and the view with this id in the layout must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivSave;

  /**
   * The four ivSeek fields and the eight ivll fields are ImageViews found anywhere below the root
   * by id, not necessarily inside the ll layouts whose names they resemble.
   */
  @NonNull
  public final ImageView ivSeekLeftH;

  @NonNull
  public final ImageView ivSeekLeftV;

  @NonNull
  public final ImageView ivSeekRightH;

  @NonNull
  public final ImageView ivSeekRightV;

  @NonNull
  public final ImageView ivllLeftH1;

  @NonNull
  public final ImageView ivllLeftH12;

  @NonNull
  public final ImageView ivllLeftV2;

  @NonNull
  public final ImageView ivllLeftV22;

  @NonNull
  public final ImageView ivllRightH1;

  @NonNull
  public final ImageView ivllRightH12;

  @NonNull
  public final ImageView ivllRightV2;

  @NonNull
  public final ImageView ivllRightV22;

  /**
   * Twelve LinearLayouts form a left set and a right set, each with H, H1, H2, V, V1 and V2
   * entries; bind requires all twelve to exist, even if a caller uses only some.
   */
  @NonNull
  public final LinearLayout llLeftH;

  @NonNull
  public final LinearLayout llLeftH1;

  @NonNull
  public final LinearLayout llLeftH2;

  @NonNull
  public final LinearLayout llLeftV;

  @NonNull
  public final LinearLayout llLeftV1;

  @NonNull
  public final LinearLayout llLeftV2;

  @NonNull
  public final LinearLayout llRightH;

  @NonNull
  public final LinearLayout llRightH1;

  @NonNull
  public final LinearLayout llRightH2;

  @NonNull
  public final LinearLayout llRightV;

  @NonNull
  public final LinearLayout llRightV1;

  @NonNull
  public final LinearLayout llRightV2;

  /**
   * Assigned from the root view itself in bind rather than from a findViewById lookup, so it
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlOpenControl;

  /**
   * Positional parameters must match the argument order in bind exactly; most share the type
   * ImageView, so swapping two in either place still compiles but binds the wrong views to those
   * fields.
   */
  private ViewOpencontrolBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbButton1,
      @NonNull ImageView cbButton10, @NonNull ImageView cbButton11, @NonNull ImageView cbButton12,
      @NonNull ImageView cbButton13, @NonNull ImageView cbButton14, @NonNull ImageView cbButton15,
      @NonNull ImageView cbButton16, @NonNull ImageView cbButton2, @NonNull ImageView cbButton3,
      @NonNull ImageView cbButton4, @NonNull ImageView cbButton5, @NonNull ImageView cbButton6,
      @NonNull ImageView cbButton7, @NonNull ImageView cbButton8, @NonNull ImageView cbButton9,
      @NonNull ImageView ivClose, @NonNull TextView ivSave, @NonNull ImageView ivSeekLeftH,
      @NonNull ImageView ivSeekLeftV, @NonNull ImageView ivSeekRightH,
      @NonNull ImageView ivSeekRightV, @NonNull ImageView ivllLeftH1, @NonNull ImageView ivllLeftH12,
      @NonNull ImageView ivllLeftV2, @NonNull ImageView ivllLeftV22,
      @NonNull ImageView ivllRightH1, @NonNull ImageView ivllRightH12,
      @NonNull ImageView ivllRightV2, @NonNull ImageView ivllRightV22, @NonNull LinearLayout llLeftH,
      @NonNull LinearLayout llLeftH1, @NonNull LinearLayout llLeftH2,
      @NonNull LinearLayout llLeftV, @NonNull LinearLayout llLeftV1, @NonNull LinearLayout llLeftV2,
      @NonNull LinearLayout llRightH, @NonNull LinearLayout llRightH1,
      @NonNull LinearLayout llRightH2, @NonNull LinearLayout llRightV,
      @NonNull LinearLayout llRightV1, @NonNull LinearLayout llRightV2,
      @NonNull RelativeLayout rlOpenControl) {
    this.rootView = rootView;
    this.cbButton1 = cbButton1;
    this.cbButton10 = cbButton10;
    this.cbButton11 = cbButton11;
    this.cbButton12 = cbButton12;
    this.cbButton13 = cbButton13;
    this.cbButton14 = cbButton14;
    this.cbButton15 = cbButton15;
    this.cbButton16 = cbButton16;
    this.cbButton2 = cbButton2;
    this.cbButton3 = cbButton3;
    this.cbButton4 = cbButton4;
    this.cbButton5 = cbButton5;
    this.cbButton6 = cbButton6;
    this.cbButton7 = cbButton7;
    this.cbButton8 = cbButton8;
    this.cbButton9 = cbButton9;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.ivSeekLeftH = ivSeekLeftH;
    this.ivSeekLeftV = ivSeekLeftV;
    this.ivSeekRightH = ivSeekRightH;
    this.ivSeekRightV = ivSeekRightV;
    this.ivllLeftH1 = ivllLeftH1;
    this.ivllLeftH12 = ivllLeftH12;
    this.ivllLeftV2 = ivllLeftV2;
    this.ivllLeftV22 = ivllLeftV22;
    this.ivllRightH1 = ivllRightH1;
    this.ivllRightH12 = ivllRightH12;
    this.ivllRightV2 = ivllRightV2;
    this.ivllRightV22 = ivllRightV22;
    this.llLeftH = llLeftH;
    this.llLeftH1 = llLeftH1;
    this.llLeftH2 = llLeftH2;
    this.llLeftV = llLeftV;
    this.llLeftV1 = llLeftV1;
    this.llLeftV2 = llLeftV2;
    this.llRightH = llRightH;
    this.llRightH1 = llRightH1;
    this.llRightH2 = llRightH2;
    this.llRightV = llRightV;
    this.llRightV1 = llRightV1;
    this.llRightV2 = llRightV2;
    this.rlOpenControl = rlOpenControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance as rlOpenControl.
    return rootView;
  }

  @NonNull
  public static ViewOpencontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, parent-dependent layout params are not applied and the caller
    // must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpencontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root rather than parent,
    // which bind requires; attaching is done by addView afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_opencontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains every id below; it does not
   * inflate anything itself.
   */
  @NonNull
  public static ViewOpencontrolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById on a View also matches the view itself, so an id carried by the root element
      // satisfies a lookup. Each result is null-checked at once, so no later lookup runs after a
      // miss.
      ImageView cbButton1 = rootView.findViewById(id = R.id.cbButton1);
      if (cbButton1 == null) {
        break missingId;
      }

      // The order is lexical by name, not numeric: cbButton10 is looked up before cbButton2, so if
      // both are absent the exception names cbButton10.
      ImageView cbButton10 = rootView.findViewById(id = R.id.cbButton10);
      if (cbButton10 == null) {
        break missingId;
      }

      ImageView cbButton11 = rootView.findViewById(id = R.id.cbButton11);
      if (cbButton11 == null) {
        break missingId;
      }

      ImageView cbButton12 = rootView.findViewById(id = R.id.cbButton12);
      if (cbButton12 == null) {
        break missingId;
      }

      ImageView cbButton13 = rootView.findViewById(id = R.id.cbButton13);
      if (cbButton13 == null) {
        break missingId;
      }

      ImageView cbButton14 = rootView.findViewById(id = R.id.cbButton14);
      if (cbButton14 == null) {
        break missingId;
      }

      ImageView cbButton15 = rootView.findViewById(id = R.id.cbButton15);
      if (cbButton15 == null) {
        break missingId;
      }

      ImageView cbButton16 = rootView.findViewById(id = R.id.cbButton16);
      if (cbButton16 == null) {
        break missingId;
      }

      ImageView cbButton2 = rootView.findViewById(id = R.id.cbButton2);
      if (cbButton2 == null) {
        break missingId;
      }

      ImageView cbButton3 = rootView.findViewById(id = R.id.cbButton3);
      if (cbButton3 == null) {
        break missingId;
      }

      ImageView cbButton4 = rootView.findViewById(id = R.id.cbButton4);
      if (cbButton4 == null) {
        break missingId;
      }

      ImageView cbButton5 = rootView.findViewById(id = R.id.cbButton5);
      if (cbButton5 == null) {
        break missingId;
      }

      ImageView cbButton6 = rootView.findViewById(id = R.id.cbButton6);
      if (cbButton6 == null) {
        break missingId;
      }

      ImageView cbButton7 = rootView.findViewById(id = R.id.cbButton7);
      if (cbButton7 == null) {
        break missingId;
      }

      ImageView cbButton8 = rootView.findViewById(id = R.id.cbButton8);
      if (cbButton8 == null) {
        break missingId;
      }

      ImageView cbButton9 = rootView.findViewById(id = R.id.cbButton9);
      if (cbButton9 == null) {
        break missingId;
      }

      // After the sixteen cbButton lookups come ivClose, ivSave, the ivSeek images and the ivll
      // images, then the ll layouts. A miss anywhere leaves every later id unchecked.
      ImageView ivClose = rootView.findViewById(id = R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // The generic result of findViewById is cast to TextView on assignment, so a view of another
      // class with this id throws ClassCastException here instead of taking the missing-id path.
      TextView ivSave = rootView.findViewById(id = R.id.ivSave);
      if (ivSave == null) {
        break missingId;
      }

      ImageView ivSeekLeftH = rootView.findViewById(id = R.id.ivSeekLeftH);
      if (ivSeekLeftH == null) {
        break missingId;
      }

      ImageView ivSeekLeftV = rootView.findViewById(id = R.id.ivSeekLeftV);
      if (ivSeekLeftV == null) {
        break missingId;
      }

      ImageView ivSeekRightH = rootView.findViewById(id = R.id.ivSeekRightH);
      if (ivSeekRightH == null) {
        break missingId;
      }

      ImageView ivSeekRightV = rootView.findViewById(id = R.id.ivSeekRightV);
      if (ivSeekRightV == null) {
        break missingId;
      }

      ImageView ivllLeftH1 = rootView.findViewById(id = R.id.ivllLeftH1);
      if (ivllLeftH1 == null) {
        break missingId;
      }

      ImageView ivllLeftH12 = rootView.findViewById(id = R.id.ivllLeftH12);
      if (ivllLeftH12 == null) {
        break missingId;
      }

      ImageView ivllLeftV2 = rootView.findViewById(id = R.id.ivllLeftV2);
      if (ivllLeftV2 == null) {
        break missingId;
      }

      ImageView ivllLeftV22 = rootView.findViewById(id = R.id.ivllLeftV22);
      if (ivllLeftV22 == null) {
        break missingId;
      }

      ImageView ivllRightH1 = rootView.findViewById(id = R.id.ivllRightH1);
      if (ivllRightH1 == null) {
        break missingId;
      }

      ImageView ivllRightH12 = rootView.findViewById(id = R.id.ivllRightH12);
      if (ivllRightH12 == null) {
        break missingId;
      }

      ImageView ivllRightV2 = rootView.findViewById(id = R.id.ivllRightV2);
      if (ivllRightV2 == null) {
        break missingId;
      }

      ImageView ivllRightV22 = rootView.findViewById(id = R.id.ivllRightV22);
      if (ivllRightV22 == null) {
        break missingId;
      }

      LinearLayout llLeftH = rootView.findViewById(id = R.id.llLeftH);
      if (llLeftH == null) {
        break missingId;
      }

      LinearLayout llLeftH1 = rootView.findViewById(id = R.id.llLeftH1);
      if (llLeftH1 == null) {
        break missingId;
      }

      LinearLayout llLeftH2 = rootView.findViewById(id = R.id.llLeftH2);
      if (llLeftH2 == null) {
        break missingId;
      }

      LinearLayout llLeftV = rootView.findViewById(id = R.id.llLeftV);
      if (llLeftV == null) {
        break missingId;
      }

      LinearLayout llLeftV1 = rootView.findViewById(id = R.id.llLeftV1);
      if (llLeftV1 == null) {
        break missingId;
      }

      LinearLayout llLeftV2 = rootView.findViewById(id = R.id.llLeftV2);
      if (llLeftV2 == null) {
        break missingId;
      }

      LinearLayout llRightH = rootView.findViewById(id = R.id.llRightH);
      if (llRightH == null) {
        break missingId;
      }

      LinearLayout llRightH1 = rootView.findViewById(id = R.id.llRightH1);
      if (llRightH1 == null) {
        break missingId;
      }

      LinearLayout llRightH2 = rootView.findViewById(id = R.id.llRightH2);
      if (llRightH2 == null) {
        break missingId;
      }

      LinearLayout llRightV = rootView.findViewById(id = R.id.llRightV);
      if (llRightV == null) {
        break missingId;
      }

      LinearLayout llRightV1 = rootView.findViewById(id = R.id.llRightV1);
      if (llRightV1 == null) {
        break missingId;
      }

      LinearLayout llRightV2 = rootView.findViewById(id = R.id.llRightV2);
      if (llRightV2 == null) {
        break missingId;
      }

      // There is no lookup here; casting the root again yields the instance passed as rootView, so
      // this step can never break to missingId.
      RelativeLayout rlOpenControl = (RelativeLayout) rootView;

      // The argument order mirrors the constructor's parameter list. The root appears twice, first
      // as rootView and last as rlOpenControl.
      return new ViewOpencontrolBinding((RelativeLayout) rootView, cbButton1, cbButton10, cbButton11,
          cbButton12, cbButton13, cbButton14, cbButton15, cbButton16, cbButton2, cbButton3,
          cbButton4, cbButton5, cbButton6, cbButton7, cbButton8, cbButton9, ivClose, ivSave,
          ivSeekLeftH, ivSeekLeftV, ivSeekRightH, ivSeekRightV, ivllLeftH1, ivllLeftH12,
          ivllLeftV2, ivllLeftV22, ivllRightH1, ivllRightH12, ivllRightV2, ivllRightV22, llLeftH,
          llLeftH1, llLeftH2, llLeftV, llLeftV1, llLeftV2, llRightH, llRightH1, llRightH2,
          llRightV, llRightV1, llRightV2, rlOpenControl);
    }
    // id still holds the value set by the failed lookup, so getResourceName returns that id's full
    // name in package:type/entry form; for example, it names the ivClose entry when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException, so no holder is ever built with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
