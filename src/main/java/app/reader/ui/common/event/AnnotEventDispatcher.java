package app.reader.ui.common.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Feature events: a feature of a type turned on (true) is handed to the listeners of that type;
 * turned off, nothing is handed on.
 */
public class AnnotEventDispatcher {
    public interface FeatureEventListener {
        int getType();

        void onFeatureEvent(int type, Object content);

        void onDismiss();
    }

    private final List<FeatureEventListener> listeners = new ArrayList<>();

    public void registerListener(FeatureEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(FeatureEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(int type, Object content) {
        if (!Boolean.TRUE.equals(content))
            return;
        for (FeatureEventListener l : new ArrayList<>(listeners)) {
            if (l.getType() == type)
                l.onFeatureEvent(type, content);
        }
    }
}
