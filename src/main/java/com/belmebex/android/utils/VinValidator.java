/*
 * Checks a 17-character vehicle identification number by its weighted check digit. Each character
 * becomes a number, letters through transLetters by their offset from 'A', and is multiplied by
 * the weight for its position. The ninth character must equal the sum modulo 11, with 'X' standing
 * for 10.
 */
package com.belmebex.android.utils;

public class VinValidator {
    public static boolean isValidVin(String vin) {
        int[] transLetters = {1, 2, 3, 4, 5, 6, 7, 8, 0, 1, 2, 3, 4, 5, 0, 7, 0, 9, 2, 3, 4, 5, 6, 7, 8, 9};
        int[] vinWeight = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        if (vin.length() != 17) return false;

        for (int i = 0; i < 17; i++) {
            // Only ASCII uppercase letters and digits pass. Lowercase letters, spaces and letters
            // whose table entry is 0 reject the VIN, and a null vin throws.
            int num = (int) vin.charAt(i);
            int pos = vinWeight[i];
            int v;
            if (num >= 65 && num <= 90) {
                v = transLetters[num - 65];
                if (v == 0) return false;
            } else if (num >= 48 && num <= 57) {
                v = num - 48;
            } else {
                return false;
            }
            sum += v * pos;
        }

        // The ninth character is the check digit
        int mod = sum % 11;
        // The ninth position has weight 0, so the check digit adds nothing to sum. An 'X' there
        // has a nonzero table entry, so it also passes the letter check in the loop.
        char last = vin.charAt(8);
        if ((last != 'X') && (last < 48 || last > 57)) return false;
        if (mod == 10 && last == 'X') return true;
        return mod == ((int) last - 48);
    }
}
