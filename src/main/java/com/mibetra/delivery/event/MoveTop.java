package com.mibetra.delivery.event;

/**
 * 列表滚动到顶部
 */
public class MoveTop {
}
