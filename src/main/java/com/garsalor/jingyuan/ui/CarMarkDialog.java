/*
 * Shows a dialog with one text field, prefilled from setMsg, and passes the trimmed text to a
 * MarkCallBack when the commit button is pressed. The view is built in the overridden create()
 * rather than in onCreate. The caller therefore sets the message first and calls create() before
 * show(), because create() copies msgstr into the field only at that moment.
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

public class CarMarkDialog extends Dialog {
    private Context context;

    MarkCallBack callBack;

    public CarMarkDialog(Context context, MarkCallBack callBack) {
        super(context,R.style.CommonDialog);
        this.context = context;
        this.callBack = callBack;
        setCancelable(true);
    }

    private String msgstr = "";

    public void setMsg(String msgstr){
        this.msgstr = msgstr;
    }

    @Override
    public void create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout's root attributes are not applied against a
        // parent and the dialog window controls the size.
        View view = inflater.inflate(R.layout.dialog_carmark, null);

        TextView commitView = view.findViewById(R.id.tvCommit);
        TextView cancelView = view.findViewById(R.id.tvCancel);
        EditText etContent = view.findViewById(R.id.etContent);
        // requestWindowFeature must run before setContentView, or Android throws; the order below
        // keeps that rule.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        etContent.setText(msgstr);
        // Places the cursor after the prefilled text; with the default "" this is position 0.
        etContent.setSelection(msgstr.length());
        setContentView(view);
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are trimmed before the callback, so "  abc " arrives as
                // "abc", and the dialog then closes.
                callBack.mark(etContent.getText().toString().trim());
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void disDialog(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface MarkCallBack {
        void mark(String content);
    }
}
