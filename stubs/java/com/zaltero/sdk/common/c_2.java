// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common;

import com.zaltero.sdk.pdf.RMSSecurityCallback;

import java.util.HashMap;
import java.util.Map;

// Custom security handlers by filter name (plain state: PDFBox opens no such document)
public class c_2 {
    static final Map<String, RMSSecurityCallback> handlers = new HashMap<>();

    public static void a(String filter, RMSSecurityCallback callback) {
        handlers.put(filter, callback);
    }

    public static void a(String filter) {
        handlers.remove(filter);
    }
}
