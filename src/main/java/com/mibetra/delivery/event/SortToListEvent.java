package com.mibetra.delivery.event;

/**
 * 排序完成，回到今日列表
 */
public class SortToListEvent {
}
