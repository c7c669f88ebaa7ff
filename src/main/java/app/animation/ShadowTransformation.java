/*
 * Glide transformation that draws the image over a blurred outer shadow of its own silhouette in
 * shadowColor. transform scales the source into an alpha-only bitmap and draws it with a blur mask
 * and the shadow color into a full-color bitmap. It then draws the source on top in the same
 * rectangle. updateDiskCacheKey mixes the color into the cache key, so each color is cached
 * separately.
 */
package app.animation;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowTransformation extends BitmapTransformation {
    public final int shadowColor;

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        Paint paint = new Paint(1);
        Matrix matrix = new Matrix();
        float width = (float) toTransform.getWidth();
        float height = (float) toTransform.getHeight();
        // Keeps the source aspect ratio from outWidth: a 200x100 source with outWidth 400 gives
        // dstHeight 200.
        int dstHeight = (int) (((float) outWidth) / (width / height));
        // ALPHA_8 keeps only coverage, so when it is drawn with the paint below it takes the
        // paint's shadow color.
        Bitmap dst = pool.get(outWidth, dstHeight, Bitmap.Config.ALPHA_8);
        Intrinsics.checkNotNullExpressionValue(dst, "pool.get(outWidth, dstHe…t, Bitmap.Config.ALPHA_8)");
        new Canvas(dst).drawBitmap(toTransform, new Rect(0, 0, (int) width, (int) height), new Rect(0, 0, outWidth, dstHeight), paint);
        paint.setColor(this.shadowColor);
        paint.setMaskFilter(new BlurMaskFilter(24.0f, BlurMaskFilter.Blur.OUTER));
        paint.setFilterBitmap(true);
        Bitmap result = pool.get(outWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(result, "pool.get(outWidth, dstHe… Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(result);
        // The shadow and the image both go into this rectangle; outWidth 400 and dstHeight 200
        // give (24,24)-(352,152), leaving a margin for the 24-pixel blur.
        RectF dstRect = new RectF(24.0f, 24.0f, ((float) outWidth) - 48.0f, ((float) dstHeight) - 48.0f);
        matrix.reset();
        matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) dst.getWidth(), (float) dst.getHeight()), dstRect, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(dst, matrix, paint);
        matrix.reset();
        matrix.setRectToRect(new RectF(0.0f, 0.0f, width, height), dstRect, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(toTransform, matrix, null);
        // The alpha bitmap goes back to the pool, while result belongs to the caller.
        pool.put(dst);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        Charset charset = Key.CHARSET;
        Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
        byte[] bytes = "com.quaralio.lite_android.utils.ShadowBitmapTransformation.1".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
        // The color is appended as four big-endian bytes, so two colors yield different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.shadowColor).array());
    }

    public ShadowTransformation(int shadowColor) {
        this.shadowColor = shadowColor;
    }
}
