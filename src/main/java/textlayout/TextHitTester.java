package textlayout;

import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

public class TextHitTester {

    /**
     * Returns the character at the given location in the textView
     * or {@code ""} if no character lies at the location
     *
     * @param textView
     * @param x        the x value of the location in view coordinates
     * @param y        the y value of the location in view coordinates
     * @return character at the location
     */
    public static String charAt(TextView textView, int x, int y) {
        // Linear scan that measures every character. The first character whose bounds contain the
        // point wins.
        for (int i = 0; i < textView.getText().length(); i++) {
            final Rect bounds = charBounds(textView, i);
            // Strict comparisons, so a point exactly on an edge matches no character.
            if (x < bounds.right && x > bounds.left && y < bounds.bottom && y > bounds.top) {
                return textView.getText().toString().substring(i, i + 1);
            }
        }
        return "";
    }

    /**
     * Returns the bounding rectangle for a character in the textView
     *
     * @param textView
     * @param offset   the position of a character in the textView
     * @return {@link Rect} the bounds of the specified character
     */
    public static Rect charBounds(TextView textView, int offset) {
        // Needs a laid-out view, and offset must lie below the text length or the substring below
        // throws.
        final Layout layout = textView.getLayout();
        final Rect rect = new Rect();
        final int line = layout.getLineForOffset(offset);
        layout.getLineBounds(line, rect);
        // Positions are truncated to int. The right edge comes from the secondary horizontal.
        rect.left = (int) layout.getPrimaryHorizontal(offset);
        rect.right = (int) layout.getSecondaryHorizontal(offset);

        // Zero-width bounds: widen by the measured width of the character
        if (rect.left == rect.right) {
            // Example: primary and secondary both 40 and the glyph 12 wide gives left 40, right
            // 52.
            int width = (int) textView.getPaint().measureText(textView.getText().toString().substring(offset, offset + 1));
            rect.right += width;
        }

        // Account for scrolling
        rect.top += textView.getScrollY();
        rect.bottom += textView.getScrollY();

        return rect;
    }
}
