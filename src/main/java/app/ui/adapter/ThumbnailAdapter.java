/*
 * Shows a strip of page thumbnails with number labels, one highlighted as selected. Binding picks
 * an image source for each bean: a stored local path, else the image URL, else a lookup through
 * UrlLoader. That lookup's ThumbLoadCallback saves the returned local path on the bean, and draws
 * it only if the holder still shows that bean. Clicks go through ThumbClickListener, which asks
 * selectListener before calling setSelected().
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger2;
import app.util.StringUtils;
import app.download.ColorIds;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;
import app.config.AppConfig;
import app.net.request.UrlLoader;

import com.velvalix.frame.diandu.bean.ThumbnailBean;
import com.velvalix.frame.diandu.utils.ImageLoader;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = "ThumbnailAdapter";
    /**
     * Package-private for ThumbClickListener; it decides whether a click changes the selection.
     */
    ThumbSelectListener selectListener;
    /**
     * Read by ThumbLoadCallback and ThumbClickListener through package access; null until the
     * first non-empty setItems().
     */
    List<ThumbnailBean> items;
    Context context;
    /**
     * Starts at 0, so the first thumbnail is highlighted before any click; it is kept when
     * setItems() swaps the list.
     */
    private int selectedIndex = 0;

    public ThumbnailAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setOnSelectListener(ThumbSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * A null or empty list is ignored, and the current items stay shown.
     */
    public void setItems(List<ThumbnailBean> thumbList) {
        if (thumbList == null || thumbList.size() == 0) {
            return;
        }
        this.items = thumbList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_thumbnail, parent, false);
        return new ThumbViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is logged and the row is left partly bound, so one bad bean
        // does not stop the other rows.
        try {
            ThumbViewHolder thumbHolder = (ThumbViewHolder) holder;
            ThumbnailBean bean = items.get(position);

            // A new listener is made on each bind, so it captures the position the row has now.
            thumbHolder.itemView.setOnClickListener(new ThumbClickListener(this, position));

            if (selectedIndex == position) {
                thumbHolder.rootLayout.setBackgroundColor(context.getResources().getColor(ColorIds.ddsdk_theme_color));
                thumbHolder.numberText.setTextColor(context.getResources().getColor(ColorIds.white));
            } else {
                thumbHolder.rootLayout.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                thumbHolder.numberText.setTextColor(context.getResources().getColor(ColorIds.text_thum_num));
            }

            // local file first, then a fresh network request, then the cached image
            if (!StringUtils.isEmpty(bean.getLocalPath())) {
                Logger2.warn(tag, "本地加载");
                ImageLoader.loadCenterCrop(context, thumbHolder.thumbImage, bean.getLocalPath(),
                        ResourceDrawable.book_default_bg, ResourceDrawable.book_default_bg);
            } else {
                // The network lookup runs only when both the local path and the image URL are
                // empty. Its result is stored on the bean, so the next bind of this row takes the
                // local branch.
                if (StringUtils.isEmpty(bean.getImageUrl())) {
                    UrlLoader.getInstance(context).loadUrl(context, AppConfig.getPlatform(), bean.getBookPath(),
                            new ThumbLoadCallback(this, position, thumbHolder));
                } else {
                    Logger2.warn(tag, "网络缓存加载");
                    ImageLoader.loadCenterCrop(context, thumbHolder.thumbImage, bean.getImageUrl(),
                            ResourceDrawable.book_default_bg, ResourceDrawable.book_default_bg);
                }
            }

            thumbHolder.numberText.setText(bean.getNumber());

        } catch (Exception ex) {
            ex.printStackTrace();
            Logger2.warn(tag, "缩略图显示错误");
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Rebinds every row so both the old and the new selection are redrawn; an index outside the
     * list highlights nothing.
     */
    public void setSelected(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selectedIndex;
    }

    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;
        private LinearLayout rootLayout;
        private TextView numberText;

        ThumbViewHolder(View view) {
            super(view);
            this.rootLayout = view.findViewById(ResourceId.ll_thumb_root);
            this.thumbImage = view.findViewById(ResourceId.iv_thumb_num);
            this.numberText = view.findViewById(ResourceId.tv_thumb_num);
        }
    }

    /**
     * Returning true accepts the click as a new selection; false keeps the current selection and
     * skips the analytics event.
     */
    public interface ThumbSelectListener {
        boolean onSelect(int position);
    }
}
