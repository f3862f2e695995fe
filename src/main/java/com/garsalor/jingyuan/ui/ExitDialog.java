package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;

/**
 * Confirmation dialog. Confirming posts the infoType given to setMsg on the "EXIT_LOGIN" event,
 * where the screen that opened the dialog acts on it ("Unbind" in VehicleWheelActivity, "Exit"
 * logs out in UserFramgnet).
 */
public class ExitDialog extends Dialog {

    private Context context;
    private String msgstr = "";
    private String infoType = "";

    public ExitDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        setCancelable(true);
    }

    /**
     * Must be called before create().
     */
    public void setMsg(String content, String infoType) {
        this.msgstr = content;
        this.infoType = infoType;
    }

    @Override
    public void create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCommit = view.findViewById(R.id.tvCommit);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvTitle.setText(R.string.tips);
        tvContent.setText(msgstr);
        setContentView(view);
        tvCommit.setOnClickListener(v -> {
            dismiss();
            LiveEventBus.get("EXIT_LOGIN", String.class).post(infoType);
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
