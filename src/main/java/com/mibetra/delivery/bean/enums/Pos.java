/*
 * Defines five ordered positions, ONE to FIVE, whose ordinal() values run from 0 to 4.
 */
package com.mibetra.delivery.bean.enums;

//位置
public enum Pos {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
}
