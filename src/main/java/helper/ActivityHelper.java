package helper;

/** Told whether the user agreed, in the home tab's popup, to go and grant the auto-click permissions; nothing reads the answer, so it is not kept. */
public class ActivityHelper {

    public static void setPermissionAccepted(boolean accepted) {
    }
}
