/*
 * Acts as a tool handler of the ExtensionsManager whose only work is the popup. onResume frames
 * the picked icon and shows the popup under the toolbar item, onPause closes it, and touches and
 * page drawing are left alone. The three grid adapters each receive this object, and each grid's
 * click listener gets all three adapters. The constructor builds the popup, puts the item on the
 * main toolbar and adds the tool to the manager.
 */
package app.tool.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.AppDisplay;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

/**
 * The stamp tool's icon picker: its toolbar item makes it the current tool, which opens a popup
 * under the item with the 22 stamp icons in three grids (standard, sign here, dynamic). A tap picks
 * an icon (selectedIndex) and closes the popup; the item clicked again leaves the tool. The item
 * (AnchoredPopup) keeps the open popup under it when it is laid out again.
 */
public class IconPickerDialog implements ViewerTouchListener {
    /**
     * The popup of the grids, kept under its anchor.
     */
    class IconPopup extends PopupWindow {
        IconPopup(View contentView) {
            // Wraps its content in both directions (-2 is WRAP_CONTENT) and is focusable.
            super(contentView, -2, -2, true);
        }

        void update(RectF anchor) {
            // Moves the popup to the anchor's bottom-left corner; -1 for width and height keeps
            // the current size.
            update((int) anchor.left, (int) anchor.bottom, -1, -1);
        }
    }

    /**
     * Adds nothing to View.
     */
    class IconView extends View {
        IconView(Context context) {
            super(context);
        }
    }

    Context context;
    ExtensionsManager manager;
    /**
     * Twenty-two icons, in the order of the index ranges given for selectedIndex.
     */
    int[] icons = {DrawableIds._feature_annot_stamp_style0, DrawableIds._feature_annot_stamp_style1,
            DrawableIds._feature_annot_stamp_style2, DrawableIds._feature_annot_stamp_style3,
            DrawableIds._feature_annot_stamp_style4, DrawableIds._feature_annot_stamp_style5,
            DrawableIds._feature_annot_stamp_style6, DrawableIds._feature_annot_stamp_style7,
            DrawableIds._feature_annot_stamp_style8, DrawableIds._feature_annot_stamp_style9,
            DrawableIds._feature_annot_stamp_style10, DrawableIds._feature_annot_stamp_style11,
            DrawableIds._feature_annot_stamp_style12, DrawableIds._feature_annot_stamp_style13,
            DrawableIds._feature_annot_stamp_style14, DrawableIds._feature_annot_stamp_style15,
            DrawableIds._feature_annot_stamp_style16, DrawableIds._feature_annot_stamp_style17,
            DrawableIds._feature_annot_stamp_style18, DrawableIds._feature_annot_stamp_style19,
            DrawableIds._feature_annot_stamp_style20, DrawableIds._feature_annot_stamp_style21};
    /** The picked icon: 0-11 standard, 12-16 sign here, 17-21 dynamic. */
    int selectedIndex;
    /**
     * The toolbar item, whose on-screen position also tells onResume where to show the popup.
     */
    ToolItem anchorItem;
    IconPopup popup;
    /**
     * Kept so refreshPopup can redraw all three grids.
     */
    private BaseAdapter[] adapters;

    public IconPickerDialog(Context context, PDFViewCtrl pdfViewCtrl, ExtensionsManager manager) {
        this.context = context;
        this.manager = manager;
        BaseAdapter first = new PrimaryIconAdapter(this);
        BaseAdapter second = new SecondaryIconAdapter(this);
        BaseAdapter third = new TertiaryIconAdapter(this);
        adapters = new BaseAdapter[]{first, second, third};
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Opaque white, so the page does not show through the popup.
        content.setBackgroundColor(0xFFFFFFFF);
        // Each grid's listener receives all three adapters, not just its own.
        addGrid(content, StringResources.annot_stamp_standard, first, new IndexSelectListener(this, first, second, third));
        addGrid(content, StringResources.annot_stamp_signhere, second, new OffsetSelectListener(this, first, second, third));
        addGrid(content, StringResources.annot_stamp_dynamic, third, new ItemClickListener(this, first, second, third));
        popup = new IconPopup(content);

        // Made once and used by the item's click handler when the stamp tool is already current.
        final View.OnClickListener exit = new ToolClickListener(this);
        anchorItem = new AnchoredPopup(this, context);
        anchorItem.setImageResource(DrawableIds._feature_mt_iv_stamp_selector);
        anchorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the tool: if this is already current it leaves through the exit
                // listener, otherwise it becomes the current tool handler.
                if (IconPickerDialog.this.manager.getCurrentToolHandler() == IconPickerDialog.this)
                    exit.onClick(v);
                else
                    IconPickerDialog.this.manager.setCurrentToolHandler(IconPickerDialog.this);
            }
        });
        // Placed at the right-bottom position of the main toolbar, then the tool is added to the
        // manager.
        manager.getMainFrame().getToolbar().addItem(anchorItem, BaseBar.ItemPosition.Position_RB);
        manager.addTool(this);
    }

    private void addGrid(LinearLayout content, int title, BaseAdapter adapter, GridView.OnItemClickListener listener) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        GridView grid = new GridView(context);
        grid.setNumColumns(GridView.AUTO_FIT);
        // AUTO_FIT with 150 dp columns, so the number of icons per row follows the grid's width.
        grid.setColumnWidth(AppDisplay.of(context).dpToPx(150.0f));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(listener);
        content.addView(grid);
    }

    /**
     * Draws the grids again, so that the picked icon is framed.
     */
    void refreshPopup() {
        // Every grid rebinds, whichever one the pick came from.
        for (BaseAdapter adapter : adapters)
            adapter.notifyDataSetChanged();
    }

    @Override
    public String getType() {
        // The fixed type name this tool reports.
        return "Stamp Tool";
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        // Touches are never consumed here; onTouchMove and onTouchUp do the same.
        return false;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Made the current tool: the picker opens under its toolbar item.
     */
    @Override
    public void onResume() {
        // Reframes the picked icon before the popup appears.
        refreshPopup();
        Rect rect = new Rect();
        // The item's visible rectangle in screen coordinates places the popup, with its left edge
        // at rect.left and its top at rect.bottom, over the manager's root view.
        anchorItem.getContentView().getGlobalVisibleRect(rect);
        popup.showAtLocation(manager.getRootView(), Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
    }

    @Override
    public void onPause() {
        popup.dismiss();
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
    }
}
