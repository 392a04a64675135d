/*
 * Builds a horizontal annotation toolbar from the tool configuration and sends button taps to
 * registered tool handlers. The constructor reads which annotation type ids are enabled and sorts
 * them into up to seven groups. It then creates one bar button per group, plus a separate popup
 * bar for each group that holds more than one entry. The parallel lists groupTypes, itemIdGroups,
 * items, itemGroups and groupBars share one index per group, so they are filled in that order and
 * must stay in step. onItemSelected toggles the checked button and calls the handler for the
 * tapped tag, and every layout pass moves a showing popover back onto its anchor button.
 */
package com.zaltero.uiextensions.annots.common;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.controls.toolbar.impl.ToolBar;
import com.zaltero.uiextensions.controls.toolbar.impl.ToolBarButton;
import com.zaltero.uiextensions.controls.toolbar.impl.ToolBarItem;
import com.zaltero.uiextensions.utils.AppDisplay;

import app.res.drawable.Annotation;
import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds;
import app.res.drawable.ResourceIds2;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;
import app.res.drawable.controls.host.ToolbarHost;
import app.download.LayoutIds;
import app.ui.ext.config.AnnotConfig;
import ui.kit.core.config.tools.features.ToolConfig;

import java.util.ArrayList;

/**
 * Also serves as the ToolbarHost that handlers register with, keeping at most one handler per type
 * id.
 */
public class AnnotToolbar extends RelativeLayout implements ToolbarHost {
    ToolBar anchorBar;
    ToolItem anchorItem;
    /**
     * Bar button left checked by the last onItemSelected toggle, or null after that button was
     * toggled off.
     */
    ToolItem checkedItem;
    RelativeLayout contentLayout;
    /**
     * Popup for a group; positionPopup moves it only while it is showing and both anchor fields
     * are set.
     */
    PopoverWindow popover;
    /**
     * Pixel sizes derived from 30dp and 0.5dp, computed in the constructor and again in
     * updateLayout; they size the separator button.
     */
    float buttonSize;
    float strokeWidth;
    private RelativeLayout contentView;
    private RelativeLayout barContainer;
    private ToolBar bar;
    private ToolItem moreItem;
    private ImageView moreButton;
    /**
     * In dp, used as the group-bar height and the popup height; converted with dpToPx wherever it
     * is used.
     */
    int iconSize = 36;
    PDFViewCtrl pdfViewCtrl;
    /**
     * Per group, the base type id, which is the tag and icon key of that group's bar button. Index
     * i matches itemIdGroups, items, itemGroups and groupBars.
     */
    ArrayList<Integer> groupTypes = new ArrayList();
    ArrayList<ToolItem> items = new ArrayList();
    /**
     * Per group, the 2xx entry ids it holds, in ascending type order; a group with a single entry
     * gets no popup bar.
     */
    private ArrayList<ArrayList<Integer>> itemIdGroups = new ArrayList();
    /**
     * Per group, the popup entries and their bar, or null for a single-entry group, so indices
     * stay aligned with items.
     */
    ArrayList<ArrayList<ToolItem>> itemGroups = new ArrayList();
    ArrayList<ToolBar> groupBars = new ArrayList();
    /**
     * Keyed by base type id; SparseBooleanArray keeps keys sorted, which fixes the order in which
     * entries are grouped.
     */
    private SparseBooleanArray enabledTypes = new SparseBooleanArray();
    /**
     * Icon resource per type id: base ids for bar buttons and 2xx ids for popup entries.
     * SparseIntArray.get returns 0 for an id with no entry.
     */
    SparseIntArray iconByType = new SparseIntArray();
    /**
     * Maps a 2xx popup entry id back to its base type id, e.g. 231 to 31; addGroup uses it to
     * choose a group's button type.
     */
    SparseIntArray typeToItemType = new SparseIntArray();
    /**
     * Handlers keyed by type id, filled by registerToolHandler and looked up by onItemSelected.
     */
    private SparseArray<ToolHandler> typeHandlers = new SparseArray();
    /**
     * Shared by every bar button and popup entry; the tapped view's tag carries the type id.
     */
    private ToolItem.ItemClickListener itemClickListener = new TagChangeListener(this);
    private ToolItem.SubItemListener subItemListener = new ItemSelectListener(this);
    /**
     * Both this and annotListener are registered with the extensions manager at the end of the
     * constructor.
     */
    private ExtensionsManager.ToolChangeListener uiListener = new SelectionChangeListener(this);
    private app.module.StateChangeListener annotListener = new StateChangeListener(this);
    Context context;

    /**
     * The shorter constructors delegate down to the full one with null attributes and zero style.
     */
    public AnnotToolbar(Context context, PDFViewCtrl pdfViewCtrl, AnnotConfig config) {
        this(context, null, pdfViewCtrl, config);
    }

    public AnnotToolbar(Context context, AttributeSet attrs, PDFViewCtrl pdfViewCtrl, AnnotConfig config) {
        this(context, attrs, 0, pdfViewCtrl, config);
    }

    public AnnotToolbar(Context context, AttributeSet attrs, int defStyle, PDFViewCtrl pdfViewCtrl, AnnotConfig config) {
        this(context, attrs, defStyle, 0, pdfViewCtrl, config);
    }

    public AnnotToolbar(Context context, AttributeSet attrs, int defStyle, int plistener, PDFViewCtrl pdfViewCtrl, AnnotConfig config) {
        // Construction order matters. Enabled types must be loaded before initIconMaps groups
        // them, and groups must exist before createItems and createItemGroups walk groupTypes.
        // Buttons must be on the bar before updateLayout measures it.
        super(context, attrs, defStyle);
        this.pdfViewCtrl = pdfViewCtrl;
        this.context = context;
        this.contentView = (RelativeLayout) View.inflate(context, LayoutIds.rd_new_annot_toolbar, null);
        this.barContainer = (RelativeLayout) this.contentView.findViewById(ResourceIds2.annot_bar_container);
        this.buttonSize = AppDisplay.of(this.context).dpToPx(30.0F);
        this.strokeWidth = AppDisplay.of(this.context).dpToPx(0.5F);
        this.bar = new ToolBar(context);
        RelativeLayout middleView = (RelativeLayout) this.contentView.findViewById(ResourceIds2.annot_bar_content_container);
        // Inserted at index 0, so the bar's view becomes the container's first child and is drawn
        // before the layout's own children.
        middleView.addView(this.bar.getContentView(), 0);
        this.addView(this.contentView);

        //enabledTypes
        loadEnabledTypes(config);
        //iconByType typeToItemType itemIdGroups groupTypes
        initIconMaps();
        //items
        createItems(context);
        //itemGroups groupBars
        createItemGroups(context);
        // Runs after every button is on the bar, so the measured size includes them; listener
        // registration follows.
        updateLayout();
        ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).registerStateChangeListener(this.annotListener);
        ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).addToolChangeListener(this.uiListener);
    }

    /**
     * Returns the inflated layout, which the constructor has already added as this view's child.
     */
    public View getContentView() {
        return this.contentView;
    }

    /**
     * Passes the width to the main bar only; popup group bars keep their own sizing.
     */
    public void setWidth(int width) {
        this.bar.setWidth(width);
    }

    @Override
    public void registerToolHandler(ToolHandler toolHandler) {
        // The first handler registered for a type wins; a later one with the same getType() is
        // ignored rather than replacing it.
        if (this.typeHandlers.get(toolHandler.getType()) == null) {
            this.typeHandlers.put(toolHandler.getType(), toolHandler);
        }

    }

    private void loadEnabledTypes(AnnotConfig config) {
        // Enabled flags come from the tool config, except id 81, which is read from the settings'
        // multi-select switch. A type absent from this map never reaches the toolbar.
        ToolConfig tconfig = config.settings.getToolConfig();
        this.enabledTypes.put(1, tconfig.isNoteEnabled());
        this.enabledTypes.put(2, tconfig.isFileAttachmentEnabled());
        this.enabledTypes.put(3, tconfig.isStampEnabled());
        this.enabledTypes.put(4, tconfig.isImageEnabled());
        this.enabledTypes.put(5, tconfig.supportsAudio());
        this.enabledTypes.put(6, tconfig.supportsVideo());
        this.enabledTypes.put(20, tconfig.isTypewriterEnabled());
        this.enabledTypes.put(21, tconfig.isCalloutEnabled());
        this.enabledTypes.put(22, tconfig.isTextBoxEnabled());
        this.enabledTypes.put(30, tconfig.isHighlightEnabled());
        this.enabledTypes.put(31, tconfig.isUnderlineEnabled());
        this.enabledTypes.put(32, tconfig.isSquigglyEnabled());
        this.enabledTypes.put(33, tconfig.isStrikeOutEnabled());
        this.enabledTypes.put(34, tconfig.isReplaceEnabled());
        this.enabledTypes.put(35, tconfig.isInsertEnabled());
        this.enabledTypes.put(50, tconfig.isLineEnabled());
        this.enabledTypes.put(51, tconfig.isArrowEnabled());
        this.enabledTypes.put(52, tconfig.isPolylineEnabled());
        this.enabledTypes.put(53, tconfig.isSquareEnabled());
        this.enabledTypes.put(54, tconfig.isCircleEnabled());
        this.enabledTypes.put(55, tconfig.isPolygonEnabled());
        this.enabledTypes.put(56, tconfig.isCloudEnabled());
        this.enabledTypes.put(70, tconfig.isPencilEnabled());
        this.enabledTypes.put(71, tconfig.isEraserEnabled());
        // Put last, but the array stores keys in order, so id 57 is visited between 56 and 70 when
        // grouping.
        this.enabledTypes.put(57, tconfig.isDistanceEnabled());
        this.enabledTypes.put(81, config.settings.isMultiSelectEnabled());
    }

    private void initIconMaps() {
        // Base ids map to bar-button icons, looked up by the base type of each group's first
        // entry.
        this.iconByType.put(1, DrawableIds.mt_iv_note);
        this.iconByType.put(2, DrawableIds.annot_fileattachment_normal);
        this.iconByType.put(3, DrawableIds._feature_annot_stamp_moretools);
        this.iconByType.put(4, DrawableIds.annot_image_normal);
        this.iconByType.put(5, DrawableIds.annot_audio);
        this.iconByType.put(6, DrawableIds.annot_video);
        this.iconByType.put(20, DrawableIds.annot_typewriter_normal);
        this.iconByType.put(21, DrawableIds.annot_callout_normal);
        this.iconByType.put(22, DrawableIds.annot_textbox_normal);
        this.iconByType.put(30, DrawableIds.annot_highlight_normal);
        this.iconByType.put(31, DrawableIds.annot_unl_normal);
        this.iconByType.put(32, DrawableIds.annot_sqg_normal);
        this.iconByType.put(33, DrawableIds.annot_sto_normal);
        this.iconByType.put(34, DrawableIds.mt_iv_replace);
        this.iconByType.put(35, DrawableIds.mt_iv_insert);
        this.iconByType.put(50, DrawableIds.mt_iv_line);
        this.iconByType.put(51, DrawableIds.mt_iv_arrow);
        this.iconByType.put(52, DrawableIds.annot_polyline_normal);
        this.iconByType.put(53, DrawableIds.annot_square_normal);
        this.iconByType.put(54, DrawableIds.annot_circle_normal);
        this.iconByType.put(55, DrawableIds.annot_polygon_normal);
        this.iconByType.put(56, DrawableIds.annot_polygoncloud_normal);
        this.iconByType.put(70, DrawableIds.mt_iv_pencil);
        this.iconByType.put(71, DrawableIds.mt_eraser_normal);

        this.iconByType.put(57, DrawableIds.icon_annot_distance_normal);

        this.iconByType.put(81, DrawableIds.mt_iv_multi_select);
        // 2xx ids are the entries shown inside a group's popup bar
        this.iconByType.put(200, DrawableIds.mt_iv_note_white);
        this.iconByType.put(201, DrawableIds.annot_fileattachment_white);
        this.iconByType.put(202, DrawableIds._feature_annot_stamp_white);
        this.iconByType.put(203, DrawableIds.annot_image_white);
        this.iconByType.put(204, DrawableIds.annot_audio_white);
        this.iconByType.put(205, DrawableIds.annot_video_white);
        this.iconByType.put(220, DrawableIds.annot_typewriter_white);
        this.iconByType.put(221, DrawableIds.annot_callout_white);
        this.iconByType.put(222, DrawableIds.annot_textbox_white);
        this.iconByType.put(230, DrawableIds.annot_highlight_white);
        this.iconByType.put(231, DrawableIds.annot_unl_white);
        this.iconByType.put(232, DrawableIds.annot_sqg_white);
        this.iconByType.put(233, DrawableIds.annot_sto_white);
        this.iconByType.put(234, DrawableIds.mt_iv_replace_white);
        this.iconByType.put(235, DrawableIds.mt_iv_insert_white);
        this.iconByType.put(270, DrawableIds.mt_iv_pencil_white);
        this.iconByType.put(271, DrawableIds.mt_eraser_white);
        this.iconByType.put(250, DrawableIds.mt_iv_line_white);
        this.iconByType.put(251, DrawableIds.mt_iv_arrow_white);
        this.iconByType.put(252, DrawableIds.annot_polyline_white);
        this.iconByType.put(253, DrawableIds.annot_square_white);
        this.iconByType.put(254, DrawableIds.annot_circle_white);
        this.iconByType.put(255, DrawableIds.annot_polygon_white);
        this.iconByType.put(256, DrawableIds.annot_polygoncloud_white);

        // Reverse map from each popup entry id to its base id; addGroup reads it on a group's
        // first entry to get the bar button's type.
        this.typeToItemType.put(200, 1);
        this.typeToItemType.put(201, 2);
        this.typeToItemType.put(202, 3);
        this.typeToItemType.put(203, 4);
        this.typeToItemType.put(204, 5);
        this.typeToItemType.put(205, 6);
        this.typeToItemType.put(220, 20);
        this.typeToItemType.put(221, 21);
        this.typeToItemType.put(222, 22);
        this.typeToItemType.put(230, 30);
        this.typeToItemType.put(231, 31);
        this.typeToItemType.put(232, 32);
        this.typeToItemType.put(233, 33);
        this.typeToItemType.put(234, 34);
        this.typeToItemType.put(235, 35);
        this.typeToItemType.put(270, 70);
        this.typeToItemType.put(271, 71);
        this.typeToItemType.put(250, 50);
        this.typeToItemType.put(251, 51);
        this.typeToItemType.put(252, 52);
        this.typeToItemType.put(253, 53);
        this.typeToItemType.put(254, 54);
        this.typeToItemType.put(255, 55);
        this.typeToItemType.put(256, 56);
        this.typeToItemType.put(257, 57);
        this.typeToItemType.put(281, 81);
        this.typeToItemType.put(280, 80);
        ArrayList<ArrayList<Integer>> defaultitems = new ArrayList();
        // Seven fixed buckets; the bucket index decides which button a type joins. For example,
        // ids 1 to 6 share bucket 0, while id 57 alone goes to bucket 5.
        for (int i = 0; i < 7; i++) {
            defaultitems.add(new ArrayList());
        }

        // Iterates in ascending key order, so entries inside a bucket are ordered by type id;
        // disabled types add nothing.
        for (int i = 0, size = this.enabledTypes.size(); i < size; ++i) {
            if (this.enabledTypes.valueAt(i)) {
                int type = this.enabledTypes.keyAt(i);
                switch (type) {
                    case 1:
                        defaultitems.get(0).add(200);
                        break;
                    case 2:
                        defaultitems.get(0).add(201);
                        break;
                    case 3:
                        defaultitems.get(0).add(202);
                        break;
                    case 4:
                        defaultitems.get(0).add(203);
                        break;
                    case 5:
                        defaultitems.get(0).add(204);
                        break;
                    case 6:
                        defaultitems.get(0).add(205);
                        break;
                    case 20:
                        defaultitems.get(1).add(220);
                        break;
                    case 21:
                        defaultitems.get(1).add(221);
                        break;
                    case 22:
                        defaultitems.get(1).add(222);
                        break;
                    case 30:
                        defaultitems.get(2).add(230);
                        break;
                    case 31:
                        defaultitems.get(2).add(231);
                        break;
                    case 32:
                        defaultitems.get(2).add(232);
                        break;
                    case 33:
                        defaultitems.get(2).add(233);
                        break;
                    case 34:
                        defaultitems.get(2).add(234);
                        break;
                    case 35:
                        defaultitems.get(2).add(235);
                        break;
                    case 50:
                        defaultitems.get(3).add(250);
                        break;
                    case 51:
                        defaultitems.get(3).add(251);
                        break;
                    case 52:
                        defaultitems.get(3).add(252);
                        break;
                    case 53:
                        defaultitems.get(3).add(253);
                        break;
                    case 54:
                        defaultitems.get(3).add(254);
                        break;
                    case 55:
                        defaultitems.get(3).add(255);
                        break;
                    case 56:
                        defaultitems.get(3).add(256);
                        break;
                    case 57:
                        defaultitems.get(5).add(257);
                        break;
                    case 70:
                        defaultitems.get(4).add(270);
                        break;
                    case 71:
                        defaultitems.get(4).add(271);
                        break;
                    case 81:
                        defaultitems.get(6).add(281);
                        break;
                }
            }
        }

        // Buckets become groups in bucket order. addGroup drops empty buckets, so a group's index
        // is not necessarily its bucket index.
        for (int i = 0; i < defaultitems.size(); ++i) {
            this.addGroup(defaultitems.get(i));
        }

    }

    /**
     * Appends one group to itemIdGroups and its base type to groupTypes. Worked example: with
     * note, stamp, highlight and multi-select enabled, buckets 0, 2 and 6 give itemIdGroups
     * [[200,202],[230],[280],[281]] and groupTypes [1,30,80,81].
     */
    private void addGroup(ArrayList<Integer> typeGroup) {
        if (typeGroup.size() > 0) {
            // the multi-select group is preceded by a separator entry when other groups exist
            if (typeGroup.contains(281) && this.itemIdGroups.size() > 0) {
                ArrayList<Integer> moreIcon = new ArrayList();
                moreIcon.add(280);
                this.itemIdGroups.add(moreIcon);
                this.groupTypes.add(80);
            }

            this.itemIdGroups.add(typeGroup);
            // The first entry decides the button: [230, 231] yields base type 30, so the bar
            // button uses iconByType's entry for 30.
            int i = this.typeToItemType.get(typeGroup.get(0));
            this.groupTypes.add(i);
        }

    }

    /**
     * Walks groupTypes by index and builds a translucent popup bar of ToolBarItems, tagged with
     * the 2xx entry ids, for each group with more than one entry. Other groups get null
     * placeholders so itemGroups and groupBars stay aligned with items.
     */
    private void createItemGroups(Context context) {
        for (int i = 0; i < this.groupTypes.size(); ++i) {
            ArrayList<Integer> group = this.itemIdGroups.get(i);
            if (group != null && group.size() > 1) {
                // Local list, separate from the items field that holds the bar buttons.
                ArrayList<ToolItem> items = new ArrayList();
                int j = 0;
                ToolBar itemGroupBar = new ToolBar(context);
                itemGroupBar.setBackgroundResource(Annotation.ux_color_translucent);
                itemGroupBar.setItemInterval(AppDisplay.of(context).dpToPx(0.5F));
                itemGroupBar.setHeight(AppDisplay.of(context).dpToPx(this.iconSize));

                for (int groupSize = group.size(); j < groupSize; ++j) {
                    ToolItem item = new ToolBarItem(context);
                    item.setImageResource(this.iconByType.get(group.get(j)));
                    item.getContentView().setTag(group.get(j));
                    item.setOnItemClickListener(this.itemClickListener);
                    item.setPadding(AppDisplay.of(context).dpToPx(8.0F), 0, AppDisplay.of(context).dpToPx(8.0F), 0);
                    // The first and last entries get end-cap backgrounds and middle ones a plain
                    // fill; with two entries, j 0 is the left cap and j 1 the right cap.
                    if (j == 0) {
                        item.setBackgroundResource(DrawableIds.black_popover_bg_leftbtn);
                    } else if (j == groupSize - 1) {
                        item.setBackgroundResource(DrawableIds.black_popover_bg_rightbtn);
                    } else {
                        item.setBackgroundResource(Annotation.ux_color_black_popover_bg);
                    }

                    items.add(item);
                    itemGroupBar.addItem(item, BaseBar.ItemPosition.Position_CENTER);
                    itemGroupBar.setItemMargins(0, 0);
                }

                this.itemGroups.add(items);
                this.groupBars.add(itemGroupBar);
            } else {
                this.itemGroups.add(null);
                this.groupBars.add(null);
            }
        }

    }

    /**
     * Creates one bar button per group in groupTypes order, so items.get(j) is the button for
     * group j. Each button's tag is its base type id, which onItemSelected later reads back.
     */
    private void createItems(Context context) {
        for (int j = 0; j < this.groupTypes.size(); ++j) {
            ToolItem item;
            // type 80 is the separator entry in front of the multi-select group
            if (this.groupTypes.get(j)==80) {
                item = this.createMoreButton(context);
            } else {
                item = new ToolBarButton(context);
                item.setImageResource(this.iconByType.get(this.groupTypes.get(j)));
            }
            item.getContentView().setTag(this.groupTypes.get(j));
            item.setOnItemClickListener(this.itemClickListener);
            // Only buttons of multi-entry groups get the sub-item listener and the
            // annot_bar_tag_right background; single-entry buttons respond to the click listener
            // alone.
            if (this.itemIdGroups.get(j).size() > 1) {
                item.setSubItemListener(this.subItemListener);
                item.setBackgroundResource(DrawableIds.annot_bar_tag_right);
            }

            this.bar.addItem(item, BaseBar.ItemPosition.Position_CENTER);
            this.items.add(item);
        }

    }

    /**
     * Builds the separator button and keeps both the view and its item in fields so updateLayout
     * can resize it. Minimum width is the 0.5dp stroke plus 2 px and minimum height the 30dp
     * button size plus 2 px, giving a thin, bar-high button.
     */
    private ToolItem createMoreButton(Context context) {
        this.moreButton = new ColorDotImageView(this, context);
        this.moreButton.setMinimumWidth((int) (this.strokeWidth + 2.0F));
        this.moreButton.setMinimumHeight((int) (this.buttonSize + 2.0F));
        this.moreItem = new ToolBarItem(context, this.moreButton);
        return this.moreItem;
    }

    /**
     * Handles a tap on a tagged item and returns whether a handler took it. The tag must be an
     * Integer; tag 0 is rejected before any tool change is prepared.
     */
    boolean onItemSelected(ToolItem item) {
        Object itemTag = item.getContentView().getTag();
        int type =(int)itemTag;
        if (type == 0) {
            return false;
        } else {
            ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).prepareToolChange();
            if (this.typeHandlers.get(type) != null) {
                // Exclusive toggle across bar buttons: every other button is unchecked and the
                // tapped one flips. Tapping the checked button again leaves none checked and
                // clears checkedItem. A popup entry is not in items, so tapping one unchecks every
                // bar button and leaves checkedItem unchanged.
                for (int i = 0; i < this.items.size(); ++i) {
                    if (this.items.get(i) != item) {
                        this.items.get(i).setChecked(false);
                    } else {
                        item.setChecked(!item.isChecked());
                        if (item.isChecked()) {
                            this.checkedItem = item;
                        } else {
                            this.checkedItem = null;
                        }
                    }
                }
                // The handler is looked up and called with the same tag: a base id for bar
                // buttons, or a 2xx id for popup entries.
                this.typeHandlers.get(type).onItemClicked(type);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Resizes the separator button if one exists, then lays out the main bar and sizes
     * barContainer to hold it.
     */
    private void updateLayout() {
        if (this.moreButton != null) {
            this.strokeWidth = AppDisplay.of(this.context).dpToPx(0.5F);
            this.buttonSize = AppDisplay.of(this.context).dpToPx(30.0F);
            this.moreButton.setMinimumWidth((int) (this.strokeWidth + 2.0F));
            this.moreButton.setMinimumHeight((int) (this.buttonSize + 2.0F));
            this.moreButton.invalidate();
        }

        this.bar.setOrientation(0, -1, this.context.getResources().getDimensionPixelSize(ResourceIds.ux_bottombar_height));
        this.bar.refresh();
        // Read after refresh so the size reflects the current buttons.
        android.graphics.Point p = this.bar.getSize();
        RelativeLayout.LayoutParams splitLp2 = new RelativeLayout.LayoutParams(0, 0);
        this.barContainer.setPadding(0, 0, 0, 0);
        splitLp2.width = -1;
        // Height is the bar height plus the solid and shadow line heights; for example, a 48 px
        // bar with 1 px and 3 px lines gives 52 px. Width -1 is MATCH_PARENT.
        splitLp2.height = p.y + this.context.getResources().getDimensionPixelSize(ResourceIds.ux_toolbar_solidLine_height) + this.context.getResources().getDimensionPixelSize(ResourceIds.ux_toolbar_shadowLine_height);
        splitLp2.setMargins(0, 0, 0, 0);
        // Rules 14 and 12 are RelativeLayout.CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, which pin
        // the container to the bottom centre.
        splitLp2.addRule(14);
        splitLp2.addRule(12);
        this.barContainer.setLayoutParams(splitLp2);
    }

    /**
     * Refreshes only the main bar; barContainer keeps the height that updateLayout set.
     */
    public void refresh() {
        this.bar.refresh();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.positionPopup();
    }

    /**
     * Does nothing unless a popover exists, is showing, and has both an anchor bar and an anchor
     * item.
     */
    private void positionPopup() {
        ExtensionsManager extensionsManager = (ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager();
        if (this.popover != null) {
            if (!this.popover.isShowing()) {
                return;
            }

            if (this.anchorBar == null || this.anchorItem == null) {
                return;
            }

            Point p = this.anchorBar.getSize();
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when the anchor is fully clipped or off screen;
            // the fallback builds the rect from the view's window location and its own width and
            // height.
            if (!this.anchorItem.getContentView().getGlobalVisibleRect(rect)) {
                int[] location = new int[2];
                this.anchorItem.getContentView().getLocationInWindow(location);
                rect.set(location[0], location[1], location[0] + this.anchorItem.getContentView().getWidth(), location[1] + this.anchorItem.getContentView().getHeight());
            }

            int position = this.getArrowPosition();
            // Passes the anchor bar's width plus 32, the 36dp icon size in pixels, the fixed arrow
            // position and a 12dp value to the popover.
            this.popover.show(extensionsManager.getRootView(), rect, p.x + 32, AppDisplay.of(this.context).dpToPx(this.iconSize),
                    position, AppDisplay.of(this.context).dpToPx(12.0F));
        }

    }

    /**
     * Always returns 4; how that value is read is up to PopoverWindow.show.
     */
    final int getArrowPosition() {
        return 4;
    }
}
