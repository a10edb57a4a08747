/*
 * Produces the lowercase hex SHA-1 of a string's UTF-8 bytes, 40 characters long, or an empty
 * string when SHA-1 is unavailable.
 */
package pl.cyvofen.pracuj.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class EncryptTool {
    private static String byteToHex(byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            // %02x prints each byte as two digits and negative bytes as unsigned: 10 gives "0a"
            // and -1 gives "ff".
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    public static String encryptHash(String text) {
        String hash;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.reset();
            sha1.update(text.getBytes(StandardCharsets.UTF_8));
            hash = byteToHex(sha1.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.w("EncryptTool", e.toString());
            hash = "";
        }

        return hash;
    }
}
