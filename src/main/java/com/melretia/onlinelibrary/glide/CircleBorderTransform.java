/*
 * A Glide bitmap transformation that crops the source to a centered square and draws it as a
 * circle. When built with a width and color, it adds a stroked ring. Glide calls transform, which
 * hands the source and the bitmap pool to cropCircle.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransform extends BitmapTransformation {

    private Paint borderPaint;
    private float borderWidth;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    /**
     * borderWidth is given in dp and converted with the system display density. For example, 2 dp
     * at density 3.0 gives 6 px, which is also the stroke width.
     */
    public CircleBorderTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    /**
     * This constructor leaves borderPaint null and borderWidth at 0, so cropCircle draws the
     * circle with no ring.
     */
    public CircleBorderTransform(Context context) {
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The side is the shorter edge minus half the border. For a 200x300 source with a 6 px
        // border: (int)(200 - 3) = 197, x = (200 - 197) / 2 = 1 and y = (300 - 197) / 2 = 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap mResult = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (mResult == null) {
            mResult = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mResult);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // With size 197, r = 98.5 and the ring radius is 98.5 - 3 = 95.5. A stroke is centered on
        // its radius, so its outer edge reaches 98.5 and stays inside the bitmap.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        return mResult;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                int outWidth, int outHeight) {
        // The output size comes from the source and border only; outWidth and outHeight are not
        // used.
        return cropCircle(pool, toTransform);
    }
}
