/*
 * Binds the MessageDesActivity's title-bar views and its WebView to fields under a given root,
 * with only the back icon wired to onViewClicked. unbind() nulls those six fields and detaches
 * that listener, and throws IllegalStateException if it runs twice.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class MessageDesActivity_ViewBinding implements Unbinder {
  private MessageDesActivity target;

  private View ivBackView;

  public MessageDesActivity_ViewBinding(MessageDesActivity target) {
    // Relies on the layout already being set, since the lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDesActivity_ViewBinding(final MessageDesActivity target, View source) {
    this.target = target;

    View view;
    // A failed lookup or cast throws at once, naming the field in the message.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Only the reference is cleared in unbind(); the WebView itself is neither stopped nor
    // destroyed here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.webView = null;
    target.ivRight = null;
    target.llTitle = null;

    // The listener is removed so the back view stops holding the activity through its click
    // handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
