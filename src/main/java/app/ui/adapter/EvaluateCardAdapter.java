/*
 * Renders one evaluation card per EvaluateSentence. A summary card shows either the total score or
 * a plain summary background. A sentence card shows the text, a countdown or score, and three
 * buttons for the original audio, the user's recording and the test. Each card is resized to the
 * screen when its holder is created, and each bind builds new click listeners that reach
 * CardActionListener through the shared listener field with the bound position. setSentences swaps
 * the list without notifying, so callers must refresh the view themselves.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;
import app.log.Logger2;
import app.util.StringUtils;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.evaluate.EvaluateFileUtil;
import com.velvalix.frame.diandu.view.DisplayUtil;
import me.grantland.widget.AutofitTextView;

import java.io.File;
import java.util.List;

public class EvaluateCardAdapter extends RecyclerView.Adapter<EvaluateCardAdapter.CardHolder> {
    private String TAG = "EvlaCardAdapter";
    private Context context;
    private List<EvaluateSentence> sentences;
    /**
     * Package-visible so the click listener classes can read it; while it is null, clicks do
     * nothing after the throttle check.
     */
    CardActionListener listener;


    public EvaluateCardAdapter(List<EvaluateSentence> sentences, Context context) {
        this.sentences = sentences;
        this.context = context;
    }


    public class CardHolder extends RecyclerView.ViewHolder {
        private CardView cardView;

        private LinearLayout mineVoiceLayout;
        private LinearLayout originalVoiceLayout;
        private LinearLayout testVoiceLayout;
        private AutofitTextView contentText;
        private LinearLayout contentLayout;
        private TextView scoreText;
        private TextView progressText;

        private TextView scoreVerText;
        private RelativeLayout totalLayout;

        private ImageView originalImage;
        private ImageView mineImage;
        private ImageView testImage;


        public CardHolder(View view) {
            super(view);

            contentText = (AutofitTextView) view.findViewById(ResourceId.tv_content);
            contentLayout = (LinearLayout) view.findViewById(ResourceId.ll_content);

            originalVoiceLayout = (LinearLayout) view.findViewById(ResourceId.rl_voice_original);
            mineVoiceLayout = (LinearLayout) view.findViewById(ResourceId.rl_voice_mine);
            testVoiceLayout = (LinearLayout) view.findViewById(ResourceId.rl_voice_test);
            scoreText = (TextView) view.findViewById(ResourceId.tv_score);
            progressText = (TextView) view.findViewById(ResourceId.tv_progress);

            scoreVerText = (TextView) view.findViewById(ResourceId.tv_score_ver);
            totalLayout = (RelativeLayout) view.findViewById(ResourceId.rl_total);

            cardView = (CardView) view.findViewById(ResourceId.cv_item_card);

            originalImage = (ImageView) view.findViewById(ResourceId.iv_original);
            mineImage = (ImageView) view.findViewById(ResourceId.iv_mine);
            testImage = (ImageView) view.findViewById(ResourceId.iv_test);
        }

    }

    /**
     * Sizes the card from the screen, not the parent. In landscape it is a square of 580/820 of
     * the screen height; in portrait it is 400/620 of the screen width with a height of width*5/4.
     * Example: a 1080x1920 portrait screen gives 432000/620 = 696 wide and 696*5/4 = 870 high, and
     * a 1920x1080 landscape screen gives 626400/820 = 763 square; integer division truncates.
     */
    private void adjustCardSize(ViewGroup parent) {
        if (null == parent) {
            return;
        }
        int width = DisplayUtil.getScreenWidth(context);
        int height = DisplayUtil.getScreenHeight(context);
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        //横屏状态
        if (width > height) {
            params.width = 580 * height / 820;
            params.height = params.width;

        } else {//纵屏
            params.width = 400 * width / 620;
            params.height = params.width * 5 / 4;
        }

        Logger2.warn(TAG, "width:" + params.width + "____height:" + params.height);
        parent.setLayoutParams(params);
    }

    public void bindItem(CardHolder holder, final int position) {
        EvaluateSentence item = sentences.get(position);
        // Summary cards hide the sentence content; whether the summary was evaluated decides both
        // the total-score area and the background.
        if (item.isSummary()) {
            holder.contentLayout.setVisibility(View.GONE);
            if (item.isEvaluated()) {
                holder.totalLayout.setVisibility(View.VISIBLE);
                holder.cardView.setBackgroundResource(ResourceDrawable.evaluate_card_1);
                holder.scoreVerText.setText("" + item.getTotalScore());
            } else {
                holder.totalLayout.setVisibility(View.GONE);
                holder.cardView.setBackgroundResource(ResourceDrawable.evaluate_card_2);
            }
        } else {
            holder.totalLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.cardView.setBackgroundResource(ResourceDrawable.evaluate_card_0);
            holder.contentText.setText(item.getText());

            // While the sentence is in progress, the countdown value picks the label: -2 leaves it
            // blank, -1 shows the "evaluating…" text, and anything else shows the remaining
            // seconds. The score stays hidden until progress ends.
            if (item.isInProgress()) {
                holder.progressText.setVisibility(View.VISIBLE);
                if (-2L == item.getCountdown()) {
                    holder.progressText.setText("");
                } else if (-1L == item.getCountdown()) {
                    holder.progressText.setText("测评中…");
                } else {
                    holder.progressText.setText(toSeconds(item.getCountdown()) + "s");
                }
                holder.scoreText.setVisibility(View.GONE);
            } else {
                holder.progressText.setVisibility(View.GONE);
                // A finished sentence with an empty score shows nothing in the score slot.
                if (!StringUtils.isEmpty(item.getScore())) {
                    holder.scoreText.setVisibility(View.VISIBLE);
                    holder.scoreText.setText(item.getScore());
                } else {
                    holder.scoreText.setVisibility(View.GONE);
                }
            }

            holder.testImage.setBackgroundResource(ResourceDrawable.evaluate_ly);

            if (item.isOriginalPlaying()) {
                holder.originalImage.setBackgroundResource(ResourceDrawable.evaluate_ys_2);
            } else {
                holder.originalImage.setBackgroundResource(ResourceDrawable.evaluate_ys_1);
            }

            // Builds the path from the platform and the sentence id. The same File decides the
            // icon here and is checked again by AudioMineClickListener at click time, so a
            // recording saved after this bind still plays without a rebind.
            File file = new File(EvaluateFileUtil.getAudioPath(context, AppConfig.getPlatform(), item.getId()));
            // The playing state takes precedence; otherwise the icon shows whether a recording
            // file exists.
            if (item.isMinePlaying()) {
                holder.mineImage.setBackgroundResource(ResourceDrawable.evaluate_my_2);

            } else {
                if (file.exists()) {
                    holder.mineImage.setBackgroundResource(ResourceDrawable.evaluate_my_1);

                } else {
                    holder.mineImage.setBackgroundResource(ResourceDrawable.evaluate_my_0);

                }
            }
            // Listeners are recreated on each bind so that they carry the current position.
            holder.mineVoiceLayout.setOnClickListener(new AudioMineClickListener(this, file, position));
            holder.originalVoiceLayout.setOnClickListener(new PlayOriginalClickListener(this, position));
            holder.testVoiceLayout.setOnClickListener(new PlayTestClickListener(this, position));

        }

    }

    /**
     * Converts milliseconds to a whole-second countdown label by rounding to the nearest second
     * and adding one. Example: 2400 ms gives round(2.4)=2 and shows 3s, 2500 ms gives round(2.5)=3
     * and shows 4s, and 0 ms shows 1s.
     */
    private long toSeconds(long mliSec) {
        return Math.round(mliSec / 1000f) + 1L;
    }

    public void setSentences(List<EvaluateSentence> sentences) {
        this.sentences = sentences;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        return createCardHolder(viewGroup, ViewType);
    }

    @Override
    public void onBindViewHolder(CardHolder customViewHolder, int position) {
        this.bindItem(customViewHolder, position);
    }

    /**
     * The second parameter carries the view type from onCreateViewHolder and is not used, because
     * every card uses the same layout.
     */
    public CardHolder createCardHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_evaluate_card, parent, false);
        CardHolder holder = new CardHolder(view);
        // Resizing happens once for each created holder, not on each bind.
        this.adjustCardSize(holder.cardView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return sentences == null ? 0 : sentences.size();
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three card buttons, each given the adapter position that was captured when
     * the card was last bound.
     */
    public interface CardActionListener {
        void onOriginalClick(View view, int position);

        void onMineClick(View view, int position);

        void onTestClick(View view, int position);
    }
}
