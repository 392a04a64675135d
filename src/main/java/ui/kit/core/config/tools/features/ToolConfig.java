package ui.kit.core.config.tools.features;

import java.util.ArrayList;
import java.util.List;

/**
 * Which annotation tools the reader offers; the audio and video tools are on.
 */
public class ToolConfig {
    private boolean audio = true;
    private boolean video = true;

    public boolean supportsAudio() {
        return audio;
    }

    public boolean supportsVideo() {
        return video;
    }

    private List<String> modules = new ArrayList<>();

    public ToolConfig() {
    }

    /**
     * The tools of the modules a reader's config names: the buttons of the annotation toolbar.
     */
    public ToolConfig(List<String> modules) {
        this.modules = modules;
        audio = video = modules.contains("Multimedia Module");
    }

    public boolean isTypewriterEnabled() {
        return modules.contains("Typewriter Module");
    }

    public boolean isSquareEnabled() {
        return modules.contains("Square Module");
    }

    /**
     * The reader has no tool of these kinds (notes, squiggly and strikeout are made from a text
     * selection or a tap on a blank area).
     */
    public boolean isNoteEnabled() {
        return false;
    }

    public boolean isFileAttachmentEnabled() {
        return false;
    }

    public boolean isStampEnabled() {
        return false;
    }

    public boolean isImageEnabled() {
        return false;
    }

    public boolean isCalloutEnabled() {
        return false;
    }

    public boolean isTextBoxEnabled() {
        return false;
    }

    public boolean isHighlightEnabled() {
        return false;
    }

    public boolean isUnderlineEnabled() {
        return false;
    }

    public boolean isSquigglyEnabled() {
        return false;
    }

    public boolean isStrikeOutEnabled() {
        return false;
    }

    public boolean isReplaceEnabled() {
        return false;
    }

    public boolean isInsertEnabled() {
        return false;
    }

    public boolean isLineEnabled() {
        return false;
    }

    public boolean isArrowEnabled() {
        return false;
    }

    public boolean isPolylineEnabled() {
        return false;
    }

    public boolean isCircleEnabled() {
        return false;
    }

    public boolean isPolygonEnabled() {
        return false;
    }

    public boolean isCloudEnabled() {
        return false;
    }

    public boolean isPencilEnabled() {
        return false;
    }

    public boolean isEraserEnabled() {
        return false;
    }

    public boolean isDistanceEnabled() {
        return false;
    }

    /**
     * The tool settings of a reader: their host holds the config.
     */
    public static class Settings {
        public final Host host = new Host();
    }

    public static class Host {
        private final ToolConfig config = new ToolConfig();

        public ToolConfig getConfig() {
            return config;
        }
    }
}
