// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

// A custom security handler (rights management) registered by filter name with common.c_2; PDFBox
// opens no such document, so the stand-in calls none of these
public abstract class RMSSecurityCallback {
    public abstract void b();

    public abstract Object a(String publishingLicense, String password, String identity);

    public abstract int b(Object handle, int flag);

    public abstract boolean d(Object handle);

    public abstract int a();

    public abstract Object a(Object handle, int objNum, int genNum);

    public abstract boolean e(Object handle);

    public abstract int a(Object handle, int offset);

    public abstract byte[] a(Object handle, byte[] data);

    public abstract byte[] a(Object handle);

    public abstract int a(Object handle, int offset, int size, byte[] data);

    public abstract boolean a(Object handle, int encryptedLength, int offset, byte[] encryptedData, byte[] data);

    public abstract int b(Object handle);

    public abstract byte[] c(Object handle);
}
