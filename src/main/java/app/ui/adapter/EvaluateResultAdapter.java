/*
 * Lists evaluated sentences with a 1-based number, the text and a score. Scores above 60 use the
 * theme color and the rest use the low-score color. The row count is one less than the list size,
 * so the final sentence in the list never gets a row. Row taps go through ResultClickListener to
 * the listener field with the row position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ColorIds;
import app.download.LayoutIds;
import app.download.ResourceId;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public class EvaluateResultAdapter extends RecyclerView.Adapter<EvaluateResultAdapter.ResultHolder> {
    private Context context;
    private List<EvaluateSentence> sentences;
    private String TAG = "EvlaResultAdapter";
    ResultItemListener listener;


    public EvaluateResultAdapter(List<EvaluateSentence> sentences, Context context) {
        this.sentences = sentences;
        this.context = context;
    }

    public class ResultHolder extends RecyclerView.ViewHolder {
        private TextView sentenceText;
        private TextView scoreText;


        public ResultHolder(View view) {
            super(view);

            scoreText = (TextView) view.findViewById(ResourceId.tv_score);
            sentenceText = (TextView) view.findViewById(ResourceId.tv_sentence);
        }

    }

    public void setListener(ResultItemListener listener) {
        this.listener = listener;
    }

    public interface ResultItemListener {
        void onItemClick(View view, int position);
    }

    public void bindItem(ResultHolder holder, final int position) {
        try {
            EvaluateSentence item = sentences.get(position);
            // Numbering is position + 1, e.g. position 0 with "Hello" shows "1.Hello".
            holder.sentenceText.setText((position + 1) + "." + item.getText());
            holder.itemView.setOnClickListener(new ResultClickListener(this, position));
            holder.scoreText.setVisibility(View.VISIBLE);

            if (!item.isEvaluated()) {//未评测
                holder.scoreText.setText("");
            } else {//已评测
                // The score text must parse as an integer, and exactly 60 counts as low. A
                // non-numeric score throws into the catch below, which hides the score.
                if (Integer.parseInt(item.getScore()) > 60) {//高于60分
                    holder.scoreText.setTextColor(context.getResources().getColor(ColorIds.ddsdk_theme_color));
                } else {
                    holder.scoreText.setTextColor(context.getResources().getColor(ColorIds.text_low_score));
                }
                //评测成绩
                holder.scoreText.setText(item.getScore() + "分");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // INVISIBLE hides the score but keeps its space in the row.
            holder.scoreText.setVisibility(View.INVISIBLE);
        }


    }


    /**
     * Does not notify; callers must refresh the list after replacing it.
     */
    public void setSentences(List<EvaluateSentence> sentences) {
        this.sentences = sentences;
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        return createResultHolder(viewGroup, ViewType);
    }

    @Override
    public void onBindViewHolder(ResultHolder customViewHolder, int position) {
        bindItem(customViewHolder, position);
    }

    public ResultHolder createResultHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_evaluate_result, parent, false);
        return new ResultHolder(view);
    }

    @Override
    public int getItemCount() {
        // Example: five sentences produce four rows, at positions 0 to 3.
        return sentences == null ? 0 : sentences.size() - 1;
    }
}
