/*
 * Holds app configuration and order status data as two nested records reached through plain
 * getters and setters, with no logic of its own. AppConfigBean is a static nested class with five
 * String fields, and an AppInfo stores one of them plus one OrderStatus. Both members start as
 * null and stay so until the matching setter runs.
 */
package com.mibetra.delivery.bean;

public class AppInfo {

    /**
     * Null until setApp_config runs; toString then prints the word null in its place.
     */
    private AppConfigBean app_config;

    /**
     * Holds an OrderStatus with its three Status lists; null until setOrder_config runs.
     */
    private OrderStatus order_config;

    public AppConfigBean getApp_config() {
        return app_config;
    }

    public OrderStatus getOrder_config() {
        return order_config;
    }

    public void setApp_config(AppConfigBean app_config) {
        this.app_config = app_config;
    }

    public void setOrder_config(OrderStatus order_config) {
        this.order_config = order_config;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "app_config=" + app_config +
                '}';
    }

    /**
     * Being static, it can be built without an enclosing AppInfo instance.
     */
    public static class AppConfigBean {

        private String app_config;
        private String time;
        private String version;
        private String content;
        private String apk_path;



        public String getApk_path() {
            return apk_path;
        }

        public String getApp_config() {
            return app_config;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getVersion() {
            return version;
        }

        public void setApk_path(String apk_path) {
            this.apk_path = apk_path;
        }

        public void setApp_config(String app_config) {
            this.app_config = app_config;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "AppConfigBean{" +
                    "app_config='" + app_config + '\'' +
                    ", time=" + time +
                    ", version='" + version + '\'' +
                    ", apk_path='" + apk_path + '\'' +
                    '}';
        }
    }
}
