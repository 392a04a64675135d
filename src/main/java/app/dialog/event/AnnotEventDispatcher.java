package app.dialog.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands typed events (brightness, night mode, crop ...) to the listeners registered for their
 * type.
 */
public class AnnotEventDispatcher {
    public interface AnnotEventListener {
        int getType();

        void onDismiss();

        void onValueChanged(int eventType, Object data);
    }

    private List<AnnotEventListener> listeners = new ArrayList<>();

    public void registerListener(AnnotEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AnnotEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(int eventType, Object data) {
        for (AnnotEventListener l : new ArrayList<>(listeners)) {
            if (l.getType() == eventType)
                l.onValueChanged(eventType, data);
        }
    }
}
