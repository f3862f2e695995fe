/*
 * Wraps layout_car_forward_guide_line, a RelativeLayout holding a ForwardGuideLineView, four
 * DragView points and two text views. Inflation and externally supplied views both reach bind.
 * bind resolves every child by ID in declaration order, records the current ID before each lookup,
 * and throws a NullPointerException naming the first one not found. On success all nine
 * references, the root counted twice, go to the private constructor, so callers get typed access
 * without repeated searches.
 */
package com.garsalor.jingyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.DragView;
import com.garsalor.jingyuan.ui.ForwardGuideLineView;

public final class LayoutCarForwardGuideLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ForwardGuideLineView forwardGuideLineView;

  /**
   * point1 through point4 are bound to four separate IDs, and bind checks each one, so the layout
   * must define all four.
   */
  @NonNull
  public final DragView point1;

  @NonNull
  public final DragView point2;

  @NonNull
  public final DragView point3;

  @NonNull
  public final DragView point4;

  /**
   * Same object as the root returned by getRoot; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final RelativeLayout rlCarForwardGuideLine;

  @NonNull
  public final TextView tvGuideLineReset;

  @NonNull
  public final TextView tvGuideLineSave;

  private LayoutCarForwardGuideLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ForwardGuideLineView forwardGuideLineView, @NonNull DragView point1,
      @NonNull DragView point2, @NonNull DragView point3, @NonNull DragView point4,
      @NonNull RelativeLayout rlCarForwardGuideLine, @NonNull TextView tvGuideLineReset,
      @NonNull TextView tvGuideLineSave) {
    this.rootView = rootView;
    this.forwardGuideLineView = forwardGuideLineView;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.rlCarForwardGuideLine = rlCarForwardGuideLine;
    this.tvGuideLineReset = tvGuideLineReset;
    this.tvGuideLineSave = tvGuideLineSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarForwardGuideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarForwardGuideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided after inflation, so the tree passed to bind is always the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_car_forward_guide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarForwardGuideLineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing view into a break, and the single error path below
    // reports whatever ID id last held. For example, if point3 is absent, id equals R.id.point3
    // and point4 is never searched for.
    missingId: {
      id = R.id.forwardGuideLineView;
      ForwardGuideLineView forwardGuideLineView = rootView.findViewById(id);
      if (forwardGuideLineView == null) {
        break missingId;
      }

      id = R.id.point1;
      DragView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      DragView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      DragView point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      DragView point4 = rootView.findViewById(id);
      if (point4 == null) {
        break missingId;
      }

      RelativeLayout rlCarForwardGuideLine = (RelativeLayout) rootView;

      id = R.id.tvGuideLineReset;
      TextView tvGuideLineReset = rootView.findViewById(id);
      if (tvGuideLineReset == null) {
        break missingId;
      }

      id = R.id.tvGuideLineSave;
      TextView tvGuideLineSave = rootView.findViewById(id);
      if (tvGuideLineSave == null) {
        break missingId;
      }

      return new LayoutCarForwardGuideLineBinding((RelativeLayout) rootView,
          forwardGuideLineView, point1, point2, point3, point4, rlCarForwardGuideLine,
          tvGuideLineReset, tvGuideLineSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
