/*
 * Draws one indicator per sentence with these rules: the last sentence and sentences without a
 * score show now at the current index and next elsewhere, and any other score shows done unless it
 * contains "-1". setCurrent only stores the index, so the caller must refresh the list to move the
 * highlight.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public class ReadIndicatorAdapter extends RecyclerView.Adapter<ReadIndicatorAdapter.ReadIndicatorHolder> {
    private Context context;
    private List<EvaluateSentence> sentences;
    /**
     * Starts at 0, so the first sentence is highlighted until setCurrent is called.
     */
    private int current = 0;

    public class ReadIndicatorHolder extends RecyclerView.ViewHolder {
        ImageView indicatorImage;

        public ReadIndicatorHolder(View view) {
            super(view);
            indicatorImage = (ImageView) view.findViewById(ResourceId.circle_indicator);
        }
    }

    public ReadIndicatorAdapter(Context context, List<EvaluateSentence> sentences) {
        this.context = context;
        this.sentences = sentences;
    }

    public void bindItem(ReadIndicatorHolder holder, final int position) {

        if (position <= sentences.size()) {
            // Preset to now; every branch below overwrites it.
            holder.indicatorImage.setImageResource(ResourceDrawable.now);
            // Example with three sentences scored "75", null, "60" and current 2: row 0 shows
            // done, row 1 shows next, and row 2 shows now because it is both current and the last
            // row.
            if (sentences.get(position).getScore() == null || TextUtils.isEmpty(sentences.get(position).getScore()) || position == sentences.size() - 1) {
                if (current != position) {
                    holder.indicatorImage.setImageResource(ResourceDrawable.next);
                } else {
                    holder.indicatorImage.setImageResource(ResourceDrawable.now);
                }
            } else {
                // This is a substring test, so any score text containing "-1", e.g. "-12", keeps
                // the row from showing done.
                if (!sentences.get(position).getScore().contains("-1")) {
                    holder.indicatorImage.setImageResource(ResourceDrawable.done);
                } else {
                    if (current != position) {
                        holder.indicatorImage.setImageResource(ResourceDrawable.next);
                    } else {
                        holder.indicatorImage.setImageResource(ResourceDrawable.now);
                    }
                }
            }
        }

    }

    @Override
    public ReadIndicatorHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createIndicatorHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(ReadIndicatorHolder customViewHolder, int position) {
        bindItem(customViewHolder, position);
    }

    public ReadIndicatorHolder createIndicatorHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_indicator, parent, false);
        return new ReadIndicatorHolder(view);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list throws here.
        return sentences.size();
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
