/*
 * Adds an InputFilter to an EditText that strips whitespace and the listed ASCII and full-width
 * punctuation from each inserted or pasted chunk.
 */
package com.sybetra.music.training.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 输入过滤
 */
public class EditTextFilter {
    //空白和特殊字符
    private static final Pattern SPECIAL_CHAR = Pattern.compile(
            "[\\s`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘’；：“”。，、？《》-]");

    /**
     * 禁止输入空格和特殊字符（保留原有的过滤器，如最大长度）
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String result = SPECIAL_CHAR.matcher(input).replaceAll("");
                // Returning null accepts the source unchanged, spans included; otherwise the
                // stripped text is used, so typing "a b" inserts "ab".
                return result.equals(input) ? null : result;
            }
        };
        InputFilter[] filters = editText.getFilters();
        // Calling this twice on one EditText adds a second, identical filter.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = filter;
        editText.setFilters(newFilters);
    }
}
