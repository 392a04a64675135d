/*
 * Lists knowledge entries as a cover image with a title and reports cover taps by position to an
 * OnItemClickListener. setItems only stores the list, so the caller must refresh the adapter
 * afterwards. In mode 0 the cover URL is loaded straight into the image; in any other mode a
 * CoverLoadCallback is built with the platform and the URL and sets the image from its response or
 * failure. Each item root is sized at creation from the screen dimensions read in the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;

import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.utils.ImageLoader;
import com.velvalix.frame.diandu.view.DisplayUtil;

import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.CoverViewHolder> {

    private List<Knowledges> items;
    /**
     * context and listener are package-visible because CoverLoadCallback and CoverClickListener
     * read them from the adapter.
     */
    Context context;
    OnItemClickListener listener;

    /**
     * Read once in the constructor; createItemView compares them to pick which screen side to size
     * against.
     */
    private final int screenWidth;
    private final int screenHeight;
    /**
     * 0 loads covers directly by URL; any other value goes through CoverLoadCallback.
     */
    private int mode = 0;

    public KnowledgeAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        screenWidth = DisplayUtil.getScreenWidth(context);
        screenHeight = DisplayUtil.getScreenHeight(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void bindItem(CoverViewHolder holder, final int position) {
        // Any exception, such as a null items list, is printed and leaves the holder only partly
        // bound.
        try {
            String cover = items.get(position).getCoverUrl();
            if (mode == 0)
                ImageLoader.loadCenterInside(context, holder.coverImage, cover, ResourceDrawable.book_default_bg, ResourceDrawable.book_default_bg);
            else {
                new CoverLoadCallback(this, context, AppConfig.getPlatform(), cover, holder);
            }
            holder.titleText.setText(items.get(position).getTitle());
            // A new listener per bind, so the reported index follows the position this holder now
            // shows.
            holder.coverImage.setOnClickListener(new CoverClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItems(List<Knowledges> list) {
        this.items = list;
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public class CoverViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView titleText;
        ImageView coverImage;

        public CoverViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(ResourceId.rl_root);
            titleText = itemView.findViewById(ResourceId.tv_video_title);
            coverImage = itemView.findViewById(ResourceId.iv_video_icon);
        }
    }

    public CoverViewHolder createItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.item_math_video, parent, false);
            CoverViewHolder holder = new CoverViewHolder(view);

            // 20dp narrower than the screen, 1280:720 aspect ratio
            ViewGroup.LayoutParams params = holder.root.getLayoutParams();
            // Sizes against the shorter screen side: portrait reads the width again, landscape
            // uses the stored height. Example: a 1080 px short side where 20dp is 60 px gives
            // width 1020 and height 1020*720/1280 = 573 after integer division.
            if (screenWidth < screenHeight) {
                params.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 20);
                params.height = (params.width * 720) / 1280;
            } else {
                params.width = screenHeight - DisplayUtil.dpToPx(context, 20);
                params.height = (params.width * 720) / 1280;
            }

        holder.root.setLayoutParams(params);

            return holder;
    }

    @Override
    public int getItemCount() {
        // Zero until setItems supplies a non-null list.
        return items == null ? 0 : items.size();
    }
}
