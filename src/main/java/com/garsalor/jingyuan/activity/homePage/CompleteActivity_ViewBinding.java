/*
 * Wires the CompleteActivity's views to its fields and its back control to onClick(), then undoes
 * it. The constructor looks each view up under the given root and stores it, and unbind() clears
 * those fields and the listener. A missing or wrongly typed view fails at construction rather than
 * later.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

import org.osmdroid.views.MapView;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  private View ivBackView;

  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // The window's decor view is the search root, so this only finds the views once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the id differ here: mMapView comes from R.id.mapViews.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapViews, "field 'mMapView'", MapView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLen = Utils.findRequiredViewAsType(source, R.id.tvLen, "field 'tvLen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvTime = null;
    target.tvLen = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
