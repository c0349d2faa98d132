/*
 * Checks a digit string by folding its digits, right to left, through two fixed tables into one
 * running value that must end at 0; isValid adds null and empty guards.
 */
package app.farmer.register;

/**
 * Checks the Verhoeff check digit that ends every 12-digit Aadhaar number.
 */
public class AadhaarValidator {

    /**
     * Row is the running check and column is the permuted digit; the entry becomes the next check.
     */
    static final int[][] MULTIPLY = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};

    /**
     * Row is the digit's position from the right modulo 8, and column is the digit itself.
     */
    static final int[][] PERMUTE = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /** True when the digits pass the Verhoeff check (the last digit is the check digit). */
    public static boolean validate(String number) {
        int check = 0;
        int length = number.length();
        for (int i = 0; i < length; i++) {
            char c = number.charAt(length - 1 - i);
            if (c < '0' || c > '9') {
                return false;
            }
            check = MULTIPLY[check][PERMUTE[i % 8][c - '0']];
        }
        return check == 0;
    }

    /**
     * Empty input would pass validate because check stays 0, so it is refused here first.
     */
    public static boolean isValid(String number) {
        return number != null && !number.isEmpty() && validate(number);
    }
}
