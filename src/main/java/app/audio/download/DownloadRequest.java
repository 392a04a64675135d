/*
 * Created by ResourceDownloadThread.startDownload when no valid token is cached. On success the
 * response's remark is passed to downloadFile as the token. On error, state 3 is forced for the
 * owner's current page.
 */
package app.audio.download;

import android.content.Context;

import com.velvalix.frame.diandu.bean.LearnRecord;
import com.velvalix.frame.diandu.bean.PlayRecord;

import app.net.request.TokenRequest;

class DownloadRequest extends TokenRequest {
    final ResourceDownloadThread owner;
    final LearnRecord resource;

    DownloadRequest(ResourceDownloadThread outerClazz, Context context, String userId, LearnRecord learnRecord) {
        super(context, userId);
        this.owner = outerClazz;
        this.resource = learnRecord;
    }

    @Override
    public void onError(int code, String error) {
        owner.postState(owner.currentPage, 3, "", true);
    }

    @Override
    public void onSuccess(PlayRecord response) {
        owner.downloadFile(resource, response.remark);
    }
}
