/*
 * Checks, under Robolectric, that highlightNumberWithFixedSize gives each run of digits in a text
 * one bold span and one absolute-size span, and that an empty text leaves the view empty.
 */
package com.lorronex.news.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStyleUtilsTest {

    @Test
    public void everyDigitRunIsBoldAndSizedTheRestIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        TextView view = new TextView(context);
        // The sizes 20 and 14 are passed, but only the number of AbsoluteSizeSpan objects is
        // checked, so which size lands on which part is not asserted.
        TextStyleUtils.highlightNumberWithFixedSize(context, view, "12 lessons, 3 hours", 20, 14,
                android.R.color.black);
        Spanned text = (Spanned) view.getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        // "12 lessons, 3 hours" has two digit runs, "12" and "3", so two bold spans; the index
        // checks below expect bold[0] to cover the earlier run.
        assertEquals(2, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("12", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        assertEquals("3", text.subSequence(text.getSpanStart(bold[1]), text.getSpanEnd(bold[1])).toString());
        assertEquals(2, text.getSpans(0, text.length(), AbsoluteSizeSpan.class).length);

        // The same view is reused, so the empty call must replace the styled text set above.
        TextStyleUtils.highlightNumberWithFixedSize(context, view, "", 20, 14, android.R.color.black);
        assertEquals("", view.getText().toString());
    }
}
