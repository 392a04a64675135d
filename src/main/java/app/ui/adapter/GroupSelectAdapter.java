/*
 * Lists EvaluateGroup descriptions and keeps one selected row in selectedIndex, drawing it in the
 * theme color and the rest in a plain text color. GroupSelectClickListener reports a tap to the
 * listener, then moves the selection and redraws every row. The first group starts selected.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ColorIds;
import app.download.LayoutIds;
import app.download.ResourceId;
import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;

public class GroupSelectAdapter extends RecyclerView.Adapter<GroupSelectAdapter.GroupSelectHolder> {
    private Context context;
    private ArrayList<EvaluateGroup> groups;
    GroupSelectListener listener;
    /**
     * Package-visible so GroupSelectClickListener can change it; it starts at 0, the first row.
     */
    int selectedIndex = 0;


    public void setListener(GroupSelectListener listener) {
        this.listener = listener;
    }


    public interface GroupSelectListener {
        void onItemClick(View view, int position);
    }


    public GroupSelectAdapter(ArrayList<EvaluateGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }


    public class GroupSelectHolder extends RecyclerView.ViewHolder {
        TextView description;
        ImageView moreIcon;
        RelativeLayout itemLayout;

        public GroupSelectHolder(View view) {
            super(view);
            description = (TextView) view.findViewById(ResourceId.tv_des);
            moreIcon = (ImageView) view.findViewById(ResourceId.iv_more);
            itemLayout = (RelativeLayout) view.findViewById(ResourceId.rl_item);
        }
    }


    public void bindItem(GroupSelectHolder holder, final int position) {
        try {
            // The color is set on every bind, so recycled rows never keep an old highlight.
            if (selectedIndex == position) {
                holder.description.setTextColor((context.getResources().getColor(ColorIds.ddsdk_theme_color)));
            } else {
                holder.description.setTextColor((context.getResources().getColor(ColorIds.text_word_space)));
            }

            holder.description.setText(groups.get(position).getDescription());
            holder.itemLayout.setOnClickListener(new GroupSelectClickListener(this, holder, position));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public GroupSelectHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        return createGroupHolder(viewGroup, ViewType);
    }

    @Override
    public void onBindViewHolder(GroupSelectHolder customViewHolder, int position) {
        bindItem(customViewHolder, position);
    }

    /**
     * Inflated without a parent; the position parameter actually carries the view type and is not
     * used.
     */
    public GroupSelectHolder createGroupHolder(ViewGroup viewGroup, int position) {
        View view = View.inflate(context, LayoutIds.item_evaluate_group, null);
        return new GroupSelectHolder(view);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null group list, because this method has no null check.
        return groups.size();
    }
}
