package reader.sdk.core.module.event;

/**
 * The word practice's delete key was pressed.
 */
public class RecognizeFinishEvent {
}
