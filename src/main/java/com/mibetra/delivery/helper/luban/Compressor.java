/*
 * Compresses one image file to a JPEG in the app cache. A Compressor is built with with, given a
 * path by load and optionally a gear by setGear, then asObservable runs the work when subscribed.
 * The work reads the image size first, picks a power-of-two sample size to fit the gear's
 * long-side limit, decodes, and writes the file.
 */
package com.mibetra.delivery.helper.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

/**
 * 图片压缩：缩小尺寸后以JPEG写入缓存目录。档位3（THIRD_GEAR）长边不超过1280、质量60，其它档位长边不超过1920、质量80
 */
public class Compressor {
    /**
     * Any gear other than this value uses the larger size and higher quality.
     */
    public static final int THIRD_GEAR = 3;
    private final Context context;
    private String path;
    /**
     * Defaults to the smaller, lower-quality setting when setGear is never called.
     */
    private int gear = THIRD_GEAR;

    private Compressor(Context context) {
        this.context = context;
    }

    public static Compressor with(Context context) {
        return new Compressor(context);
    }

    public Compressor load(String path) {
        this.path = path;
        return this;
    }

    public Compressor setGear(int gear) {
        this.gear = gear;
        return this;
    }

    /**
     * fromCallable defers compression until subscription, and an IOException from compress reaches
     * the subscriber as an error; no scheduler is set here, so the caller chooses the thread.
     */
    public Observable<File> asObservable() {
        return Observable.fromCallable(this::compress);
    }

    /**
     * load must be called first, since the path is read here.
     */
    private File compress() throws IOException {
        int maxSide = gear == THIRD_GEAR ? 1280 : 1920;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side divided by it fits, using integer division.
        // Example: 4000x3000 at gear 3 (limit 1280) gives 4000 > 1280, then 2000 > 1280, then
        // 1000, so inSampleSize is 4 and the result is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded makes the full decode return null, and this becomes an
        // IOException.
        if (bitmap == null) {
            throw new IOException("不是图片: " + path);
        }
        // mkdirs is harmless when the folder already exists.
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        // Names the file after the current time in milliseconds, so two compressions in the same
        // millisecond would write the same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 60 at gear 3, otherwise 80; the stream is closed by try-with-resources even
            // if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == THIRD_GEAR ? 60 : 80, out);
        }
        // Recycled only after a successful write; when writing throws, the bitmap is left to the
        // garbage collector.
        bitmap.recycle();
        return file;
    }
}
