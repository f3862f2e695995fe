/*
 * Lazily created singleton that starts Glide requests bound to the target ImageView, with rounded
 * and ringed-circle variants. Static helpers compress a bitmap into a cache JPEG and build the Uri
 * used to hand a file to a camera or crop app.
 */
package com.garsalor.jingyuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.garsalor.jingyuan.base.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading through Glide, plus the photo helpers used for uploads.
 */
public class ImageUtil {

    private static volatile ImageUtil instance;

    private ImageUtil() {
    }

    public static ImageUtil getInstance() {
        if (instance == null) {
            synchronized (ImageUtil.class) {
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    public void setImage(String url, ImageView iv) {
        // Glide.with(iv) ties the request to the view's lifecycle, and a newer load into the same
        // view replaces it.
        Glide.with(iv).load(url).into(iv);
    }

    /**
     * noAnimate skips Glide's fade-in (used for the flipping vehicle cards).
     */
    public void setImage(String url, ImageView iv, boolean noAnimate) {
        if (noAnimate) {
            Glide.with(iv).load(url).dontAnimate().into(iv);
        } else {
            setImage(url, iv);
        }
    }

    public void setImage(int resId, ImageView iv) {
        Glide.with(iv).load(resId).into(iv);
    }

    public void setRoundImage(String url, ImageView iv, int radiusPx) {
        // CenterCrop runs first, so the corners are rounded on the already cropped image.
        Glide.with(iv).load(url).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(iv);
    }

    /**
     * Circular image with a thin white ring (avatars).
     */
    public void setCircleCropLineImage(String url, ImageView iv) {
        int lineWidth = StringUtils.dp2px(iv.getContext(), 2);
        Glide.with(iv).load(url).transform(new CircleLine(lineWidth)).into(iv);
    }

    /**
     * Writes bitmap as a JPEG into the cache, lowering the quality until the file is at most
     * maxKb kilobytes or the quality reaches 10.
     */
    public static File compressImage(Bitmap bitmap, int maxKb) {
        // Quality steps 90, 80 … 10, so there are at most nine passes. E.g. with maxKb 200, a 350
        // KB result at 90 is re-encoded at 80, and so on. At 10 the loop stops even if the file is
        // still too large.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The name carries the current milliseconds, so calls in different milliseconds get
        // separate files.
        File file = FileUtil.getExternalCacheFile("compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // A write failure is rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /**
     * Uri handed to another app for writing file. plainFile (crop output) always gives a file://
     * Uri; otherwise (camera output) Android N and later get a FileProvider content:// Uri.
     */
    public static Uri getUriFromFile(File file, boolean plainFile) {
        if (plainFile || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        Context context = App.getInstance();
        // The authority is the package name plus ".fileprovider"; FileProvider only accepts it if
        // a provider is declared under that authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Circle crop with a white ring of lineWidth pixels drawn on its edge.
     */
    private static class CircleLine extends BitmapTransformation {

        private static final String ID = "com.garsalor.jingyuan.utils.ImageUtil.CircleLine";
        private final int lineWidth;

        CircleLine(int lineWidth) {
            this.lineWidth = lineWidth;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            // Drawing through a Canvas needs a mutable bitmap, so an immutable crop is copied
            // first.
            Bitmap result = circle.isMutable() ? circle : circle.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(lineWidth);
            // A stroke is centred on its path, so the radius is reduced by half the line width to
            // keep the ring inside the bitmap. E.g. a 100 px square with lineWidth 6: the circle
            // is drawn at 47 and the ring covers 44 to 50.
            float radius = Math.min(result.getWidth(), result.getHeight()) / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius - lineWidth / 2f, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // lineWidth is part of the disk cache key, so results with different widths are cached
            // apart.
            messageDigest.update((ID + lineWidth).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode both depend only on lineWidth, so Glide treats two rings of the
            // same width as the same transformation.
            return o instanceof CircleLine && ((CircleLine) o).lineWidth == lineWidth;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + lineWidth;
        }
    }
}
