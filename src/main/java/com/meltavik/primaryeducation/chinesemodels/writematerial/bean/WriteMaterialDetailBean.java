package com.meltavik.primaryeducation.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_material_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class WriteMaterialDetailBean {
    private String name;
    private List<ContentBean> content;
    private int read_number;

    public String getName() {
        return name;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public int getRead_number() {
        return read_number;
    }

    public static class ContentBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
