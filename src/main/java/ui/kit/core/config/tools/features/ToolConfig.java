package ui.kit.core.config.tools.features;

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
