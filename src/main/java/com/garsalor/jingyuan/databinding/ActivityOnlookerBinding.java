/*
 * Wraps the inflated activity_onlooker tree and keeps direct references to its twelve required
 * child views plus the RelativeLayout root. inflate builds the layout without attaching it, adds
 * it to the parent by hand when asked, and passes the root to bind. bind looks up each id in a
 * fixed order and builds the binding only when every view is found; otherwise it throws, naming
 * the first absent id. All fields are final and set once in the private constructor, so an
 * instance reflects exactly the views found at bind time.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Binds activity_onlooker: the watched video with the barrage layer and its overlays.
 */
public final class ActivityOnlookerBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is required: bind throws before construction if any lookup fails, so none
   * of them is null on a built instance.
   */
  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBarrage;

  @NonNull
  public final ImageView ivLoadingExit;

  @NonNull
  public final ImageView ivLoadingVideo1;

  @NonNull
  public final LinearLayout llLoadingExit;

  /**
   * A SurfaceView draws on its own surface behind the window rather than in the normal view
   * drawing pass, which is why it is kept as its own type here.
   */
  @NonNull
  public final SurfaceView surfaceVideo1;

  @NonNull
  public final TextView tvDrivename;

  @NonNull
  public final TextView tvNoSignal1;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvSendBarrage;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ActivityOnlookerBinding(@NonNull RelativeLayout rootView,
      @NonNull DanmakuView danmakuView, @NonNull ImageView ivBack, @NonNull ImageView ivBarrage,
      @NonNull ImageView ivLoadingExit, @NonNull ImageView ivLoadingVideo1,
      @NonNull LinearLayout llLoadingExit, @NonNull SurfaceView surfaceVideo1,
      @NonNull TextView tvDrivename, @NonNull TextView tvNoSignal1, @NonNull TextView tvOver,
      @NonNull TextView tvSendBarrage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.danmakuView = danmakuView;
    this.ivBack = ivBack;
    this.ivBarrage = ivBarrage;
    this.ivLoadingExit = ivLoadingExit;
    this.ivLoadingVideo1 = ivLoadingVideo1;
    this.llLoadingExit = llLoadingExit;
    this.surfaceVideo1 = surfaceVideo1;
    this.tvDrivename = tvDrivename;
    this.tvNoSignal1 = tvNoSignal1;
    this.tvOver = tvOver;
    this.tvSendBarrage = tvSendBarrage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlookerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params from it, and attaching is done by hand below. With true, the inflater would
    // return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_onlooker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOnlookerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if danmakuView is found
    // but ivBack is absent, id ends as R.id.ivBack and the error names that id. Success returns
    // from inside the block, so control only falls past it after a break.
    missingId: {
      id = R.id.danmakuView;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth in
      // the layout.
      DanmakuView danmakuView = rootView.findViewById(id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBarrage;
      ImageView ivBarrage = rootView.findViewById(id);
      if (ivBarrage == null) {
        break missingId;
      }

      id = R.id.ivLoadingExit;
      ImageView ivLoadingExit = rootView.findViewById(id);
      if (ivLoadingExit == null) {
        break missingId;
      }

      id = R.id.ivLoadingVideo1;
      ImageView ivLoadingVideo1 = rootView.findViewById(id);
      if (ivLoadingVideo1 == null) {
        break missingId;
      }

      id = R.id.llLoadingExit;
      LinearLayout llLoadingExit = rootView.findViewById(id);
      if (llLoadingExit == null) {
        break missingId;
      }

      id = R.id.surfaceVideo1;
      SurfaceView surfaceVideo1 = rootView.findViewById(id);
      if (surfaceVideo1 == null) {
        break missingId;
      }

      id = R.id.tvDrivename;
      TextView tvDrivename = rootView.findViewById(id);
      if (tvDrivename == null) {
        break missingId;
      }

      id = R.id.tvNoSignal1;
      TextView tvNoSignal1 = rootView.findViewById(id);
      if (tvNoSignal1 == null) {
        break missingId;
      }

      id = R.id.tvOver;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tvSendBarrage;
      TextView tvSendBarrage = rootView.findViewById(id);
      if (tvSendBarrage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityOnlookerBinding((RelativeLayout) rootView, danmakuView, ivBack, ivBarrage,
          ivLoadingExit, ivLoadingVideo1, llLoadingExit, surfaceVideo1, tvDrivename, tvNoSignal1,
          tvOver, tvSendBarrage, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause and
    // usually let it crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
