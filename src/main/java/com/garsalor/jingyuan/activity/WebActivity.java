package com.garsalor.jingyuan.activity;

import android.view.LayoutInflater;
import android.webkit.WebViewClient;

import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityWebBinding;

/**
 * In-app page for every H5 link. Extras: "title", "url" and "isUrl" (true: url is an address to
 * load; false: url holds the HTML itself).
 */
public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;

    @Override
    public void initView() {
        binding = ActivityWebBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        if (getIntent().getBooleanExtra("isUrl", true)) {
            binding.webView.loadUrl(url);
        } else {
            binding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void refreshToken() {

    }
}
