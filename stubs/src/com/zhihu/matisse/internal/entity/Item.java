// Stand-in for Matisse's Item: one media file on the device.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {
    public final Uri uri;
    public final MimeType mimeType;
    /** bytes */
    public final long size;

    public Item(Uri uri, MimeType mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }
}
