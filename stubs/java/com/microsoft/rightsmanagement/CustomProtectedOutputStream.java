// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

// Encrypts what is written with a policy's key; the output starts with the counter's first block
public class CustomProtectedOutputStream extends FilterOutputStream {
    CustomProtectedOutputStream(OutputStream out, UserPolicy policy) throws IOException {
        super(null);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        out.write(iv);
        this.out = new CipherOutputStream(out, policy.cipher(Cipher.ENCRYPT_MODE, iv));
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public static IAsyncControl create(OutputStream out, UserPolicy policy, CreationCallback<CustomProtectedOutputStream> callback) {
        try {
            callback.onSuccess(new CustomProtectedOutputStream(out, policy));
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
        }
        return () -> { };
    }
}
