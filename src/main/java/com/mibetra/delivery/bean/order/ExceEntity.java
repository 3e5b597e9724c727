package com.mibetra.delivery.bean.order;

/**
 * 反馈选项：key 提交给后台，title 显示，isSelect 是否选中
 */
public class ExceEntity {
    public String key;
    public String title;
    /**
     * Defaults to false, so options start unselected.
     */
    public boolean isSelect;
}
