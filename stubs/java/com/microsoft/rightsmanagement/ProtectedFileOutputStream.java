// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement;

import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// A protected file: a header with the original extension and the policy's licence, then the content
// encrypted as by CustomProtectedOutputStream
public class ProtectedFileOutputStream extends FilterOutputStream {
    static final String MAGIC = "PFILE1";

    ProtectedFileOutputStream(OutputStream out, UserPolicy policy, String extension) throws IOException {
        super(null);
        DataOutputStream header = new DataOutputStream(out);
        header.writeUTF(MAGIC);
        header.writeUTF(extension);
        byte[] license = ((InternalUserPolicy) policy).getSerializedContentPolicy();
        header.writeInt(license.length);
        header.write(license);
        this.out = new CustomProtectedOutputStream(out, policy);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public static IAsyncControl create(OutputStream out, UserPolicy policy, String extension, CreationCallback<ProtectedFileOutputStream> callback) {
        try {
            callback.onSuccess(new ProtectedFileOutputStream(out, policy, extension));
        } catch (IOException | RuntimeException e) {
            callback.onFailure(e);
        }
        return () -> { };
    }
}
