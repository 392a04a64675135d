// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

public class b_2 extends PDFException {
    public b_2(int error) {
        super(error);
    }

    public b_2(int error, String message) {
        super(error, message);
    }
}
