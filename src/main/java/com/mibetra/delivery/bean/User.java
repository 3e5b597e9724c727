/*
 * Holds one account's profile, from ids, names and contact details to role, token and the two
 * location interval settings, and lets it cross an Android Parcel. Fields are public and also have
 * plain getters and setters that add no checks, so either route reads or changes the same value.
 * writeToParcel and the Parcel constructor move the 50 String fields one at a time in a single
 * fixed sequence, and CREATOR is how the platform rebuilds a User from that stream.
 */
package com.mibetra.delivery.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户实体类
 */

public class User implements Parcelable {
    /**
     * First value in the parcel stream, and the first one the Parcel constructor reads.
     */
    public String user_id;
    public String sales_id;
    public String sales_name;
    public String aite_id;
    public String email;
    public String user_name;
    public String password;
    public String question;
    public String answer;
    public String sex;
    public String birthday;
    /**
     * Like every field here apart from the two interval ints, kept as a String; the class never
     * parses or validates it.
     */
    public String user_money;
    public String frozen_money;
    public String pay_points;
    public String rank_points;
    public String address_id;
    public String reg_time;
    public String last_login;
    public String last_time;
    public String last_ip;
    public String visit_count;
    public String user_rank;
    public String is_special;
    public String ec_salt;
    public String salt;
    public String parent_id;
    public String flag;
    public String alias;
    public String msn;
    public String qq;
    public String office_phone;
    public String home_phone;
    public String mobile_phone;
    public String is_validated;
    public String credit_line;
    public String passwd_question;
    public String passwd_answer;
    public String wxid;
    public String wxch_bd;
    public String print_set; //打印模版
    public String captain_level;
    public String token;
    public String role;
    public String user_city_no;
    /**
     * Starts as an empty string rather than null for objects made with the no-argument
     * constructor; the Parcel constructor replaces it with whatever was read.
     */
    public String role_id = "";
    public String card_id;

    /**
     * Declared apart from the block above but still parceled right after card_id.
     */
    public String number;

    public String driver_type_info; // 司机类型说明

    public String icon; // 头像

    /**
     * Same empty-string start as role_id, with the same replacement when read from a Parcel.
     */
    public String driver_tag = "";

    /**
     * Both interval fields are ints that read 0 until set; the class does not fix their units.
     */
    public int app_location_time; // APP定位间隔时间
    public int app_upload_location_time; // APP位置提交上传间隔时间


    /**
     * Leaves every field at its initializer: null for most strings, an empty string for role_id
     * and driver_tag, and 0 for the two ints.
     */
    public User() {
    }

    /**
     * Getters like this one return the public field directly, so a caller can also read or replace
     * the value without them.
     */
    public String getAddress_id() {
        return address_id;
    }

    public String getAite_id() {
        return aite_id;
    }

    public String getAlias() {
        return alias;
    }

    public String getAnswer() {
        return answer;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCaptain_level() {
        return captain_level;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCredit_line() {
        return credit_line;
    }

    /**
     * Returns an empty string, not null, unless a setter or the Parcel constructor supplied
     * another value.
     */
    public String getDriver_tag() {
        return driver_tag;
    }

    public String getDriver_type_info() {
        return driver_type_info;
    }

    public String getEc_salt() {
        return ec_salt;
    }

    public String getEmail() {
        return email;
    }

    public String getFlag() {
        return flag;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public String getIcon() {
        return icon;
    }

    public String getIs_special() {
        return is_special;
    }

    public String getIs_validated() {
        return is_validated;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getLast_time() {
        return last_time;
    }

    /**
     * Returns app_location_time; the getter name drops the app_ prefix, so it does not follow the
     * field's name.
     */
    public int getLocationTime() {
        return app_location_time;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getMsn() {
        return msn;
    }

    public String getNumber() {
        return number;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPasswd_answer() {
        return passwd_answer;
    }

    public String getPasswd_question() {
        return passwd_question;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_points() {
        return pay_points;
    }

    public String getPrint_set() {
        return print_set;
    }

    public String getQq() {
        return qq;
    }

    public String getQuestion() {
        return question;
    }

    public String getRank_points() {
        return rank_points;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getRole() {
        return role;
    }

    /**
     * Same as getDriver_tag: empty string by default, otherwise the last value set or read.
     */
    public String getRole_id() {
        return role_id;
    }

    public String getSales_id() {
        return sales_id;
    }

    public String getSales_name() {
        return sales_name;
    }

    public String getSalt() {
        return salt;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns app_upload_location_time under a shorter name, matching getLocationTime.
     */
    public int getUploadLocationTime() {
        return app_upload_location_time;
    }

    public String getUser_city_no() {
        return user_city_no;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public String getWxch_bd() {
        return wxch_bd;
    }

    public String getWxid() {
        return wxid;
    }

    /**
     * Setters assign the field as given, including null, with no checks; the same holds for every
     * setter that follows.
     */
    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setAite_id(String aite_id) {
        this.aite_id = aite_id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Stores the value as given; zero or negative numbers are not rejected.
     */
    public void setApp_location_time(int app_location_time) {
        this.app_location_time = app_location_time;
    }

    /**
     * Like setApp_location_time, a plain assignment with no range check.
     */
    public void setApp_upload_location_time(int app_upload_location_time) {
        this.app_upload_location_time = app_upload_location_time;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCaptain_level(String captain_level) {
        this.captain_level = captain_level;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCredit_line(String credit_line) {
        this.credit_line = credit_line;
    }

    /**
     * Passing null here replaces the empty-string default with null.
     */
    public void setDriver_tag(String driver_tag) {
        this.driver_tag = driver_tag;
    }

    public void setDriver_type_info(String driver_type_info) {
        this.driver_type_info = driver_type_info;
    }

    public void setEc_salt(String ec_salt) {
        this.ec_salt = ec_salt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public void setIs_validated(String is_validated) {
        this.is_validated = is_validated;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPasswd_answer(String passwd_answer) {
        this.passwd_answer = passwd_answer;
    }

    public void setPasswd_question(String passwd_question) {
        this.passwd_question = passwd_question;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public void setPrint_set(String print_set) {
        this.print_set = print_set;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRank_points(String rank_points) {
        this.rank_points = rank_points;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * As with setDriver_tag, null is stored as given.
     */
    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_city_no(String user_city_no) {
        this.user_city_no = user_city_no;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    public void setWxch_bd(String wxch_bd) {
        this.wxch_bd = wxch_bd;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Writes the 50 String fields in the order they are declared, from user_id down to driver_tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel entries carry no names, so the reader relies purely on position; each field here
        // must keep its place in the sequence.
        dest.writeString(this.user_id);
        dest.writeString(this.sales_id);
        dest.writeString(this.sales_name);
        dest.writeString(this.aite_id);
        dest.writeString(this.email);
        dest.writeString(this.user_name);
        dest.writeString(this.password);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.user_money);
        dest.writeString(this.frozen_money);
        dest.writeString(this.pay_points);
        dest.writeString(this.rank_points);
        dest.writeString(this.address_id);
        dest.writeString(this.reg_time);
        dest.writeString(this.last_login);
        dest.writeString(this.last_time);
        dest.writeString(this.last_ip);
        dest.writeString(this.visit_count);
        dest.writeString(this.user_rank);
        dest.writeString(this.is_special);
        dest.writeString(this.ec_salt);
        dest.writeString(this.salt);
        dest.writeString(this.parent_id);
        dest.writeString(this.flag);
        dest.writeString(this.alias);
        dest.writeString(this.msn);
        dest.writeString(this.qq);
        dest.writeString(this.office_phone);
        dest.writeString(this.home_phone);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.is_validated);
        dest.writeString(this.credit_line);
        dest.writeString(this.passwd_question);
        dest.writeString(this.passwd_answer);
        dest.writeString(this.wxid);
        dest.writeString(this.wxch_bd);
        dest.writeString(this.print_set);
        dest.writeString(this.captain_level);
        dest.writeString(this.token);
        dest.writeString(this.role);
        dest.writeString(this.user_city_no);
        // role_id is written even when it still holds the empty-string default, so the reader gets
        // the empty string back in that case.
        dest.writeString(this.role_id);
        dest.writeString(this.card_id);
        dest.writeString(this.number);
        dest.writeString(this.driver_type_info);
        dest.writeString(this.icon);
        dest.writeString(this.driver_tag);
    }

    /**
     * Reads the strings back in the exact order writeToParcel wrote them; adding, removing or
     * moving a field on only one side shifts every later value into the wrong field.
     */
    protected User(Parcel in) {
        // Runs after the field initializers, so each read here overrides any default, including
        // the empty strings of role_id and driver_tag.
        this.user_id = in.readString();
        this.sales_id = in.readString();
        this.sales_name = in.readString();
        this.aite_id = in.readString();
        this.email = in.readString();
        this.user_name = in.readString();
        this.password = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.user_money = in.readString();
        this.frozen_money = in.readString();
        this.pay_points = in.readString();
        this.rank_points = in.readString();
        this.address_id = in.readString();
        this.reg_time = in.readString();
        this.last_login = in.readString();
        this.last_time = in.readString();
        this.last_ip = in.readString();
        this.visit_count = in.readString();
        this.user_rank = in.readString();
        this.is_special = in.readString();
        this.ec_salt = in.readString();
        this.salt = in.readString();
        this.parent_id = in.readString();
        this.flag = in.readString();
        this.alias = in.readString();
        this.msn = in.readString();
        this.qq = in.readString();
        this.office_phone = in.readString();
        this.home_phone = in.readString();
        this.mobile_phone = in.readString();
        this.is_validated = in.readString();
        this.credit_line = in.readString();
        this.passwd_question = in.readString();
        this.passwd_answer = in.readString();
        this.wxid = in.readString();
        this.wxch_bd = in.readString();
        this.print_set = in.readString();
        this.captain_level = in.readString();
        this.token = in.readString();
        this.role = in.readString();
        this.user_city_no = in.readString();
        // A null written for role_id comes back as null, not as the empty-string default.
        this.role_id = in.readString();
        this.card_id = in.readString();
        this.number = in.readString();
        this.driver_type_info = in.readString();
        this.icon = in.readString();
        // Last value in the stream; it must stay last to match the final writeString call.
        this.driver_tag = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild User objects, so it
     * must keep that name and those modifiers.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the 50 strings in order.
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls that the platform fills.
            return new User[size];
        }
    };
}
