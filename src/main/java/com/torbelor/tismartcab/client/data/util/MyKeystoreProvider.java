package com.torbelor.tismartcab.client.data.util;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the server must decrypt (password, card CVV, phone in the share link) with
 * AES/CBC/PKCS5Padding. The key and the fixed IV are shared with the server: they are read from the
 * resource keystore.properties (Base64 "key" and "iv"). The result is Base64 text without line
 * breaks.
 */
public class MyKeystoreProvider {

    private static final String RESOURCE = "keystore.properties";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CHARSET = "UTF-8";

    private static byte[] key;
    private static byte[] iv;

    public static String encrypt(String plainText) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        loadKey();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(CHARSET));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Reads the key and the IV once. A missing or unreadable resource leaves no key, which
     * encrypt reports as an InvalidKeyException.
     */
    private static synchronized void loadKey() throws InvalidKeyException {
        if (key != null) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = MyKeystoreProvider.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new InvalidKeyException("Resource " + RESOURCE + " not found");
            }
            properties.load(in);
        } catch (IOException e) {
            throw new InvalidKeyException("Resource " + RESOURCE + " not readable", e);
        }
        iv = Base64.decode(properties.getProperty("iv"), Base64.DEFAULT);
        key = Base64.decode(properties.getProperty("key"), Base64.DEFAULT);
    }
}
