// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

// Asked whether a signer's certificate is trusted
public abstract class TrustedCertStoreCallback {
    public abstract boolean a(byte[] certificate);
}
