/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor finds
 * each view by id in the source view, casts it to the field's type and stores it on the target.
 * The five clickable views also get a listener that forwards to target.onClick, and they are kept
 * here. unbind reverses this: it nulls the target's fields, detaches the kept listeners, and may
 * run only once.
 */
package com.garsalor.jingyuan.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * These view references are kept only so unbind can remove the click listener from each view.
   */
  private View tvSendView;

  private View tvloginView;

  private View ivSelectStateView;

  private View tvUserProtocolView;

  private View tvUserProtocol2View;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the activity's window decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // findRequiredView throws if the id is absent from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlogin, "field 'tvlogin' and method 'onClick'");
    target.tvlogin = Utils.castView(view, R.id.tvlogin, "field 'tvlogin'", TextView.class);
    tvloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSelectState, "field 'ivSelectState' and method 'onClick'");
    target.ivSelectState = Utils.castView(view, R.id.ivSelectState, "field 'ivSelectState'", ImageView.class);
    ivSelectStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol2, "field 'tvUserProtocol2' and method 'onClick'");
    target.tvUserProtocol2 = Utils.castView(view, R.id.tv_user_protocol2, "field 'tvUserProtocol2'", TextView.class);
    tvUserProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle2 = null;
    target.etName = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvlogin = null;
    target.ivWeibo = null;
    target.ivWeixin = null;
    target.llOtherLogin = null;
    target.ivSelectState = null;
    target.tvUserProtocol = null;
    target.tvUserProtocol2 = null;
    target.llProtocol = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvloginView.setOnClickListener(null);
    tvloginView = null;
    ivSelectStateView.setOnClickListener(null);
    ivSelectStateView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    tvUserProtocol2View.setOnClickListener(null);
    tvUserProtocol2View = null;
  }
}
