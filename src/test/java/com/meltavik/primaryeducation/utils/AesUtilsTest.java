/*
 * Checks that AesUtils.encrypt changes a JSON string and AesUtils.decrypt restores it, then that
 * getDecrypt restores the same JSON when the ciphertext sits in the data field of a response body.
 */
package com.meltavik.primaryeducation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AesUtilsTest {

    @Test
    public void encryptedDataDecryptsBackAndResponseDataIsUnwrapped() throws Exception {
        String json = "{\"phone\":\"13800000000\",\"name\":\"小明\"}";
        String enc = AesUtils.encrypt(json);
        assertNotEquals(json, enc);
        assertEquals(json, AesUtils.decrypt(enc));
        String body = "{\"status\":1200,\"statusInfo\":{\"message\":\"ok\"},\"data\":\"" + enc + "\"}";
        assertEquals(json, AesUtils.getDecrypt(body));
    }
}
