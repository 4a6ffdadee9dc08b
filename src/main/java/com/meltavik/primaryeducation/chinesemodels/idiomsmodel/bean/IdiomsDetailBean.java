package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean;

/**
 * Decrypted data of the answer to /chinese/get_idiom/, parsed by Gson: field names are the JSON
 * keys.
 */
public class IdiomsDetailBean {
    private String sound_path;
    private String video_path;
    private String image_path;

    public String getSound_path() {
        return sound_path;
    }

    public void setSound_path(String sound_path) {
        this.sound_path = sound_path;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
