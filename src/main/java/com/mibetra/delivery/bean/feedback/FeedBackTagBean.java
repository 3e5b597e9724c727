/*
 * Represents one feedback tag: an id and a name, an input_info list of strings, and int flags for
 * second-level options and for image or video upload. It also holds a local isSelected state that
 * is not part of the sample payload.
 */
package com.mibetra.delivery.bean.feedback;

import java.util.ArrayList;

public class FeedBackTagBean {

    /**
     * tag_id : 1
     * tag_name : 禁止停车
     * have_second : 0
     * input_info : []
     * second_type : 0
     * need_upload_img : 0
     * need_upload_video : 0
     */

    private String tag_id;
    private String tag_name;
    /**
     * have_second, second_type, need_upload_img and need_upload_video are ints, and each is 0 in
     * the sample above.
     */
    private int have_second;
    /**
     * input_info starts as an empty list, so a new tag never returns null from getInput_info, but
     * setInput_info(null) makes it return null. The getter hands out this same list, so edits made
     * by a caller change this tag.
     */
    private ArrayList<String> input_info=new ArrayList<>();
    private int second_type;
    private int need_upload_img;
    private int need_upload_video;
    /**
     * isSelected starts false and changes only through setSelected. It is held on this object
     * alone.
     */
    private boolean isSelected=false;

    public int getHave_second() {
        return have_second;
    }

    public ArrayList<String> getInput_info() {
        return input_info;
    }

    public int getNeed_upload_img() {
        return need_upload_img;
    }

    public int getNeed_upload_video() {
        return need_upload_video;
    }

    public int getSecond_type() {
        return second_type;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHave_second(int have_second) {
        this.have_second = have_second;
    }

    public void setInput_info(ArrayList<String> input_info) {
        this.input_info = input_info;
    }

    public void setNeed_upload_img(int need_upload_img) {
        this.need_upload_img = need_upload_img;
    }

    public void setNeed_upload_video(int need_upload_video) {
        this.need_upload_video = need_upload_video;
    }

    public void setSecond_type(int second_type) {
        this.second_type = second_type;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
