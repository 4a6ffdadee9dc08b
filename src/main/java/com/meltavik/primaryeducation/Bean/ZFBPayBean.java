package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /purchase/member/zfb_unified_order/, parsed by Gson: field names
 * are the JSON keys.
 */
public class ZFBPayBean {
    private String order_string;

    public String getOrder_string() {
        return order_string;
    }
}
