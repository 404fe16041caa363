/*
 * Encrypts and decrypts strings with DES under one fixed key held in the class, and turns cipher
 * bytes into hex text and back. utilEncode goes from text to UTF-8 bytes, then through crypt, then
 * to two hex digits per byte; utilDecode reverses each step. Both map a null input to an empty
 * string, and every failure inside crypt reaches callers as an IOException.
 */
package com.vellelin.diabetes.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) of the wire format shared with the server: the cipher text travels as
 * upper-case hex, which a form body carries unescaped.
 */
public class DESUtils {
    private static final String KEY = "vellelin";

    public static String utilEncode(String plain) throws IOException {
        if (plain == null) {
            return "";
        }
        byte[] bytes = crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Each byte always gives two digits, and negative bytes print as their unsigned value,
            // so -1 becomes FF. PKCS5 padding rounds the input up to the next multiple of 8 bytes,
            // so 5 bytes of text become 16 hex characters and 8 bytes become 32.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    public static String utilDecode(Object cipherText) throws IOException {
        return utilDecode(cipherText == null ? null : cipherText.toString());
    }

    public static String utilDecode(String cipherText) throws IOException {
        if (cipherText == null) {
            return "";
        }
        // Two hex characters make one byte; with an odd length, the integer division drops the
        // last character. A pair that is not hex makes parseInt throw NumberFormatException, which
        // is not turned into an IOException.
        byte[] bytes = new byte[cipherText.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(cipherText.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(crypt(Cipher.DECRYPT_MODE, bytes), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) throws IOException {
        try {
            // A new Cipher is built on every call, so concurrent calls share no cipher state.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IOException("DES failed", e);
        }
    }
}
