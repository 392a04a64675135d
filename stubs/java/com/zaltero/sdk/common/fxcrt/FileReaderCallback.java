// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common.fxcrt;

// A source the engine reads a document from
public abstract class FileReaderCallback {
    public abstract int getSize();

    public abstract boolean readBlock(byte[] buffer, int start, long length);

    public abstract void release();
}
