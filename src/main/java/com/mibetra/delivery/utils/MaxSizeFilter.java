/*
 * Matisse picker filter that rejects videos above a size limit and explains why in megabytes.
 */
package com.mibetra.delivery.utils;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * 选择视频时限制文件大小，maxSize 单位KB
 */
public class MaxSizeFilter extends Filter {
    private final int maxSize;

    public MaxSizeFilter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering limits the check to the video types from constraintTypes; the long cast
        // keeps maxSize * K from overflowing int.
        if (needFiltering(context, item) && item.size > (long) maxSize * K) {
            // Integer division rounds the shown limit down, so a limit below K shows as 0M.
            return new IncapableCause("文件不能超过" + maxSize / K + "M");
        }
        // Returning null lets the item be selected.
        return null;
    }
}
