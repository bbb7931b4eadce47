/*
 * Static helpers that join a string array in order and round an integer to a multiple of ten.
 */
package com.example.hseis.utils;

public class UtilsData {

    // ====================== DATA ============================
    public static String getString(String[] data) {
        String str = "";
        for (String elem: data) {
            str += elem;
        }
        return str;
    }

    public static int getRoundedVal(int num) {
        // Example: 25 becomes 30, 24 becomes 20.
        return (num % 10 >= 5)? num - num % 10 + 10: num - num % 10;
    }
}
