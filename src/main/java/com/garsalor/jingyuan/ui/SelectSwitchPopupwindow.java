/*
 * Lets the user switch a stored transport mode between UDP and KCP, and saves the choice in
 * SPUtils as soon as a radio button changes. The constructor inflates the layout and wires the
 * cancel, backdrop and radio listeners. Call showData before the window is seen so the button
 * matching the stored value is checked. The stored code is "1" for UDP and "2" for KCP.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.utils.SPUtils;

public class SelectSwitchPopupwindow extends PopupWindow {
	private View mMenuView;
	RelativeLayout rlAll;
	private RadioGroup groupChange;
	private RadioButton radioUDP;
	private RadioButton radioKCP;
	TextView btn_cancel;

	public SelectSwitchPopupwindow(final Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(com.garsalor.jingyuan.R.layout.switch_window_view, null);
		rlAll = (RelativeLayout) mMenuView.findViewById(com.garsalor.jingyuan.R.id.rlAll);
		groupChange = (RadioGroup) mMenuView.findViewById(com.garsalor.jingyuan.R.id.groupChange);
		radioUDP = (RadioButton) mMenuView.findViewById(com.garsalor.jingyuan.R.id.radioUDP);
		radioKCP = (RadioButton) mMenuView.findViewById(com.garsalor.jingyuan.R.id.radioKCP);
		btn_cancel = (TextView) mMenuView.findViewById(com.garsalor.jingyuan.R.id.btn_cancel);

		//取消按钮
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		//销毁弹出框
		rlAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}

		});
		//传输模式切换
		groupChange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The value is written immediately, with no confirm step; a checked id other than
				// the two buttons stores nothing.
				switch (checkedId) {
					case R.id.radioUDP:
						SPUtils.getInstance().putSWITCH_UPD("1");
						break;
					case R.id.radioKCP:
						SPUtils.getInstance().putSWITCH_UPD("2");
						break;
				}
			}
		});

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(com.garsalor.jingyuan.R.style.popupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xaa000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Outside touches dismiss the window because a background drawable is set above.
		this.setOutsideTouchable(true);
		this.setFocusable(true);
	}

	/**
	 * 展示内容
	 */
	public void showData() {
		// Any stored value other than "1", including none, checks KCP. Checking a button changes
		// the group's selection, which fires the listener above and writes the value back, so a
		// blank setting becomes "2" after the first showData.
		if ("1".equals(SPUtils.getInstance().getSWITCH_UPD()))
			radioUDP.setChecked(true);
		else {
			radioKCP.setChecked(true);
		}
	}
}
