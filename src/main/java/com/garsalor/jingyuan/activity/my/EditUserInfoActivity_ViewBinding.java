/*
 * Finds each view of the EditUserInfoActivity page under a root view and stores it in the matching
 * field. The back icon, the head row and the save text also get a click listener that calls
 * onViewClicked with the clicked view. unbind() reverses this: it nulls every field it filled and
 * removes the three listeners, keeping the views that had listeners in its own fields for that
 * purpose. Construction throws as soon as one id is missing or its view has the wrong class, so
 * the layout and this list must change together.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  private View ivBackView;

  private View rlHeadView;

  private View tvSaveView;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // The one-argument form searches the window's decor view, which does not contain these views
    // until the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the plain View so it can take a listener; castView then checks it
    // and narrows it to the field's type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread next runs its queue, so
    // one burst of events calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rbBoy, "field 'rbBoy'", RadioButton.class);
    target.rbGril = Utils.findRequiredViewAsType(source, R.id.rbGril, "field 'rbGril'", RadioButton.class);
    target.rbSecrecy = Utils.findRequiredViewAsType(source, R.id.rbSecrecy, "field 'rbSecrecy'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A null target means unbind() already ran; the exception makes a second call fail loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llTitle = null;
    target.ivHead = null;
    target.rlHead = null;
    target.etName = null;
    target.rbBoy = null;
    target.rbGril = null;
    target.rbSecrecy = null;
    target.rgroup = null;
    target.tvSave = null;
    target.llAll = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
