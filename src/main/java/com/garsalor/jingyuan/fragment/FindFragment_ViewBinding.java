/*
 * Connects FindFragment to its layout by looking up seven views by id and assigning them to the
 * fragment's fields, and clears those fields again in unbind. The constructor must run after the
 * layout exists and before the fragment uses any field.
 */
package com.garsalor.jingyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garsalor.jingyuan.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Each lookup names the field in its message, so an id missing from the layout or a view of
   * another type fails with that name.
   */
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SmartRefreshLayout.class);
    target.recycleFind = Utils.findRequiredViewAsType(source, R.id.recycleFind, "field 'recycleFind'", RecyclerView.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rbOnline, "field 'rbOnline'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rbHistory, "field 'rbHistory'", RadioButton.class);
    target.cvAppointment = Utils.findRequiredViewAsType(source, R.id.cvAppointment, "field 'cvAppointment'", CardView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call fail rather than clear fields twice.
    this.target = null;

    target.pullRefreshLayout = null;
    target.recycleFind = null;
    target.rgroup = null;
    target.rbOnline = null;
    target.rbHistory = null;
    target.cvAppointment = null;
    target.ivGo = null;
  }
}
