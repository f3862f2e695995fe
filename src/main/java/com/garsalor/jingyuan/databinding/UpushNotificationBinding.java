/*
 * Wraps the upush_notification layout in a holder that exposes its RelativeLayout root and six
 * children: two ImageViews, two TextViews and two nested RelativeLayouts. inflate builds the tree
 * and delegates to bind. bind finds every child by id in a fixed order and builds the holder only
 * after all six are found. All fields are final, so a holder keeps referring to the views it was
 * bound with.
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
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;

// clang-format off
public final class UpushNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon1;

  @NonNull
  public final ImageView notificationLargeIcon2;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * These RelativeLayouts are found by id under the root and are held apart from rootView, which
   * stays private and is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout upushNotification1;

  @NonNull
  public final RelativeLayout upushNotification2;

  private UpushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon1, @NonNull ImageView notificationLargeIcon2,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle,
      @NonNull RelativeLayout upushNotification1, @NonNull RelativeLayout upushNotification2) {
    this.rootView = rootView;
    this.notificationLargeIcon1 = notificationLargeIcon1;
    this.notificationLargeIcon2 = notificationLargeIcon2;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.upushNotification1 = upushNotification1;
    this.upushNotification2 = upushNotification2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are applied and nothing is attached, so the
    // caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root instead of parent, so bind
    // receives the right view; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.upush_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several ids are absent
      // the message names only the earliest; for example, with notification_text and
      // upush_notification2 both missing, notification_text is reported and upush_notification2 is
      // never looked up.
      ImageView notificationLargeIcon1 = rootView.findViewById(id = R.id.notification_large_icon1);
      if (notificationLargeIcon1 == null) {
        break missingId;
      }

      ImageView notificationLargeIcon2 = rootView.findViewById(id = R.id.notification_large_icon2);
      if (notificationLargeIcon2 == null) {
        break missingId;
      }

      TextView notificationText = rootView.findViewById(id = R.id.notification_text);
      if (notificationText == null) {
        break missingId;
      }

      TextView notificationTitle = rootView.findViewById(id = R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      RelativeLayout upushNotification1 = rootView.findViewById(id = R.id.upush_notification1);
      if (upushNotification1 == null) {
        break missingId;
      }

      RelativeLayout upushNotification2 = rootView.findViewById(id = R.id.upush_notification2);
      if (upushNotification2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1,
          notificationLargeIcon2, notificationText, notificationTitle, upushNotification1,
          upushNotification2);
    }
    // Every break directly follows its own assignment, so id still holds the id whose lookup just
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
