/*
 * Shows text in a TextView with every run of digits enlarged to a fixed size and made bold, while
 * the rest of the text uses the given color and sp size.
 */
package com.lorronex.news.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextStyleUtils {

    public static void highlightNumberWithFixedSize(
            Context context,
            TextView textView,
            String fullText,
            int highlightSizePx,
            int textSizeSp,
            int colorId) {
        // Null or empty text clears the view and leaves its color and size as they were.
        if (fullText == null || fullText.isEmpty()) {
            textView.setText("");
            return;
        }

        // 设置默认颜色和字体大小
        textView.setTextColor(context.getResources().getColor(colorId, context.getTheme()));
        // setTextSize(float) reads the value in sp, so the base text follows the user's font scale
        // while the digits do not.
        textView.setTextSize((float) textSizeSp);

        // 创建富文本
        SpannableString spannable = new SpannableString(fullText);

        // 匹配数字部分的正则
        Matcher matcher = Pattern.compile("\\d+").matcher(fullText);

        // Each digit run gets its own size and bold spans: in "12 lessons, 3 hours" both "12" and
        // "3" are styled and the other characters are not.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 使用固定 dp 大小（忽略系统字体放大）
            spannable.setSpan(
                    new AbsoluteSizeSpan(highlightSizePx, true), // dp=true 表示设备无关像素
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // 应用富文本到TextView
        textView.setText(spannable);
    }
}
