/* Stand-in for the IR code library's IOUtil (com.ixvavik.irlib.utils): the hex encoding that SignatureUtil calls. */
package com.ixvavik.irlib.utils;

public class IOUtil {
    public static String byteArray2HexString(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
