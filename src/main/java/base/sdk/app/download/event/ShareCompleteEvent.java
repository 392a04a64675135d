package base.sdk.app.download.event;

/**
 * Posted on EventBus when the share screen has uploaded all its files.
 */
public class ShareCompleteEvent {
}
