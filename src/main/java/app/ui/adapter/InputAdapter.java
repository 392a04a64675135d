/*
 * Shows one input cell per expected character of an answer, with inputs holding what has been
 * entered so far. The constructor inserts the expected characters that are not letters into inputs
 * at their own indexes, so those cells arrive pre-filled. Each bind shows the entry at its
 * position, colors it red or gray, decides underline and mark visibility, and may post
 * InputCompleteEvent on the default EventBus. setShowResult switches between typing display and
 * result display.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.net.holder.InputCompleteEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class InputAdapter extends RecyclerView.Adapter<InputAdapter.InputViewHolder> {

    /**
     * The caller's own list, changed in place by padInputs, so the caller sees the inserted
     * separator entries too.
     */
    private ArrayList<String> inputs;
    /**
     * One single-character string per cell; each entry must be non-empty, because its first
     * character is read.
     */
    private ArrayList<String> expected;
    private Context context;
    private boolean binding;
    private boolean showResult;

    public InputAdapter(ArrayList<String> inputs, ArrayList<String> expected, Context context) {
        this.inputs = inputs;
        this.expected = expected;
        this.context = context;

        padInputs(inputs, expected);
    }

    /**
     * Indexes come out ascending, and add(count, i) always appends because count equals the list
     * size. Example: a, dash, b, space gives 1 and 3.
     */
    private ArrayList<Integer> findSeparatorIndexes(ArrayList<String> expected) {
        ArrayList<Integer> ret = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < expected.size(); i++) {
            if (expected.get(i).toCharArray()[0] < 'A' || expected.get(i).toCharArray()[0] > 'z') {
                ret.add(count, i);
                count += 1;
            }
        }
        return ret;
    }

    /**
     * Posts an InputCompleteEvent at the first bind while inputs is as long as expected and its last
     * entry is non-empty, provided that entry or the one before it is an ASCII letter. binding then
     * stays set, so the other cells' binds and later refreshes do not post it again.
     */
    public void bindItem(InputViewHolder holder, final int position) {
        boolean isLetter = false;
        boolean prevIsLetter = false;
        // prevIsLetter checks the second-to-last entry, so a finished input whose last entry is a
        // separator still posts the event when the entry before it is a letter.
        if (inputs != null && inputs.size() > 0) {
            if (inputs.size() >= 2) {
                String verif = inputs.get(inputs.size() - 2);
                if (!verif.isEmpty()) {
                    prevIsLetter = verif.toCharArray()[0] >= 'a' && verif.toCharArray()[0] <= 'z' || verif.toCharArray()[0] >= 'A' && verif.toCharArray()[0] <= 'Z';
                }
            }
        }
        // every position is filled: announce the finished input
        if (inputs.size() == expected.size()) {
            if (!binding && !TextUtils.isEmpty(inputs.get(expected.size() - 1))) {
                isLetter = inputs.get(inputs.size() - 1).toCharArray()[0] >= 'a' && inputs.get(inputs.size() - 1).toCharArray()[0] <= 'z' || inputs.get(inputs.size() - 1).toCharArray()[0] >= 'A' && inputs.get(inputs.size() - 1).toCharArray()[0] <= 'Z';
                binding = true;
                if (isLetter) {
                    EventBus.getDefault().post(new InputCompleteEvent());
                } else if (prevIsLetter) {
                    EventBus.getDefault().post(new InputCompleteEvent());
                }
            }
        }
        // Recomputed from expected on every bind.
        ArrayList<Integer> pos = findSeparatorIndexes(expected);

        // Positions past the end of inputs show an empty cell.
        holder.inputText.setText(inputs != null && inputs.size() > 0 ? position < inputs.size() ? inputs.get(position) : "" : "");
        if(showResult){
            // Only entered positions that differ from the expected character turn red; positions
            // not yet reached stay gray.
            if(position < inputs.size() && !inputs.get(position).equals(expected.get(position)))
                holder.inputText.setTextColor(Color.parseColor("#ff0000"));
            else
                holder.inputText.setTextColor(Color.parseColor("#444444"));
        }else{
            holder.inputText.setTextColor(Color.parseColor("#444444"));
        }
        if(showResult){
            holder.underline.setVisibility(View.GONE);
            holder.markIcon.setVisibility(View.VISIBLE);
        }else{
            // Separator cells hide the underline but keep their space.
            holder.markIcon.setVisibility(View.GONE);
            // The early return leaves the mark hidden, as set just above.
            for (int i = 0; i < pos.size(); i++) {
                if (position == pos.get(i)) {
                    holder.underline.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            holder.underline.setVisibility(View.VISIBLE);
            holder.markIcon.setVisibility(View.GONE);
        }
    }

    // puts the non-letter characters of the expected text into the inputs at their positions
    public void padInputs(ArrayList<String> inputs, ArrayList<String> expected) {
        for (int i = 0; i < expected.size(); i++) {
            char word = expected.get(i).toCharArray()[0];
            if (word > 'z' || word < 'A') {
                // When inputs is shorter than i it is padded with empty strings up to i-1 and the
                // character goes at i; otherwise it is inserted at i, shifting later entries
                // right. Example: expected a, apostrophe, m with empty inputs gives an empty entry
                // then the apostrophe.
                if (inputs.size() < i) {
                    if (inputs.size() <= 0) {
                        for (int j = 0; j <= i; j++) {
                            if (j != i) {
                                inputs.add(j, "");
                            } else
                                inputs.add(j, word + "");
                        }
                    }
                    // Has no iterations after the branch above, since that branch already filled
                    // through index i.
                    for (int j = inputs.size(); j <= i; j++) {
                        if (j != i) {
                            inputs.add(j, "");
                        } else
                            inputs.add(j, word + "");
                    }
                } else {
                    inputs.add(i, word + "");
                }
            }
        }
    }

    /**
     * Result mode: mismatched cells turn red and the mark shows.
     */
    public void setShowResult(boolean showResult) {
        // Cells change only when next bound, so the caller has to refresh the list after calling
        // this.
        this.showResult = showResult;
    }

    @Override
    public InputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }

    @Override
    public void onBindViewHolder(InputViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public class InputViewHolder extends RecyclerView.ViewHolder {
        TextView inputText;
        TextView underline;
        TextView markIcon;

        public InputViewHolder(View itemView) {
            super(itemView);
            inputText = itemView.findViewById(ResourceId.tv_input);
            underline = itemView.findViewById(ResourceId.line);
            markIcon = itemView.findViewById(ResourceId.yc);
        }
    }


    public InputViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the item's root view are not applied.
        View keyboardItemView = View.inflate(context, LayoutIds.item_input, null);
        InputViewHolder holder = new InputViewHolder(keyboardItemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One cell per expected character, however many entries inputs holds.
        return this.expected.size();
    }
}
