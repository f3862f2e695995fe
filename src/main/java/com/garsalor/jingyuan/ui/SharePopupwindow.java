/*
 * Share sheet with WeChat and QQ options that announces the choice on LiveEventBus instead of
 * through a callback. Each option posts an empty string to its key, "SHARE_WECAT" or "SHARE_QQ",
 * and then dismisses, so observers of those keys carry out the share; cancel only dismisses. The
 * window is full width, sized to its content, focusable, has a semi-transparent backdrop and
 * closes on an outside touch.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;

public class SharePopupwindow extends PopupWindow {
	private View mMenuView;
	private TextView tvCancel;

	LinearLayout llWecat;
	LinearLayout llQQ;

	public SharePopupwindow(final Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_share, null);
		tvCancel = (TextView) mMenuView.findViewById(R.id.tvCancel);
		llWecat = (LinearLayout) mMenuView.findViewById(R.id.llWecat);
		llQQ = (LinearLayout) mMenuView.findViewById(R.id.llQQ);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		llWecat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The payload is empty; observers react to the key alone.
				LiveEventBus.get("SHARE_WECAT").post("");
				dismiss();
			}
		});
		llQQ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LiveEventBus.get("SHARE_QQ").post("");
				dismiss();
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
		this.setAnimationStyle(R.style.popupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xaa000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Outside taps dismiss only because the background drawable is set above.
		this.setOutsideTouchable(true);
		this.setFocusable(true);
	}
}
