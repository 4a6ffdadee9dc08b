package com.meltavik.primaryeducation.Bean;

/**
 * Decrypted data of the answer to /get_sts_authorize/, parsed by Gson: field names are the JSON
 * keys.
 */
public class STSBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
