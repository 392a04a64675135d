// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

// Password security, applied by PDFBox when the document is saved
public class StdSecurityHandler {
    private StdEncryptData data;
    private String userPassword, ownerPassword;

    public void a(StdEncryptData data, byte[] userPassword, byte[] ownerPassword) {
        this.data = data;
        this.userPassword = userPassword == null ? "" : new String(userPassword);
        this.ownerPassword = ownerPassword == null ? "" : new String(ownerPassword);
    }

    StandardProtectionPolicy policy() {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, userPassword,
                new AccessPermission(data.permissions));
        policy.setEncryptionKeyLength(data.cipher == 2 && data.keyLength >= 32 ? 256 : data.cipher == 2 ? 128 : Math.max(40, data.keyLength * 8));
        policy.setPreferAES(data.cipher == 2);
        return policy;
    }
}
