/*
 * Shows a payment chooser that lets the user pick WeChat or Alipay and reports the choice through
 * PayCallBack. The constructor inflates the layout, preselects the WeChat icon and wires every
 * click. The two row listeners keep exactly one of the two icons selected, and the pay card reads
 * that selection to decide which string to send. setData fills the price label after construction.
 * Tapping the close icon, the root layout or anywhere outside the window dismisses it.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsalor.jingyuan.R;

public class SelectPayPopupwindow extends PopupWindow {
	private View mMenuView;
	RelativeLayout rlAll;
	ImageView ivClose;
	ImageView ivWX;
	ImageView ivAlipay;
	TextView tvPrice;
	LinearLayout llWX;
	LinearLayout llAlipay;
	CardView cardPay;
	/**
	 * The null check skips the update if the inflated layout has no tvPrice view.
	 */
	public void setData(String price_num) {
		if(tvPrice!=null){
			tvPrice.setText(price_num);
		}
	}
	public SelectPayPopupwindow(final Context context, final PayCallBack payCallBack) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pay_view, null);
		rlAll = (RelativeLayout) mMenuView.findViewById(R.id.rlAll);
		ivClose = (ImageView) mMenuView.findViewById(R.id.ivClose);
		ivWX = (ImageView) mMenuView.findViewById(R.id.ivWX);
		ivAlipay = (ImageView) mMenuView.findViewById(R.id.ivAlipay);
		tvPrice = (TextView) mMenuView.findViewById(R.id.tvPrice);
		llWX = (LinearLayout) mMenuView.findViewById(R.id.llWX);
		llAlipay = (LinearLayout) mMenuView.findViewById(R.id.llAlipay);
		cardPay = (CardView) mMenuView.findViewById(R.id.cardPay);
		// WeChat starts selected, so the pay card has a method to report even if the user never
		// taps a row.
		ivWX.setSelected(true);
		ivClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		rlAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}

		});
		/**
		 * 支付按钮
		 */
		cardPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Alipay is checked first. Each row listener sets one icon and clears the other,
				// so exactly one branch runs and passes "alipay" or "wechat". The callback runs
				// before the window is dismissed.
				boolean isAlipay = ivAlipay.isSelected();
				boolean isWXPay = ivWX.isSelected();
				if(isAlipay){
					payCallBack.pay("alipay");
				}else if (isWXPay){
					payCallBack.pay("wechat");
				}
				dismiss();
			}

		});
		/**
		 * 微信支付
		 */
		llWX.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ivAlipay.setSelected(false);
				ivWX.setSelected(true);
			}

		});
		/**
		 * 支付宝支付
		 */
		llAlipay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ivAlipay.setSelected(true);
				ivWX.setSelected(false);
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
		// With a background drawable set, outside-touchable lets a tap outside the popup dismiss
		// it.
		this.setOutsideTouchable(true);
		this.setFocusable(true);
	}

	/**
	 * Receives the chosen method as the string "alipay" or "wechat".
	 */
	public interface PayCallBack{
		void pay(String type);
	}

}
