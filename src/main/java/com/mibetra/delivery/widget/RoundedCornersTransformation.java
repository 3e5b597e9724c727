/*
 * Glide bitmap transformation that redraws an image with rounded corners of a fixed radius. The
 * constructor converts the radius from dp to pixels using the system display density and stores it
 * in a static field. roundBitmap reads that field when painting, and getId folds it into the cache
 * key.
 */
package com.mibetra.delivery.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

	/**
	 * Radius in pixels, held in a static field that every constructor call writes.
	 */
	private static float cornerRadius;
	/**
	 * 圆角图片
	 */
	public RoundedCornersTransformation(Context context) {
		// Default radius of 4 dp.
		this(context, 4);
	}

	@Override
	protected Bitmap transform(BitmapPool pool,
			Bitmap toTransform, int outWidth, int outHeight) {
		// outWidth and outHeight are not used; the result keeps the source's own size.
		return roundBitmap(pool, toTransform);
	}

	@Override
	public String getId() {
		// For a radius of 8.0 px the id is the class name followed by "8", so images rounded with
		// different radii are cached separately.
		return RoundedCornersTransformation.class.getName() + Math.round(cornerRadius);
	}

	/**
	 * 圆角图片
	 * 
	 * @param cornerRadius
	 *            圆角大小
	 */
	public RoundedCornersTransformation(Context context, int cornerRadius) {
		super(context);
		// Converts dp to pixels: 4 at a density of 2.0 gives 8.0.
		RoundedCornersTransformation.cornerRadius = cornerRadius
				* Resources.getSystem().getDisplayMetrics().density;
	}

	private static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
		if (source == null) {
			return null;
		}
		// Reuses a pooled ARGB_8888 bitmap of the same size when one is available, and allocates
		// one otherwise.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if(result == null){
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The shader paints the source's pixels wherever the rounded rectangle is drawn.
		paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
		// Only the rounded rectangle is painted, so the corner areas outside it keep whatever the
		// result bitmap already held.
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		return result;
	}

}
