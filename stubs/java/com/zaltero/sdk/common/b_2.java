// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common;

// The engine's codec for licence data kept in a document: the stand-in passes the bytes through
public class b_2 {
    public static byte[] a(byte[] data) {
        return data;
    }

    public static byte[] b(byte[] data) {
        return data;
    }
}
