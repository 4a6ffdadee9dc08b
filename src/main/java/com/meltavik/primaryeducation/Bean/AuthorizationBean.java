package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /get_sts_authorize/, parsed by Gson: field names are the JSON
 * keys.
 */
public class AuthorizationBean {
    private String accessKeyId;
    private int second;
    private String accessKeySecret;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public int getSecond() {
        return second;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
