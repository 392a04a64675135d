/*
 * Shows a catalog list of SentenceItem rows in two layouts, chosen for each row by the item's
 * duration value: 1 gives a header row, and any other value gives an indented entry row. setItems
 * replaces the list and redraws every row. Each bind attaches a new click listener, which gets the
 * position for headers and the item itself for entries. Until setItems is called the list is null
 * and the adapter reports no rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.download.listener.OnItemClickListener;
import com.velvalix.frame.diandu.bean.SentenceItem;

import java.util.List;

public class CatalogAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    List<SentenceItem> items;

    public CatalogAdapter2(Context context) {
        this.context = context;
    }

    public void setItems(List<SentenceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * The duration value doubles as the view type, so onCreateViewHolder receives it directly;
     * entry rows also use it as the indent depth.
     */
    @Override
    public int getItemViewType(int position) {
        SentenceItem item = items.get(position);
        return item.getDuration();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Only view type 1 maps to the header layout; 0, 2 or any other value produces an entry
        // row.
        if (viewType == 1) {
            itemView = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_click_read_catalog_header, parent, false);
            return new CatalogHeaderHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_click_read_catalog, parent, false);
            return new CatalogItemHolder(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SentenceItem item = items.get(position);
        if (holder instanceof CatalogHeaderHolder) {  //大标题
            CatalogHeaderHolder holderHeader = (CatalogHeaderHolder) holder;
            holderHeader.name.setText(item.getTranslation());
            // A header shows "Page N" built from the display text unless the item is marked, in
            // which case the page label is set to GONE and takes no space.
            if (!item.isMarked()) {
                holderHeader.page.setVisibility(View.VISIBLE);
                holderHeader.page.setText("第" + item.getDisplayText() + "页");
            } else {
                holderHeader.page.setVisibility(View.GONE);
            }

            holderHeader.itemView.setOnClickListener(new ReadItemClickListener(this, position));
        } else if (holder instanceof CatalogItemHolder) {
            CatalogItemHolder holderItem = (CatalogItemHolder) holder;
            String prefix = "";
            // Adds one space per duration unit, e.g. duration 2 with translation "Unit" shows "
            // Unit".
            for (int i = 0; i < item.getDuration(); i++) {
                prefix += " ";
            }
            holderItem.name.setText(prefix + item.getTranslation());
            holderItem.page.setText("第" + item.getDisplayText() + "页");

            // Entry rows hand the item object to the listener instead of the position.
            holderItem.itemView.setOnClickListener(new ReadItemDirectClickListener(this,item));
        }


    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class CatalogItemHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView page;

        public CatalogItemHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(ResourceId.audio_name);
            page = (TextView) itemView.findViewById(ResourceId.audio_page);
        }
    }

    public static class CatalogHeaderHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView page;

        public CatalogHeaderHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(ResourceId.section_name);
            // Header rows reuse the entry layout's page id for their page label.
            page = (TextView) itemView.findViewById(ResourceId.audio_page);
        }
    }

}
