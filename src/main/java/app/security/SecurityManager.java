/*
 * One shared instance owns a SecurityHelper and a SecurityStorage, both built when the class
 * loads. init ignores its context and replaces both with fresh objects, so any reference fetched
 * before init keeps pointing at the old pair.
 */
package app.security;

import android.content.Context;

/** Holds the start-up config request helper and the signing store; init starts them afresh. */
public class SecurityManager {
    private static final SecurityManager instance = new SecurityManager();
    private SecurityHelper securityHelper = new SecurityHelper();
    private SecurityStorage securityStorage = new SecurityStorage();

    public static SecurityManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        securityHelper = new SecurityHelper();
        securityStorage = new SecurityStorage();
    }

    public SecurityHelper getSecurityHelper() {
        return securityHelper;
    }

    public SecurityStorage getSecurityStorage() {
        return securityStorage;
    }
}
