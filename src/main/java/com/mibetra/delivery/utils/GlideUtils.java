/*
 * Thin Glide wrappers that load a URL, a drawable resource or a local file into an ImageView.
 */
package com.mibetra.delivery.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 加载图片
 */
public class GlideUtils {
    /**
     * The same drawable shows while the image loads and stays if the load fails.
     */
    public static void loadImage(ImageView view, String url, @DrawableRes int placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadResource(ImageView view, @DrawableRes int resource) {
        Glide.with(view.getContext()).load(resource).into(view);
    }

    /**
     * 本地图片或视频（显示第一帧）
     */
    public static void loadMedia(Context context, String path, ImageView view) {
        // Uses the given context rather than the view's; centerCrop fills the view and crops
        // whatever overflows.
        Glide.with(context).load(new File(path)).centerCrop().into(view);
    }
}
