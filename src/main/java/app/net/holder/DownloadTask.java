/*
 * Plain record of one download: source url, file name, local path and a success flag. The fields
 * are public and are also reached through getters and setters, so both kinds of access see the
 * same values.
 */
package app.net.holder;

public class DownloadTask {
    public String url;
    public String fileName;
    public String localPath;
    public boolean success;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSuccess() {
        return success;
    }
}
