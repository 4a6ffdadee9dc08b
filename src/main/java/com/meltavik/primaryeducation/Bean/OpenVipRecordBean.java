/*
 * Lists membership purchase records, each with a month count, amount, trade number, purchase and
 * expiry dates, transaction type and status codes, and an is_right flag. Every field is read-only
 * after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_member_history/, parsed by Gson: field names are the JSON
 * keys.
 */
public class OpenVipRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int month;
        /**
         * money is a double, so a JSON number with decimals parses. month and the two transaction
         * fields are ints, and a fractional value in any of them makes Gson fail.
         */
        private double money;
        private String out_trade_no;
        private String purchase_date;
        private String expires_date;
        private int transaction_type;
        private int transaction_status;
        private boolean is_right;

        public int getMonth() {
            return month;
        }

        public double getMoney() {
            return money;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPurchase_date() {
            return purchase_date;
        }

        public String getExpires_date() {
            return expires_date;
        }

        public int getTransaction_type() {
            return transaction_type;
        }

        public int getTransaction_status() {
            return transaction_status;
        }

        public boolean isIs_right() {
            return is_right;
        }
    }
}
