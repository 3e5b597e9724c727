/*
 * Holds one order's detail as a tree of plain values: top-level order fields, a goods list whose
 * entries each carry their own haul_man list, a list of button entries, and community objects.
 * Every field is public and also has a getter and setter, and both routes reach the same storage.
 * Only five getters substitute a value for null or empty text, so reading a field directly skips
 * that fallback. The other getters return fields as stored, null included. All three classes
 * declared here implement Serializable, so an instance can be written with Java serialization.
 */
package com.mibetra.delivery.bean.order.detail;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException. Serializing an instance also writes goods_list, button,
 * community_new_detail, community_detail and community_info, so every object they hold must itself
 * be Serializable or writeObject throws NotSerializableException.
 */
public class OrderDetialBean implements Serializable {

    /**
     * Fees, prices and counts are all kept as text, and nothing in this class parses, rounds or
     * validates them. Values such as "12.50", "" and null are stored exactly as given.
     */
    public String total_fee;
    public String order_sn;
    public String order_type;
    public String pay_name;
    public String pay_id;
    /**
     * Typed Object rather than String, so it holds whatever value was assigned. getProduct_sn
     * returns it unchanged, and callers must check its runtime type before casting.
     */
    public Object product_sn;
    public String user_name;
    public String user_id;
    public String sales_id;
    public String add_time;
    public String city;
    public String address;
    public String mobile_phone;
    public String dz_tel;
    public String elevator;
    public String work_site;
    public String order_best_time;
    /**
     * getOrder_status turns a null or empty value here into "". Reading this public field directly
     * still yields null.
     */
    public String order_status;
    /**
     * Separate text from order_status: setting one leaves the other unchanged. The same holds for
     * the pay and shipping status and title pairs.
     */
    public String order_status_title;
    public String shipping_status;
    public String pay_status;
    public String xlocal;
    public String ylocal;
    public String postscript;
    public String urgent_type;
    public String urgent_fee;
    /**
     * Only the getters map null or empty text in goods_total_price and total_price to "0". The
     * fields themselves keep whatever was set, and the two prices are never summed or compared
     * here.
     */
    public String goods_total_price;
    public String total_price;
    public String pay_status_title;
    public String shipping_status_title;
    public String transite_time;
    public String floor;
    public String consignee;
    public String discount;
    public String is_consign;
    public String order_id;
    public String return_name_title;
    public String return_reason;
    public String pack_fee;
    public String card_fee;
    public String quality_fee;
    public String banlou_cost;
    public String haul_fee;
    public String interest_fee;
    public String reparations_fee;
    /**
     * Independent of the delivery_id field inside each GoodsListBean; setting one does not change
     * any other.
     */
    public String delivery_id;
    public String return_loss_fee;
    public String order_night_delivery_fee;
    public String color_fee;
    public String process_cost;
    public String tax;
    public String pay_fee;
    public String shipping_fee;
    public String urgent_delivery_time;

    public String assign_time;
    public String email;
    public String express_id;
    public String sales_tel;
    public String delivery_status;
    public String delivery_sn;
    public String delivery_sequence;
    public String excepttime;
    /**
     * Separate from transite_time above. Each has its own getter and setter, and neither value is
     * copied into the other.
     */
    public String transit_time;
    public String urgent_name;

    public String getColor_fee() {
        return color_fee;
    }

    public void setColor_fee(String color_fee) {
        this.color_fee = color_fee;
    }

    public String getProcess_cost() {
        return process_cost;
    }

    public void setProcess_cost(String process_cost) {
        this.process_cost = process_cost;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getUrgent_delivery_time() {
        return urgent_delivery_time;
    }

    public void setUrgent_delivery_time(String urgent_delivery_time) {
        this.urgent_delivery_time = urgent_delivery_time;
    }

    public String getOrder_night_delivery_fee() {
        return order_night_delivery_fee;
    }

    public void setOrder_night_delivery_fee(String order_night_delivery_fee) {
        this.order_night_delivery_fee = order_night_delivery_fee;
    }

    public String getReparations_fee() {
        return reparations_fee;
    }

    public void setReparations_fee(String reparations_fee) {
        this.reparations_fee = reparations_fee;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getReturn_loss_fee() {
        return return_loss_fee;
    }

    public void setReturn_loss_fee(String return_loss_fee) {
        this.return_loss_fee = return_loss_fee;
    }

    public String getUrgent_name() {
        return urgent_name;
    }

    public void setUrgent_name(String urgent_name) {
        this.urgent_name = urgent_name;
    }

    public String getTransit_time() {
        return transit_time;
    }

    public void setTransit_time(String transit_time) {
        this.transit_time = transit_time;
    }

    public String getExcepttime() {
        return excepttime;
    }

    public void setExcepttime(String excepttime) {
        this.excepttime = excepttime;
    }

    public String getDelivery_sequence() {
        return delivery_sequence;
    }

    public void setDelivery_sequence(String delivery_sequence) {
        this.delivery_sequence = delivery_sequence;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getDelivery_sn() {
        return delivery_sn;
    }

    public void setDelivery_sn(String delivery_sn) {
        this.delivery_sn = delivery_sn;
    }

    public String getSales_tel() {
        return sales_tel;
    }

    public void setSales_tel(String sales_tel) {
        this.sales_tel = sales_tel;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAssign_time() {
        return assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. Returns null if no list was ever set.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Null until set, and the getter does not replace null with an empty list, so code that
     * iterates it must check for null first.
     */
    public List<GoodsListBean> goods_list;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getIs_consign() {
        return is_consign;
    }

    public void setIs_consign(String is_consign) {
        this.is_consign = is_consign;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getReturn_name_title() {
        return return_name_title;
    }

    public void setReturn_name_title(String return_name_title) {
        this.return_name_title = return_name_title;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public String getPack_fee() {
        return pack_fee;
    }

    public void setPack_fee(String pack_fee) {
        this.pack_fee = pack_fee;
    }

    public String getQuality_fee() {
        return quality_fee;
    }

    public void setQuality_fee(String quality_fee) {
        this.quality_fee = quality_fee;
    }

    public String getBanlou_cost() {
        return banlou_cost;
    }

    public void setBanlou_cost(String banlou_cost) {
        this.banlou_cost = banlou_cost;
    }

    public String getHaul_fee() {
        return haul_fee;
    }

    public void setHaul_fee(String haul_fee) {
        this.haul_fee = haul_fee;
    }

    public String getInterest_fee() {
        return interest_fee;
    }

    public void setInterest_fee(String interest_fee) {
        this.interest_fee = interest_fee;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTransite_time() {
        return transite_time;
    }

    public void setTransite_time(String transite_time) {
        this.transite_time = transite_time;
    }

    public String getShipping_status_title() {
        return shipping_status_title;
    }

    public void setShipping_status_title(String shipping_status_title) {
        this.shipping_status_title = shipping_status_title;
    }

    public String getPay_status_title() {
        return pay_status_title;
    }

    public void setPay_status_title(String pay_status_title) {
        this.pay_status_title = pay_status_title;
    }

    /**
     * community_new_detail and community_detail are separate holders of the same type, one a list
     * and one a single object. Neither setter touches the other.
     */
    public List<CommunityDetail> getCommunity_new_detail() {
        return community_new_detail;
    }

    public void setCommunity_new_detail(List<CommunityDetail> community_new_detail) {
        this.community_new_detail = community_new_detail;
    }

    public CommunityDetail getCommunity_detail() {
        return community_detail;
    }

    public void setCommunity_detail(CommunityDetail community_detail) {
        this.community_detail = community_detail;
    }

    public List<CommunityDetail> community_new_detail;
    public CommunityDetail community_detail;

    // An empty price reads as "0"
    public String getTotal_price() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both become "0". A
        // value of " " has length 1 and is returned unchanged. Examples: null gives "0", "" gives
        // "0", "35.00" gives "35.00".
        return TextUtils.isEmpty(total_price) ? "0" : total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Returns the stored list reference or null; changes made to the returned list are seen by
     * this bean.
     */
    public List<ButtonBean> getButton() {
        return button;
    }

    public void setButton(List<ButtonBean> button) {
        this.button = button;
    }

    public List<ButtonBean> button;

    public CommunityInfoEntity getCommunity_info() {
        return community_info;
    }

    public void setCommunity_info(CommunityInfoEntity community_info) {
        this.community_info = community_info;
    }

    public CommunityInfoEntity community_info;

    /**
     * One entry of the button list: five text fields with accessors and no behaviour. Nothing here
     * checks act, type or option against any fixed set of values.
     */
    public static class ButtonBean implements Serializable {

        public String act;
        public String name;
        public String title;
        public String type;
        public String option;

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }


    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public Object getProduct_sn() {
        return product_sn;
    }

    public void setProduct_sn(Object product_sn) {
        this.product_sn = product_sn;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSales_id() {
        return sales_id;
    }

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getDz_tel() {
        return dz_tel;
    }

    public void setDz_tel(String dz_tel) {
        this.dz_tel = dz_tel;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getWork_site() {
        return work_site;
    }

    public void setWork_site(String work_site) {
        this.work_site = work_site;
    }

    public String getOrder_best_time() {
        return order_best_time;
    }

    public void setOrder_best_time(String order_best_time) {
        this.order_best_time = order_best_time;
    }

    public String getOrder_status() {
        // Null and "" both become "", so the result can be compared with equals without a null
        // check. Any other value, including whitespace, passes through unchanged. Unlike the price
        // getters, the fallback here is empty text, not "0".
        return TextUtils.isEmpty(order_status ) ? "" : order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_title() {
        return order_status_title;
    }

    public void setOrder_status_title(String order_status_title) {
        this.order_status_title = order_status_title;
    }

    public String getShipping_status() {
        // Same mapping as getOrder_status: null or "" yields "", and anything else is returned as
        // stored.
        return TextUtils.isEmpty(shipping_status) ? "" : shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getPay_status() {
        // Same null-or-empty-to-"" mapping as the order and shipping status getters.
        return TextUtils.isEmpty(pay_status) ? "" : pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getXlocal() {
        return xlocal;
    }

    public void setXlocal(String xlocal) {
        this.xlocal = xlocal;
    }

    public String getYlocal() {
        return ylocal;
    }

    public void setYlocal(String ylocal) {
        this.ylocal = ylocal;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getUrgent_type() {
        return urgent_type;
    }

    public void setUrgent_type(String urgent_type) {
        this.urgent_type = urgent_type;
    }

    public String getUrgent_fee() {
        return urgent_fee;
    }

    public void setUrgent_fee(String urgent_fee) {
        this.urgent_fee = urgent_fee;
    }

    // An empty price reads as "0"
    public String getGoods_total_price() {
        // Same rule as getTotal_price: null or "" gives "0", while " " is returned unchanged.
        return TextUtils.isEmpty(goods_total_price) ? "0" : goods_total_price;
    }

    public void setGoods_total_price(String goods_total_price) {
        this.goods_total_price = goods_total_price;
    }

    public String getOwner_driver_name() {
        return owner_driver_name;
    }

    public void setOwner_driver_name(String owner_driver_name) {
        this.owner_driver_name = owner_driver_name;
    }

    /**
     * Declared after its accessors, which Java allows. It has no fallback, so the getter may
     * return null.
     */
    public String owner_driver_name;

    /**
     * One goods entry with public fields plus accessors. It nests its own haul_man list, so each
     * goods line carries its own people records independent of the other lines. Its delivery_id is
     * separate from the outer bean's.
     */
    public static class GoodsListBean implements Serializable {
        public String rec_id;
        public String goods_id;
        public String goods_name;
        public String goods_sn;
        public String goods_price;
        public String goods_attr_id;
        public String goods_attr;
        public String product_id;
        public String send_number;
        public String store_id;
        public String delivery_id;
        public String picking_number;
        public String cut_data;

        public String getCut_data() {
            return cut_data;
        }

        public void setCut_data(String cut_data) {
            this.cut_data = cut_data;
        }

        /**
         * Returns the stored list directly, or null if none was set; the bean applies no
         * empty-list default.
         */
        public List<Haul_man> getHaul_man() {
            return haul_man;
        }

        public void setHaul_man(List<Haul_man> haul_man) {
            this.haul_man = haul_man;
        }

        public List<Haul_man> haul_man;
        /**
         * Public fields only, with no getters or setters, so code reads and writes them directly.
         * goods_num is text like every other count here. It is Serializable so that goods entries
         * holding it can be serialized too.
         */
        public static class Haul_man implements Serializable {
            public String id;
            public String user_id;
            public String user_name;
            public String goods_num;
        }

        public String getPicking_number() {
            return picking_number;
        }

        public void setPicking_number(String picking_number) {
            this.picking_number = picking_number;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(String delivery_id) {
            this.delivery_id = delivery_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_attr_id() {
            return goods_attr_id;
        }

        public void setGoods_attr_id(String goods_attr_id) {
            this.goods_attr_id = goods_attr_id;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        /**
         * Kept as text like picking_number; nothing here converts either value to a number or
         * relates one to the other.
         */
        public String getSend_number() {
            return send_number;
        }

        public void setSend_number(String send_number) {
            this.send_number = send_number;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

    }

}
