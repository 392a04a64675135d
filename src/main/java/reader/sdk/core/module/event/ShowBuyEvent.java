package reader.sdk.core.module.event;

/**
 * Asks the reading screen to show its purchase tip.
 */
public class ShowBuyEvent {
}
