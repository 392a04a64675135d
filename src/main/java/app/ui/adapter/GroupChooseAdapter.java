/*
 * Lists EvaluateGroup descriptions, one row each, and reports row taps through
 * GroupChooseClickListener to GroupChooseListener with the row position. The view passed to the
 * callback is the row's more icon, not the tapped layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;

public class GroupChooseAdapter extends RecyclerView.Adapter<GroupChooseAdapter.GroupChooseHolder> {
    private Context context;
    private ArrayList<EvaluateGroup> groups;
    /**
     * Package-visible so GroupChooseClickListener can read it; while it is null, taps are ignored.
     */
    GroupChooseListener listener;


    public void setListener(GroupChooseListener listener) {
        this.listener = listener;
    }


    public interface GroupChooseListener {
        void onItemClick(View view, int position);
    }


    public GroupChooseAdapter(ArrayList<EvaluateGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }


    public class GroupChooseHolder extends RecyclerView.ViewHolder {
        TextView description;
        ImageView moreIcon;
        RelativeLayout itemLayout;

        public GroupChooseHolder(View view) {
            super(view);
            description = (TextView) view.findViewById(ResourceId.tv_des);
            moreIcon = (ImageView) view.findViewById(ResourceId.iv_more);
            itemLayout = (RelativeLayout) view.findViewById(ResourceId.rl_item);
        }
    }


    public void bindItem(GroupChooseHolder holder, final int position) {
        holder.description.setText(groups.get(position).getDescription());
        // The tap target is the inner item layout, not the whole row view.
        holder.itemLayout.setOnClickListener(new GroupChooseClickListener(this, holder, position));
    }

    @Override
    public GroupChooseHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        return createGroupHolder(viewGroup, ViewType);
    }

    @Override
    public void onBindViewHolder(GroupChooseHolder customViewHolder, int position) {
        bindItem(customViewHolder, position);
    }


    /**
     * Inflated with no parent, so the layout's root layout parameters are not applied and
     * RecyclerView supplies default ones. The position parameter actually carries the view type
     * and is not used.
     */
    public GroupChooseHolder createGroupHolder(ViewGroup viewGroup, int position) {
        View view = View.inflate(context, LayoutIds.item_choose_group, null);
        return new GroupChooseHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }
}
