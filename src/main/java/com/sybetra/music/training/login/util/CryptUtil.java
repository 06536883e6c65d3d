/*
 * Encrypts a string with a fixed RSA public key using PKCS#1 padding and returns the ciphertext as
 * single-line Base64, as used for passwords before they are sent.
 */
package com.sybetra.music.training.login.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密: 用服务器的 RSA 公钥加密, 结果为 Base64 文本.
 */
public class CryptUtil {

    /**
     * Base64 of an X.509 public key structure, decoded into a key on every call.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1dOs0jTHGGoXttMKxIdTwGT3Mm2qN5+WiPXDn//zrcrV8Q8Hc6lIUXZW4/hVxHz8demHgZp3ExQv8QBekD++140wxeXv0OhB9N4/rc8E1oxbsVoMo8v3od8aBZsNOue2MdatwDlpAMQuo1JOuQuePq70RJn1THqozHuoCk9cx1QIDAQAB";

    public static String rsaEncrypt(String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The text is encoded as UTF-8 first; NO_WRAP keeps the result free of line breaks so
            // it can be sent as one form value.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure returns null, so callers get null instead of an exception.
            e.printStackTrace();
            return null;
        }
    }
}
