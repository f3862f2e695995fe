/*
 * Shows a cancelable dialog with a title, a message, a confirm button and a cancel button. The
 * text set through setTitles and setMsg is only read when create() inflates the layout, so both
 * setters have to be called before create(). create() also has to run before the dialog is shown,
 * because onCreate adds no content. Confirm calls the callback passed to the constructor and then
 * dismisses; cancel only dismisses.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garsalor.jingyuan.R;

public class TipsDialog extends Dialog {

    /**
     * Kept so create() can reach the inflater service.
     */
    private Context context;
    private String msgstr="";
    private String title="提示";
    public OnclickCallBck onclickCallBck;
    public interface OnclickCallBck
    {
        /**
         * 确定关闭窗口的点击事件
         */
        void onClick();
    }
    public TipsDialog(Context context, OnclickCallBck onclickCallBck) {

        super(context, R.style.CommonDialog);
        this.context=context;
        this.onclickCallBck=onclickCallBck;
        setCancelable(true);
    }

    /**
     * 设置弹框标题
     * @param msg
     */
    public void setTitles(String msg){
        this.title=msg;
    }
    /**
     * 设置弹框消息
     * @param msg
     */
    public void setMsg(String msg){
        this.msgstr=msg;
    }


    @Override
    public void create() {
        // Inflated with a null parent, so layout params on the root of dialog_exit are not
        // resolved against a container.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_exit, null);
        TextView tvTitle=view.findViewById(R.id.tvTitle);
        TextView tvContent =  view.findViewById(R.id.tvContent);
        // 确认按钮
        TextView tvCommit = (TextView) view
                .findViewById(R.id.tvCommit);
        // 取消按钮
        TextView tvCancel = (TextView) view
                .findViewById(R.id.tvCancel);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvContent.setText(msgstr);
        tvTitle.setText(title);
        setContentView(view);
        // 设置按钮的点击事件
        tvCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it runs while the dialog is still showing.
                onclickCallBck.onClick();
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 取消并关闭弹框
     */
    public void disDialog(){
        TipsDialog.this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



}
