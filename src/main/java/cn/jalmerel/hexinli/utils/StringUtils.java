/*
 * Static, null-tolerant checks for empty or blank text and for the phone and password formats.
 */
package cn.jalmerel.hexinli.utils;

/**
 * 字符串校验
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 11位手机号，1开头，可含空格
     */
    public static boolean isValidPhone(String phone) {
        // Spaces are removed first, so "1 2345 6789 01" passes; matches needs the whole string to
        // be 1 followed by ten digits.
        return phone != null && phone.replace(" ", "").matches("1\\d{10}");
    }

    /**
     * 密码6-16位，不含空白
     */
    public static boolean isValidPassword(String password) {
        // Accepts any 6 to 16 non-whitespace characters; "abc 123" fails because of the space.
        return password != null && password.matches("\\S{6,16}");
    }
}
