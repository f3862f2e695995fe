/*
 * Binds the views of VehicleWheelActivity's layout to its fields and routes clicks on the back and
 * right icons to its onClick, and unbind undoes all of it. The constructor must run after the
 * activity's content view is set, because each lookup is required and throws when its id is
 * missing from the view tree. Each binding can be unbound only once.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class VehicleWheelActivity_ViewBinding implements Unbinder {
  private VehicleWheelActivity target;

  private View ivBackView;

  private View ivRightView;

  /**
   * Searches under the window's decor view, so the whole activity layout is covered, title bar
   * included.
   */
  public VehicleWheelActivity_ViewBinding(VehicleWheelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleWheelActivity_ViewBinding(final VehicleWheelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still clear this view's listener after target.ivBack has been nulled.
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the first one's reset has run on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleWheelActivity target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
