/*
 * Confirmation dialog with a title, a warning line, a message, and commit and cancel buttons.
 * Callers set the texts with setTitles, setWarnings and setMsg and then call create, which builds
 * the view from those fields, so texts set after create are not shown. The title defaults to the
 * tips string from resources. Commit runs OnclickCallBck and then dismisses; cancel, the back key
 * and disDialog only dismiss.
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

public class TipsAndWarningDialog extends Dialog {

    private Context context;
    public  OnclickCallBck onclickCallBck;
    private String msgstr="";
    private String title="";
    private String warnings="";

    public void setTitles(String title) {
        this.title = title;
    }


    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public void setMsg(String msg){
        this.msgstr=msg;
    }



    public TipsAndWarningDialog(Context context, OnclickCallBck onclickCallBck) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.onclickCallBck= onclickCallBck;
        // Cancelable, so the back key closes the dialog without running the callback.
        setCancelable(true);
        title= context.getString(R.string.tips);

    }

    //命令初始化，填充布局

    public void create() {
        // This overrides Dialog.create without calling super, and Dialog.show does not invoke
        // create, so callers must call create before show for this layout to appear.
        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_warning_exit, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvWarningContent = (TextView) view.findViewById(R.id.tvWarningContent);
        TextView tvContentTitle = (TextView) view.findViewById(R.id.tvContentTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCommit = (TextView) view.findViewById(R.id.tvCommit);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        // 1、去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 2、设置消息内容
        tvContent.setText(msgstr);
        tvWarningContent.setText(warnings);
        tvTitle.setText(title);



        // The title bar is removed before this call because requestWindowFeature must come before
        // content is set.
        this.setContentView(view);
        tvCommit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The callback runs first and the dialog is dismissed afterwards.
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
     * Called only from the commit button, never on cancel or dismiss.
     */
    public interface OnclickCallBck{
        public void onClick();
    }

    public void disDialog() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the default; all layout work happens in create.
        super.onCreate(savedInstanceState);
    }
}
