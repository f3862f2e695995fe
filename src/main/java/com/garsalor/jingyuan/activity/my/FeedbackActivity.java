/*
 * Builds and posts a feedback entry made of text, chosen category tags and uploaded pictures.
 * Pictures are uploaded one by one: getHeadNet sends a file, and on success httpResponse (sort 1)
 * puts the returned path and URL at the front of listPic, which initPic starts with a single null
 * add slot. On commit, onViewClicked joins the selected tag names with commas and gathers the
 * picture URLs into images. getNet then checks the text and posts everything (sort 2). listPic,
 * listTag and images are shared by the adapters, the click handlers and the network replies.
 */
package com.garsalor.jingyuan.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BasePhotoActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.FeedbackInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.NoGridLayoutManager;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BasePhotoActivity implements HttpRxListener {

	@BindView( R.id.ivBack )          ImageView        ivBack;
	@BindView( R.id.ivRight )         ImageView        ivRight;
	@BindView( R.id.tvTitle )         TextView         tvTitle;
	@BindView( R.id.tvRight )         TextView         tvRight;
	@BindView( R.id.llTitle )         LinearLayout     llTitle;
	@BindView( R.id.tv1 )             TextView         tv1;
	@BindView( R.id.etContent )       EditText         etContent;
	@BindView( R.id.tvNum )           TextView         tvNum;
	@BindView( R.id.tv2 )             TextView         tv2;
	@BindView( R.id.recyclerViewTag ) RecyclerView     recyclerViewTag;
	@BindView( R.id.recyclerViewPic ) RecyclerView     recyclerViewPic;
	@BindView( R.id.tvCommit )        TextView         tvCommit;
	@BindView(R.id.llAll)             LinearLayout llAll;

	/**
	 * A LinkedList so addFirst can place new pictures ahead of the null add slot.
	 */
	private LinkedList<FeedbackInfo> listPic = new LinkedList<>();
	List<FeedbackInfo> listTag = new ArrayList<>();
	/**
	 * Rebuilt on every commit.
	 */
	StringBuffer tag;

	BaseQuickAdapter<FeedbackInfo, BaseViewHolder> adapterTag = new BaseQuickAdapter<FeedbackInfo, BaseViewHolder>(R.layout.item_feedback_tag) {

		@Override
		protected void convert(BaseViewHolder helper, final FeedbackInfo info, int position) {
			CheckBox cbContent = helper.getView(R.id.cbContent);
			cbContent.setChecked(info.getSelect());
			cbContent.setText(info.getName());
			cbContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Flips the flag on the shared FeedbackInfo and rebinds every row, so each
					// checkbox redraws from the model that onViewClicked later reads.
					info.setSelect(!info.getSelect());
					notifyDataSetChanged();
				}
			});

		}
	};

	BaseQuickAdapter<FeedbackInfo, BaseViewHolder> adapterPic = new BaseQuickAdapter<FeedbackInfo, BaseViewHolder>(R.layout.item_feedback_pic) {

		// At most 4 slots are shown
		@Override
		public int getItemCount() {
			// Example: with four pictures plus the null slot, listPic holds 5 items and only the
			// first four, the pictures, are bound.
			return listPic.size() <= 4 ? listPic.size() : 4;
		}

		@Override
		protected void convert(BaseViewHolder helper, final FeedbackInfo info, final int position) {
			RelativeLayout rlNull = helper.getView(R.id.rlNull);
			RelativeLayout rlAll = helper.getView(R.id.rlAll);
			ImageView ivSubtract = helper.getImageView(R.id.ivSubtract);
			// A null item is the "add picture" slot
			if (info == null) {
				rlAll.setVisibility(View.GONE);
				rlNull.setVisibility(View.VISIBLE);
			} else {
				rlAll.setVisibility(View.VISIBLE);
				rlNull.setVisibility(View.GONE);
				ImageView ivPic = helper.getImageView(R.id.ivPic);
				// A 6dp corner radius converted to pixels for the rounded image.
				int dp6 = StringUtils.dp2px(FeedbackActivity.this, 6);
				ImageUtil.getInstance().setRoundImage(info.getImage_url(), ivPic, dp6);
			}

			// Removes the entry at the position this row was bound with, then rebinds the whole
			// list.
			ivSubtract.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listPic.remove(position);
					notifyDataSetChanged();
				}
			});

			// Tapping the add slot opens the same photo dialog that initGetPhotoDialog sets up.
			rlNull.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					headDialog.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			});
		}
	};

	/**
	 * Picture URLs sent in the post; cleared and refilled on each commit.
	 */
	private List<String> images = new ArrayList<>();

	@Override
	public void initView() {
		setContentView(R.layout.activity_feedback);
	}

	@Override
	public void initData() {
		setZoom(false);
		tvTitle.setText(R.string.advice_feedback);
		initGetPhotoDialog();
		etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter uses trimmed text, so "  hello " shows "5/280". No limit is enforced
				// here.
				String trim = etContent.getText().toString().trim();

				tvNum.setText(trim.length() + "/280");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		initTag();
		initPic();
	}

	private void initPic() {
		recyclerViewPic.setLayoutManager(new NoGridLayoutManager(this, 4));
		recyclerViewPic.setAdapter(adapterPic);
		// The null entry becomes the add slot in adapterPic.
		listPic.add(null);
		adapterPic.setNewData(listPic);
	}

	private void initTag() {
		listTag.add(new FeedbackInfo(getString(R.string.feature_suggestions), false));
		listTag.add(new FeedbackInfo(getString(R.string.vehicle_fault), false));
		listTag.add(new FeedbackInfo(getString(R.string.manipulation_of_driving), false));
		listTag.add(new FeedbackInfo(getString(R.string.other), false));

		// Four columns, one for each tag added above.
		recyclerViewTag.setLayoutManager(new NoGridLayoutManager(this, 4));
		recyclerViewTag.setAdapter(adapterTag);
		adapterTag.setNewData(listTag);
	}

	@OnClick({R.id.ivBack, R.id.tvCommit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				finish();
				break;
			case R.id.tvCommit:
				// A fresh buffer and a cleared images list keep a second commit, for example after
				// a failed post, from adding to the first.
				tag = new StringBuffer();
				images.clear();
				for (FeedbackInfo info : listTag) {
					if (info.getSelect()) {
						tag.append(info.getName() + ",");
					}
				}
				// Example: selecting two tags gives "A,B," and the trailing comma is cut to give
				// "A,B". With nothing selected the label is sent as an empty string.
				String tagName = tag.toString();
				if (tag.length() > 2) {
					tagName = tagName.substring(0, tagName.length() - 1);
				}

				// The null add slot is skipped, so only uploaded pictures contribute a URL.
				for (FeedbackInfo info : listPic) {
					if (info != null) {
						images.add(info.getUrl());
					}
				}
				Logger.e("jrq", "----images----" + images.size());
				getNet(tagName);
				break;
		}
	}

	@Override
	public void getHeadNet(File file) {
		// Uploaded as the part "advice_image" with sort code 1, which is handled in httpResponse.
		MultipartBody.Part body = CreateRequestBodyUtil.createRequestBody("advice_image", file);
		Flowable<BaseInfo> upPic = RtRxOkHttp.getInstance().getApiService().getFeedBackPicNet(body);
		RtRxOkHttp.getInstance().createRtRx(this, upPic, this, 1);
	}

	private void getNet(String tag) {
		String phone = SPUtils.getInstance().getPhone();
		String content = etContent.getText().toString().trim();
		// Checked after tags and images are collected: blank text or text under 6 chars gets a
		// toast and no request.
		if (TextUtils.isEmpty(content)) {
			toastMsg(getString(R.string.input_your_question));
			return;
		}

		if (content.length() < 6) {
			toastMsg(getString(R.string.question_at_least_6_words));
			return;
		}
		BaseParameter parameter = BaseParameter.getHashMap();
		// A raw map, so it can hold both String values and the images list.
		HashMap map = new HashMap<>();
		map.put("phone", phone);
		map.put("subscribe", content);
		map.put("subscribe", content);
		map.put("images", images);
		map.put("label", tag);
		RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(map);
		Flowable<BaseInfo> unsubscribe = RtRxOkHttp.getInstance().getApiService().getFeedBackNet(parameter, requestBody);
		RtRxOkHttp.getInstance().createRtRx(this, unsubscribe, this, 2);
	}


	@Override
	public void httpResponse(Object mData, boolean success, int sort) {
		if (success) {
			switch (sort) {
				case 1:
					BaseInfo baseInfo = (BaseInfo) mData;
					// On code "1", the new picture goes in front, so the add slot stays last, and
					// setNewData redraws the grid.
					if (baseInfo.getCode().equals("1")) {
						FeedbackInfo info = new FeedbackInfo(baseInfo.getImage_path(), baseInfo.getImage_url());
						listPic.addFirst(info);
						adapterPic.setNewData(listPic);
					} else toastMsg(getString(R.string.fail_to_upload));
					break;
				case 2:
					BaseInfo info = (BaseInfo) mData;
					// Only code "1" closes the screen; any other code keeps the form so it can be
					// sent again.
					if ("1".equals(info.getCode())) {
						toastMsg(getString(R.string.post_success));
						finish();
					} else {
						toastMsg(getString(R.string.post_failure));
					}
					break;
			}
		}
	}


	@Override
	public void refreshToken() {

	}


}
