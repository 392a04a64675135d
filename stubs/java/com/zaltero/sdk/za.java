// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

// The engine's settings store: the stand-in keeps no settings
public class za {
    // Value of a key in a settings file, or the default
    public String a(String file, String key, String defaultValue) {
        return defaultValue;
    }
}
