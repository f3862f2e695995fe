/*
 * Runs one capture-and-upload pass per screen. initData starts the camera app aimed at a fresh
 * cache file, and onActivityResult checks that the file was written. upload then posts it with the
 * user's phone, and httpResponse returns the result and closes. The picture field is shared by
 * these steps and is set in initData before any other step reads it.
 */
package com.garsalor.jingyuan.activity.my.realname;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import java.io.File;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;

/**
 * ID-card capture for RealnameYinsiActivity: the camera app takes the picture, it is uploaded
 * (api/common/user/card_upload), and the stored picture's name goes back as extra "picname".
 * A cancelled capture or a failed upload closes without a result.
 */
public class CameraActivity extends BaseActivity implements HttpRxListener<Object> {
    /**
     * Request code of the camera intent. CARD_UPLOAD belongs to a separate number space, the sort
     * handed back to httpResponse, so the equal values do not clash.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int CARD_UPLOAD = 1;
    private File picture;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The timestamp gives each capture its own file, as in idcard_<millis>.jpg, so a picture
        // from an earlier attempt is not picked up.
        picture = FileUtil.getExternalCacheFile("idcard_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full-size picture to this uri instead of
        // returning a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtil.getUriFromFile(picture, false));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PICTURE) {
            return;
        }
        // File.length() is 0 for a file that does not exist, so an OK result with nothing written
        // is handled like a cancel.
        if (resultCode == Activity.RESULT_OK && picture.length() > 0) {
            upload();
        } else {
            finish();
        }
    }

    private void upload() {
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", SPUtils.getInstance().getPhone());
        MultipartBody.Part body = CreateRequestBodyUtil.createRequestBody("card_image", picture);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getUpdateRealNamePicNet(parameter, body);
        RtRxOkHttp.getInstance().createRtRx(this, flowable, this, CARD_UPLOAD);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        dismissLoading();
        // Transport success alone is not enough: the server's code must be the string "1", and any
        // other code shows the upload failure toast.
        if (isSuccess && "1".equals(((BaseInfo) info).getCode())) {
            setResult(RESULT_OK, new Intent().putExtra("picname", ((BaseInfo) info).getImage_path()));
        } else {
            toastMsg(getString(R.string.fail_to_upload));
        }
        // Finishes in every branch, so without the setResult above the caller receives
        // RESULT_CANCELED and no picname.
        finish();
    }

    @Override
    public void refreshToken() {

    }
}
