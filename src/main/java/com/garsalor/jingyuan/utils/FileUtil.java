/*
 * Builds File objects and directory paths under internal app storage, external app-specific
 * storage and the top of shared storage, creating directories when needed. Every path helper gets
 * its roots from CommonUtil.getContext, so CommonUtil.init must have run first. The external
 * variants check whether external storage is mounted and otherwise fall back to internal storage.
 * writeFile streams an OkHttp ResponseBody into a file, closeStream is the close helper it uses,
 * and the rest read file sizes and bytes or turn a Uri into a file path.
 */
package com.garsalor.jingyuan.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

public class FileUtil {

    @NonNull
    public static File getFile(String dirName, String filename) {
        // 获取内置储存 -》 files文件夹
        String externalFilesDir = CommonUtil.getContext().getFilesDir() + File.separator + dirName;
        // Creates filesDir/dirName if it is missing, but not the file itself. Example: dirName
        // "img" and filename "a.png" give <filesDir>/img/a.png.
        File folder = new File(externalFilesDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(externalFilesDir + File.separator + filename);
    }

    public static File getCacheFile(String filename) {
        // 返回内置储存  -》 cache文件夹内的filename文件
        String externalFilesDir = CommonUtil.getContext().getCacheDir() + File.separator + filename;
        // Unlike getFile, this creates no directory and puts filename straight inside the cache
        // directory.
        return new File(externalFilesDir);
    }

    public static String getEDir(String dirName) {
        //获得SD卡状态,如果SD卡插入了手机在手机中装载了SD卡
        String externalFilesDir;
        // When storage is mounted, the path is externalCacheDir/dirName/, otherwise
        // cacheDir/dirName/; either way it ends with a separator.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 公共缓存--dirName
            externalFilesDir = CommonUtil.getContext().getExternalCacheDir() + File.separator + dirName + File.separator;
        } else {
            externalFilesDir = CommonUtil.getContext().getCacheDir() + File.separator + dirName + File.separator;
        }
        File folder = new File(externalFilesDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return externalFilesDir;
    }

    public static String getEFileUrl(String dirName, String filename) {
        return getEDir(dirName) + File.separator + filename;
    }

    public static File getExternalFile(String dirName, String filename) {
        //获得SD卡状态,如果SD卡插入了手机在手机中装载了SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 公共缓存
            String externalFilesDir = CommonUtil.getContext().getExternalFilesDir(dirName) + File.separator + filename;
            return new File(externalFilesDir);
        }
        // 内置
        return getFile(dirName, filename);
    }

    public static File getExternalCacheFile(String filename) {
        //获得SD卡状态,如果SD卡插入了手机在手机中装载了SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 公共缓存
            String externalFilesDir = CommonUtil.getContext().getExternalCacheDir() + File.separator + filename;
            return new File(externalFilesDir);
        }
        // 内置
        return getCacheFile(filename);
    }

    public static File getExternalRootFile(String dirName, String filename) {
        // 公共储存
        String externalFilesDir = Environment.getExternalStorageDirectory() + File.separator + dirName;
        File folder = new File(externalFilesDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(externalFilesDir + File.separator + filename);
    }

    /**
     * 获取指定文件大小
     */
    public static long getFileSize(final File file) throws Exception {
        // A missing file is logged and gives 0. Otherwise the size is what available() reports on
        // a newly opened stream, which is closed afterwards.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                closeStream(fis);
            }
        } else {
            Logger.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    public static String getRealFilePath( final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A null scheme or a file scheme gives the Uri path. A content Uri is queried for the DATA
        // column of its first row. Any other scheme, an empty cursor or a missing column gives
        // null.
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static File getFileFromUrl(String url) {
        // 得到file name
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String formate = fileName.substring(fileName.lastIndexOf(".") + 1);
        // 设定filePath
        File apkDir = CommonUtil.getContext().getExternalFilesDir(formate);
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        String filePath = apkDir.getAbsolutePath() + "/" + fileName; // 文件绝对路径
        return new File(filePath);
    }

    public static File getFileFromVersionName(String versionName) {
        // 得到file name
        String fileName = CommonUtil.getContext().getPackageName() + "-" + versionName;
        // 目录为 apk
        File apkDir = CommonUtil.getContext().getExternalFilesDir("apk");
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        // 文件绝对路径
        String filePath = apkDir.getAbsolutePath() + "/" + fileName;

        return new File(filePath);
    }

    public static void writeFile(ResponseBody responseBody, File file) throws IOException {
        //  以字节流形式　　　　
        byte[] fileReader = new byte[8192];
        BufferedInputStream inputSteam = new BufferedInputStream(responseBody.byteStream());//返回的数据
        BufferedOutputStream outputStream = null;

        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));//输出的文件
            int len;//每次读取的字节长度
            // Writes only the len bytes read in each pass, until read returns -1 at the end of the
            // body.
            while ((len = inputSteam.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            // A partial file is removed, and the caller gets the failure.
            if (file != null && file.exists()) file.delete();
            throw e;
        } finally {
            // Both streams are closed on success and on failure; closing the buffered input also
            // closes the body's byte stream it wraps.
            closeStream(inputSteam);
            closeStream(outputStream);
        }
    }

    public static void closeStream(Closeable closeable) {
        // A null argument is skipped. A close failure is only printed, so callers in finally
        // blocks keep any exception already being thrown.
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] getByteStream(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read; on any exception,
            // including a missing file, null is returned instead of throwing.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
