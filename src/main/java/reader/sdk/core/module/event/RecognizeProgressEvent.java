package reader.sdk.core.module.event;

/**
 * The spelled text of the word practice grew by a key.
 */
public class RecognizeProgressEvent {
}
