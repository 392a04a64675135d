/*
 * Empty generic marker interface; the shown code declares no methods on it.
 */
package download.task;

public interface TaskCallback<T> {

}
