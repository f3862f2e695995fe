/*
 * A consent dialog that cannot be cancelled. It shows two messages with clickable spans, a
 * checkbox, and yes/no buttons. The constructor stores the two URLs and the yes listener, inflates
 * the layout, sets the window width to 90% of the display, then calls init to wire spans and
 * buttons. Spans of MyClickText1 open WebActivity with url1, and spans of MyClickText2 open it
 * with url2. Yes goes through only when the checkbox is ticked. No dismisses the dialog and
 * finishes the host activity.
 */
package com.garsalor.jingyuan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.WebActivity;

public class PrivacyPolicyDialog extends Dialog {

    private View mView;
    private Activity activity;
    private TextView msg;
    private TextView msg2;
    private CheckBox checkBox;
    private TextView yes;
    private TextView no;

    private String url1;
    private String url2;
    private View.OnClickListener yesListener;

    /**
     * The span click handlers read url1 and url2 when clicked, so this changes later link targets
     * without rebuilding the text.
     */
    public void setUrl(String url1, String url2) {
        this.url1 = url1;
        this.url2 = url2;
    }

    public PrivacyPolicyDialog(Activity context, String url1, String url2, View.OnClickListener yesListener) {
        super(context, R.style.dialog_common);
        activity = context;
        this.url1 = url1;
        this.url2 = url2;
        this.yesListener = yesListener;


        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacypolicy, null);
        msg = mView.findViewById(R.id.tv_msg);
        msg2 = mView.findViewById(R.id.tv_msg2);
        checkBox = mView.findViewById(R.id.checkbox);
        yes = mView.findViewById(R.id.yes);
        no = mView.findViewById(R.id.no);

        setContentView(mView);

        // Back presses and outside touches leave the dialog open, so the user has to choose yes or
        // no.
        setCancelable(false);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Width is integer pixels: a 1080-pixel-wide display gives 1080 * 9 / 10 = 972. Height
        // keeps the window's current value.
        getWindow().setLayout((dm.widthPixels * 9 / 10), wl.height);

        init();
    }

    private void init() {
        SpannableString ss;
        ss = new SpannableString(activity.getString(R.string.dialog_privacy_policy_msg1));
        // Spans sit at fixed character offsets in the string resource, with exclusive ends, so 82
        // to 88 covers six characters. The offsets must move with any change to that text, and
        // setSpan rejects ranges past the string's end.
        ss.setSpan(new MyClickText1(activity), 82, 88, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickText2(activity), 89, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setText(ss);
        // ClickableSpan.onClick fires only when the TextView has LinkMovementMethod to route
        // touches to spans.
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        msg.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮

        ss = new SpannableString(activity.getString(R.string.dialog_privacy_policy_msg2));
        // The same two links are applied to the second message, at offsets 12 to 18 and 19 to 25.
        ss.setSpan(new MyClickText1(activity), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickText2(activity), 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg2.setText(ss);
        msg2.setMovementMethod(LinkMovementMethod.getInstance());
        msg2.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before yesListener runs. When the box is unticked, the
                // dialog stays open and only a reminder toast appears.
                if (checkBox.isChecked()) {
                    dismiss();
                    if (yesListener != null)
                        yesListener.onClick(v);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.tips_need_agree), Toast.LENGTH_SHORT).show();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining closes the activity passed to the constructor, not just the dialog.
                activity.finish();
            }
        });
    }

    /**
     * Opens the privacy-policy page: WebActivity gets that title, url2 and an isUrl flag set to
     * true.
     */
    class MyClickText2 extends ClickableSpan {
        private Context context;

        public MyClickText2(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super first applies the default link colour and underline. Both are then overridden
            // with theme_color and no underline.
            ds.setColor(activity.getResources().getColor(R.color.theme_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("title", activity.getString(R.string.privacy_policy));
            intent.putExtra("url", url2);
            intent.putExtra("isUrl", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Mirrors MyClickText2 but opens the user-agreement page with url1.
     */
    class MyClickText1 extends ClickableSpan {
        private Context context;

        public MyClickText1(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.theme_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("title", activity.getString(R.string.user_agreement));
            intent.putExtra("url", url1);
            intent.putExtra("isUrl", true);
            activity.startActivity(intent);
        }
    }


}
