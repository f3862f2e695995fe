/*
 * A full-width popup whose two photo buttons share one caller-supplied listener. The cancel area
 * and the rlAll container both just dismiss it. The constructor inflates the layout, wires the
 * clicks, then sets size, focus, animation, background and outside-touch behaviour in one pass.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.jingyuan.R;

/**
 * 选择框相关
 */
public class SelectHeadPopupwindow extends PopupWindow {
    public static int PHOTO = 1;
    public static int SHOP = 2;
    public static int SXE = 3;
    private View mMenuView;
    private TextView btn_take_photo, btn_pick_photo;
    RelativeLayout btn_cancel, rlAll;

    public SelectHeadPopupwindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局
        mMenuView = inflater.inflate(R.layout.photo_window_view, null);
        // A tap on a child with its own listener is consumed there, so rlAll's dismiss runs only
        // for taps on its free area.
        rlAll = (RelativeLayout) mMenuView.findViewById(R.id.rlAll);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = (RelativeLayout) mMenuView.findViewById(R.id.rlCancel);

        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        rlAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置按钮监听
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popupAnimation);
        // 设置弹出窗体的半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        // 设置外部可点击
        this.setOutsideTouchable(true);
        this.setFocusable(true);

    }

}
