/*
 * Connects VIPActivity's fields and its click handler to the views in its layout, and later
 * disconnects them. The constructor finds each required view under the source view, which is the
 * window's decor view by default, casts it to the field's type and stores it on the target. The
 * four clickable views also get a listener that forwards to onViewClicked, and they are kept in
 * fields of their own. unbind clears every field on the target and removes those four listeners,
 * and it may run only once.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.MyScrollView;

public class VIPActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VIPActivity target;

  /**
   * The click views are kept here so unbind can detach their listeners.
   */
  private View ivBackClick;

  private View tvRenew2Click;

  private View tvRightClick;

  private View tvProtocolClick;

  public VIPActivity_ViewBinding(VIPActivity target) {
    // Uses the activity's decor view as the root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so removing one of these ids
    // fails at bind time; the text names the field in that error.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // ivBack is both a field and a click target, so it is looked up once, cast for the field, and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tvRenew, "field 'tvRenew'", TextView.class);
    target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tvVip1, "field 'tvVip1'", TextView.class);
    target.tvVip2 = Utils.findRequiredViewAsType(source, R.id.tvVip2, "field 'tvVip2'", TextView.class);
    target.tvVip3 = Utils.findRequiredViewAsType(source, R.id.tvVip3, "field 'tvVip3'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.llDes, "field 'llDes'", LinearLayout.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRenew2, "field 'tvRenew2' and method 'onViewClicked'");
    target.tvRenew2 = Utils.castView(view, R.id.tvRenew2, "field 'tvRenew2'", TextView.class);
    tvRenew2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.vwVipTop = Utils.findRequiredView(source, R.id.vw_vip_top, "field 'vwVipTop'");
    target.llVipTop = Utils.findRequiredViewAsType(source, R.id.ll_vip_top, "field 'llVipTop'", LinearLayout.class);
    target.llTopTitleSc = Utils.findRequiredViewAsType(source, R.id.ll_top_title_sc, "field 'llTopTitleSc'", LinearLayout.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.tvHint21 = Utils.findRequiredViewAsType(source, R.id.tvHint21, "field 'tvHint21'", TextView.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.no_not_messgae, "field 'noNet'", RelativeLayout.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.ivMember, "field 'ivMember'", ImageView.class);
    // tvProtocol has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
    tvProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPActivity target = this.target;
    // Guards against unbinding twice, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.ivPic = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvRenew = null;
    target.tvVip1 = null;
    target.tvVip2 = null;
    target.tvVip3 = null;
    target.llDes = null;
    target.review = null;
    target.tvDes = null;
    target.tvRenew2 = null;
    target.scrollView = null;
    target.vwVipTop = null;
    target.llVipTop = null;
    target.llTopTitleSc = null;
    target.llTopTitle = null;
    target.tvHint21 = null;
    target.noNet = null;
    target.ivMember = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the forwarding callbacks.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvRenew2Click.setOnClickListener(null);
    tvRenew2Click = null;
    tvProtocolClick.setOnClickListener(null);
    tvProtocolClick = null;
  }
}
