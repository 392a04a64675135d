package app.dialog.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private Map<Integer, Object> values = new HashMap<>();
    private Map<Integer, Boolean> enabled = new HashMap<>();

    public void registerListener(AnnotEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AnnotEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Whether the item of an event type may be used (all may until told otherwise).
     */
    public void setEnabled(int eventType, boolean enable) {
        enabled.put(eventType, enable);
    }

    public boolean isEnabled(int eventType) {
        return !Boolean.FALSE.equals(enabled.get(eventType));
    }

    /**
     * The last value sent for an event type, or null.
     */
    public Object getValue(int eventType) {
        return values.get(eventType);
    }

    public void dispatchEvent(int eventType, Object data) {
        values.put(eventType, data);
        for (AnnotEventListener l : new ArrayList<>(listeners)) {
            if (l.getType() == eventType)
                l.onValueChanged(eventType, data);
        }
    }
}
