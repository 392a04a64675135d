/*
 * Holds one process-wide channel string, created lazily under a lock; it starts empty and
 * UploadTask puts it in every upload body.
 */
package analytics.upload;

public class ChannelConfig {
    private static ChannelConfig instance;
    private String channel = "";

    public static synchronized ChannelConfig getInstance() {
        if (instance == null) {
            instance = new ChannelConfig();
        }
        return instance;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
