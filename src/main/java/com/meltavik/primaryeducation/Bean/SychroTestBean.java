/*
 * Lists exercise units, each with a name, total, open, id, fraction and a seclet flag that callers
 * toggle through its setter.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /exercise/, parsed by Gson: field names are the JSON keys.
 */
public class SychroTestBean {
    private List<UnitListBean> unit_list;

    public List<UnitListBean> getUnit_list() {
        return unit_list;
    }

    public static class UnitListBean {
        private String name;
        /**
         * total is a String, not a number, so code that counts with it has to parse it first.
         */
        private String total;
        /**
         * seclet starts false unless the JSON sets it.
         */
        private boolean seclet;
        private int open;
        private int id;
        private int fraction;

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public boolean isSeclet() {
            return seclet;
        }

        public void setSeclet(boolean seclet) {
            this.seclet = seclet;
        }

        public int getOpen() {
            return open;
        }

        public int getId() {
            return id;
        }

        public int getFraction() {
            return fraction;
        }
    }
}
