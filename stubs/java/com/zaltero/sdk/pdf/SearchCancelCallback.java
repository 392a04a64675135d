// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf;

// Asked during a text search whether to stop
public abstract class SearchCancelCallback {
    public abstract boolean b();
}
