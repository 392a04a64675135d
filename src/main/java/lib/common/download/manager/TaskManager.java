/*
 * Holds started unzip tasks under their tags in one synchronized singleton. addTask starts the
 * task's thread right after storing it, and removeTask only forgets the entry.
 */
package lib.common.download.manager;

import download.task.ExecutableTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Running unzip tasks by tag. A task added is started at once.
 */
public class TaskManager {
    private static TaskManager instance;
    private final Map<String, ExecutableTask> tasks = new HashMap<>();

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * A second task under an existing tag replaces the map entry; the first one is not stopped.
     */
    public synchronized void addTask(String tag, ExecutableTask task) {
        tasks.put(tag, task);
        task.start();
    }

    public synchronized void removeTask(String tag) {
        tasks.remove(tag);
    }
}
