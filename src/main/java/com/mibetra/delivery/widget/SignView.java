/*
 * Signature pad that records finger strokes in one Path. The path is drawn with a black 6-pixel
 * stroke, both on screen and into a white bitmap for saving. signed becomes true only after a
 * finger moves, so a bare tap does not count as a signature.
 */
package com.mibetra.delivery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：手指划过的轨迹
 */
public class SignView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Becomes true on the first move and is not reset anywhere in this class.
     */
    private boolean signed;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new touch starts a subpath, so separate strokes are not joined by a line.
            path.moveTo(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
            signed = true;
        }
        // Redraws after every event; returning true claims the whole gesture, so move events keep
        // arriving.
        invalidate();
        return true;
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * 签名图片（白底）
     */
    public Bitmap getBitmap() {
        // The size is clamped to at least 1x1 because createBitmap throws for zero width or
        // height, as it would before the first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, since a new ARGB bitmap starts transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
