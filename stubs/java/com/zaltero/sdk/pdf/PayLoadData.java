// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

// What a wrapper document says of its payload: PDFBox has no counterpart, so it is plain state
public class PayLoadData {
    String cryptoFilter;
    String description;
    float version;

    // Crypto filter name
    public String b() {
        return cryptoFilter;
    }

    // Description
    public String c() {
        return description;
    }

    // Version
    public float d() {
        return version;
    }
}
