package com.garsalor.jingyuan.ui.zxing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.databinding.ActivityZxingCaptureBinding;

/**
 * QR scanner, started for a result. The scanned text goes back the way zxing-lite's scanner
 * returns it: RESULT_OK with the text under CameraScan.SCAN_RESULT, read by the caller with
 * CameraScan.parseScanResult(data).
 */
public class ZxingCaptureActivity extends BaseActivity implements CameraScan.OnScanResultCallback {
    private ActivityZxingCaptureBinding binding;
    private CameraScan cameraScan;

    @Override
    public void initView() {
        binding = ActivityZxingCaptureBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        binding.tvTitle.setText(R.string.scan_title);
        binding.ivLeft.setOnClickListener(v -> finish());
        // The camera (CameraX) is started only where there is one to scan with.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            cameraScan = new DefaultCameraScan(this, binding.previewView);
            cameraScan.setOnScanResultCallback(this);
            cameraScan.bindFlashlightView(binding.ivFlashlight);
            binding.ivFlashlight.setOnClickListener(v -> {
                boolean torch = !cameraScan.isTorchEnabled();
                cameraScan.enableTorch(torch);
                binding.ivFlashlight.setSelected(torch);
            });
            cameraScan.startCamera();
        }
    }

    /**
     * A decoded code: hands its text back and closes. Returns true, so the scanner does not also
     * set a result.
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, result.getText()));
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }

    @Override
    public void refreshToken() {

    }
}
