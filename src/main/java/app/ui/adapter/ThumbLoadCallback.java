package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.log.Logger2;
import app.download.ResourceDrawable;
import app.callback2.LoadCallback;

import com.velvalix.frame.diandu.utils.ImageLoader;

/**
 * Receives the network lookup for one thumbnail row, identified by the position and holder
 * captured at bind time.
 */
class ThumbLoadCallback implements LoadCallback {
    final ThumbnailAdapter adapter;
    final int position;
    final ThumbnailAdapter.ThumbViewHolder holder;

    ThumbLoadCallback(ThumbnailAdapter thumbnailAdapter, int p, ThumbnailAdapter.ThumbViewHolder h) {
        this.adapter = thumbnailAdapter;
        this.position = p;
        this.holder = h;
    }

    @Override
    public void onPageLoaded(int progress, String message) {
        Context context = adapter.context;
        ImageView imageView = holder.thumbImage;
        int errorResId = ResourceDrawable.book_default_bg;
        ImageLoader.loadCenterCrop(context, imageView, "", errorResId, errorResId);
    }

    @Override
    public void onResult(Object resultObject) {
        // The result must be a String path, otherwise the cast throws.
        String localPath = (String) resultObject;
        Logger2.warn("ThumbnailAdapter", "首次网络加载");
        // Storing the path on the bean lets later binds of this row use the local file instead of
        // the network.
        adapter.items.get(position).setLocalPath(localPath);
        Context context = adapter.context;
        ImageView thumbImage = holder.thumbImage;
        int errorResId = ResourceDrawable.book_default_bg;
        ImageLoader.loadCenterCrop(context, thumbImage, localPath, errorResId, errorResId);
    }
}
