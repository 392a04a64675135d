/*
 * Callback that KnowledgeAdapter builds for each cover in its non-zero mode, passing the platform
 * as block and the cover URL. A successful response string is loaded into the captured holder's
 * cover image centered inside, while a failure loads an empty path center-cropped, both with
 * book_default_bg as placeholder and error image.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.download.ResourceDrawable;
import app.net.request.UrlRequest;

import com.velvalix.frame.diandu.utils.ImageLoader;

class CoverLoadCallback extends UrlRequest {
    final KnowledgeAdapter owner;
    final KnowledgeAdapter.CoverViewHolder holder;

    CoverLoadCallback(KnowledgeAdapter owner, Context context, String block, String url, KnowledgeAdapter.CoverViewHolder holder) {
        super(context, block, url);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onSuccess(String response) {
        ImageLoader.loadCenterInside(owner.context, holder.coverImage, response, ResourceDrawable.book_default_bg, ResourceDrawable.book_default_bg);
    }

    @Override
    public void onFailure(String code, String message) {
        ImageLoader.loadCenterCrop(owner.context, holder.coverImage, "", ResourceDrawable.book_default_bg, ResourceDrawable.book_default_bg);
    }
}
