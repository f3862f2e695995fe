/*
 * A cancelable dialog for editing a short note. The overridden create() builds the view and
 * prefills an EditText with the text from setMsg. Commit passes the trimmed text to the
 * MarkCallBack and dismisses; cancel only dismisses. setMsg therefore has to be called before
 * create() for the prefill to show.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalor.jingyuan.R;

public class RearCreameMarkDialog extends Dialog {

    private Context context;
    MarkCallBack callBack;
    /**
     * Starts as "" so create() can prefill and measure it even when setMsg is never called.
     */
    private String msgstr = "";

    public RearCreameMarkDialog(Context context, MarkCallBack callBack) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.callBack = callBack;
        setCancelable(true);
    }

    public void setMsg(String msg) {
        msgstr = msg;
    }

    @Override
    public void create() {

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_rearcreame, null);
        EditText etContent = (EditText) layout.findViewById(R.id.etContent);
        TextView tvCommit = (TextView) layout.findViewById(R.id.tvCommit);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tvCancel);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        etContent.setText(msgstr);
        // Puts the caret after the prefilled text. With the default "", that is position 0.
        etContent.setSelection(msgstr.length());
        setContentView(layout);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding whitespace is removed, so a blank entry reaches the callback as "".
                callBack.mark(etContent.getText().toString().trim());
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void disDialog() {
        dismiss();
    }

    public interface MarkCallBack {
        void mark(String mark);
    }
}
