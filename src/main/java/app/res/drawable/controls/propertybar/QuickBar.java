/*
 * Shows a row of text buttons, one per item code and labelled with the code's digits, in the root
 * view of the PDFViewCtrl's ExtensionsManager. show rebuilds the buttons from the current list
 * each time and attaches the row only once. updateRect then places the row 48 px above the rect. A
 * click reports the button's code to the listener.
 */
package app.res.drawable.controls.propertybar;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;

import java.util.ArrayList;

import app.res.drawable.ExtensionsManager;

/**
 * The quick menu of a selected annotation: one button an item code the handler gives, shown
 * above its rect in the root view of its PDFViewCtrl's manager; a click is told to the listener.
 */
public class QuickBar {
    public interface PropertyBarListener {
        void onItemClick(int itemId);
    }

    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private LinearLayout contentView;
    /**
     * setItems keeps the caller's list, so edits made to that list appear on the next show.
     */
    private ArrayList<Integer> items = new ArrayList<>();
    private PropertyBarListener listener;

    public QuickBar(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        contentView = new LinearLayout(context);
        contentView.setBackgroundColor(0xFF333333);
    }

    public void setItems(ArrayList<Integer> items) {
        this.items = items;
    }

    public void setListener(PropertyBarListener listener) {
        this.listener = listener;
    }

    /**
     * The bar stays until dismiss() whatever the view does, so it is always shown already.
     */
    public void setShowAlways(boolean showAlways) {
    }

    public void show(RectF rect) {
        contentView.removeAllViews();
        for (final int item : items) {
            TextView button = new TextView(context);
            button.setTag(item);
            button.setText(String.valueOf(item));
            button.setTextColor(0xFFFFFFFF);
            button.setPadding(16, 8, 16, 8);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a later setListener redirects
                    // existing buttons. With null, clicks are ignored.
                    if (listener != null)
                        listener.onItemClick(item);
                }
            });
            contentView.addView(button);
        }
        if (!isShowing())
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getRootView().addView(contentView);
        updateRect(rect);
    }

    public void updateRect(RectF rect) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.leftMargin = (int) rect.left;
        // Places the row 48 px above the rect, clamped to 0. For example, a top of 30 gives 0
        // rather than -18.
        params.topMargin = Math.max(0, (int) rect.top - 48);
        contentView.setLayoutParams(params);
    }

    public void dismiss() {
        // Removes the row from whatever parent holds it.
        if (isShowing())
            ((ViewGroup) contentView.getParent()).removeView(contentView);
    }

    public boolean isShowing() {
        return contentView.getParent() != null;
    }
}
