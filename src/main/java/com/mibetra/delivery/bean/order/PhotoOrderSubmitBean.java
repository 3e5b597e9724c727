/*
 * Pairs two amounts kept as strings, which can be set through the two-argument constructor or
 * through the setters.
 */
package com.mibetra.delivery.bean.order;

public class PhotoOrderSubmitBean {
    public String award_amount;
    public String punishment_amount;

    /**
     * Leaves both amounts null; it is declared because the two-argument constructor stops Java
     * from supplying a default one.
     */
    public PhotoOrderSubmitBean() {
    }

    public String getAward_amount() {
        return award_amount;
    }

    public String getPunishment_amount() {
        return punishment_amount;
    }

    public void setAward_amount(String award_amount) {
        this.award_amount = award_amount;
    }

    public void setPunishment_amount(String punishment_amount) {
        this.punishment_amount = punishment_amount;
    }

    /**
     * Stores both values as given, with no parsing, range check or null check.
     */
    public PhotoOrderSubmitBean(String award_amount, String punishment_amount) {
        this.award_amount = award_amount;
        this.punishment_amount = punishment_amount;
    }
}
