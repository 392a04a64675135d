// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.aad.adal;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    // The stand-in writes no log, so there is nothing to switch
    public void setAndroidLogEnabled(boolean enabled) {
    }
}
