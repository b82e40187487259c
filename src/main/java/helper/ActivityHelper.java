package helper;

/** Remembers whether the user agreed, in the home tab's popup, to go and grant the auto-click permissions. */
public class ActivityHelper {

    private static boolean permissionAccepted;

    public static void setPermissionAccepted(boolean accepted) {
        permissionAccepted = accepted;
    }
}
