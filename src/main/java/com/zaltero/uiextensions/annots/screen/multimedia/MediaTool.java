package com.zaltero.uiextensions.annots.screen.multimedia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Environment;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.MimeUtil;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

import java.io.File;
import java.util.List;

import app.controls.toolbar.ToolItemTags;
import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;
import ui.kit.core.base.picker.FilePicker;

/**
 * The audio or video tool (label "Audio Tool" / "Video Tool"): a tap on a page picks a media file
 * and adds a screen annotation playing it at the tapped point.
 */
public class MediaTool implements ViewerTouchListener {
    /** The side of a new screen annotation, in PDF units. */
    private static final float SIZE = 80;

    final Context context;
    final PDFViewCtrl pdfView;
    final String label;
    final ExtensionsManager toolbar;
    final MimeUtil.Media mediaSupport = new MimeUtil.Media();
    List<String> supportedTypes;
    /** Kept after an insertion; false leaves the tool after one. */
    boolean enabled;
    /** The bottom toolbar's item that turns enabled on and off. */
    ToolItem toolItem;

    public MediaTool(Context context, PDFViewCtrl pdfView, String label) {
        this.context = context;
        this.pdfView = pdfView;
        this.label = label;
        this.toolbar = (ExtensionsManager) pdfView.getUIExtensionsManager();
    }

    @Override
    public String getType() {
        return label;
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP)
            return true;
        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        pdfView.a(point, point, pageIndex);
        FilePicker.pick(toolbar.getAttachedContext(), Environment.getExternalStorageDirectory(),
                new FileSelectedCallback(this, point, pageIndex));
        return true;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        return true;
    }

    /**
     * The tool's bottom toolbar: its continuous item (kept in the settings) and the item that
     * leaves the tool.
     */
    @Override
    public void onResume() {
        enabled = AnnotHelper.of(context).isContinuous();
        BaseBar bar = toolbar.getMainFrame().getToolbar();
        bar.removeAllItems();
        toolItem = new ToolItem(context);
        toolItem.setTag(ToolItemTags.CONTINUOUS);
        toolItem.setIcon(getIcon(enabled));
        toolItem.setOnClickListener(new ToggleClickListener(this));
        ToolItem closeItem = new ToolItem(context);
        closeItem.setTag(ToolItemTags.OK);
        closeItem.setImageResource(DrawableIds.rd_annot_create_ok_selector);
        closeItem.setOnClickListener(new CloseClickListener(this));
        bar.addItem(toolItem, BaseBar.ItemPosition.Position_CENTER);
        bar.addItem(closeItem, BaseBar.ItemPosition.Position_CENTER);
    }

    @Override
    public void onPause() {
        toolbar.getMainFrame().getToolbar().removeAllItems();
    }

    int getIcon(boolean continuous) {
        return continuous ? DrawableIds.rd_annot_create_continuously_true_selector
                : DrawableIds.rd_annot_create_continuously_false_selector;
    }

    /**
     * The annotation toolbar's type of a media tool: 5 audio, 6 video.
     */
    int getToolType(String label) {
        return "Audio Tool".equals(label) ? 5 : 6;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
    }

    /**
     * Adds a screen annotation centred on point (page view) that plays the file at path.
     */
    void addScreenAnnot(PointF point, int pageIndex, String path, String mime) {
        PointF pdfPoint = new PointF();
        pdfView.c(point, pdfPoint, pageIndex);
        RectF rect = new RectF(pdfPoint.x - SIZE / 2, pdfPoint.y + SIZE / 2, pdfPoint.x + SIZE / 2, pdfPoint.y - SIZE / 2);
        PDFPage page = pdfView.getDoc().a(pageIndex);
        Screen screen = (Screen) AnnotHelper.asType(page.a(21, UiHelper.toPdfRect(rect)), 21);

        AnnotSnapshot record = new AnnotSnapshot(pdfView);
        record.pageIndex = pageIndex;
        record.rect = rect;
        record.annotIndex = AnnotValues.newUniqueName();
        record.name = record.annotIndex;
        record.title = AnnotValues.now();
        record.fileName = new File(path).getName();
        record.filePath = path;
        record.mimeType = mime;
        record.flags = 4;

        ScreenAnnotAction action = new ScreenAnnotAction(1, record, screen, pdfView);
        pdfView.a(new AnnotTask(action, new InsertAnnotCallback(this, page, screen, record, pageIndex, rect)));
    }
}
