// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common.fxcrt;

// A sink the engine writes a document to
public abstract class FileWriterCallback {
    public abstract boolean writeBlock(byte[] buffer, int start, long length);

    public abstract int getSize();

    public abstract boolean flush();

    public abstract void release();
}
