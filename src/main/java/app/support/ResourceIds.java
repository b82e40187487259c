/*
 * Looks up resource ids of the running app by name, using a Context stored through setAppContext.
 * The eight find, lookup and resolve methods share the same code: each calls
 * Resources.getIdentifier with a decoded resource type and the app's package name.
 * getResourceArray and getResourceInt instead load a class named by the package name plus a
 * decoded suffix and read a static field by reflection. setAppContext must be called first, or
 * every lookup returns 0 or null.
 */
package app.support;

import android.content.Context;
import java.lang.reflect.Field;
import codec.StringDecoder;

public class ResourceIds {

    /**
     * Shared by all lookups. It stays null until setAppContext receives a non-null context, and
     * then is held statically.
     */
    private static Context appContext;

    /**
     * getIdentifier returns 0 when the name is not found, so 0 means either no context or no such
     * resource.
     */
    public static int findResourceId(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());

    }

    public static int findResourceIdByName(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());

    }

    public static int findResourceIdForName(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());

    }

    public static int findIdentifier(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());
    }

    public static int findIdentifierByName(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());
    }

    public static int findResourceIdentifier(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());
    }

    public static int lookupResourceIdentifier(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());
    }

    public static int resolveResourceId(String resourceName) {
        if (appContext == null) {
            return 0;
        }
        return appContext.getResources().getIdentifier(resourceName, StringDecoder.decode(new byte[]{}, new byte[]{}), appContext.getPackageName());
    }

    /**
     * Any failure is caught as Throwable and turned into null: a missing class or field, a
     * non-static field, or a wrong type.
     */
    public static final int[] getResourceArray(String key) {
        try {
            if (appContext == null) {
                return null;
            }
            String className = appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> resourceClass = Class.forName(className);
            Field field = resourceClass.getDeclaredField(key);
            // Passing null to get works only for a static field. The cast throws if the field does
            // not hold an int array.
            return (int[]) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static final int getResourceInt(String key) {
        try {
            if (appContext == null) {
                return 0;
            }
            String className = appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> resourceClass = Class.forName(className);
            Field field = resourceClass.getDeclaredField(key);
            // The Integer cast and unboxing throw for a field that is not an int, and the catch
            // below turns that into 0.
            return (Integer) field.get(null);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * A null argument is ignored, so a later null call cannot clear a context already set. A
     * non-null call replaces it.
     */
    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context;
        }
    }
}
