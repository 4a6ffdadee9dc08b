package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /get_app_update/, parsed by Gson: field names are the JSON keys.
 */
public class UpdateBean {
    private boolean update;
    private String update_url;
    private boolean is_mandatory;

    public boolean isUpdate() {
        return update;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public boolean isIs_mandatory() {
        return is_mandatory;
    }
}
