/*
 * Attaches the SimVIPRecodeActivity's title-bar views, recycler view and pull-to-refresh layout to
 * its fields under a root view, and makes the back icon call onClick(). unbind() nulls the seven
 * fields and detaches that one listener.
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

import com.baoyz.widget.PullRefreshLayout;
import com.garsalor.jingyuan.R;

public class SimVIPRecodeActivity_ViewBinding implements Unbinder {
  private SimVIPRecodeActivity target;

  private View ivBackView;

  public SimVIPRecodeActivity_ViewBinding(SimVIPRecodeActivity target) {
    // Picks the window's decor view as the root, so the activity must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  public SimVIPRecodeActivity_ViewBinding(final SimVIPRecodeActivity target, View source) {
    this.target = target;

    View view;
    // The string is used only in the exception message when R.id.ivBack is not in the layout or is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SimVIPRecodeActivity target = this.target;
    // Calling unbind() a second time hits this check and throws, since target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llTitle = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
