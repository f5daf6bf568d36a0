/*
 * Static helpers for AES, hashing and XOR: AES decryption of Base64 payloads (CBC with a zero-byte
 * IV, or ECB for the IR ZIP KEY), AES encryption to Base64, MD5 and HMAC-SHA1 hex digests, and a
 * repeating-key XOR. Each String overload converts with UTF-8 and delegates to its byte[] version.
 * decryptIrZipKey adds trailing-zero trimming on top of decryptIrZipKeyBytes, which uses the
 * class's fixed key unless the caller passes one. Hex output always goes through
 * IOUtil.byteArray2HexString.
 */
package com.ixvavik.irlib.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SignatureUtil {
    public static final String TAG = "SignatureUtil";
    
    // AES密钥（用于解密IR ZIP KEY）
    private static final String IR_ZIP_KEY_DECRYPT_KEY = "YOUR_IR_ZIP_KEY_DECRYPT_KEY_HERE";

    /**
     * data holds Base64 text, which is decoded before decryption. key holds raw key bytes and must
     * be 16, 24 or 32 long. Because NoPadding is used, the decoded length must be a multiple of
     * 16, and any padding stays in the result.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws BadPaddingException, NoSuchPaddingException, IllegalBlockSizeException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        if (data == null || key == null) {
            return null;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES/CBC/NoPadding");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE. The IV is one block of zero bytes, so the first plaintext
        // block depends only on the key and the first ciphertext block.
        cipher.init(2, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(Base64.decode(data, 0));
    }

    public static String decrypt(String content, String key) throws BadPaddingException, NoSuchPaddingException, IllegalBlockSizeException, NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        if (content == null || key == null) {
            return null;
        }
        // Any padding bytes left in place by NoPadding end up in the returned String.
        return new String(decrypt(content.getBytes("UTF-8"), key.getBytes("UTF-8")), "UTF-8");
    }
    
    /**
     * 解密IR ZIP KEY
     * @param encodedKey Base64编码的加密IR ZIP KEY
     * @return 解密后的IR ZIP KEY，失败返回null
     */
    public static String decryptIrZipKey(String encodedKey) {
        // A null from the byte-level step (null input, bad Base64, wrong length or a cipher error)
        // is passed straight through as null.
        byte[] decryptedBytes = decryptIrZipKeyBytes(encodedKey);
        if (decryptedBytes == null) {
            return null;
        }
        
        try {
            // 移除末尾的零字节填充
            int end = decryptedBytes.length;
            // Scans back from the end over zero bytes. Example: 16 decrypted bytes holding "abc"
            // and then 13 zeros move end from 16 down to 3, and "abc" is returned. A block that is
            // all zeros gives end 0 and so null.
            while (end > 0 && decryptedBytes[end - 1] == 0) {
                end--;
            }
            
            if (end > 0) {
                byte[] trimmedBytes = new byte[end];
                System.arraycopy(decryptedBytes, 0, trimmedBytes, 0, end);
                return new String(trimmedBytes, "UTF-8");
            }
        } catch (Exception e) {
            // 忽略异常，返回null
        }
        
        return null;
    }
    
    /**
     * 解密IR ZIP KEY（返回字节数组）
     * @param encodedKey Base64编码的加密IR ZIP KEY
     * @return 解密后的字节数组，失败返回null
     */
    public static byte[] decryptIrZipKeyBytes(String encodedKey) {
        // Delegates with the class's fixed key.
        return decryptIrZipKeyBytes(encodedKey, IR_ZIP_KEY_DECRYPT_KEY);
    }
    
    /**
     * 解密IR ZIP KEY（返回字节数组）
     * @param encodedKey Base64编码的加密IR ZIP KEY
     * @param key AES密钥
     * @return 解密后的字节数组，失败返回null
     */
    public static byte[] decryptIrZipKeyBytes(String encodedKey, String key) {
        if (encodedKey == null || key == null) {
            return null;
        }
        
        try {
            // Base64解码
            byte[] encryptedBytes = Base64.decode(encodedKey, Base64.DEFAULT);
            
            // 密钥处理
            byte[] keyBytes = key.getBytes("UTF-8");
            
            // 检查是否是AES块大小（16字节）的倍数
            if (encryptedBytes.length % 16 != 0) {
                return null;
            }
            
            // AES解密，使用NoPadding模式
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            
            // No padding is removed here. decryptIrZipKey trims trailing zero bytes afterwards.
            return cipher.doFinal(encryptedBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike decrypt, the key here is Base64 text that decodes to the raw key bytes. The plain
     * "AES" transformation takes the provider's default mode and padding. Mode 1 is ENCRYPT_MODE,
     * and flag 0 is Base64.DEFAULT, which wraps the output into lines.
     */
    public static String encrypt(String content, String key) throws Exception {
        if (content == null || key == null) {
            return null;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(key.getBytes("UTF-8"), 0), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(1, secretKeySpec);
        return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), 0);
    }

    /**
     * Streams the file through MD5 and returns it as hex. An Exception gives null, and any other
     * Throwable is rethrown once the stream is closed.
     */
    public static String getMD5(File file) throws Throwable {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file.getAbsolutePath());
        } catch (Throwable ignored) {
        }
        try {
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            int i = 0;
            // i starts at 0 so the loop runs at least once. read returns -1 at end of file, which
            // ends the loop, and a read of 0 or -1 adds nothing to the digest.
            while (i != -1) {
                i = fileInputStream.read(buffer);
                if (i > 0) {
                    messageDigest.update(buffer, 0, i);
                }
            }
            String byteArray2HexString = IOUtil.byteArray2HexString(messageDigest.digest());
            try {
                fileInputStream.close();
            } catch (Exception ignored) {
            }
            return byteArray2HexString;
        } catch (Exception e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        } catch (Throwable t) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ignored) {
                }
            }
            throw t;
        }
    }

    public static String getMD5(String str) {
        try {
            // A null string gives "". getBytes() with no argument uses the platform default
            // charset.
            return str == null ? "" : getMD5(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getMD5(byte[] data) throws NoSuchAlgorithmException {
        if (data == null) {
            return "";
        }
        // Any failure also returns "", so an empty result cannot be told apart from null input.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(data);
            return IOUtil.byteArray2HexString(messageDigest.digest());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The key's raw bytes become the HMAC-SHA1 key. An empty key makes SecretKeySpec throw
     * IllegalArgumentException.
     */
    public static String getSignature(byte[] data, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKeySpec);
        return IOUtil.byteArray2HexString(mac.doFinal(data));
    }

    /**
     * Changes data in place and returns the same array. The key repeats over the data: with a
     * 3-byte key, data[4] is XORed with key[1]. Applying the same key twice restores the input.
     */
    public static byte[] xorByteByByte(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        int length = key.length;
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (key[i % length] ^ data[i]);
        }
        return data;
    }

    public static String xorByteByByte(String content, String key) throws UnsupportedEncodingException {
        // Null input gives "" here, while the byte[] overload returns null.
        return (content == null || key == null) ? "" : new String(xorByteByByte(content.getBytes("UTF-8"), key.getBytes("UTF-8")), "UTF-8");
    }
}
