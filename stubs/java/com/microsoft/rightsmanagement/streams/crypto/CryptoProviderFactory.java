// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement.streams.crypto;

import com.microsoft.rightsmanagement.exceptions.internal.CryptoException;
import com.microsoft.rightsmanagement.streams.crypto.interfaces.ICryptoProviderFactory;

public class CryptoProviderFactory implements ICryptoProviderFactory {
    // Protocol 1 is AES, with 16-byte blocks
    public ICryptoProvider create(int protocol) throws CryptoException {
        if (protocol != 1)
            throw new CryptoException("unknown protocol " + protocol);
        return () -> 16;
    }
}
