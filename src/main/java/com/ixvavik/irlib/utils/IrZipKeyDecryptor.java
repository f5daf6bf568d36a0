/*
 * Decrypts a Base64 string with AES in ECB mode using the class's fixed key, then inflates the
 * plaintext: GZIP when it starts with the GZIP magic bytes, otherwise zlib, and as a last resort
 * it returns the raw text. decryptIrZipKey drives the flow, each decompress helper wraps the bytes
 * in the matching inflater stream, and both helpers end in readAll, which reads UTF-8 lines. Every
 * outcome is a String, so a failure comes back as a message with an emoji prefix rather than as an
 * exception.
 */
package com.ixvavik.irlib.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * IR ZIP KEY 解密工具类
 * 这是一个独立的Java辅助类，用于解密IR ZIP KEY
 */
public class IrZipKeyDecryptor {
    
    // AES密钥
    private static final String DECRYPT_KEY = "YOUR_IR_ZIP_KEY_DECRYPT_KEY_HERE";
    
    /**
     * 解密IR ZIP KEY
     * @param encodedKey Base64编码的加密IR ZIP KEY
     * @return 解密后的IR ZIP KEY或错误信息
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String decryptIrZipKey(String encodedKey) {
        try {
            System.out.println("☕ Java解密方法开始...");
            
            // Base64解码
            byte[] encryptedBytes = Base64.getDecoder().decode(encodedKey);
            System.out.println("   Base64解码后长度: " + encryptedBytes.length);
            
            // 创建AES密钥
            byte[] keyBytes = DECRYPT_KEY.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            
            // 使用NoPadding模式
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            
            // 执行解密
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            System.out.println("   AES解密后长度: " + decryptedBytes.length);
            
            // 检查GZIP魔术字节
            if (decryptedBytes[0] == (byte)0x1f && 
                decryptedBytes[1] == (byte)0x8b) {
                System.out.println("   检测到GZIP头部");
                return decompressGzip(decryptedBytes);
            } else {
                System.out.println("   未检测到GZIP头部，尝试zlib或直接解析");
                // 尝试zlib解压
                try {
                    // Bytes that are not a valid zlib stream make the inflater throw while it
                    // reads, and control falls through to plain-text handling.
                    return decompressZlib(decryptedBytes);
                } catch (Exception zlibError) {
                    // 如果zlib也失败，尝试直接解析
                    String directStr = new String(decryptedBytes, StandardCharsets.UTF_8).trim();
                    // Only text that starts with { or [ after trimming counts as uncompressed
                    // JSON. Any other text is still returned, but with a warning prefix, so a
                    // caller must check the prefix to tell it apart from success.
                    if (directStr.startsWith("{") || directStr.startsWith("[")) {
                        return directStr;
                    }
                    return "⚠️ 无法解压，但仍返回解密字符串: " + directStr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "❌ Java解密失败: " + e.getMessage();
        }
    }
    
    /**
     * 使用GZIP解压数据
     */
    private static String decompressGzip(byte[] compressed) throws Exception {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
        GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
        return readAll(gzipInputStream);
    }
    
    /**
     * 使用zlib解压数据
     */
    private static String decompressZlib(byte[] compressed) throws Exception {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
        InflaterInputStream inflaterInputStream = new InflaterInputStream(byteArrayInputStream);
        return readAll(inflaterInputStream);
    }
    
    /**
     * 读取输入流的全部内容为字符串
     */
    private static String readAll(InputStreamReader reader) throws Exception {
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            result.append(line);
        }
        return result.toString();
    }
    
    /**
     * 读取输入流的全部内容为字符串
     */
    private static String readAll(InputStream inputStream) throws Exception {
        // The bytes are decoded as UTF-8 here before they reach the reader overload.
        InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        return readAll(reader);
    }
}
