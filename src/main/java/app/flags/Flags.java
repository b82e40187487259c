/*
 * Holds two static global boolean switches, both false at start.
 */
package app.flags;

public class Flags {
    public static boolean enabled = false;
    public static boolean active;
}
