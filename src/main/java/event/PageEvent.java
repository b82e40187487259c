package event;

/** Asks the main screen to show the page of the given bottom-tab index. */
public class PageEvent {
    private final int index;

    public PageEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
