// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.common.Font;

import java.util.Locale;

// A free text's DA string: font, size and text colour
public class DefaultAppearance {
    int flags = 7;
    Font font;
    float fontSize;
    int textColor = 0xFF000000;

    public DefaultAppearance() {
    }

    static DefaultAppearance parse(String da) {
        DefaultAppearance result = new DefaultAppearance();
        if (da == null)
            return result;
        String[] tokens = da.trim().split("\\s+");
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i].equals("Tf") && i >= 2) {
                result.font = new Font(tokens[i - 2].substring(1));
                result.fontSize = Float.parseFloat(tokens[i - 1]);
            } else if (tokens[i].equals("rg") && i >= 3) {
                result.textColor = 0xFF000000 | Math.round(Float.parseFloat(tokens[i - 3]) * 255) << 16
                        | Math.round(Float.parseFloat(tokens[i - 2]) * 255) << 8 | Math.round(Float.parseFloat(tokens[i - 1]) * 255);
            } else if (tokens[i].equals("g") && i >= 1) {
                int grey = Math.round(Float.parseFloat(tokens[i - 1]) * 255);
                result.textColor = 0xFF000000 | grey << 16 | grey << 8 | grey;
            }
        }
        return result;
    }

    String format() {
        return String.format(Locale.ROOT, "/%s %s Tf %.3f %.3f %.3f rg", font == null || font.b() ? "Helv" : font.getName(),
                fontSize, (textColor >> 16 & 0xFF) / 255f, (textColor >> 8 & 0xFF) / 255f, (textColor & 0xFF) / 255f);
    }

    public void a(int flags, Font font, float fontSize, int textColor) {
        this.flags = flags;
        this.font = font;
        this.fontSize = fontSize;
        this.textColor = textColor;
    }

    // Flags
    public int b() {
        return flags;
    }

    public void a(int flags) {
        this.flags = flags;
    }

    public Font c() {
        return font;
    }

    public void a(Font font) {
        this.font = font;
    }

    // Font size
    public float e() {
        return fontSize;
    }

    public void a(float fontSize) {
        this.fontSize = fontSize;
    }

    // Text colour 0xAARRGGBB
    public int d() {
        return textColor;
    }

    public void b(int textColor) {
        this.textColor = textColor;
    }
}
