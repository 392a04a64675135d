package app.ui.ext.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ui.kit.core.config.tools.features.ToolConfig;

/**
 * The reader's config (res/raw/uiextensions_config): the names of the modules the
 * ExtensionsManager creates and loads.
 */
public class AnnotConfig {
    public List<String> modules = new ArrayList<>();
    public Settings settings = new Settings();

    /**
     * The reader's settings: defaultMode "Reflow" opens documents in reflow.
     */
    public static class Settings {
        public String defaultMode;
        /**
         * Can a note be added at a tap on a blank area, and a redaction started there.
         */
        boolean pointMarkup = true;
        boolean redaction = true;

        public boolean isPointMarkupEnabled() {
            return pointMarkup;
        }

        public boolean isRedactionEnabled() {
            return redaction;
        }

        ToolConfig toolConfig = new ToolConfig();

        /**
         * The tools of the annotation toolbar: those of the modules the config names.
         */
        public ToolConfig getToolConfig() {
            return toolConfig;
        }

        /**
         * The reader has no multi-select tool.
         */
        public boolean isMultiSelectEnabled() {
            return false;
        }
    }

    public Settings getAnnotSettings() {
        return settings;
    }

    public AnnotConfig(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0)
                out.write(buffer, 0, n);
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            JSONArray names = json.optJSONArray("modules");
            JSONObject settings = json.optJSONObject("settings");
            if (settings != null) {
                this.settings.defaultMode = settings.optString("defaultMode", null);
                this.settings.pointMarkup = settings.optBoolean("pointMarkup", true);
                this.settings.redaction = settings.optBoolean("redaction", true);
            }
            for (int i = 0; names != null && i < names.length(); i++)
                modules.add(names.getString(i));
            this.settings.toolConfig = new ToolConfig(modules);
        } catch (IOException | JSONException e) {
            // An unreadable config loads no module.
            e.printStackTrace();
        }
    }
}
