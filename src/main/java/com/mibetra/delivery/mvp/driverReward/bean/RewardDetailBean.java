/*
 * Holds one reward record; setters take the server's field names and store values under display
 * fields, and setType also derives a label.
 */
package com.mibetra.delivery.mvp.driverReward.bean;

/**
 * 奖励明细：接口字段 price/reason/type/time/operator 写入，列表按 money/info/typeName/operateTime/operatorName 显示
 */
public class RewardDetailBean {
    public String orderSn;
    public String money;
    public String info;
    public String typeName;
    public String operateTime;
    /**
     * Starts as "" so getRecordType is not null before setType runs.
     */
    private String recordType = "";
    private String operatorName;
    private String operatorType;

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * The server's price is shown as money.
     */
    public void setPrice(String price) {
        this.money = price;
    }

    public void setReason(String reason) {
        this.info = reason;
    }

    /** 1 订单奖励，2 扣款，3 奖励 */
    public void setType(String type) {
        // The raw code is kept for getRecordType, while typeName holds its display label.
        this.recordType = type;
        // Example: "2" gives the second label; null or any code outside "1" to "3" gives the last
        // fallback label.
        this.typeName = "1".equals(type) ? "订单奖励" : "2".equals(type) ? "扣款" : "3".equals(type) ? "奖励" : "其它";
    }

    public void setTime(String time) {
        this.operateTime = time;
    }

    public void setOperator(String operator) {
        this.operatorName = operator;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
