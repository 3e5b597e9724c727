/*
 * Bundles the order information, its goods lines and a public community_detail field. The two
 * private fields have getters but no setters or constructor that assigns them, so within this code
 * they read as null until filled by some means outside these methods.
 */
package com.mibetra.delivery.bean.order.detail;

import java.util.List;

public class OrderDetailEntity {

    private OrderInfoEntity order_info;
    private List<GoodsListEntity> goods_list;
    public CommunityDetail community_detail;

    public OrderInfoEntity getOrder_info() {
        return order_info;
    }

    public List<GoodsListEntity> getGoods_list() {
        return goods_list;
    }
}
