/*
 * Base for controllable tasks that carry one value, available to subclasses as value.
 */
package download.task;

public abstract class TaskHolder<T> implements ControllableTask {

    protected T value;

    public TaskHolder(T value) {
        this.value = value;
    }


}
