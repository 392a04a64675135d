/*
 * Feeds a ListView one text row for each string resource id given to the constructor, and each row
 * shows its item's enabled flag. A flag changed through items shows the next time that row's view
 * is built.
 */
package norratra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The comments panel's menu: position 0 applies the redactions, 1 clears the checked comments.
 */
class MenuAdapter extends BaseAdapter {
    static class MenuItem {
        /**
         * A string resource id, passed straight to setText.
         */
        final int text;
        boolean enabled = true;

        MenuItem(int text) {
            this.text = text;
        }
    }

    private final Context context;
    final ArrayList<MenuItem> items = new ArrayList<>();

    MenuAdapter(Context context, int... texts) {
        this.context = context;
        for (int text : texts)
            items.add(new MenuItem(text));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; any other recycled view is ignored and a new TextView is
        // made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items.get(position).text);
        view.setEnabled(items.get(position).enabled);
        return view;
    }
}
