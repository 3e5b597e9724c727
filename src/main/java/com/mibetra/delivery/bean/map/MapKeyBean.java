/*
 * Describes a place-search response: status, info, infocode and count as strings, plus a list of
 * PoisBean entries, following the sample above. Only PoisBean is Parcelable; the outer class is
 * not. A single entry can therefore be passed through a Parcel, but the whole response cannot. In
 * each entry, the address field has no fixed type until it has been through a parcel.
 */
package com.mibetra.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MapKeyBean {


    /**
     * status : 1
     * info : OK
     * infocode : 10000
     * count : 1
     * pois : [{"id":"300575764","name":"拱墅区十里版巷2号棚-2","type":"道路附属设施;出入口;公交门相关","typecode":"190302","address":"[]","location":"120.143546,30.323912","pcode":"330000","pname":"浙江省","citycode":"0571","cityname":"杭州市","adcode":"330105","adname":"拱墅区"}]
     */

    public String status;
    public String info;
    public String infocode;
    public String count;
    public List<PoisBean> pois;



    public static class PoisBean implements Parcelable{
        /**
         * id : 300575764
         * name : 拱墅区十里版巷2号棚-2
         * type : 道路附属设施;出入口;公交门相关
         * typecode : 190302
         * address : []
         * location : 120.143546,30.323912
         * pcode : 330000
         * pname : 浙江省
         * citycode : 0571
         * cityname : 杭州市
         * adcode : 330105
         * adname : 拱墅区
         */

        public String id;
        public String name;
        public String type;
        public String typecode;
        /**
         * address is typed Object because the sample gives it as the array [], which a String
         * field could not hold. After a parcel round trip it holds a String.
         */
        public Object address;
        public String location;
        public String pcode;
        public String pname;
        public String citycode;
        public String cityname;
        public String adcode;
        public String adname;

        public Object getAddress() {
            // Returns "" when address prints as "[]" and returns its text otherwise. address must
            // be non-null, because toString is called on it.
            return address.toString().equals("[]") ? "" :address.toString();
        }



        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twelve strings in a fixed order that the Parcel constructor reads back one by
            // one. Adding a field on only one side shifts every later value into the wrong field.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.typecode);
            // Flattens address to trimmed text. A value printing as "[]" arrives as that same
            // string, and getAddress still maps it to "".
            dest.writeString(this.address.toString().trim());
            dest.writeString(this.location);
            dest.writeString(this.pcode);
            dest.writeString(this.pname);
            dest.writeString(this.citycode);
            dest.writeString(this.cityname);
            dest.writeString(this.adcode);
            dest.writeString(this.adname);
        }

        protected PoisBean(final Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.type = in.readString();
            this.typecode = in.readString();
            // readString returns a String, so address loses any list structure it had before it
            // was written.
            this.address = in.readString();
            this.location = in.readString();
            this.pcode = in.readString();
            this.pname = in.readString();
            this.citycode = in.readString();
            this.cityname = in.readString();
            this.adcode = in.readString();
            this.adname = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild an entry from a parcel. newArray only allocates an array
         * of nulls.
         */
        public static final Creator<PoisBean> CREATOR = new Creator<PoisBean>() {
            @Override
            public PoisBean createFromParcel(Parcel source) {
                return new PoisBean(source);
            }

            @Override
            public PoisBean[] newArray(int size) {
                return new PoisBean[size];
            }
        };
    }
}
