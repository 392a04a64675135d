package d.sdk.app.core.event;

/**
 * Posted when playback would go past the last free page.
 */
public class PageLimitEvent {
}
