package com.mibetra.delivery.base;

/**
 * MVP Model
 */
public interface BaseModel {
}
