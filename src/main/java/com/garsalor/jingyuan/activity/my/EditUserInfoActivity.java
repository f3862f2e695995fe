/*
 * Lets the user change their avatar, nickname and gender, starting from the values cached in
 * SPUtils. initData fills the views from that cache and attaches the nickname filter. getHeadNet,
 * overridden from BasePhotoActivity, uploads a given file as the avatar, and the save button runs
 * getUpdateNet, which posts the nickname and gender. Both replies arrive in httpResponse, told
 * apart by the UP_HEAD and UPDATE_USER_INFO sort codes. The gender field is shared: initData seeds
 * it from the cache and getUpdateNet overwrites it from the checked radio button.
 */
package com.garsalor.jingyuan.activity.my;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BasePhotoActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoActivity extends BasePhotoActivity implements HttpRxListener {

	/**
	 * Sort codes handed to createRtRx and matched in httpResponse to tell the avatar reply from
	 * the profile reply.
	 */
	private static final int UP_HEAD = 1;
	private static final int UPDATE_USER_INFO = 2;

	@BindView( R.id.ivBack )    ImageView     ivBack;
	@BindView( R.id.tvTitle )   TextView      tvTitle;
	@BindView( R.id.tvRight )   TextView      tvRight;
	@BindView( R.id.ivRight )   ImageView     ivRight;
	@BindView( R.id.llTitle )   LinearLayout  llTitle;
	@BindView( R.id.ivHead )    ImageView     ivHead;
	@BindView( R.id.rlHead )    RelativeLayout    rlHead;
	@BindView( R.id.etName )    EditText      etName;
	@BindView( R.id.rbBoy )     RadioButton   rbBoy;
	@BindView( R.id.rbGril )    RadioButton   rbGril;
	@BindView( R.id.rbSecrecy ) RadioButton   rbSecrecy;
	@BindView( R.id.rgroup )    RadioGroup    rgroup;
	@BindView( R.id.tvSave )    TextView      tvSave;
	@BindView(R.id.llAll)       LinearLayout llAll;

	/**
	 * If no radio button is checked at save time, the cached value from initData is sent
	 * unchanged.
	 */
	String gender = "";
	/**
	 * Kept so httpResponse can delete the uploaded file once the avatar reply arrives.
	 */
	private File mFile;

	// Allows only letters, digits and CJK characters, at most 12 chars in total
	InputFilter inputFilter = new InputFilter() {
		// Matches any single char outside ASCII letters, digits and the CJK range U+4E00 to
		// U+9FA5.
		Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			Matcher matcher = pattern.matcher(source);
			// The matcher scans the whole source, so one rejected char drops the entire insertion,
			// for example a whole pasted string, not just that char.
			if (matcher.find()) {
				CommonUtil.toast(getString(R.string.tips_invalid_symbol));
				return "";
			} else {
				int destLen = dest.length();
				int deleteLen = dend - dstart;
				int sourceLen = end - start;
				int MAX_LEN = 12;
				// newLen is the text left after removing the replaced range, and avaiableLen is
				// the room left under 12. Example: dest has 10 chars and "xyz" is typed with no
				// selection, so deleteLen is 0, newLen is 10 and avaiableLen is 2; the last branch
				// then keeps only "xy".
				int newLen = destLen - deleteLen;
				int avaiableLen = MAX_LEN - newLen;

				if (avaiableLen <= 0) {
					return "";
				} else if (avaiableLen >= sourceLen) {
					// Returning null tells the framework to accept source unchanged.
					return null;
				} else { 
					int lastIndex = start + avaiableLen;
					// If the cut would land just after a high surrogate, step back one char so a
					// surrogate pair is not split. If that leaves nothing, nothing is inserted.
					if(Character.isHighSurrogate(source.charAt(lastIndex - 1))) {
						lastIndex--;
						if(lastIndex == start) {
							return "";
						}
					}
					return source.subSequence(start, lastIndex);
				}
			}
		}
	};

	@Override
	public void initView() {
		setContentView(R.layout.activity_edit_user_info);
	}

	@Override
	public void initData() {
		initGetPhotoDialog();
		tvTitle.setText(R.string.edit_data);
		String head = SPUtils.getInstance().getAvatar();
		ImageUtil.getInstance().setCircleCropLineImage(head, ivHead);
		String nickName = SPUtils.getInstance().getNickName();
		gender = SPUtils.getInstance().getSex();
		etName.setText(nickName);
		// The cursor moves to the end only for nicknames of 10 chars or fewer; longer ones keep
		// the default cursor.
		if(nickName.length() <= 10) etName.setSelection(nickName.length());
		// The filter is set after setText, so the cached nickname is not checked or trimmed; only
		// later edits are.
		etName.setFilters(new InputFilter[]{inputFilter});

		// Any value other than these three leaves every button unchecked.
		switch (gender) {
			case "male":
				rbBoy.setChecked(true);
				break;
			case "female":
				rbGril.setChecked(true);
				break;
			case "unknown":
				rbSecrecy.setChecked(true);
				break;
		}
	}

	@Override
	public void getHeadNet(File file) {
		mFile = file;
		String phone = SPUtils.getInstance().getPhone();
		HashMap<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("token",SPUtils.getInstance().getToken());
		// The file goes as the multipart part "avatar", and phone and token travel in the separate
		// map.
		MultipartBody.Part body = CreateRequestBodyUtil.createRequestBody("avatar", mFile);
		Flowable<BaseInfo> pic = RtRxOkHttp.getInstance().getApiService().getUpdatePicNet(map, body);
		RtRxOkHttp.getInstance().createRtRx(this, pic, this, UP_HEAD);
	}

	private void getUpdateNet() {
		String phone = SPUtils.getInstance().getPhone();
		String nickName = etName.getText().toString().trim();
		// The nickname is trimmed first; if nothing is left, a toast is shown and no request is
		// made.
		if (TextUtils.isEmpty(nickName)) {
			toastMsg(getString(R.string.enter_nickname));
			return;
		}
		if (rbBoy.isChecked()) gender = "male";
		if (rbGril.isChecked()) gender = "female";
		if (rbSecrecy.isChecked()) gender = "unknown";

		BaseParameter parameter = BaseParameter.getHashMap();

		HashMap map = new HashMap<>();
		map.put("phone", phone);
		map.put("nickname", nickName);
		map.put("gender", gender);
		RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(map);
		Flowable<BaseInfo> upDate = RtRxOkHttp.getInstance().getApiService().getUpdateInfoNet(parameter, requestBody);
		RtRxOkHttp.getInstance().createRtRx(this, upDate, this, UPDATE_USER_INFO);
	}

	@Override
	public void httpResponse(Object mData, boolean success, int sort) {
		if (success) {
			switch (sort) {
				case UP_HEAD:
					BaseInfo baseInfo = (BaseInfo) mData;
					// On code "1", the returned URL is both shown and cached, so the next initData
					// shows the new avatar.
					if ("1".equals(baseInfo.getCode())) {
						ImageUtil.getInstance().setCircleCropLineImage(baseInfo.getUrl(), ivHead);
						SPUtils.getInstance().putAvatar(baseInfo.getUrl());
					} else {
						toastMsg(getString(R.string.userinfo_avatar_modify_failed));
					}
					// The file is deleted whether the server accepted it or not, but only when the
					// success flag is true.
					if (mFile != null && mFile.exists()) {
						mFile.delete();
					}
					break;
				case UPDATE_USER_INFO:
					BaseInfo data = (BaseInfo) mData;
					// Only code "1" closes the screen. Codes -2 to -5 get their own toasts, and
					// any other code falls back to the same generic failure text as -4.
					if ("1".equals(data.getCode())) {
						toastMsg(getString(R.string.modify_successfully));
						finish();
					} else if ("-2".equals(data.getCode())) {
						toastMsg(getString(R.string.userinfo_phone_number_not_found));
					} else if ("-3".equals(data.getCode())) {
						toastMsg(getString(R.string.userinfo_no_update));
					} else if ("-4".equals(data.getCode())) {
						toastMsg(getString(R.string.fail_to_modify));
					} else if ("-5".equals(data.getCode())) {
						toastMsg(getString(R.string.userinfo_nickname_duplicate));
					} else toastMsg(getString(R.string.fail_to_modify));
					break;
			}
		}
	}


	@Override
	public void refreshToken() {

	}

	@OnClick({R.id.ivBack, R.id.rlHead, R.id.tvSave})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				finish();
				break;
			case R.id.rlHead:
				// Opens the photo dialog prepared by initGetPhotoDialog, anchored to the bottom of
				// llAll.
				headDialog.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.tvSave:
				getUpdateNet();
				break;
		}
	}
}
