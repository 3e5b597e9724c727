/*
 * Holds one delivery order as public string fields, an int fee, two nested item lists and an
 * untyped detail object, and lets it be passed between Android components through the Parcelable
 * protocol. Each of the three classes writes its fields into a Parcel in writeToParcel and reads
 * them back in a protected Parcel constructor that its static CREATOR calls, so the read sequence
 * must mirror the write sequence exactly. The outer class parcels only its scalar fields; the two
 * lists and the detail object are not written, so a copy rebuilt from a Parcel holds null in them.
 * Getters and setters only read or assign the public fields, with no checks.
 */
package com.mibetra.delivery.bean.order.newlist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is public and mutable, so code may read or write fields directly and bypass the
 * accessors below.
 */
public class NewUserOrder implements Parcelable {

  public String delivery_id;
  public String delivery_sn;
  public String order_sn;
  public String order_id;
  public String order_type;
  public String user_id;
  public String user_name;
  public String mobile_phone;
  public String postscript;
  public String delivery_status;
  public String shipping_status;
  public String add_time;
  public String order_best_time;
  public String address;
  public String city;
  public String express_id;
  public String elevator;
  public String email;
  public String transite_time;
  public String assign_time;
  public String floor;
  public String delivery_sequence;
  public String consignee;
  public String sales_tel;
  public String dz_tel;
  public String haul_man;
  public String urgent_type;
  public String sales_id;
  public String product_sn;
  public String xlocal;
  public String ylocal;
  public String order_status;
  public String pay_status;
  /**
   * The only numeric field; it is parcelled with writeInt and readInt rather than as a string, so
   * its slot in the sequence must be handled as an int on both sides.
   */
  public int total_fee;
  public String order_status_title;
  public String pay_status_title;
  public String shipping_status_title;
  public String urgent_name;
  /**
   * Declared as Object, so its runtime type depends on whatever was assigned; it is neither
   * written to nor read from the Parcel.
   */
  public Object community_detail;
  /**
   * Goods lines of the order; not parcelled, so this is null after CREATOR rebuilds the object,
   * even though GoodsListBean is itself Parcelable.
   */
  public List<GoodsListBean> goods_list;
  /**
   * Button descriptors for the order; like goods_list, left out of both writeToParcel and the
   * Parcel constructor.
   */
  public List<ButtonBean> button;


  /**
   * Reads 37 strings and one int in the exact order writeToParcel writes them; a Parcel carries no
   * field names, so a swapped or missing read shifts every later value into the wrong field. As
   * the only declared constructor, it leaves the class without a no-argument constructor.
   */
  protected NewUserOrder(Parcel in) {
    delivery_id = in.readString();
    delivery_sn = in.readString();
    order_sn = in.readString();
    order_id = in.readString();
    order_type = in.readString();
    user_id = in.readString();
    user_name = in.readString();
    mobile_phone = in.readString();
    postscript = in.readString();
    delivery_status = in.readString();
    shipping_status = in.readString();
    add_time = in.readString();
    order_best_time = in.readString();
    address = in.readString();
    city = in.readString();
    express_id = in.readString();
    elevator = in.readString();
    email = in.readString();
    transite_time = in.readString();
    assign_time = in.readString();
    floor = in.readString();
    delivery_sequence = in.readString();
    consignee = in.readString();
    sales_tel = in.readString();
    dz_tel = in.readString();
    haul_man = in.readString();
    urgent_type = in.readString();
    sales_id = in.readString();
    product_sn = in.readString();
    xlocal = in.readString();
    ylocal = in.readString();
    order_status = in.readString();
    pay_status = in.readString();
    // Read as an int at position 34, between pay_status and order_status_title, matching writeInt
    // in writeToParcel.
    total_fee = in.readInt();
    order_status_title = in.readString();
    pay_status_title = in.readString();
    shipping_status_title = in.readString();
    urgent_name = in.readString();
  }

  /**
   * Android locates this public static field by the name CREATOR to unparcel the type, so it must
   * keep that name and stay static.
   */
  public static final Creator<NewUserOrder> CREATOR = new Creator<NewUserOrder>() {
    @Override
    public NewUserOrder createFromParcel(Parcel in) {
      // Delegates to the Parcel constructor, which consumes the next 38 values from the parcel's
      // current read position.
      return new NewUserOrder(in);
    }

    @Override
    public NewUserOrder[] newArray(int size) {
      // Only allocates an array of nulls of the requested size; the Parcel fills the slots when
      // reading typed arrays.
      return new NewUserOrder[size];
    }
  };

  /**
   * Getters return the stored reference as is, so callers of the list getters receive the very
   * list held here and any change to it shows in this order.
   */
  public String getAdd_time() {
    return add_time;
  }

  public String getAddress() {
    return address;
  }

  public String getAssign_time() {
    return assign_time;
  }

  public List<ButtonBean> getButton() {
    return button;
  }

  public String getCity() {
    return city;
  }

  /**
   * Callers must cast the result themselves, since the field has no declared type beyond Object.
   */
  public Object getCommunity_detail() {
    return community_detail;
  }

  public String getConsignee() {
    return consignee;
  }

  public String getDelivery_id() {
    return delivery_id;
  }

  public String getDelivery_sequence() {
    return delivery_sequence;
  }

  public String getDelivery_sn() {
    return delivery_sn;
  }

  public String getDelivery_status() {
    return delivery_status;
  }

  public String getDz_tel() {
    return dz_tel;
  }

  public String getElevator() {
    return elevator;
  }

  public String getEmail() {
    return email;
  }

  public String getExpress_id() {
    return express_id;
  }

  public String getFloor() {
    return floor;
  }

  public List<GoodsListBean> getGoods_list() {
    return goods_list;
  }

  public String getHaul_man() {
    return haul_man;
  }

  public String getMobile_phone() {
    return mobile_phone;
  }

  public String getOrder_best_time() {
    return order_best_time;
  }

  public String getOrder_id() {
    return order_id;
  }

  public String getOrder_sn() {
    return order_sn;
  }

  public String getOrder_status() {
    return order_status;
  }

  public String getOrder_status_title() {
    return order_status_title;
  }

  public String getOrder_type() {
    return order_type;
  }

  public String getPay_status() {
    return pay_status;
  }

  public String getPay_status_title() {
    return pay_status_title;
  }

  public String getPostscript() {
    return postscript;
  }

  public String getProduct_sn() {
    return product_sn;
  }

  public String getSales_id() {
    return sales_id;
  }

  public String getSales_tel() {
    return sales_tel;
  }

  public String getShipping_status() {
    return shipping_status;
  }

  public String getShipping_status_title() {
    return shipping_status_title;
  }

  public int getTotal_fee() {
    return total_fee;
  }

  public String getTransite_time() {
    return transite_time;
  }

  public String getUrgent_name() {
    return urgent_name;
  }

  public String getUrgent_type() {
    return urgent_type;
  }

  public String getUser_id() {
    return user_id;
  }

  public String getUser_name() {
    return user_name;
  }

  public String getXlocal() {
    return xlocal;
  }

  public String getYlocal() {
    return ylocal;
  }

  /**
   * Setters assign without validation; null is accepted, and writeString later writes it as a null
   * string that readString returns as null.
   */
  public void setAdd_time(String add_time) {
    this.add_time = add_time;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAssign_time(String assign_time) {
    this.assign_time = assign_time;
  }

  /**
   * Stores the caller's list reference itself; the list does not survive parcelling.
   */
  public void setButton(List<ButtonBean> button) {
    this.button = button;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCommunity_detail(Object community_detail) {
    this.community_detail = community_detail;
  }

  public void setConsignee(String consignee) {
    this.consignee = consignee;
  }

  public void setDelivery_id(String delivery_id) {
    this.delivery_id = delivery_id;
  }

  public void setDelivery_sequence(String delivery_sequence) {
    this.delivery_sequence = delivery_sequence;
  }

  public void setDelivery_sn(String delivery_sn) {
    this.delivery_sn = delivery_sn;
  }

  public void setDelivery_status(String delivery_status) {
    this.delivery_status = delivery_status;
  }

  public void setDz_tel(String dz_tel) {
    this.dz_tel = dz_tel;
  }

  public void setElevator(String elevator) {
    this.elevator = elevator;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setExpress_id(String express_id) {
    this.express_id = express_id;
  }

  public void setFloor(String floor) {
    this.floor = floor;
  }

  public void setGoods_list(List<GoodsListBean> goods_list) {
    this.goods_list = goods_list;
  }

  public void setHaul_man(String haul_man) {
    this.haul_man = haul_man;
  }

  public void setMobile_phone(String mobile_phone) {
    this.mobile_phone = mobile_phone;
  }

  public void setOrder_best_time(String order_best_time) {
    this.order_best_time = order_best_time;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public void setOrder_sn(String order_sn) {
    this.order_sn = order_sn;
  }

  public void setOrder_status(String order_status) {
    this.order_status = order_status;
  }

  public void setOrder_status_title(String order_status_title) {
    this.order_status_title = order_status_title;
  }

  public void setOrder_type(String order_type) {
    this.order_type = order_type;
  }

  public void setPay_status(String pay_status) {
    this.pay_status = pay_status;
  }

  public void setPay_status_title(String pay_status_title) {
    this.pay_status_title = pay_status_title;
  }

  public void setPostscript(String postscript) {
    this.postscript = postscript;
  }

  public void setProduct_sn(String product_sn) {
    this.product_sn = product_sn;
  }

  public void setSales_id(String sales_id) {
    this.sales_id = sales_id;
  }

  public void setSales_tel(String sales_tel) {
    this.sales_tel = sales_tel;
  }

  public void setShipping_status(String shipping_status) {
    this.shipping_status = shipping_status;
  }

  public void setShipping_status_title(String shipping_status_title) {
    this.shipping_status_title = shipping_status_title;
  }

  public void setTotal_fee(int total_fee) {
    this.total_fee = total_fee;
  }

  public void setTransite_time(String transite_time) {
    this.transite_time = transite_time;
  }

  public void setUrgent_name(String urgent_name) {
    this.urgent_name = urgent_name;
  }

  public void setUrgent_type(String urgent_type) {
    this.urgent_type = urgent_type;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public void setXlocal(String xlocal) {
    this.xlocal = xlocal;
  }

  public void setYlocal(String ylocal) {
    this.ylocal = ylocal;
  }

  /**
   * One goods line of the order, parcelled as 11 strings; it has no getters or setters, so its
   * public fields are accessed directly.
   */
  public static class GoodsListBean implements Parcelable {

    public String rec_id;
    public String delivery_id;
    public String goods_id;
    public String goods_name;
    public String goods_sn;
    public String send_number;
    public String goods_price;
    public String goods_attr_id;
    public String goods_attr;
    public String picking_number;
    public String store_id;

    /**
     * Read order here must stay identical to the write order in this class's writeToParcel, from
     * rec_id first to store_id last.
     */
    protected GoodsListBean(Parcel in) {
      rec_id = in.readString();
      delivery_id = in.readString();
      goods_id = in.readString();
      goods_name = in.readString();
      goods_sn = in.readString();
      send_number = in.readString();
      goods_price = in.readString();
      goods_attr_id = in.readString();
      goods_attr = in.readString();
      picking_number = in.readString();
      store_id = in.readString();
    }

    /**
     * Required for GoodsListBean values to be read back from a Parcel on their own, with the same
     * name and static rule as the outer CREATOR.
     */
    public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
      @Override
      public GoodsListBean createFromParcel(Parcel in) {
        return new GoodsListBean(in);
      }

      @Override
      public GoodsListBean[] newArray(int size) {
        return new GoodsListBean[size];
      }
    };

    /**
     * Writes each field as a string, nulls included; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(rec_id);
      dest.writeString(delivery_id);
      dest.writeString(goods_id);
      dest.writeString(goods_name);
      dest.writeString(goods_sn);
      dest.writeString(send_number);
      dest.writeString(goods_price);
      dest.writeString(goods_attr_id);
      dest.writeString(goods_attr);
      dest.writeString(picking_number);
      dest.writeString(store_id);
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }
  }

  /**
   * One button attached to the order, described by five strings; the fields are public, so the
   * accessors below are optional.
   */
  public static class ButtonBean implements Parcelable {

    public String title;
    public String type;
    public String name;
    public String act;
    public String option;

    /**
     * Reads title, type, name, act and option in the same order writeToParcel writes them.
     */
    protected ButtonBean(Parcel in) {
      title = in.readString();
      type = in.readString();
      name = in.readString();
      act = in.readString();
      option = in.readString();
    }

    /**
     * Same CREATOR contract as the outer class, applied to this nested type.
     */
    public static final Creator<ButtonBean> CREATOR = new Creator<ButtonBean>() {
      @Override
      public ButtonBean createFromParcel(Parcel in) {
        return new ButtonBean(in);
      }

      @Override
      public ButtonBean[] newArray(int size) {
        return new ButtonBean[size];
      }
    };

    public String getAct() {
      return act;
    }

    public String getName() {
      return name;
    }

    public String getOption() {
      return option;
    }

    public String getTitle() {
      return title;
    }

    public String getType() {
      return type;
    }

    public void setAct(String act) {
      this.act = act;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setOption(String option) {
      this.option = option;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setType(String type) {
      this.type = type;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position, or
     * every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(type);
      dest.writeString(name);
      dest.writeString(act);
      dest.writeString(option);
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }


  /**
   * Returns zero for the same reason as the nested classes: no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Write order defines the Parcel layout: 33 strings from delivery_id to pay_status, then the int
   * fee, then four title and name strings. goods_list, button and community_detail are not
   * written.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(delivery_id);
    dest.writeString(delivery_sn);
    dest.writeString(order_sn);
    dest.writeString(order_id);
    dest.writeString(order_type);
    dest.writeString(user_id);
    dest.writeString(user_name);
    dest.writeString(mobile_phone);
    dest.writeString(postscript);
    dest.writeString(delivery_status);
    dest.writeString(shipping_status);
    dest.writeString(add_time);
    dest.writeString(order_best_time);
    dest.writeString(address);
    dest.writeString(city);
    dest.writeString(express_id);
    dest.writeString(elevator);
    dest.writeString(email);
    dest.writeString(transite_time);
    dest.writeString(assign_time);
    dest.writeString(floor);
    dest.writeString(delivery_sequence);
    dest.writeString(consignee);
    dest.writeString(sales_tel);
    dest.writeString(dz_tel);
    dest.writeString(haul_man);
    dest.writeString(urgent_type);
    dest.writeString(sales_id);
    dest.writeString(product_sn);
    dest.writeString(xlocal);
    dest.writeString(ylocal);
    dest.writeString(order_status);
    dest.writeString(pay_status);
    // Written as an int, so readers must use readInt at this position; a readString here would
    // misalign the four reads that follow.
    dest.writeInt(total_fee);
    dest.writeString(order_status_title);
    dest.writeString(pay_status_title);
    dest.writeString(shipping_status_title);
    dest.writeString(urgent_name);
  }
}
