/*
 * Spins a view one full turn around its vertical centre axis using a 3D Camera, over 800 ms,
 * slowing towards the end.
 */
package com.mibetra.delivery.utils.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class  AwardRotateAnimation extends Animation {

    Camera camera = new Camera();
    int centerX;
    int centerY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        // save and restore keep each frame's rotation from adding to the previous frame's.
        camera.save();
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // Shifting before and after the camera matrix puts the pivot at the view's centre. For a
        // 200 px wide view, centerX is 100.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        // Setting the duration and interpolator inside initialize overrides any values a caller
        // set before the animation started.
        setDuration(800);
        setInterpolator(new DecelerateInterpolator());
    }
}
