/*
 * Completion listener that unpacks a finished task's success flag and results list into the
 * panel's LoadCallback. The task passed in must be a LoadAnnotsTask.
 */
package norratra;

import com.zaltero.sdk.l_2;

class LoadResultForwarder implements l_2.a_2 {
    final AnnotListPanel panel;
    final AnnotListPanel.LoadCallback callback;

    LoadResultForwarder(AnnotListPanel annotListPanel, AnnotListPanel.LoadCallback callback) {
        this.panel = annotListPanel;
        this.callback = callback;
    }

    @Override
    public void a(l_2 task) {
        AnnotListPanel.LoadAnnotsTask task2 = (AnnotListPanel.LoadAnnotsTask) task;
        this.callback.onLoaded(task2.success, task2.results);
    }
}
