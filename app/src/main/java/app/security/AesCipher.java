/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding using a caller-given key and an IV string held
 * per instance, set by a constructor or setIvParameter and read on every call, so encrypting and
 * decrypting sides need the same IV; also builds random key strings from digits and letters.
 */
package app.security;

import android.text.TextUtils;

import com.webank.normal.tools.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static final String ALGORITHM = "AES";
    private static final String RANDOM_ALGORITHM = "SHA1PRNG";

    /**
     * Its bytes in the platform default charset form the IV; AES needs exactly 16 of them,
     * otherwise init throws InvalidAlgorithmParameterException.
     */
    private String ivParameter;

    public static String generateRandomKey() {
        String randomKey = null;

        try {
            String m_key = RandomUtils.randomDigits(10);
            String m_letter = RandomUtils.randomLetters(6);
            int pos = RandomUtils.randomInt(6);
            // Ten digits go into six letters at position 0 to 5, e.g. pos 2 gives two letters, ten
            // digits, four letters: 16 characters when both helpers succeed, never ending in a
            // digit. If randomLetters returns an empty string, substring throws and the method
            // returns null.
            randomKey = m_letter.substring(0, pos) + m_key + m_letter.substring(pos);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return randomKey;
    }

    public byte[] decrypt(byte[] message, byte[] key) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        // The key must be 16, 24 or 32 bytes or init throws InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivParameter.getBytes()));
        return cipher.doFinal(message);
    }

    public byte[] encrypt(String message, String charset, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivParameter.getBytes()));
        // Output is padded to the next whole 16-byte block: a 20-byte message yields 32 bytes, and
        // a 16-byte one also yields 32.
        return cipher.doFinal(message.getBytes(charset));
    }

    public byte[] encrypt(byte[] bytes, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivParameter.getBytes()));
        return cipher.doFinal(bytes);
    }

    public void setIvParameter(String ivParameter) {
        this.ivParameter = ivParameter;
    }

    public String getIvParameter() {
        return ivParameter;
    }

    public AesCipher() {
        this.ivParameter = "ItdzfwvGcrpuLlwz";
    }

    public AesCipher(String ivParameter) {
        // A null or empty IV is replaced by the default and a warning is logged.
        if (TextUtils.isEmpty(ivParameter)) {
            Logger.w("AESEncrypt", "ivParameter is null!use default");
            ivParameter = "ItdzfwvGcrpuLlwz";
        }

        this.ivParameter = ivParameter;
    }
}
