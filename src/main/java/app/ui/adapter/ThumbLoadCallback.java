package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.log.Logger2;
import app.download.ResourceDrawable;
import app.callback2.LoadCallback;

import com.velvalix.frame.diandu.bean.ThumbnailBean;
import com.velvalix.frame.diandu.utils.ImageLoader;

/**
 * Receives the network lookup for one thumbnail row, identified by the position, bean and holder
 * captured at bind time. The holder is drawn into only while it still shows that bean.
 */
class ThumbLoadCallback implements LoadCallback {
    final ThumbnailAdapter adapter;
    final int position;
    final ThumbnailAdapter.ThumbViewHolder holder;
    final ThumbnailBean bean;

    ThumbLoadCallback(ThumbnailAdapter thumbnailAdapter, int p, ThumbnailAdapter.ThumbViewHolder h) {
        this.adapter = thumbnailAdapter;
        this.position = p;
        this.holder = h;
        this.bean = thumbnailAdapter.items.get(p);
    }

    // False once the holder was recycled for another row or the list was replaced.
    private boolean showsBean() {
        return holder.getAdapterPosition() == position && adapter.items.get(position) == bean;
    }

    @Override
    public void onPageLoaded(int progress, String message) {
        if (!showsBean()) {
            return;
        }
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
        bean.setLocalPath(localPath);
        // A holder recycled for another row, or rebound to a replaced list, keeps that row's image.
        if (!showsBean()) {
            return;
        }
        Context context = adapter.context;
        ImageView thumbImage = holder.thumbImage;
        int errorResId = ResourceDrawable.book_default_bg;
        ImageLoader.loadCenterCrop(context, thumbImage, localPath, errorResId, errorResId);
    }
}
