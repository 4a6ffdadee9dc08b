/*
 * Carries one nested order_info object holding five server-given strings: prepay id, partner id,
 * timestamp, nonce string and sign. All five are reachable only through getters.
 */
package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /purchase/member/wx_unified_order/, parsed by Gson: field names
 * are the JSON keys.
 */
public class WXPayBean {
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    /**
     * There are no setters. Every value comes from Gson filling the fields by reflection, and a
     * key the server omits leaves its getter returning null.
     */
    public static class OrderInfoBean {
        private String prepayid;
        private String partnerid;
        private String timestamp;
        private String noncestr;
        private String sign;

        public String getPrepayid() {
            return prepayid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getSign() {
            return sign;
        }
    }
}
