/*
 * Turns text into lowercase initials. Each char is encoded as GB2312, and its two-byte code is
 * looked up in a sorted table of boundaries. Anything that is not two bytes, or that falls outside
 * the table, passes through unchanged.
 */
package com.sybetra.music.training.homepage.addressBookUtils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母: GB2312 一级汉字按拼音排序, 由区位码落在哪一段得出声母.
 */
public class PinyinUtils {
    /**
     * Ascending boundaries. Letter i covers codes from SEC_POS[i] up to, but not including,
     * SEC_POS[i + 1], so this array needs one more entry than FIRST_LETTERS.
     */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String FIRST_LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 每个一级汉字换成其拼音首字母 (小写), 其他字符原样保留. 如 "张三" → "zs".
     */
    public static String getPingYin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // ASCII chars and chars the charset cannot map both encode to one byte and come out as
        // they are.
        if (bytes.length < 2) {
            return c;
        }
        // Subtracts 160 from each byte. For example, bytes 0xB0 0xA1 give (176 - 160) * 100 + (161
        // - 160) = 1601, which lands in the first range and yields 'a'.
        int secPos = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
        for (int i = 0; i < FIRST_LETTERS.length(); i++) {
            if (secPos >= SEC_POS[i] && secPos < SEC_POS[i + 1]) {
                return FIRST_LETTERS.charAt(i);
            }
        }
        return c;
    }
}
