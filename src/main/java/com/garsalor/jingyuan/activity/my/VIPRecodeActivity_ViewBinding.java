/*
 * Stores the VIPRecodeActivity's back icon, title-bar views, pull-to-refresh layout and recycler
 * view in its fields, and makes the back icon call onViewClicked() through a debounced listener.
 * unbind() sets the same seven fields to null and then detaches the listener.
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

public class VIPRecodeActivity_ViewBinding implements Unbinder {
  private VIPRecodeActivity target;

  private View ivBackView;

  public VIPRecodeActivity_ViewBinding(VIPRecodeActivity target) {
    // The decor view is searched, so bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VIPRecodeActivity_ViewBinding(final VIPRecodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is missing, and castView throws
    // one if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since onViewClicked() has no parameter.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VIPRecodeActivity target = this.target;
    // The null check guards against a second unbind(), since target is cleared immediately after
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.pullRefreshLayout = null;
    target.recyclerView = null;

    // ivBackView keeps the bound view only so its listener can be cleared here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
