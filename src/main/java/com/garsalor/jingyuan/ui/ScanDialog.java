/*
 * A cancelable message dialog with one confirm button whose action depends on tag. With tag "1",
 * the default, it calls the optional CaptureCallback. With "2", it posts the tag on the
 * LiveEventBus channel "scan_dismss". The overridden create() builds the view and sets the text
 * from setMsg, so setMsg has to come before create().
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;

public class ScanDialog extends Dialog {

    private Context context;
    private String msgstr= "" ;
    /**
     * The tag constructor leaves captureCallback null, so a dialog built with tag "1" that way
     * only dismisses on confirm.
     */
    private String tag= "1";
    private CaptureCallback captureCallback;

    public ScanDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.captureCallback = captureCallback;
        setCancelable(true);
    }
    public ScanDialog(Context context,CaptureCallback captureCallback) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.captureCallback = captureCallback;
        setCancelable(true);
    }

    public ScanDialog(Context context,String tag) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.tag = tag;
        setCancelable(true);
    }

    public void setMsg(String msg){
        this.msgstr = msg;
    }

    @Override
    public void create() {

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_scan, null);
        TextView tvContent = (TextView) layout.findViewById(R.id.tvContent);
        TextView tvCommit = (TextView) layout.findViewById(R.id.tvCommit);
        // This must come before setContentView below, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvContent.setText(msgstr);
        setContentView(layout);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                // The dialog is already dismissed by this point. Any tag other than "1" or "2"
                // does nothing more.
                switch (tag){
                    case "1":
                        if (captureCallback!=null) {
                            captureCallback.confirm();
                        }
                        dismiss();
                        break;
                    case "2":
                        // Observers of "scan_dismss" receive the tag string as the payload.
                        LiveEventBus.get("scan_dismss").post(tag);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void disDialog(){
        dismiss();
    }

    public interface CaptureCallback {
        void confirm();
    }
}
