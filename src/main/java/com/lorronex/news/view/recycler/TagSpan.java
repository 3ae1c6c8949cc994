/*
 * getSize and draw size the image the same way, through tagHeight and tagWidth, so the space the
 * layout reserves matches what is painted. getSize reports that width plus the gap and copies the
 * paint's font metrics. draw scales the drawable to the same box, centres it vertically and paints
 * it at the span's start. When no drawable could be loaded, the covered characters' measured width
 * is still reserved but nothing is drawn.
 */
package com.lorronex.news.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Draws a tag image (e.g. an activity's status) in place of the characters it covers, as tall as
 * the text and keeping the image's proportions, followed by a small gap; the line keeps the
 * text's height.
 */
public class TagSpan extends ReplacementSpan {

    private final Drawable drawable;
    private final int gap;

    public TagSpan(Context context, int drawableRes) {
        this.drawable = ContextCompat.getDrawable(context, drawableRes);
        // The gap is 4dp turned into pixels, e.g. 8px at a density of 2.0; it is rounded once here
        // and reused for every measure.
        this.gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        // fm is null when the layout only wants the width; when it is given, the paint's own
        // metrics are copied in so the tall image cannot stretch the line.
        if (fm != null) {
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        // The gap is added only to the reported size, and draw paints just tagWidth, so the gap is
        // left blank to the right of the image.
        return tagWidth(paint, text, start, end) + gap;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // Nothing is drawn without a drawable, but getSize has still reserved the text's width
        // plus the gap.
        if (drawable == null) {
            return;
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: ascent -28 and descent 8 give a height of 36, and tagTop is y + (-20)/2 - 18 =
        // y - 28, so the image spans exactly from ascent to descent.
        int height = tagHeight(paint);
        int width = tagWidth(paint, text, start, end);
        // centred on the text between ascent and descent
        int tagTop = y + (fm.ascent + fm.descent) / 2 - height / 2;
        drawable.setBounds(0, 0, width, height);
        // Bounds sit at the origin and the canvas is moved instead; save and restore keep that
        // translation from shifting whatever is drawn next.
        canvas.save();
        canvas.translate(x, tagTop);
        drawable.draw(canvas);
        canvas.restore();
    }

    private int tagHeight(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    private int tagWidth(Paint paint, CharSequence text, int start, int end) {
        int height = tagHeight(paint);
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Scaled to the text height, keeping the aspect ratio: a 60x30 image at height 36
            // gives 72. The float cast keeps the division from truncating before rounding.
            return Math.round((float) drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight());
        }
        // Used when there is no drawable or it reports no intrinsic size, e.g. a plain colour
        // drawable; the covered text's own width is reserved.
        return Math.round(paint.measureText(text, start, end));
    }
}
