// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement.exceptions.internal;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
