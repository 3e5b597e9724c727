/*
 * Wraps one nested distribution_config block. In that block, content defaults to empty and the
 * other fields stay null until filled.
 */
package com.mibetra.delivery.bean.config;

public class BaseConfig {

    public DistributionConfigBean distribution_config;

    public static class DistributionConfigBean {

        public String content="";
        public String version_code;
        public String time;
        public String apk_path;
        public String distribution_config;



    }
}
