/*
 * Shows a list of sentences as cards in a RecyclerView: every item but the last is a sentence
 * card, and the last item is a summary card. Sentence cards show the text with keywords
 * highlighted, the score and two sound icons, whose clicks reach clickListener through small
 * listener classes. The summary card shows the rounded average score only when every sentence is
 * scored. Each bind posts a FlagHolder on the default EventBus; it is enabled only when the
 * summary card is bound with every score present.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ise.result.data.entity.RecordItem;
import app.log.Logger2;
import app.util.StringUtils;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;
import app.database.LocalDataStore;
import app.net.holder.FlagHolder;

import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.view.CardAdapterHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so the click listener classes can read it; while it is null, icon clicks do
     * nothing.
     */
    ItemActionListener clickListener;
    private String tag = "CardAdapter";
    private CardAdapterHelper helper = new CardAdapterHelper();
    private List<EvaluateSentence> sentences;
    private Activity activity;
    private ArrayList<RecordItem> recordings;

    public CardAdapter(List<EvaluateSentence> dataList, ArrayList<RecordItem> recordList, Activity activity) {
        this.sentences = dataList;
        this.activity = activity;
        this.recordings = recordList;
    }

    // wraps every occurrence of word in an orange font tag
    private String highlightWord(String content, String word) {
        return content.replace(word, "<font color='#FF9B29'>" + word + "</font>");
    }

    /**
     * Truncates each sentence score to an int before summing, then rounds the mean half up; the
     * last item is excluded. Scores 80.9, 71 and 90 give 80+71+90 = 241, and 241/3 = 80.33, shown
     * as 80. With a single item the mean is 0/0, which is NaN and casts to 0.
     */
    private int averageScore() {
        int sum = 0;
        for (int i = 0; i < sentences.size() - 1; i++) {
            sum += (int) Double.parseDouble(sentences.get(i).getScore());
        }
        double mean = (sum * 1.0) / ((sentences.size() - 1) * 1.0);
        return (int) (mean + 0.5d);
    }

    /**
     * Binds the position as a sentence card when it is below the last index, otherwise as the
     * summary card; the click listeners capture the position at bind time.
     */
    public void bindCard(final CardViewHolder viewHolder, final int position) {
        FlagHolder flagHolder = new FlagHolder();
        helper.applyCardItemLayout(viewHolder.itemView, position, getItemCount());

        int lastIndex = sentences.size() - 1;
        if (position < lastIndex) {
            EvaluateSentence sentence = sentences.get(position);
            // Every sentence card posts the flag as disabled, so subscribers see false after each
            // such bind.
            flagHolder.setEnabled(false);
            EventBus.getDefault().post(flagHolder);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.cardView.setBackgroundResource(ResourceDrawable.card_1);

            if (sentences.get(position).getKeywords() == null || TextUtils.isEmpty(sentences.get(position).getKeywords())) {
                viewHolder.contentText.setText(sentence.getText());
            } else {
                Logger2.warn(tag, "onBindViewHolder:data==" + sentences.get(position).getKeywords());
                String[] keywordArr = sentences.get(position).getKeywords().split("-");
                String highlighted = "";
                String replaced = sentence.getText();
                for (int i = 0; i < keywordArr.length; i++) {
                    if (keywordArr[i] != null && !TextUtils.isEmpty(keywordArr[i])) {
                        String keyword = keywordArr[i];
                        // these words are never highlighted
                        if (!"a".equals(keyword) && !"A".equals(keyword)
                                && !"r".equals(keyword) && !"i".equals(keyword)
                                && !"I".equals(keyword) && !"on".equals(keyword)
                                && !"f".equals(keyword)) {
                            // replaced carries the text forward, so later keywords are matched
                            // against the markup already inserted.
                            highlighted = highlightWord(replaced, keyword);
                            replaced = highlighted;
                        }
                    }
                }
                // When every keyword is skipped, highlighted stays empty and the plain sentence is
                // used instead, still passed through Html.fromHtml.
                if (StringUtils.isEmpty(highlighted)) {
                    highlighted = replaced;
                }
                Logger2.warn(tag, "onBindViewHolder: replace==" + highlighted);
                viewHolder.contentText.setText(Html.fromHtml(highlighted));
            }

            viewHolder.scoreVersionText.setVisibility(View.INVISIBLE);
            viewHolder.onlineSoundIcon.setOnClickListener(new OnlinePlayClickListener(this, viewHolder, position));

            String score = sentence.getScore();
            if (score == null || TextUtils.isEmpty(score)) {
                viewHolder.scoreText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.scoreText.setVisibility(View.VISIBLE);
                // A score containing "-1" marks the sentence as not evaluated, and a label is
                // shown instead of a number.
                if (!score.contains("-1")) {
                    // The fractional part is cut off, not rounded: "87.6" shows as 87 followed by
                    // the points suffix.
                    if (score.contains(".")) {
                        String[] parts = score.split("\\.");
                        viewHolder.scoreText.setText(parts[0] + "分");
                    } else {
                        viewHolder.scoreText.setText(sentence.getScore() + "分");
                    }
                } else {
                    viewHolder.scoreText.setText("未测评");
                }
            }

            // A ready own recording shows sound_2; otherwise the icon depends on whether the
            // stored local audio path for this sentence's audio id points to an existing file.
            if (sentence.isMineReady()) {
                viewHolder.mineSoundIcon.setImageResource(ResourceDrawable.sound_2);
            } else {
                String localPath = LocalDataStore.getInstance().queryAudioPath(sentence.getAudioId());
                if (localPath == null || TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
                    viewHolder.mineSoundIcon.setImageResource(ResourceDrawable.sound_black);
                } else {
                    viewHolder.mineSoundIcon.setImageResource(ResourceDrawable.sound_1);
                }
            }

            if (sentence.isOnlineReady()) {
                viewHolder.onlineSoundIcon.setImageResource(ResourceDrawable.sound_2);
            } else {
                viewHolder.onlineSoundIcon.setImageResource(ResourceDrawable.sound_1);
            }

            viewHolder.mineSoundIcon.setOnClickListener(new MinePlayClickListener(this, viewHolder, position));
            // A view holds a single click listener, so the online icon keeps this one.
            viewHolder.onlineSoundIcon.setOnClickListener(new OnlineReplayClickListener(this, viewHolder, position));

        } else if (position == sentences.size() - 1) {
            // the last card shows the average only once every sentence has a score
            viewHolder.contentLayout.setVisibility(View.INVISIBLE);
            // The first missing or not-evaluated score switches to the incomplete card and
            // returns before averageScore() runs.
            for (int i = 0; i < sentences.size() - 1; i++) {
                String score = sentences.get(i).getScore();
                if (score == null || TextUtils.isEmpty(score) || score.contains("-1")) {
                    viewHolder.cardView.setBackgroundResource(ResourceDrawable.card_3);
                    flagHolder.setEnabled(false);
                    EventBus.getDefault().post(flagHolder);
                    viewHolder.scoreVersionText.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            viewHolder.scoreVersionText.setVisibility(View.VISIBLE);
            // The summary shows a whole number such as 80, with no suffix.
            String totalText = averageScore() + "";
            viewHolder.scoreVersionText.setText(totalText);
            flagHolder.setEnabled(true);
            EventBus.getDefault().post(flagHolder);
            viewHolder.cardView.setBackgroundResource(ResourceDrawable.card_2);
        }
    }

    public void setClickListener(ItemActionListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardHolder = (CardViewHolder) holder;
        bindCard(cardHolder, position);
    }

    /**
     * Inflates the card layout without attaching it, and lets the helper set the item width from
     * the parent.
     */
    public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(LayoutIds.view_card_item, parent, false);
        helper.setItemWidth(parent, itemView);
        return new CardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count includes the last entry, which is bound as the summary card.
        return sentences.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; the two icon fields are
     * package-private for the click listener classes.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView onlineSoundIcon;
        ImageView mineSoundIcon;
        private TextView contentText;
        private TextView scoreText;
        private TextView scoreVersionText;
        private RelativeLayout contentLayout;
        private CardView cardView;

        public CardViewHolder(View view) {
            super(view);
            contentText = view.findViewById(ResourceId.tv_content);
            onlineSoundIcon = view.findViewById(ResourceId.iv_listen_online);
            mineSoundIcon = view.findViewById(ResourceId.iv_listen_mine);
            scoreText = view.findViewById(ResourceId.tv_score);
            scoreVersionText = view.findViewById(ResourceId.score_ver);
            contentLayout = view.findViewById(ResourceId.relative_content);
            cardView = view.findViewById(ResourceId.cardview);
        }
    }
}
