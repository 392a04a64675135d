/*
 * Control contract for tasks that can report whether they run and be started, paused or cancelled.
 */
package download.task;

public interface ControllableTask {


    boolean isRunning();

    /**
     * 取消任务
     */
    void cancel();

    /**
     * 暂停任务
     */
    void pause();


    /**
     * 任务开始
     */
    void start();


}
