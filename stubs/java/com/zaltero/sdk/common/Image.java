// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common;

// An image for a screen annotation (plain state)
public class Image {
    final byte[] data;

    public Image(byte[] data) {
        this.data = data;
    }
}
