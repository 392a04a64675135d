/*
 * Holds the common fields of a download request: a URL fixed at construction, plus file name, save
 * path, checksum and type, which starts at DEFAULT_TYPE. Jobs and listeners overwrite the numeric
 * state as work progresses.
 */
package download.task;

public abstract class DownloadTaskBase implements DownloadTaskTag {


    public static int DEFAULT_TYPE = 1;

    protected String fileName;

    protected String savePath;

    protected String url;

    protected int type = DEFAULT_TYPE;

    protected String checksum;

    protected int state;

    public DownloadTaskBase(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


}
