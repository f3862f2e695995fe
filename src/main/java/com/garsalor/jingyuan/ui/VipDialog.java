/*
 * Shows the dialog_vip_2 layout in one of two modes chosen by dialogType. Mode 0, the default,
 * keeps the layout's text; confirm calls the CaptureCallback if one is set, and otherwise opens
 * the phone dialer with the stored number. Mode 1 replaces the text with a VIP-expired message and
 * forwards confirm and cancel to the OnClickListener. Each button, including the close icon,
 * dismisses the dialog after its action. create() builds the content, so it has to run after the
 * constructor and setters and before the dialog is shown.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalor.jingyuan.R;

public class VipDialog extends Dialog {

    private Context context;
    /**
     * Only consulted when dialogType is 1. It is set through the four-argument constructor or
     * setOnSubmitListener, and may stay null.
     */
    OnClickListener onClickListener;
    private String phone="";
    /**
     * 窗口类型：0，拨打电话  1 VIP到期提示
     */
    private int dialogType=0;

    /**
     * 确定关闭窗口的点击事件
     */
    public interface OnClickListener {
        /**
         * 点击事件
         */
        void onSubmit();

        /**
         * 取消
         */
        void onCancel();
    }

    /**
     * When it is non-null and dialogType is 0, confirm calls it instead of dialing.
     */
    private CaptureCallback captureCallback;
    public interface CaptureCallback
    {
        void confirm();
    }
    public VipDialog(Context context, CaptureCallback captureCallback) {

        super(context, R.style.CommonDialog);
        this.context=context;
        this.captureCallback=captureCallback;
        setCancelable(true);
    }

    public VipDialog(Context context) {

        super(context, R.style.CommonDialog);
        this.context=context;
        this.captureCallback=captureCallback;
    }

    /**
     * Not cancelable, so neither the back key nor a touch outside closes this dialog; only its
     * buttons do.
     */
    public VipDialog(Context context,String phone) {

        super(context, R.style.CommonDialog);
        this.context=context;
        this.phone=phone;
        setCancelable(false);
    }

    public VipDialog(Context context, String phone, int type, OnClickListener onSubmitListener) {

        super(context, R.style.CommonDialog);
        this.context=context;
        this.phone=phone;
        this.dialogType=type;
        onClickListener=onSubmitListener;
        setCancelable(false);
    }


    public void setOnSubmitListener(OnClickListener onSubmitListener) {
        onClickListener = onSubmitListener;
    }

    @Override
    public void create() {
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_vip_2, null);
        TextView tvContent =  view.findViewById(R.id.tvContent);
        // Type 0, and any value other than 1, keeps whatever text the layout defines.
        if (dialogType==0){

        }else {
            if (dialogType==1){
                tvContent.setText("您的VIP会员已到期，VIP特权已失效");
            }
        }
        // 确认按钮
        TextView tvCommit = (TextView) view
                .findViewById(R.id.tvCommit);
        // 取消按钮
        TextView tvCancel = (TextView) view
                .findViewById(R.id.tvCancel);
        ImageView ivClose=view.findViewById(R.id.ivClose);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // 设置按钮的点击事件
        tvCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback takes priority over dialing. For example, a dialog built with only
                // a phone number has no callback, so confirm dials "tel:" followed by that number.
                if (dialogType==0 && captureCallback!=null){
                    captureCallback.confirm();
                }else if (dialogType==0){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // NEW_TASK lets startActivity succeed when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    // For a type other than 0 or 1, confirm only dismisses.
                    if (dialogType==1){
                        if (onClickListener!=null){
                            onClickListener.onSubmit();
                        }
                    }
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (dialogType==0){

                }else {
                    if (dialogType==1){
                        if (onClickListener!=null){
                            onClickListener.onCancel();
                        }
                    }
                }
                dismiss();
            }
        });

        // The close icon dismisses without calling onCancel, unlike tvCancel in mode 1.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * 取消并关闭弹框
     */
    public void disDialog(){
        VipDialog.this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
