/*
 * Connects HomeFragment to its layout. It assigns five view fields and routes clicks on ivScan and
 * llShare to the fragment's onViewClicked. Both clicks go to one method, so onViewClicked must
 * tell them apart by the view it receives. The clickable views are kept here so unbind can remove
 * their listeners along with clearing the fields.
 */
package com.garsalor.jingyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalor.jingyuan.R;

import me.relex.circleindicator.CircleIndicator3;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listeners; llShare has no fragment field.
   */
  private View ivScanView;
  private View llShareView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'Indicator'", CircleIndicator3.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    target.rlMainNoCar = Utils.findRequiredViewAsType(source, R.id.rlMainNoCar, "field 'rlMainNoCar'", RelativeLayout.class);
    target.tvHomeBottomNum = Utils.findRequiredViewAsType(source, R.id.tvHomeBottomNum, "field 'tvHomeBottomNum'", TextView.class);
    // The message names only the method, since this view is looked up for its click and not stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.Indicator = null;
    target.viewpager2 = null;
    target.rlMainNoCar = null;
    target.tvHomeBottomNum = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
