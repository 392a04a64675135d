// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Opens a protected file for a signed-in user: the licence of its header gives the user's policy
// (refused when the licence does not name the user), which decrypts the content
public class ProtectedFileInputStream extends FilterInputStream {
    private final UserPolicy policy;

    ProtectedFileInputStream(InputStream in, UserPolicy policy) throws IOException {
        super(new CustomProtectedInputStream(policy, in));
        this.policy = policy;
    }

    public UserPolicy getPolicy() {
        return policy;
    }

    public static IAsyncControl create(InputStream in, String user, CreationCallback<ProtectedFileInputStream> callback) {
        try {
            DataInputStream header = new DataInputStream(in);
            if (!ProtectedFileOutputStream.MAGIC.equals(header.readUTF()))
                throw new IOException("not a protected file");
            header.readUTF();
            byte[] license = new byte[header.readInt()];
            header.readFully(license);
            UserPolicy policy = UserPolicy.acquire(license, user);
            if (policy == null)
                throw new IOException("no rights for " + user);
            callback.onSuccess(new ProtectedFileInputStream(in, policy));
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
        }
        return () -> { };
    }
}
