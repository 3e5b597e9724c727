/*
 * Holds what an upload returns: a code, an image path, a video path and a numeric rec_id, each
 * with a plain getter and setter and no checks.
 */
package com.mibetra.delivery.bean;

/**
 * 上传服务器返回地址
 */

public class UploadResBean {

    private String code;
    private String img_paht;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int rec_id;
    private String video_path;

    public String getCode() {
        return code;
    }



    public String getImg_paht() {
        return img_paht;
    }


    public int getRec_id() {
        return rec_id;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public void setImg_paht(String img_paht) {
        this.img_paht = img_paht;
    }

    public void setRec_id(int rec_id) {
        this.rec_id = rec_id;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    @Override
    public String toString() {
        return "UploadResBean{" +
                "code='" + code + '\'' +
                ", img_paht='" + img_paht + '\'' +
                ", rec_id=" + rec_id +
                '}';
    }
}
