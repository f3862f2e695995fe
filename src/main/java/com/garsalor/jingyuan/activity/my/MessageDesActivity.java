/*
 * Shows one message's HTML detail in a WebView and reports it as read. initData renders
 * content_detail from the intent at once, then getNet posts phone and notice_id with sort code 1.
 * If the reply's code is "1", httpResponse renders the server's content_detail in its place. Both
 * renders put head in front of the body.
 */
package com.garsalor.jingyuan.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MessageDesActivity extends BaseActivity implements HttpRxListener {

	@BindView( R.id.ivBack )        ImageView ivBack;
	@BindView( R.id.tvTitle )       TextView  tvTitle;
	@BindView( R.id.tvRight )       TextView  tvRight;
	@BindView( R.id.webView )       WebView   webView;
	@BindView( R.id.ivRight )       ImageView ivRight;
	@BindView( R.id.llTitle )       LinearLayout  llTitle;
	String phone;
	String content_detail;
	String id;
	/**
	 * Prefix that sets a fixed-scale viewport, limits images to the page width and gives a base
	 * href for relative paths in the message body.
	 */
	private String head = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img{max-width:100%}</style><base href='https://app.example/v6/' /></header>";

	@Override
	public void initView() {
		setContentView(R.layout.activity_message_des);
	}

	@Override
	public void initData() {
		phone = SPUtils.getInstance().getPhone();
		tvTitle.setText(R.string.message_detail);
		content_detail = getIntent().getStringExtra("content_detail");
		id = getIntent().getStringExtra("id");
		String detail = head + content_detail;
		// With a null base URL, relative paths in the body are resolved through the base tag in
		// head.
		webView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
		getNet();
	}


	@Override
	public void refreshToken() {

	}

	@OnClick(R.id.ivBack)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				finish();
				break;
		}
	}

	/**
	 * Sent each time the screen opens; the reply only matters when its code is "1".
	 */
	private void getNet() {
		BaseParameter parameter = BaseParameter.getHashMap();
		HashMap map = new HashMap<>();
		map.put("phone", phone);
		map.put("notice_id", id);
		RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(map);
		Flowable<BaseInfo> message = RtRxOkHttp.getInstance().getApiService().getReadMessageNet(parameter, requestBody);
		RtRxOkHttp.getInstance().createRtRx(this, message, this, 1);
	}

	@Override
	public void httpResponse(Object mData, boolean success, int sort) {
		if (success) {
			switch (sort) {
				case 1:
					BaseInfo baseInfo = (BaseInfo) mData;
					String code = baseInfo.getCode();
					if ("1".equals(code)) {
						// Replaces the intent's copy with the content from the server's reply.
						String detail = head + baseInfo.getContent_detail();
						webView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
					}
					break;
			}
		}
	}
}
