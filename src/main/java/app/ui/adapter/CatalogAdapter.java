/*
 * Lists catalog entries in a RecyclerView as rows with a name and a page text. setCatalog()
 * replaces the list and redraws every row; until it is called the list is empty.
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

import com.velvalix.frame.diandu.bean.NamePair;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NamePair> catalog;

    public CatalogAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setCatalog(List<NamePair> list) {
        this.catalog = list;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position, while onCreateViewHolder still inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_click_read_catalog, parent, false);
        return new CatalogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The pair's first value is shown as the name and its second as the page.
        NamePair pairItem = catalog.get(position);
        CatalogViewHolder catalogHolder = (CatalogViewHolder) holder;
        catalogHolder.nameText.setText(pairItem.getFirst());
        catalogHolder.pageText.setText(pairItem.getSecond());
    }

    @Override
    public int getItemCount() {
        // A null catalog counts as empty. This covers the time before setCatalog() and a null list
        // passed to it.
        return catalog == null ? 0 : catalog.size();
    }

    public static class CatalogViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView pageText;

        public CatalogViewHolder(View view) {
            super(view);
            nameText = view.findViewById(ResourceId.audio_name);
            pageText = view.findViewById(ResourceId.audio_page);
        }
    }
}
