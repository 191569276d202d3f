/*
 * Bitmap helpers for decoding a content uri at reduced size, turning a bitmap into Base64 JPEG
 * text, loading a URL into an ImageView off the main thread, drawing QR codes and saving a view as
 * a PNG. The methods share no state apart from MAX_SIDE.
 */
package com.evritro.kzhifu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.evritro.kzhifu.application.MyApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ImageUtil {

    /**
     * Target longest side, in pixels, for the sampling in getBitmapFormUri.
     */
    private static final int MAX_SIDE = 800;

    /**
     * Reads the picture behind the uri, scaled down so that no side is much over MAX_SIDE.
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; the stream is opened again because that decode has
        // consumed it.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // This is integer division: a 3000×2000 picture gives 3000 / 800 = 3, while anything up to
        // 1599 pixels on its longest side gives 1, which decodes at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 drops any transparency, and NO_WRAP keeps the Base64 on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Loads the image of url into the view through the app's OkHttp client.
     */
    public static void load(final ImageView view, final String url) {
        // A null or empty url leaves the view unchanged.
        if (TextUtils.isEmpty(url)) return;
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Request request = new Request.Builder().url(url).build();
                try (Response response = MyApplication.getInstance().getOkHttpClient().newCall(request).execute()) {
                    // This runs on the io scheduler; a body that does not decode gives a null
                    // bitmap, and setImageBitmap(null) then clears the view.
                    return BitmapFactory.decodeStream(response.body().byteStream());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        view.setImageBitmap(bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // the view keeps its placeholder
                    }
                });
    }

    public static Bitmap createQRCode(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // Pixels are row-major, at index y * size + x, so a size of 200 fills 40000 ints; set
        // modules are black and the rest white.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /**
     * Draws the view as it shows now into a PNG file.
     */
    public static void saveViewAsPng(View view, File file) throws IOException {
        // A view that has not been laid out has a width or height of 0, which createBitmap
        // rejects, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
