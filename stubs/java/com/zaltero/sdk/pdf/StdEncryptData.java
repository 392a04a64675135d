// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

public class StdEncryptData {
    boolean encryptMetadata;
    int permissions;
    int cipher;
    int keyLength;

    // Sets metadata encryption, permissions, cipher (1 RC4, 2 AES) and key length in bytes
    public void a(boolean encryptMetadata, int permissions, int cipher, int keyLength) {
        this.encryptMetadata = encryptMetadata;
        this.permissions = permissions;
        this.cipher = cipher;
        this.keyLength = keyLength;
    }
}
