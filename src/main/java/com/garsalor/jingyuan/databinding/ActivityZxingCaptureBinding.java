/*
 * Binds the activity_zxing_capture layout under a RelativeLayout root. It exposes a camera
 * PreviewView, a ViewfinderView from com.king.zxing, a title TextView and three ImageViews.
 * inflate builds the tree and hands it to bind, which looks up the six children one after another
 * and throws at the first one it cannot find. The private constructor runs only when all six
 * exist, so a built instance never holds a null field.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.garsalor.jingyuan.R;

/**
 * A view binding for {@link ViewBinding} instances corresponding to the
 * {@code activity_zxing_capture.xml} layout file.
 */
public final class ActivityZxingCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityZxingCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull PreviewView previewView, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.previewView = previewView;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true it is
    // added to by hand, so it must be non-null.
    View root = inflater.inflate(R.layout.activity_zxing_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup carries its own throw, so lookup order decides which id is reported. With ivLeft
   * and tvTitle both absent, the message names ivLeft, because the tvTitle lookup is never
   * reached.
   */
  @NonNull
  public static ActivityZxingCaptureBinding bind(@NonNull View rootView) {
    ImageView ivFlashlight = rootView.findViewById(R.id.ivFlashlight);
    if (ivFlashlight == null) {
      // The same id is passed to getResourceName, so the message, ending in id/ivFlashlight, names
      // exactly the view whose lookup failed.
      String missingId = rootView.getResources().getResourceName(R.id.ivFlashlight);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivLeft = rootView.findViewById(R.id.ivLeft);
    if (ivLeft == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivLeft);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivRight = rootView.findViewById(R.id.ivRight);
    if (ivRight == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivRight);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findViewById returns a generic type that is cast on assignment, so the layout element with
    // this id must be a PreviewView or this line throws ClassCastException.
    PreviewView previewView = rootView.findViewById(R.id.previewView);
    if (previewView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.previewView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ViewfinderView is checked last, so it is reported only when the five views before it are
    // present.
    ViewfinderView viewfinderView = rootView.findViewById(R.id.viewfinderView);
    if (viewfinderView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewfinderView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast follows all six checks, so a missing child is reported before any
    // root type mismatch.
    return new ActivityZxingCaptureBinding((RelativeLayout) rootView, ivFlashlight, ivLeft, ivRight,
        previewView, tvTitle, viewfinderView);
  }
}
