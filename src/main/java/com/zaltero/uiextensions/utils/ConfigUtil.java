package com.zaltero.uiextensions.utils;

import org.json.JSONObject;

/**
 * Config value readers: each gives the default when the key is missing or its value is not of the
 * kind asked for.
 */
public class ConfigUtil {
    /**
     * An int.
     */
    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    /**
     * A colour: an int, or a string such as "#FF0000" or "0xFF0000"; a colour without alpha is opaque.
     */
    public static int getColor(JSONObject json, String key, int defaultValue) {
        Object value = json.opt(key);
        if (value instanceof Number)
            return ((Number) value).intValue();
        if (!(value instanceof String))
            return defaultValue;
        String text = ((String) value).replaceFirst("^(#|0x|0X)", "");
        try {
            long color = Long.parseLong(text, 16);
            return (int) (text.length() <= 6 ? color | 0xFF000000L : color);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
