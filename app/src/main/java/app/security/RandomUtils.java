/*
 * Produces random letter strings, bounded ints and digit strings from a fresh SHA1PRNG
 * SecureRandom per call; any exception is printed and the initial empty string or zero is
 * returned.
 */
package app.security;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtils {
    public static String randomLetters(int num) {
        String strRet = "";
        try {
            Random rand = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < num; i++) {
                // The remainder lies in -51..51 and abs maps it to 0..51; 0..25 become 'A'..'Z'
                // and 26..51 become 'a'..'z', e.g. 30 gives 'e'.
                int temp = Math.abs(rand.nextInt() % 52);
                if (temp >= 26) {
                    buffer.append((char) (temp - 26 + 97));
                } else {
                    buffer.append((char) (temp + 65));
                }
            }

            strRet = buffer.toString();
        }catch(Exception e) {
            e.printStackTrace();
        }

        return strRet;
    }

    public static int randomInt(int num) {
        int nRet = 0;

        try {
            Random rand = SecureRandom.getInstance("SHA1PRNG");
            // Result is in 0..num-1; a num of zero or less makes nextInt throw, so 0 is returned.
            nRet = rand.nextInt(num);
        }catch(Exception e) {
            e.printStackTrace();
        }

        return nRet;
    }

    public static String randomDigits(int num) {
        String strRet = "";
        try {
            Random rand = SecureRandom.getInstance("SHA1PRNG");

            for (int i = 0; i < num; i++) {
                // Each pass appends one digit, giving num characters; a negative num makes
                // substring throw, leaving the empty string.
                strRet += rand.nextInt(10);
                if (strRet.length() >= num) {
                    break;
                }
            }

            strRet = strRet.substring(0, num);
        }catch(Exception e) {
            e.printStackTrace();
        }

        return strRet;
    }
}
