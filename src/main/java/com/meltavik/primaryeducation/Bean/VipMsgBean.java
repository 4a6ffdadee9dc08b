package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /member/get_member_commodity_list/, parsed by Gson: field names
 * are the JSON keys.
 */
public class VipMsgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String product_id;
        private double discount_monty;
        private double money;
        private String discount_end_time;

        public String getProduct_id() {
            return product_id;
        }

        public double getDiscount_monty() {
            return discount_monty;
        }

        public double getMoney() {
            return money;
        }

        public String getDiscount_end_time() {
            return discount_end_time;
        }
    }
}
