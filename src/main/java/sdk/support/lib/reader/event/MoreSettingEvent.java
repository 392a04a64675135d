package sdk.support.lib.reader.event;

/**
 * Posted when the settings popup's help row is chosen.
 */
public class MoreSettingEvent {
}
