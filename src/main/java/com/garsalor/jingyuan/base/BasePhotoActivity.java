/*
 * Drives the picture flow with request codes. A button in headDialog starts the camera or the
 * gallery through CommonUtil's permission request. onActivityResult then sends the picture's uri
 * to cropPhoto or straight to uploadFile, depending on isZoom, and the crop result also ends in
 * uploadFile. cameraUri and cropUri carry the target files from the step that launches an activity
 * to the step that handles its result. initGetPhotoDialog must run before headDialog can be shown.
 */
package com.garsalor.jingyuan.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.ui.SelectHeadPopupwindow;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.ImageUtil;

import java.io.File;
import java.io.InputStream;

/**
 * Screen that picks a picture by camera or album (headDialog), optionally crops it (setZoom),
 * compresses it and hands the file to getHeadNet for upload.
 */
public abstract class BasePhotoActivity extends BaseActivity {

    //请求码 1相机 2相册 3裁剪
    private static final int TAKE_PHOTO = 1;
    private static final int PICK_PHOTO = 2;
    private static final int CROP_PHOTO = 3;

    /**
     * Null until initGetPhotoDialog runs, and subclasses show it from there.
     */
    protected SelectHeadPopupwindow headDialog;
    /**
     * Defaults to true, so a picked picture is cropped to a 300 by 300 square before upload.
     */
    private boolean isZoom = true;
    /**
     * Set just before the camera starts and read when its result returns, since the camera result
     * carries no uri.
     */
    private Uri cameraUri;
    private Uri cropUri;

    public abstract void getHeadNet(File file);

    /**
     * false：选取的图片不裁剪直接上传
     */
    public void setZoom(boolean zoom) {
        isZoom = zoom;
    }

    /**
     * 头像框
     */
    public void initGetPhotoDialog() {
        headDialog = new SelectHeadPopupwindow(this, new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        // Each shot gets a new timestamped cache file, and the camera writes the
                        // full picture to cameraUri.
                        CommonUtil.requestPermissionWithDialog(BasePhotoActivity.this, () -> {
                            File file = FileUtil.getExternalCacheFile("photo_" + System.currentTimeMillis() + ".jpg");
                            cameraUri = ImageUtil.getUriFromFile(file, false);
                            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(getImageByCamera, TAKE_PHOTO);
                        }, getString(R.string.permission_request_camera), getString(R.string.permission_request_camera_to_upload), Manifest.permission.CAMERA);
                        break;
                    case R.id.btn_pick_photo:
                        CommonUtil.requestPermissionWithDialog(BasePhotoActivity.this, () -> {
                            Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(getImage, PICK_PHOTO);
                        }, getString(R.string.permission_storage_picture), getString(R.string.permission_storage_picture_detail), Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                }
                // The dialog closes after either button, whether or not the permission step starts
                // anything.
                if (headDialog != null) {
                    headDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 300 by 300 pixels, written as JPEG to a new
     * cache file at cropUri. Because return-data is false, no bitmap comes back in the result
     * intent.
     */
    private void cropPhoto(Uri uri, boolean isTakePhoto) {
        File cropFile = FileUtil.getExternalCacheFile("crop_" + System.currentTimeMillis() + ".jpg");
        cropUri = ImageUtil.getUriFromFile(cropFile, true);

        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android 7.0 (API 24) on, a camera picture's uri is passed with read and write
        // grants so the crop app can open it and write its output; gallery picks skip this.
        if (isTakePhoto && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", cropUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * Decodes the whole picture at full size, then hands it to ImageUtil.compressImage with 50 and
     * passes the resulting file to getHeadNet. Any failure, such as an unreadable uri or a picture
     * that cannot be decoded, is only printed, and getHeadNet is then not called.
     */
    private void uploadFile(Uri data) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(data);
            File file = ImageUtil.compressImage(BitmapFactory.decodeStream(in), 50);
            getHeadNet(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths, and in is still null here if openInputStream threw.
            FileUtil.closeStream(in);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop ends the flow here, with nothing uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_PHOTO:
                // The gallery returns the chosen picture's uri in data, while the camera path
                // reads the saved cameraUri instead.
                if (data != null && data.getData() != null) {
                    if (isZoom) {
                        cropPhoto(data.getData(), false);
                    } else {
                        uploadFile(data.getData());
                    }
                }
                break;
            case TAKE_PHOTO:
                if (cameraUri != null) {
                    if (isZoom) {
                        cropPhoto(cameraUri, true);
                    } else {
                        uploadFile(cameraUri);
                    }
                }
                break;
            case CROP_PHOTO:
                // The crop app wrote its output to cropUri, so the result is read from there
                // rather than from data.
                if (cropUri != null) {
                    uploadFile(cropUri);
                }
                break;
            default:
                break;
        }
    }
}
