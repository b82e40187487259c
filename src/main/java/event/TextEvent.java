package event;

/** Asks the main screen to pick an image and detect it as the given type. */
public class TextEvent {
    private final String type;

    public TextEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
