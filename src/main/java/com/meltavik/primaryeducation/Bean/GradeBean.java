package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_grade/, parsed by Gson: field names are the JSON keys.
 */
public class GradeBean {
    private List<LableListBean> list;

    public List<LableListBean> getList() {
        return list;
    }
}
