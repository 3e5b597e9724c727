/*
 * Event posted after community info is submitted; it carries whether to show the reward envelope,
 * the list position and the submit result.
 */
package com.mibetra.delivery.event;

import com.mibetra.delivery.bean.order.PhotoOrderSubmitBean;

/**
 * 小区信息提交后：在第 position 个订单列表显示红包，再确认收货
 */
public class EnvelopeEvent {
    public boolean showEnvelope;
    /**
     * The index of the order list that should show the envelope.
     */
    public int position;
    /**
     * Reward data parsed from the submit response.
     */
    public PhotoOrderSubmitBean mPhotoOrderSubmitBean;

    public EnvelopeEvent(boolean showEnvelope, int position, PhotoOrderSubmitBean photoOrderSubmitBean) {
        this.showEnvelope = showEnvelope;
        this.position = position;
        this.mPhotoOrderSubmitBean = photoOrderSubmitBean;
    }
}
