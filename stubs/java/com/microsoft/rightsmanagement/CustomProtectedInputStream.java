// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

// Decrypts what CustomProtectedOutputStream wrote with the same policy
public class CustomProtectedInputStream extends FilterInputStream {
    CustomProtectedInputStream(UserPolicy policy, InputStream in) throws IOException {
        super(null);
        byte[] iv = new byte[16];
        new DataInputStream(in).readFully(iv);
        this.in = new CipherInputStream(in, policy.cipher(Cipher.DECRYPT_MODE, iv));
    }

    public static IAsyncControl create(UserPolicy policy, InputStream in, long length, CreationCallback<CustomProtectedInputStream> callback) {
        try {
            callback.onSuccess(new CustomProtectedInputStream(policy, in));
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
        }
        return () -> { };
    }
}
