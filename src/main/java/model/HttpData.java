package model;

/** A server reply whose message is shown to the user. */
public class HttpData {
    private String message;

    public String getMessage() {
        return message;
    }
}
