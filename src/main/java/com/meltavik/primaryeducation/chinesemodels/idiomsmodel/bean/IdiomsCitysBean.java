package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_idiom_city/, parsed by Gson: field names are the
 * JSON keys.
 */
public class IdiomsCitysBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
