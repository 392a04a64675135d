// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

import java.util.HashMap;
import java.util.Map;

// The engine's settings store: values by settings file and key, kept in memory
public class za {
    private final Map<String, String> values = new HashMap<>();

    // Value of a key in a settings file, or the default
    public String a(String file, String key, String defaultValue) {
        String value = values.get(file + "/" + key);
        return value == null ? defaultValue : value;
    }

    // Sets the value of a key in a settings file
    public void b(String file, String key, String value) {
        values.put(file + "/" + key, value);
    }
}
