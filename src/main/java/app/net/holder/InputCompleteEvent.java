package app.net.holder;

/**
 * Every cell of the word being spelled is filled.
 */
public class InputCompleteEvent {
}
