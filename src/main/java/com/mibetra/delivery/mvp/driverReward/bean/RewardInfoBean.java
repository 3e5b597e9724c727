/*
 * Gson model for a month's reward ranking: the month and one entry per ranked person.
 */
package com.mibetra.delivery.mvp.driverReward.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 本月奖励排名
 */
public class RewardInfoBean {
    public String month;
    public List<InfoBean> list;

    public static class InfoBean {
        public String rank;
        public String avatar;
        public String name;
        public String money;
        /**
         * Read from the server field is_mine.
         */
        @SerializedName("is_mine")
        public String isMine;
    }
}
