/*
 * Shows a list of character keys and forwards key taps to a PathCallback. Each bind sets the key
 * text and attaches a new CharClickListener holding this adapter and the position; that listener
 * reads chars and listener straight from the adapter, which is why those two fields are
 * package-visible. setListener can be called at any time, since the listener field is read only
 * when a key is tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.PathCallback;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;

import java.util.ArrayList;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.CharViewHolder> {

    private Context context;
    ArrayList<String> chars;
    PathCallback listener;

    public KeyboardAdapter(Context context, ArrayList<String> chars) {
        this.context = context;
        this.chars = chars;
    }

    public void bindItem(CharViewHolder holder, final int position) {
        holder.charText.setText(chars.get(position));
        holder.charText.setOnClickListener(new CharClickListener(this, position));

        // Only the last entry gets the ico_back background; other positions get back the background
        // the view was inflated with.
        if (position == chars.size() - 1) {
            holder.charText.setBackgroundResource(ResourceDrawable.ico_back);
        } else {
            // Needed because holders are recycled: a holder that once showed the last key would
            // otherwise keep ico_back on another key.
            holder.charText.setBackground(holder.defaultBackground);
        }

    }

    public void setListener(PathCallback listener) {
        this.listener = listener;
    }

    @Override
    public CharViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CharViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public static class CharViewHolder extends RecyclerView.ViewHolder {
        TextView charText;
        private Drawable defaultBackground;

        public CharViewHolder(View itemView) {
            super(itemView);
            charText = itemView.findViewById(ResourceId.character);
            // Captured before any bind changes it, so bindItem can restore the inflated background
            // later.
            defaultBackground = charText.getBackground();
        }
    }


    public CharViewHolder createItemView(ViewGroup parent, int viewType) {
        View keyboardItemView = View.inflate(context, LayoutIds.item_keyboard, null);
        CharViewHolder holder = new CharViewHolder(keyboardItemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.chars.size();
    }
}
