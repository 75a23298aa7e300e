package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replaces its text (one space) with a thin horizontal line as wide as the given width, e.g. the
 * width of the text view, so it divides blocks of text.
 */
public final class DividerSpan extends ReplacementSpan {
    private final int width;

    public DividerSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float strokeWidth = paint.getStrokeWidth();
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        float middle = (top + bottom) / 2f;
        float half = Math.max(1f, paint.getTextSize() / 24f);
        canvas.drawRect(x, middle - half, x + width, middle + half, paint);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
    }
}
