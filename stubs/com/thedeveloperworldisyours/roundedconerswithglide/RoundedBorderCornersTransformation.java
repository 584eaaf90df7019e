// Stand-in for the roundedconerswithglide sample's RoundedBorderCornersTransformation: a Glide
// transformation that rounds a bitmap's corners and draws a coloured border along its edge.
package com.thedeveloperworldisyours.roundedconerswithglide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RoundedBorderCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.thedeveloperworldisyours.roundedconerswithglide.RoundedBorderCornersTransformation";

    private final int radius;
    private final int color;
    private final int border;

    public RoundedBorderCornersTransformation(Context context, int radius, @ColorRes int color, int border) {
        this.radius = radius;
        this.color = ContextCompat.getColor(context, color);
        this.border = border;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth(), height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (border > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(border);
            stroke.setColor(color);
            float inset = border / 2f;
            canvas.drawRoundRect(new RectF(inset, inset, width - inset, height - inset), radius, radius, stroke);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedBorderCornersTransformation)) return false;
        RoundedBorderCornersTransformation that = (RoundedBorderCornersTransformation) other;
        return that.radius == radius && that.color == color && that.border == border;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * (radius + 31 * (color + 31 * border));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + color + "," + border).getBytes(StandardCharsets.UTF_8));
    }
}
