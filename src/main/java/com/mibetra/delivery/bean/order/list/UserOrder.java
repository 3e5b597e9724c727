/*
 * Carries one delivery order record between Android components. Nearly every field is a String
 * holding the value as received, alongside a few nested Parcelable objects and typed lists of
 * them, with plain getters and setters around them. writeToParcel flattens the instance field by
 * field into a Parcel, and the protected constructor, reached through CREATOR, reads the same
 * fields back in the same sequence. The write order and the read order form one shared contract:
 * changing a step on one side without the other shifts every later value into the wrong field.
 * Some fields are public and can be set directly, bypassing the setters.
 */
package com.mibetra.delivery.bean.order.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.mibetra.delivery.bean.order.detail.CommunityDetail;
import com.mibetra.delivery.bean.order.detail.CommunityInfoEntity;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;

import java.util.List;

/**
 * Instances are mutable and have no validation. Each setter stores its argument as given, null
 * included, and a parcel round trip produces a separate object built from the flattened values.
 */
public class UserOrder implements Parcelable {
    /**
     * Neither writeToParcel nor the Parcel constructor handles this field, so an instance rebuilt
     * through CREATOR always has it null, whatever the source held.
     */
    private String urgent_name;

    public String getUrgent_name() {
        return this.urgent_name;
    }

    public void setUrgent_name(String urgent_name) {
        this.urgent_name = urgent_name;
    }

    /**
     * Public selection flag that starts false. Unlike urgent_name it does travel through the
     * Parcel, encoded as a single byte between the haul_man_list and button lists.
     */
    public boolean isChecked = false;
    private String delivery_id;

    private String delivery_sn;


    private String order_type;

    private String user_id;

    private String mobile_phone;

    private String delivery_status;

    private String add_time;

    private String order_best_time;

    private String city;

    private String express_id;

    private String email;

    private String transite_time;

    private String assign_time;

    private String floor;

    private String delivery_sequence;

    private String consignee;

    private String sales_tel;

    private String dz_tel;

    private String urgent_type;

    private String sales_id;

    private String product_sn;

    private String xlocal;

    private String ylocal;

    private String pay_id;

    private String express_name;

    private String express_phone;

    private String sales_phone;

    private String city_name;

    private String dz_phone;

    private String order_id;

    private String order_sn;

    private String latest_time;

    private String sales_name;

    private String elevator;

    private String postscript;

    private String address;

    private String tel;

    private String pay_name;

    private String user_name;

    private String order_time;

    private String shipping_id;

    /**
     * Kept raw here; only the getter replaces null, so the Parcel receives the stored value, null
     * included.
     */
    private String total_fee;

    private String shipping_status;

    private String order_status;

    private String pay_status;

    private String shipping_status_title;

    private String order_status_title;

    private String pay_status_title;

    private String wait_fee;

    private String draft;

    private String haul_fee;

    private String pay_code;

    private String haul_man;

    private String work_site;

    private String excepttime;

    private String owner_driver_name;

    private String owner_driver_id;

    /**
     * Public field that also has a getter and setter. Direct writes and setter calls reach the
     * same storage, and it is parceled right after owner_driver_id.
     */
    public String urgent_delivery_time;

    /**
     * Written with writeParcelable, which also records the concrete class name, so on reading the
     * object is restored through that class's own creator. A null here comes back as null.
     */
    public CommunityDetail community_detail;

    /**
     * Parceled the same way as community_detail, immediately after it. The reading side must pass
     * a class loader that can see this type.
     */
    private com.mibetra.delivery.bean.order.detail.CommunityInfoEntity community_info;

    /**
     * Distinct from transite_time: each has its own accessors and its own slot in the Parcel, so
     * setting one never changes the other.
     */
    public String transit_time;

    /**
     * Not written to the Parcel, so it is null on an instance rebuilt through CREATOR even when
     * the source list was filled.
     */
    public List<CommunityDetail> community_new_detail;

    /**
     * Has no accessor in this class. It is set only by the Parcel constructor, from
     * ActionEntity.CREATOR, and written back out as a typed list.
     */
    private List<ActionEntity> action_note;

    /**
     * Parceled as a typed list whose elements are rebuilt with HaulManBean.CREATOR. The element
     * type written and the creator used to read must stay the same.
     */
    private List<HaulManBean> haul_man_list;

    /**
     * Exposed only through getHandler, with no setter. It is parceled as a typed list of
     * HandlerEntity directly after the isChecked byte.
     */
    private List<HandlerEntity> button;

    /**
     * Written last in writeToParcel and read last in the constructor, so it can only be moved if
     * both ends move together.
     */
    private String return_name_title;

    public String getReturn_name_title() {
        return return_name_title;
    }

    public void setReturn_name_title(String return_name_title) {
        this.return_name_title = return_name_title;
    }

    public CommunityDetail getCommunity_detail() {
        return community_detail;
    }

    public void setCommunity_detail(CommunityDetail community_detail) {
        this.community_detail = community_detail;
    }


    public String getUrgent_delivery_time() {
        return urgent_delivery_time;
    }

    public void setUrgent_delivery_time(String urgent_delivery_time) {
        this.urgent_delivery_time = urgent_delivery_time;
    }


    public List<CommunityDetail> getCommunity_new_detail() {
        return community_new_detail;
    }

    public void setCommunity_new_detail(List<CommunityDetail> community_new_detail) {
        this.community_new_detail = community_new_detail;
    }

    public String getTransit_time() {
        return transit_time;
    }

    public void setTransit_time(String transit_time) {
        this.transit_time = transit_time;
    }

    public List<HaulManBean> getHaul_man_list() {
        return haul_man_list;
    }

    public void setHaul_man_list(List<HaulManBean> haul_man_list) {
        this.haul_man_list = haul_man_list;
    }


    public String getOwner_driver_id() {
        return owner_driver_id;
    }

    public void setOwner_driver_id(String owner_driver_id) {
        this.owner_driver_id = owner_driver_id;
    }

    public String getOwner_driver_name() {
        return owner_driver_name;
    }

    public void setOwner_driver_name(String owner_driver_name) {
        this.owner_driver_name = owner_driver_name;
    }

    public String getExcepttime() {
        return excepttime;
    }

    public void setExcepttime(String excepttime) {
        this.excepttime = excepttime;
    }

    public String getDelivery_id() {
        return this.delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getDelivery_sn() {
        return this.delivery_sn;
    }

    public void setDelivery_sn(String delivery_sn) {
        this.delivery_sn = delivery_sn;
    }


    public String getOrder_type() {
        return this.order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile_phone() {
        return this.mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getDelivery_status() {
        return this.delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getAdd_time() {
        return this.add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_best_time() {
        return this.order_best_time;
    }

    public void setOrder_best_time(String order_best_time) {
        this.order_best_time = order_best_time;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getExpress_id() {
        return this.express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTransite_time() {
        return this.transite_time;
    }

    public void setTransite_time(String transite_time) {
        this.transite_time = transite_time;
    }

    public String getAssign_time() {
        return this.assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getFloor() {
        return this.floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getDelivery_sequence() {
        return this.delivery_sequence;
    }

    public void setDelivery_sequence(String delivery_sequence) {
        this.delivery_sequence = delivery_sequence;
    }

    public String getConsignee() {
        return this.consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getSales_tel() {
        return this.sales_tel;
    }

    public void setSales_tel(String sales_tel) {
        this.sales_tel = sales_tel;
    }

    public String getDz_tel() {
        return this.dz_tel;
    }

    public void setDz_tel(String dz_tel) {
        this.dz_tel = dz_tel;
    }

    public String getUrgent_type() {
        return this.urgent_type;
    }

    public void setUrgent_type(String urgent_type) {
        this.urgent_type = urgent_type;
    }

    public String getSales_id() {
        return this.sales_id;
    }

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }

    public String getProduct_sn() {
        return this.product_sn;
    }

    public void setProduct_sn(String product_sn) {
        this.product_sn = product_sn;
    }

    public String getXlocal() {
        return this.xlocal;
    }

    public void setXlocal(String xlocal) {
        this.xlocal = xlocal;
    }

    public String getYlocal() {
        return this.ylocal;
    }

    public void setYlocal(String ylocal) {
        this.ylocal = ylocal;
    }

    public String getPay_id() {
        return this.pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getExpress_name() {
        return this.express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_phone() {
        return this.express_phone;
    }

    public void setExpress_phone(String express_phone) {
        this.express_phone = express_phone;
    }

    public String getSales_phone() {
        return this.sales_phone;
    }

    public void setSales_phone(String sales_phone) {
        this.sales_phone = sales_phone;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDz_phone() {
        return this.dz_phone;
    }

    public void setDz_phone(String dz_phone) {
        this.dz_phone = dz_phone;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return this.order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getLatest_time() {
        return this.latest_time;
    }

    public void setLatest_time(String latest_time) {
        this.latest_time = latest_time;
    }

    public String getSales_name() {
        return this.sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public String getElevator() {
        return this.elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getPostscript() {
        return this.postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPay_name() {
        return this.pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrder_time() {
        return this.order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getShipping_id() {
        return this.shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    /**
     * Unlike the other getters, this never returns null: a missing fee comes back as a single
     * space, so a caller can show or concatenate it without a null check. Example: with total_fee
     * null the result is " "; with "12.50" it is "12.50" unchanged. A blank-looking result
     * therefore does not mean the field was set to a space.
     */
    public String getTotal_fee() {
        return this.total_fee == null ? " " : this.total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getShipping_status() {
        return this.shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_status() {
        return this.pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getShipping_status_title() {
        return this.shipping_status_title;
    }

    public void setShipping_status_title(String shipping_status_title) {
        this.shipping_status_title = shipping_status_title;
    }

    public String getOrder_status_title() {
        return this.order_status_title;
    }

    public void setOrder_status_title(String order_status_title) {
        this.order_status_title = order_status_title;
    }

    public String getPay_status_title() {
        return this.pay_status_title;
    }

    public void setPay_status_title(String pay_status_title) {
        this.pay_status_title = pay_status_title;
    }

    public String getWait_fee() {
        return this.wait_fee;
    }

    public void setWait_fee(String wait_fee) {
        this.wait_fee = wait_fee;
    }

    public String getDraft() {
        return this.draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getHaul_fee() {
        return this.haul_fee;
    }

    public void setHaul_fee(String haul_fee) {
        this.haul_fee = haul_fee;
    }

    public String getPay_code() {
        return this.pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getHaul_man() {
        return this.haul_man;
    }

    public void setHaul_man(String haul_man) {
        this.haul_man = haul_man;
    }

    public String getWork_site() {
        return this.work_site;
    }

    public void setWork_site(String work_site) {
        this.work_site = work_site;
    }

    public com.mibetra.delivery.bean.order.detail.CommunityInfoEntity getCommunity_info() {
        return community_info;
    }

    public void setCommunity_info(com.mibetra.delivery.bean.order.detail.CommunityInfoEntity community_info) {
        this.community_info = community_info;
    }

    /**
     * Returns the list stored in the button field, not a copy, so changes made to the returned
     * list show up in this object. The method name differs from the field name.
     */
    public List<HandlerEntity> getHandler() {
        return button;
    }

    /**
     * Zero means the flattened form holds no file descriptors. The nested parcelables written
     * below are flattened inside the same Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 54 strings first, then three typed lists with the isChecked byte between the second
     * and third, then more strings and two nested parcelables. The Parcel stores no field names,
     * so each step fixes a position that the constructor reads back by sequence alone. writeString
     * accepts null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.delivery_id);
        dest.writeString(this.delivery_sn);
        dest.writeString(this.order_type);
        dest.writeString(this.user_id);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.delivery_status);
        dest.writeString(this.add_time);
        dest.writeString(this.order_best_time);
        dest.writeString(this.city);
        dest.writeString(this.express_id);
        dest.writeString(this.email);
        dest.writeString(this.transite_time);
        dest.writeString(this.assign_time);
        dest.writeString(this.floor);
        dest.writeString(this.delivery_sequence);
        dest.writeString(this.consignee);
        dest.writeString(this.sales_tel);
        dest.writeString(this.dz_tel);
        dest.writeString(this.urgent_type);
        dest.writeString(this.sales_id);
        dest.writeString(this.product_sn);
        dest.writeString(this.xlocal);
        dest.writeString(this.ylocal);
        dest.writeString(this.pay_id);
        dest.writeString(this.express_name);
        dest.writeString(this.express_phone);
        dest.writeString(this.sales_phone);
        dest.writeString(this.city_name);
        dest.writeString(this.dz_phone);
        dest.writeString(this.order_id);
        dest.writeString(this.order_sn);
        dest.writeString(this.latest_time);
        dest.writeString(this.sales_name);
        dest.writeString(this.elevator);
        dest.writeString(this.postscript);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.pay_name);
        dest.writeString(this.user_name);
        dest.writeString(this.order_time);
        dest.writeString(this.shipping_id);
        dest.writeString(this.total_fee);
        dest.writeString(this.shipping_status);
        dest.writeString(this.order_status);
        dest.writeString(this.pay_status);
        dest.writeString(this.shipping_status_title);
        dest.writeString(this.order_status_title);
        dest.writeString(this.pay_status_title);
        dest.writeString(this.wait_fee);
        dest.writeString(this.draft);
        dest.writeString(this.haul_fee);
        dest.writeString(this.pay_code);
        dest.writeString(this.haul_man);
        dest.writeString(this.work_site);
        // writeTypedList records the size first, or a null marker for a null list.
        // createTypedArrayList on the other side therefore returns null for null and an empty list
        // for empty.
        dest.writeTypedList(this.action_note);
        dest.writeTypedList(this.haul_man_list);
        // The flag becomes 1 for true and 0 for false. The reader turns any non-zero byte back
        // into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // The button list goes after the flag byte, so the constructor must read the byte before
        // creating this list.
        dest.writeTypedList(this.button);
        dest.writeString(this.excepttime);
        dest.writeString(this.owner_driver_name);
        dest.writeString(this.owner_driver_id);
        // urgent_delivery_time is written here whether it was set through the public field or the
        // setter; the parcel only sees the current value.
        dest.writeString(this.urgent_delivery_time);
        // flags is passed on so nested objects see the same write flags as this one, such as the
        // return-value marker.
        dest.writeParcelable(this.community_detail, flags);
        dest.writeParcelable(this.community_info, flags);
        dest.writeString(this.transit_time);
        dest.writeString(this.return_name_title);
    }

    /**
     * This is the only constructor declared, so the class has no no-argument constructor. Because
     * it is protected, code outside the package and its subclasses must build instances through
     * CREATOR. It must read exactly in the order writeToParcel writes. For example, if a string
     * were added after work_site on the write side only, createTypedArrayList for action_note
     * would read that string's bytes as a list size.
     */
    protected UserOrder(Parcel in) {
        // Reading begins at the current Parcel position, which must be where writeToParcel started
        // writing for this object.
        this.delivery_id = in.readString();
        this.delivery_sn = in.readString();
        this.order_type = in.readString();
        this.user_id = in.readString();
        this.mobile_phone = in.readString();
        this.delivery_status = in.readString();
        this.add_time = in.readString();
        this.order_best_time = in.readString();
        this.city = in.readString();
        this.express_id = in.readString();
        this.email = in.readString();
        this.transite_time = in.readString();
        this.assign_time = in.readString();
        this.floor = in.readString();
        this.delivery_sequence = in.readString();
        this.consignee = in.readString();
        this.sales_tel = in.readString();
        this.dz_tel = in.readString();
        this.urgent_type = in.readString();
        this.sales_id = in.readString();
        this.product_sn = in.readString();
        this.xlocal = in.readString();
        this.ylocal = in.readString();
        this.pay_id = in.readString();
        this.express_name = in.readString();
        this.express_phone = in.readString();
        this.sales_phone = in.readString();
        this.city_name = in.readString();
        this.dz_phone = in.readString();
        this.order_id = in.readString();
        this.order_sn = in.readString();
        this.latest_time = in.readString();
        this.sales_name = in.readString();
        this.elevator = in.readString();
        this.postscript = in.readString();
        this.address = in.readString();
        this.tel = in.readString();
        this.pay_name = in.readString();
        this.user_name = in.readString();
        this.order_time = in.readString();
        this.shipping_id = in.readString();
        // total_fee is restored raw, so a null that was written stays null here; only getTotal_fee
        // turns it into " ".
        this.total_fee = in.readString();
        this.shipping_status = in.readString();
        this.order_status = in.readString();
        this.pay_status = in.readString();
        this.shipping_status_title = in.readString();
        this.order_status_title = in.readString();
        this.pay_status_title = in.readString();
        this.wait_fee = in.readString();
        this.draft = in.readString();
        this.haul_fee = in.readString();
        this.pay_code = in.readString();
        this.haul_man = in.readString();
        this.work_site = in.readString();
        // Each element is rebuilt by ActionEntity.CREATOR. A list written as null comes back as
        // null, not as an empty list.
        this.action_note = in.createTypedArrayList(ActionEntity.CREATOR);
        this.haul_man_list = in.createTypedArrayList(HaulManBean.CREATOR);
        // Any non-zero byte counts as true, matching the 1 or 0 written for the flag.
        this.isChecked = in.readByte() != 0;
        // Read after the flag byte, mirroring the write side; reading it before the byte would
        // misalign every later field.
        this.button = in.createTypedArrayList(HandlerEntity.CREATOR);
        this.excepttime = in.readString();
        this.owner_driver_name = in.readString();
        this.owner_driver_id = in.readString();
        this.urgent_delivery_time = in.readString();
        // readParcelable reads the class name written by writeParcelable and resolves it with the
        // given class loader. A null object written comes back as null.
        this.community_detail = in.readParcelable(CommunityDetail.class.getClassLoader());
        this.community_info = in.readParcelable(com.mibetra.delivery.bean.order.detail.CommunityInfoEntity.class.getClassLoader());
        // transit_time is read after the two nested objects, matching its position on the write
        // side; transite_time was read much earlier.
        this.transit_time = in.readString();
        this.return_name_title = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling, so it must keep the name
     * CREATOR and the type Creator of UserOrder.
     */
    public static final Creator<UserOrder> CREATOR = new Creator<UserOrder>() {
        @Override
        public UserOrder createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes this object's share of the
            // Parcel in write order.
            return new UserOrder(source);
        }

        @Override
        public UserOrder[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; the caller fills the
            // slots.
            return new UserOrder[size];
        }
    };
}
