/*
 * OkHttp callback that completes one file download started by ResourceDownloadThread.downloadFile.
 * The whole body is read into memory and checked for an error reply. It is then written to a
 * temporary file and renamed onto the target, after which the resource id is removed from the
 * owner's pendingFiles, the list the owner's run loop counts progress from. Each failure path
 * increments errorCount and forces state 3. Each path decrements activeCount once, so the owner's
 * concurrency slot is freed.
 */
package app.audio.download;

import com.velvalix.frame.diandu.bean.LearnRecord;
import com.velvalix.frame.diandu.utils.PrefsUtil;

import app.config.AppConfig;
import app.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {
    final ResourceDownloadThread owner;
    final File tempFile;
    final File targetFile;
    final LearnRecord resource;
    final String fileName;

    FileDownloadCallback(ResourceDownloadThread owner, File tempFile, File targetFile, LearnRecord resource, String fileName) {
        this.owner = owner;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
        this.resource = resource;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger2.warn("LoadThread", "下载失败");
        // The slot taken in the owner's run loop is returned here because no response will follow.
        owner.activeCount.getAndDecrement();
        owner.errorCount++;
        owner.postState(owner.currentPage, 3, "", true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Logger2.warn("LoadThread", "连接成功");
            if (response.isSuccessful()) {
                InputStream is = response.body().byteStream();
                FileOutputStream fos;

                // The body is buffered in full so it can be inspected as text before any file is
                // written.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int len;
                byte[] buf1 = new byte[1024];
                while ((len = is.read(buf1)) > -1) {
                    baos.write(buf1, 0, len);
                }
                baos.flush();

                ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                String json = baos.toString();
                // the server answers with an error body instead of the file when the token is rejected
                if (json.contains("errcode")) {
                    owner.errorCount++;
                    owner.postState(owner.currentPage, 3, "", true);
                    // Clears what is stored under AppConfig.platform, the same key startDownload
                    // passes to getValidToken, so a later download can go through DownloadRequest
                    // for a new token.
                    PrefsUtil.clearValue(owner.context, AppConfig.platform);
                    owner.activeCount.getAndDecrement();
                    return;
                }
                // Writing to the temp file first means the target name is only replaced once the
                // whole body has been written.
                fos = new FileOutputStream(tempFile);
                byte[] buf = new byte[1024 * 10];
                long progress = 0L;
                int currentProgress = -1;
                long total = response.body().contentLength();
                try {
                    while ((len = bais.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                        progress += len;
                        // For example, 5120 bytes written out of a 20480-byte body gives 25.
                        currentProgress = (int) (100L * progress / total);
                    }
                } finally {
                    fos.close();
                }
                // The old target is removed before the rename so the rename does not collide with
                // it.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                tempFile.renameTo(targetFile);
                bais.close();
                is.close();

                try {
                    // indexOf returns -1 when the id is absent, and remove(-1) then throws; the
                    // catch only logs it, so the download still counts as finished.
                    owner.pendingFiles.remove(owner.pendingFiles.indexOf(resource.getDetail().getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger2.info("LoadThread", toString() + "--完成" + fileName);
            } else {
                owner.errorCount++;
                owner.postState(owner.currentPage, 3, "", true);
            }
        } catch (Exception e) {
            Logger2.warn("LoadThread", "下载失败");
            e.printStackTrace();
            owner.errorCount++;
            owner.postState(owner.currentPage, 3, "", true);
        } finally {
            // The body is closed on every path, including the early return for an error reply.
            if (response.body() != null) {
                response.body().close();
            }
        }
        owner.activeCount.getAndDecrement();
    }
}
