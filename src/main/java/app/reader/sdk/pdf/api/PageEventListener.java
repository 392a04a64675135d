package app.reader.sdk.pdf.api;

import android.view.GestureDetector;

/**
 * Taps on the view (single tap, double tap).
 */
public interface PageEventListener extends GestureDetector.OnDoubleTapListener {
}
