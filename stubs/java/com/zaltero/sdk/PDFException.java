// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

public class PDFException extends RuntimeException {
    private final int error;

    public PDFException(int error) {
        this(error, "PDF error " + error);
    }

    public PDFException(int error, String message) {
        super(message);
        this.error = error;
    }

    // 1 file, 2 format, 3 password, 6 handler, 8 parameter, 10 out of memory
    public int getLastError() {
        return error;
    }
}
