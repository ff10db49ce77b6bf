/*
 * Clips a bitmap to a rectangle whose four corners have their own radii. It traces a path with a
 * quarter arc at each corner and fills it with the source through a BitmapShader onto a pooled
 * bitmap of the same size. Glide's caches identify the transformation through updateDiskCacheKey,
 * equals and hashCode, all built from the four radii, so instances with equal radii share cached
 * output. The radius fields are public and mutable, and changing them after use changes the cache
 * key of later loads.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * A corner transformation for Glide.
 */
public class RoundedTransformation extends BitmapTransformation {

    public static final int VERSION = 1;
    /**
     * VERSION is part of every disk cache key, so raising it stops earlier cached output from
     * being reused.
     */
    public static final String ID_KEY = "com.branebex.common.glide.RoundedTransformation." + VERSION;

    /**
     * Radii are in pixels of the source bitmap; each corner's arc is drawn inside a square twice
     * the radius wide, and 0 gives a square corner.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    /**
     * Constructor of {@link RoundedTransformation}.
     *
     * @param radius The radius in pixels of the corners of the rectangle shape.
     */
    public RoundedTransformation(float radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
    }

    /**
     * Constructor of {@link RoundedTransformation}.
     *
     * @param topLeftRadius     The radius in pixels of the top left corner of the rectangle shape.
     * @param topRightRadius    The radius in pixels of the top right corner of the rectangle shape.
     * @param bottomLeftRadius  The radius in pixels of the bottom left corner of the rectangle shape.
     * @param bottomRightRadius The radius in pixels of the bottom right corner of the rectangle shape.
     */
    public RoundedTransformation(float topLeftRadius, float topRightRadius,
                                 float bottomLeftRadius, float bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID_KEY followed by the four radii as float strings with no separators; radii
        // 8, 8, 0, 0 append "8.08.00.00.0".
        messageDigest.update(new StringBuilder(ID_KEY)
                .append(topLeftRadius)
                .append(topRightRadius)
                .append(bottomLeftRadius)
                .append(bottomRightRadius)
                .toString()
                .getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                    int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's size and any
        // resizing must come from another transformation.
        return roundBitmap(pool, toTransform);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof RoundedTransformation) {
            RoundedTransformation other = (RoundedTransformation) object;
            // Floats are compared exactly, so 8 and 8.0001 count as different transformations.
            return other.topLeftRadius == topLeftRadius
                    && other.topRightRadius == topRightRadius
                    && other.bottomLeftRadius == bottomLeftRadius
                    && other.bottomRightRadius == bottomRightRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal radii always give equal hashes, as equals requires. The sum is held in a float,
        // which near 793821131 only resolves steps of 64, so radii 1, 1, 1, 1 add 11110 before
        // rounding.
        float result = topLeftRadius * 10000 + 793821131;
        result = topRightRadius * 1000 + result;
        result = bottomLeftRadius * 100 + result;
        return (int) (bottomRightRadius * 10 + result);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        // A null source gives null without taking a bitmap from the pool.
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        Path path = createRoundedPath(width, height);

        // ARGB_4444 keeps an alpha channel, 4 bits per channel, so the area outside the path can
        // stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_4444);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader maps the source pixel for pixel onto the output because both have the same
        // size; CLAMP only matters for points outside the source, which the path does not reach.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Only pixels inside the path are painted; the cleared pooled bitmap leaves the cut-off
        // corners transparent.
        canvas.drawPath(path, paint);
        return result;
    }

    private Path createRoundedPath(int width, int height) {
        Path path = new Path();
        RectF rectF = new RectF();
        // For a 100 by 50 bitmap with every radius 10, the path starts at (0, 10), and the arc in
        // the square (0, 0, 20, 20) sweeps from 180 to 270 degrees, ending at (10, 0).
        path.moveTo(0, topLeftRadius);
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = topLeftRadius * 2;
        rectF.bottom = topLeftRadius * 2;
        path.arcTo(rectF, 180, 90);

        // Continuing the example, the top edge runs to (90, 0), and the arc in (80, 0, 100, 20)
        // turns down to (100, 10).
        path.lineTo(width - topRightRadius, 0);
        rectF.left = width - topRightRadius * 2;
        rectF.top = 0;
        rectF.right = width;
        rectF.bottom = topRightRadius * 2;
        path.arcTo(rectF, 270, 90);

        // Angles grow clockwise in Android's y-down coordinates; after a line to (100, 40), this
        // arc ends at (90, 50) in the example.
        path.lineTo(width, height - bottomRightRadius);
        rectF.left = width - bottomRightRadius * 2;
        rectF.top = height - bottomRightRadius * 2;
        rectF.right = width;
        rectF.bottom = height;
        path.arcTo(rectF, 0, 90);

        // The bottom edge runs left to (10, 50), the last arc in (0, 30, 20, 50) ends at (0, 40),
        // and close draws the left edge back to (0, 10).
        path.lineTo(bottomLeftRadius, height);
        rectF.left = 0;
        rectF.top = height - bottomLeftRadius * 2;
        rectF.right = bottomLeftRadius * 2;
        rectF.bottom = height;
        path.arcTo(rectF, 90, 90);
        path.close();
        return path;
    }
}
