/*
 * On each start, reads the stored APK address, downloads the file on a worker thread to the path
 * FileUtil derives from that address, opens the installer through a FileProvider URI, and stops
 * itself for that start id.
 */
package com.garsalor.jingyuan.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.garsalor.jingyuan.app.AppExecutors;
import com.garsalor.jingyuan.utils.FileUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App update started by VersionDialog: downloads the APK whose address MainActivity stored
 * (SPUtils ApkUrl) and hands it to the package installer, then stops.
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = SPUtils.getInstance().getApkUrl();
        // onStartCommand runs on the main thread, so the network and file work go to the worker
        // pool.
        AppExecutors.getInstance().workThread().execute(() -> {
            File apk = FileUtil.getFileFromUrl(url);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    FileUtil.writeFile(response.body(), apk);
                    install(apk);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // stopSelf(startId) stops only if no later start has arrived; it also runs after a
            // failed download.
            stopSelf(startId);
        });
        // If the process is killed, the service is not restarted.
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared under this package name plus
        // ".fileprovider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
