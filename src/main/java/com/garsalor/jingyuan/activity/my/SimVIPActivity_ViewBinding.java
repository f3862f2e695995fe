/*
 * Binds the SimVIPActivity's views to the activity's fields: the title bar, the state texts, the
 * usage figures, the renew button, the recycler list, the scroll view, an empty-state layout and a
 * time text. Three of them, the back icon, the right-hand title text and the renew text, also get
 * a click listener that passes the clicked view to onViewClicked, so the handler tells them apart
 * by id. unbind() clears all seventeen fields, then detaches the three listeners, whose views this
 * class keeps for that purpose.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class SimVIPActivity_ViewBinding implements Unbinder {
  private SimVIPActivity target;

  private View ivBackView;

  private View tvRightView;

  private View tvRenew2View;

  public SimVIPActivity_ViewBinding(SimVIPActivity target) {
    // Looks views up in the decor view, which only contains them after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SimVIPActivity_ViewBinding(final SimVIPActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom; the first missing id or wrong class throws and leaves the later
    // fields unset.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvRight is found as a plain View first so a listener can be attached, then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tvState1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tvState2, "field 'tvState2'", TextView.class);
    target.tvCurrNum = Utils.findRequiredViewAsType(source, R.id.tvCurrNum, "field 'tvCurrNum'", TextView.class);
    target.tvFlowUsed = Utils.findRequiredViewAsType(source, R.id.tvFlowUsed, "field 'tvFlowUsed'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvHint21 = Utils.findRequiredViewAsType(source, R.id.tvHint21, "field 'tvHint21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRenew2, "field 'tvRenew2' and method 'onViewClicked'");
    target.tvRenew2 = Utils.castView(view, R.id.tvRenew2, "field 'tvRenew2'", TextView.class);
    tvRenew2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // noNet is bound from R.id.no_not_messgae, an id whose name differs from the field's.
    target.noNet = Utils.findRequiredViewAsType(source, R.id.no_not_messgae, "field 'noNet'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SimVIPActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind() throws rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llTitle = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvCurrNum = null;
    target.tvFlowUsed = null;
    target.tvAll = null;
    target.tvDes = null;
    target.tvHint21 = null;
    target.tvRenew2 = null;
    target.review = null;
    target.scrollView = null;
    target.noNet = null;
    target.tvTime = null;

    // Each listener holds the activity through its captured target, so removing the listeners lets
    // the views stop referring to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRenew2View.setOnClickListener(null);
    tvRenew2View = null;
  }
}
