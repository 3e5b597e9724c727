/*
 * Lets the Matisse picker draw thumbnails with Glide: each is decoded as a bitmap, resized to
 * resize by resize pixels and center-cropped, with the placeholder shown until it loads.
 */
package com.mibetra.delivery.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 用 Glide 加载缩略图
 */
public class MyGlideEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).asBitmap().placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
    }
}
