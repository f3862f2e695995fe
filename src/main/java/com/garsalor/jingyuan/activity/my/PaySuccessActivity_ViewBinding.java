/*
 * Binds the PaySuccessActivity's back icon, title-bar views and a card view to its fields. Clicks
 * on the back icon and on the card go to onClick with the view that was clicked. unbind() clears
 * all six fields and removes both listeners, throwing if the binding was already cleared.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View ivBackView;

  private View cardPayView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent; the message includes the field and method
    // named in this string.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // cardPay is both a field and a click source, so it gets its own cardPayView reference for
    // unbind().
    view = Utils.findRequiredView(source, R.id.cardPay, "field 'cardPay' and method 'onClick'");
    target.cardPay = Utils.castView(view, R.id.cardPay, "field 'cardPay'", CardView.class);
    cardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llTitle = null;
    target.cardPay = null;

    // Listeners are removed before their references are nulled; the other order would lose the
    // views needed to detach them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cardPayView.setOnClickListener(null);
    cardPayView = null;
  }
}
