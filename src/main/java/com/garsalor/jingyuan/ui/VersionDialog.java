/*
 * Builds one dialog whose button labels, cancel-button visibility and confirm action are all
 * chosen by a string type code, passed through setMsg together with the title and message.
 * create() reads title, message, type and canCancel, so setMsg and setCanCancel have to be called
 * first. create() must also run before showing, because onCreate adds no content. Depending on the
 * type, confirm just dismisses, starts UpdateService, or calls the optional BindControlCallBack
 * and then dismisses; cancel only dismisses.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.service.UpdateService;
import com.garsalor.jingyuan.utils.StringUtils;

public class VersionDialog extends Dialog {

    private Context context;
    private String msgstr="";
    /**
     * Empty until setMsg runs, and empty matches no case in either switch, so both buttons keep
     * their layout labels and pressing confirm does nothing.
     */
    private String type="";
    private String title="";
    /**
     * Only read for type "2". While it is false the cancel button stays hidden, although
     * setCancelable(true) still lets the back key close the dialog.
     */
    private boolean canCancel=false;

    /**
     * Stays null when the one-argument constructor is used; the confirm handler checks for null
     * before calling it.
     */
    public BindControlCallBack controlCallBack;
    public interface BindControlCallBack
    {
        /**
         * 确定 操作
         */
        void bind();
    }

    public VersionDialog(Context context) {

        super(context, R.style.CommonDialog);
        this.context=context;
        setCancelable(true);
    }

    public VersionDialog(Context context, BindControlCallBack controlCallBack) {

        super(context, R.style.CommonDialog);
        this.context=context;
        this.controlCallBack=controlCallBack;
        setCancelable(true);
    }

    /**
     * 设置弹框消息
     * @param title
     * @param msg
     * @param type
     */
    public void setMsg(String title,String msg,String type){
        this.title=title;
        this.msgstr=msg;
        this.type=type;
    }

    /**
     *
     * @param canCancel 是否显示取消按钮（更新时可暂不更新）
     */
    public void setCanCancel(boolean canCancel){
        this.canCancel=canCancel;
    }

    @Override
    public void create() {
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_version, null);
        TextView tvTitle=view.findViewById(R.id.tvTitle);
        TextView tvContent =  view.findViewById(R.id.tvContent);
        // 确认按钮
        TextView tvCommit = (TextView) view
                .findViewById(R.id.tvCommit);
        // 取消按钮
        TextView tvCancel = (TextView) view
                .findViewById(R.id.tvCancel);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvContent.setText(msgstr);
        tvTitle.setText(title);
        // Labels and visibility are set before setContentView. A type outside the listed codes
        // leaves both buttons as dialog_version defines them.
        switch (type){
            case "1":
                tvCommit.setText(R.string.button_ok);
                tvCancel.setVisibility(View.GONE);
                break;
            case "2":
                //更新
                tvCommit.setText(R.string.tips_update_now);
                tvCancel.setText(R.string.tips_update_next);
                // Example: type "2" with setCanCancel(true) shows "update next" beside "update
                // now"; with false, only the update button remains.
                if (canCancel){
                    //可以取消
                    tvCancel.setVisibility(View.VISIBLE);
                }else {
                    //强制更新
                    tvCancel.setVisibility(View.GONE);
                }
                break;
            case "3":
            case "10":
            case "11":
            case "12":
            case "13":
                //提示信息
                tvCommit.setText(R.string.button_i_know);
                tvCancel.setVisibility(View.GONE);
                break;
            case "4":
            case "7":
            case "8":
            case "9":
            case "14":
                //二次确认
                tvCommit.setText(R.string.button_ok);
                tvCancel.setText(R.string.button_cancel);
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case "5":
                tvCommit.setText(R.string.button_to_bind);
                tvCancel.setText(R.string.button_cancel);
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case "6":
                tvCommit.setText(R.string.button_recharge);
                tvCancel.setText(R.string.button_cancel);
                tvCancel.setVisibility(View.VISIBLE);
                break;
        }
        setContentView(view);
        // 设置按钮的点击事件
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "1", "3" and "10" only close the dialog. Types "11", "12" and "13" share
                // the single acknowledge button of "3", but they fall into the callback branch
                // below.
                switch (type){
                    case "1":
                    case "3":
                    case "10":
                        dismiss();
                        break;
                    case "2":   //软件更新
                        // The toast and the service start both use the constructor's context, and
                        // the dialog is dismissed only after the service has been started.
                        Toast.makeText(context, StringUtils.getRstring(R.string.tips_downloading_app),Toast.LENGTH_SHORT).show();
                        Intent intent1 = new Intent(context, UpdateService.class);
                        context.startService(intent1);
                        dismiss();
                        break;
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "11":
                    case "12":
                    case "13":
                    case "14":
                        // Because of this null check, a dialog built without a callback still
                        // closes for these types, with no other action.
                        if (controlCallBack!=null){
                            controlCallBack.bind();
                        }
                        dismiss();
                        break;
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //取消
                dismiss();
            }
        });

    }

    /**
     * 取消并关闭弹框
     */
    public void disDialog(){
        VersionDialog.this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
