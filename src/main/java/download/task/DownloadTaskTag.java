package download.task;

/***
 * 任务的接口标识
 */
public interface DownloadTaskTag {
}
