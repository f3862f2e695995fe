/*
 * Binds the ShowActivity's pager, start button and layout, and routes clicks on the pager and on
 * the button to the one handler onViewClicked. The binder keeps each clicked view in its own field
 * so that unbind() can take its listener off again after nulling the activity's fields. Both steps
 * drop references between the views and the activity.
 */
package com.garsalor.jingyuan.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.ComposeViewPager;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  private View showVpView;

  private View btnStartView;

  public ShowActivity_ViewBinding(ShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that is thrown when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.show_vp, "field 'showVp' and method 'onViewClicked'");
    target.showVp = Utils.castView(view, R.id.show_vp, "field 'showVp'", ComposeViewPager.class);
    showVpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the handler can tell the pager from the button by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", TextView.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showVp = null;
    target.btnStart = null;
    target.liner = null;

    showVpView.setOnClickListener(null);
    showVpView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
