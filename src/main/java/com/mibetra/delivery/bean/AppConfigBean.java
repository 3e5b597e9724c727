package com.mibetra.delivery.bean;

/**
 * 应用配置（AppInfo.app_config）
 */
public class AppConfigBean {
}
