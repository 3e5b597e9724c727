/*
 * Static helpers that restyle a TextView's current text with spans over a start-to-end range,
 * switch underlining on and off, and turn full-width punctuation and letters into their ASCII
 * forms.
 */
package com.mibetra.delivery.utils.extra;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtil {
    public static void setForegroundColor(TextView textView,
                                          int start, int end, int color) {
        // toString drops existing spans, so each call replaces earlier styling. Use
        // setSizeAndColor to keep both size and colour. The range must satisfy 0 <= start <= end
        // <= length, otherwise setSpan throws.
        String string = textView.getText().toString();
        Spannable span = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setAbsoluteSize(TextView textView,
                                       int start, int end, int size) {

        String string = textView.getText().toString();
        Spannable span = new SpannableString(string);

        // The one-argument AbsoluteSizeSpan takes size in pixels, the same as the false flag used
        // in setSizeAndColor.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        span.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setSizeAndColor(TextView textView, int start, int end,
                                       int size, int color) {
        String string = textView.getText().toString();
        Spannable span = new SpannableString(string);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, false);
        span.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(span);
    }

    public static void addUnderline(TextView textView) {
        if (textView.getText() != null) {
            String content = textView.getText().toString();
            SpannableString ss = new SpannableString(content);
            ss.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            textView.setText(ss);
            ss.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        } else
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void removeUnderline(TextView textView) {
        // setFlags(0) clears every paint flag, including anti-aliasing, not just underline.
        textView.getPaint().setFlags(0);
    }

    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, which becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters 65281 to 65374 are the full-width forms of ASCII 33 to 126, so
            // subtracting 65248 maps them across. For example, 65313 (full-width A) becomes 65
            // ('A').
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static String normalizeText(String text) {
        // None of these characters is a regex metacharacter, so replaceAll treats them literally.
        String repl = text.replaceAll("【", "[")
                .replaceAll("】", "]")
                .replaceAll("！", "!")
                .replaceAll("：", ":")
                .replaceAll("（", "(")
                .replaceAll("）", ")");
        Pattern pattern = Pattern.compile("[『』]");
        Matcher matcher = pattern.matcher(repl);
        String str = matcher.replaceAll("");
        // trim removes only characters up to U+0020, so a leading ideographic space survives.
        str = str.trim();
        return str;
    }

}
