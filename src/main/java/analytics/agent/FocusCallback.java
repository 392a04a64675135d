package analytics.agent;

import com.velvalix.frame.hook.handler.HandleResult;

/**
 * Records each page the hook reports as a "page" event.
 */
public class FocusCallback {
    final InteractionManager manager;

    FocusCallback(InteractionManager manager) {
        this.manager = manager;
    }

    public void onResult(HandleResult result) {
        if (result.getActivity() != null) {
            AnalyticsAgent.onEvent(result.getType(), result.getActivity().getClass().getSimpleName());
        }
    }
}
