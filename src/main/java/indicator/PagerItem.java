package indicator;

/** Where one tab title sits in its navigator, in pixels: what a pager indicator draws under. */
public class PagerItem {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int centerX() {
        return (left + right) / 2;
    }
}
