package download.task;

/**
 * A task that runs its work once on its own thread when started.
 */
public abstract class ExecutableTask implements Runnable {

    public String tag;

    public ExecutableTask(String tag) {
        this.tag = tag;
    }

    protected abstract void execute();

    @Override
    public void run() {
        execute();
    }

    public void start() {
        new Thread(this, "task-" + tag).start();
    }
}
