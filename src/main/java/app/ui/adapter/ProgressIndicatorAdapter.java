/*
 * Shows one indicator image per sentence, choosing the done, now or next icon from each sentence's
 * score and the current index. setSentences replaces both the list and the current index without
 * notifying, so the caller must refresh afterwards.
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

public class ProgressIndicatorAdapter extends RecyclerView.Adapter<ProgressIndicatorAdapter.ProgressIndicatorHolder> {
    private Context context;
    private List<EvaluateSentence> sentences;
    /**
     * Index of the sentence that gets the now icon while it has no final score.
     */
    private int current = 0;


    public class ProgressIndicatorHolder extends RecyclerView.ViewHolder {
        ImageView indicatorImage;

        public ProgressIndicatorHolder(View view) {
            super(view);
            indicatorImage = (ImageView) view.findViewById(ResourceId.circle_indicator);
        }

    }

    public ProgressIndicatorAdapter(Context context, List<EvaluateSentence> sentences) {
        this.context = context;
        this.sentences = sentences;
    }

    public void bindItem(ProgressIndicatorHolder holder, final int position) {

        if (position <= sentences.size()) {
            // Default icon, which every branch below then overwrites.
            holder.indicatorImage.setImageResource(ResourceDrawable.now);
            // The last sentence never shows done, whatever its score. A sentence with a null or
            // empty score shows now at the current index and next elsewhere.
            if (sentences.get(position).getScore() == null || TextUtils.isEmpty(sentences.get(position).getScore()) || position == sentences.size() - 1) {
                if (current != position) {
                    holder.indicatorImage.setImageResource(ResourceDrawable.next);
                } else {
                    holder.indicatorImage.setImageResource(ResourceDrawable.now);
                }
            } else {
                // A score containing "-1" anywhere, such as "-1" or "-15", counts as not done.
                // Example: scores "80", "", "-1", "90" with current 1 give done, now, next, next;
                // the last is next because it is the final row.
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

    public void setSentences(List<EvaluateSentence> sentences, int current) {
        this.current = current;
        this.sentences = sentences;
    }

    @Override
    public ProgressIndicatorHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createIndicatorHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(ProgressIndicatorHolder customViewHolder, int position) {
        bindItem(customViewHolder, position);
    }

    public ProgressIndicatorHolder createIndicatorHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_indicator, parent, false);
        return new ProgressIndicatorHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return sentences == null ? 0 : sentences.size();
    }
}
