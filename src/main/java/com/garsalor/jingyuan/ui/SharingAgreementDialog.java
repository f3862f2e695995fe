/*
 * Dialog whose body is a WebView, filled by setWeburl after construction. The two buttons close
 * the dialog; only the commit button then runs the callback.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsalor.jingyuan.R;

/**
 * Shows the owner's vehicle-sharing agreement page (DriveActivity, before a share is created).
 * Agreeing calls ClickCallBack.clickOk(); cancelling only closes.
 */
public class SharingAgreementDialog extends Dialog {

    public interface ClickCallBack {
        void clickOk();
    }

    private WebView webView;

    public SharingAgreementDialog(Context context, ClickCallBack callBack) {
        super(context, R.style.CommonDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sharing_agreement, null);
        webView = view.findViewById(R.id.webView);
        // With a WebViewClient set, links on the agreement page open inside this WebView instead
        // of in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(view);
        // Dismisses before calling back. callBack is used without a null check, so it must be
        // given.
        view.findViewById(R.id.tvCommit).setOnClickListener(v -> {
            dismiss();
            callBack.clickOk();
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public void setWeburl(String url) {
        webView.loadUrl(url);
    }
}
