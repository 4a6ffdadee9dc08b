package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /english/read_children_song/, parsed by Gson: field names are
 * the JSON keys.
 */
public class SongPlayingBean {
    private String name;
    private String image_path;
    private String sound_path;
    private String lrc_path;

    public String getName() {
        return name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getSound_path() {
        return sound_path;
    }

    public String getLrc_path() {
        return lrc_path;
    }
}
