package com.meltavik.primaryeducation.Bean;

/**
 * Envelope of every backend answer: status (1200 = success), statusInfo.message, and data, the
 * AES-encrypted JSON of the answer's own bean.
 */
public class BaseBean {
    private String data;
    private int status;
    private StatusInfoBean statusInfo;

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public static class StatusInfoBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
