/*
 * Holds typed references to the views of the photo_window_view layout: two text buttons, a
 * LinearLayout, and two RelativeLayouts, one of which is the root itself. Either inflate overload
 * inflates the layout and passes the root to bind. Bind looks up each child by id and builds the
 * instance through the private constructor, so every public field is set once and is not null
 * afterwards. A layout that lacks any looked-up id fails inside bind with an exception naming that
 * id, rather than later through a null field.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

public final class PhotoWindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPickPhoto;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlCancel;

  private PhotoWindowViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPickPhoto,
      @NonNull TextView btnTakePhoto, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlCancel) {
    this.rootView = rootView;
    this.btnPickPhoto = btnPickPhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.popLayout = popLayout;
    this.rlAll = rlAll;
    this.rlCancel = rlCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.photo_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWindowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_pick_photo;
      TextView btnPickPhoto = rootView.findViewById(id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // rlAll is the root view itself, not a lookup, so this cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rlCancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      return new PhotoWindowViewBinding((RelativeLayout) rootView, btnPickPhoto, btnTakePhoto,
          popLayout, rlAll, rlCancel);
    }
    // getResourceName turns the int id into package:id/name form; for example, if only
    // btn_take_photo is absent, id was last set to R.id.btn_take_photo and the message ends in
    // id/btn_take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
