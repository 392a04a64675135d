// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

import java.util.HashMap;
import java.util.Map;

// The engine's settings store (plain state)
public class za {
    final Map<String, String> values = new HashMap<>();

    // Value of a key in a settings file, or the default
    public String a(String file, String key, String defaultValue) {
        String value = values.get(file + "/" + key);
        return value == null ? defaultValue : value;
    }
}
