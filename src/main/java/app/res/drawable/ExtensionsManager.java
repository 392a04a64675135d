package app.res.drawable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.annot.square.SquareModule;
import app.annot.undo.TypewriterModule;
import com.zaltero.uiextensions.annots.screen.multimedia.MultimediaModule;
import ui.kit.core.config.tools.features.ToolConfig;
import app.callback.ActivityListener;
import app.module.ScrollCallback;
import app.module.StateChangeListener;
import app.pdfimage.PdfImageModule;
import app.print.PrintModule;
import app.reader.BrightnessModule;
import app.reader.BookmarkPanelController;
import app.reader.DocumentInfoModule;
import app.reader.GotoPageModule;
import app.reader.NavigationBar;
import app.reader.ReflowModule;
import app.reader.ui.PanZoomModule;
import app.reader.SearchModule;
import app.crop.CropModule;
import app.dialog.DialogManager;
import app.security.encrypt.PasswordModule;
import app.signing.flow.SignatureModule;
import app.xfa.ViewChangeListener;
import app.xfa.WidgetListener;
import app.xfa.XFAModule;
import com.zaltero.sdk.addon.xfa.XFAWidget;
import cytafen.AttachmentDialog;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;
import app.res.drawable.controls.host.ToolbarHost;
import com.zaltero.uiextensions.annots.common.AnnotToolbar;
import app.snapshot.SnapshotFragment;
import app.snapshot.SnapshotPresenter;
import app.thumbnail.ThumbnailModule;
import app.res.drawable.annots.redact.RedactModule;
import app.res.drawable.controls.MainFrame;
import app.textselect.TextSelectModule;
import app.ui.ext.config.AnnotConfig;
import norratra.PopoverWindow;
import app.popup.PopupController;
import app.popup.PopupPresenter;
import app.tool.popup.IconPickerDialog;

/**
 * The UI-extensions manager of a PDFViewCtrl: it holds the content view, the document manager, the
 * modules built from the config and the current tool, and it gets the view's touches and draws.
 */
public class ExtensionsManager implements PDFViewCtrl.m_2 {
    private Context context;
    PDFViewCtrl pdfViewCtrl;
    private AnnotConfig config;
    private final ToolConfig.Settings toolSettings = new ToolConfig.Settings();
    private RelativeLayout contentView;
    private Activity attachedActivity;
    private AnnotModule documentManager;
    private MainFrame mainFrame;
    private Map<String, Module> modules = new LinkedHashMap<>();
    private Module currentModule;
    private ViewerTouchListener currentToolHandler;
    private List<ViewerTouchListener> tools = new ArrayList<>();
    private Map<Integer, ToolHandler> annotHandlers = new LinkedHashMap<>();
    private List<ToolChangeListener> toolChangeListeners = new ArrayList<>();
    private List<ModuleListener> moduleListeners = new ArrayList<>();
    private List<ActivityListener> activityListeners = new ArrayList<>();
    private List<StateChangeListener> stateChangeListeners = new ArrayList<>();
    private List<ScrollCallback> scrollCallbacks = new ArrayList<>();
    private List<app.reader.ui.views.ScrollCallback> layoutCallbacks = new ArrayList<>();
    private PopupController popupController;
    private int state = 1;
    private List<WidgetListener> widgetListeners = new ArrayList<>();
    private List<ViewChangeListener> viewChangeListeners = new ArrayList<>();
    private List<StateChangeListener> toolModeListeners = new ArrayList<>();
    private int toolMode = 1;
    private NavigationBar navigationBar;
    private AnnotToolbar annotToolbar;
    String docPath;
    boolean passwordPending;
    boolean openCanceled;

    public interface ModuleListener {
        void onCancel();
    }

    public interface ModuleLifecycleListener {
    }

    public interface ToolChangeListener {
        void onToolChanged(ViewerTouchListener oldTool, ViewerTouchListener currentTool);
    }

    public ExtensionsManager(Context context, PDFViewCtrl pdfViewCtrl) {
        this(context, pdfViewCtrl, null);
    }

    public ExtensionsManager(Context context, PDFViewCtrl pdfViewCtrl, AnnotConfig config) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.config = config;
        contentView = new RelativeLayout(context);
        contentView.addView(pdfViewCtrl, new RelativeLayout.LayoutParams(-1, -1));
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                for (app.reader.ui.views.ScrollCallback callback : new ArrayList<>(layoutCallbacks))
                    callback.onLayoutChange(v, right - left, bottom - top, oldRight - oldLeft, oldBottom - oldTop);
            }
        });
        documentManager = new AnnotModule(this);
        mainFrame = new MainFrame(context, contentView);
        ToolItem snapshotItem = new ToolItem(context);
        snapshotItem.setImageResource(R.drawable.rd_snapshot);
        snapshotItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSnapshot();
            }
        });
        mainFrame.getToolbar().addItem(snapshotItem, BaseBar.ItemPosition.Position_RB);
        navigationBar = new NavigationBar(context, pdfViewCtrl, this);
        pdfViewCtrl.a(new DocOpenListener(this));
        // the modules' tools find the manager through the view
        pdfViewCtrl.setUIExtensionsManager(this);
        if (config != null) {
            // the stamp tool's icon picker, on its own toolbar item
            new IconPickerDialog(context, pdfViewCtrl, this);
            // the annotation toolbar: the tools the config enables, whose modules register below
            annotToolbar = new AnnotToolbar(context, pdfViewCtrl, config);
            // above the main frame's bar (at the bottom while that bar is hidden)
            View frameBar = mainFrame.getToolbar().getContentView();
            frameBar.setId(View.generateViewId());
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-1, -2);
            barParams.addRule(RelativeLayout.ABOVE, frameBar.getId());
            barParams.alignWithParent = true;
            contentView.addView(annotToolbar, barParams);
            for (String name : config.modules) {
                Module module = createModule(name);
                // Names the build has no module for are skipped.
                if (module != null)
                    module.loadModule();
            }
        }
    }

    private Module createModule(String name) {
        switch (name) {
            case "Brightness Module":
                return new BrightnessModule(context, pdfViewCtrl, this);
            case "DocumentInfo Module":
                return new DocumentInfoModule(context, contentView, pdfViewCtrl, this);
            case "PDFImage Module":
                PdfImageModule imageModule = new PdfImageModule(context);
                imageModule.setViewCtrl(pdfViewCtrl);
                imageModule.setExtensionsManager(this);
                return imageModule;
            case "Print Module":
                return new PrintModule(context, pdfViewCtrl, this);
            case "Bookmark Module":
                return new BookmarkPanelController(context, contentView, pdfViewCtrl, this);
            case "Page Navigation Module":
                return new GotoPageModule(context, contentView, pdfViewCtrl, this);
            case "Thumbnail Module":
                return new ThumbnailModule(context, pdfViewCtrl, this);
            case "Crop Module":
                return new CropModule(context, contentView, pdfViewCtrl, this);
            case "Reflow Module":
                return new ReflowModule(context, contentView, pdfViewCtrl, this);
            case "Pan Zoom Module":
                return new PanZoomModule(context, contentView, pdfViewCtrl, this);
            case "Search Module":
                return new SearchModule(context, contentView, pdfViewCtrl, this);
            case "Square Module":
                return new SquareModule(context, pdfViewCtrl, this);
            case "Typewriter Module":
                return new TypewriterModule(context, pdfViewCtrl, this);
            case "Multimedia Module":
                return new MultimediaModule(context, pdfViewCtrl, this);
            case "TextSelect Module":
                return new TextSelectModule(context, pdfViewCtrl, this);
            case "Squiggly Module":
                return new app.annot.command.AnnotMenu(context, pdfViewCtrl);
            case "StrikeOut Module":
                return new annot.edit.AnnotMenu(context, pdfViewCtrl);
            case "Redact Module":
                return new RedactModule(context, pdfViewCtrl, this);
            case "Note Module":
                return new app.res.drawable.annots.note.NoteModule(context, pdfViewCtrl, this);
            case "AnnotPanel Module":
                return new PopoverWindow(context, pdfViewCtrl, this);
            case "Password Module":
                return new PasswordModule(context, pdfViewCtrl, this);
            case "Signature Module":
                return new SignatureModule(context, pdfViewCtrl, this);
            case "XFA Module":
                return new XFAModule(context, pdfViewCtrl, this);
            case "Attachment Module":
                return new AttachmentDialog(context, pdfViewCtrl, this);
            default:
                return null;
        }
    }

    public AnnotConfig getConfig() {
        return config;
    }

    /**
     * The settings of the annotation tools (which media tools are offered).
     */
    public ToolConfig.Settings getToolSettings() {
        return toolSettings;
    }

    public void attachActivity(Activity activity) {
        attachedActivity = activity;
        for (ActivityListener l : new ArrayList<>(activityListeners))
            l.onActivityCreated(activity);
    }

    public void detachActivity(Activity activity) {
        if (attachedActivity == activity)
            attachedActivity = null;
    }

    public Activity getAttachedActivity() {
        return attachedActivity;
    }

    public Context getAttachedContext() {
        return attachedActivity != null ? attachedActivity : context;
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    public ViewGroup getRootView() {
        return contentView;
    }

    /**
     * The main frame has no top toolbar, so there is nothing to show or hide.
     */
    public void enableTopToolbar(boolean enabled) {
    }

    public void enableBottomToolbar(boolean enabled) {
        mainFrame.getToolbar().getContentView().setVisibility(enabled ? View.VISIBLE : View.GONE);
        // the annotation toolbar is a bottom toolbar too
        if (annotToolbar != null)
            annotToolbar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public MainFrame getMainFrame() {
        return mainFrame;
    }

    public AnnotModule getDocumentManager() {
        return documentManager;
    }

    /**
     * Ends an open that did not get its password: nothing is left to reopen.
     */
    void finishOpen() {
        docPath = null;
    }

    /**
     * The document was saved to path with its changes, so it has none left to save.
     */
    public void onFileSaved(String path) {
        documentManager.setDocModified(false);
    }

    public boolean isDocumentOpened() {
        return pdfViewCtrl.getDoc() != null;
    }

    public void registerModule(Module module) {
        modules.put(module.getName(), module);
    }

    public void unregisterModule(Module module) {
        modules.remove(module.getName());
        if (currentModule == module)
            currentModule = null;
    }

    public Module getModuleByName(String name) {
        return modules.get(name);
    }

    public void setCurrentModule(Module module) {
        currentModule = module;
    }

    public void registerActivityListener(ActivityListener listener) {
        activityListeners.add(listener);
    }

    public void unregisterActivityListener(ActivityListener listener) {
        activityListeners.remove(listener);
    }

    public void addTool(ViewerTouchListener tool) {
        tools.add(tool);
    }

    public void removeTool(ViewerTouchListener tool) {
        tools.remove(tool);
    }

    public ViewerTouchListener getTool(String type) {
        for (ViewerTouchListener tool : tools) {
            if (tool.getType().equals(type))
                return tool;
        }
        return null;
    }

    public void registerAnnotHandler(ToolHandler handler) {
        annotHandlers.put(handler.getType(), handler);
    }

    public void unregisterAnnotHandler(ToolHandler handler) {
        annotHandlers.remove(handler.getType());
    }

    public ToolHandler getAnnotHandler(int type) {
        return annotHandlers.get(type);
    }

    public ToolHandler getHandlerByType(int type) {
        return getAnnotHandler(type);
    }

    /**
     * Can the reader list and change the annotation: a markup annotation.
     */
    public boolean isAnnotSupported(Annot annot) {
        return annot.n();
    }

    /**
     * The handler of the current annotation, or null.
     */
    public ToolHandler getCurrentAnnotHandler() {
        Annot annot = documentManager.getCurrentAnnot();
        return annot == null ? null : getAnnotHandler(AnnotHelper.handlerType(annot));
    }

    public void addModuleListener(ModuleListener listener) {
        moduleListeners.add(listener);
    }

    public void removeModuleListener(ModuleListener listener) {
        moduleListeners.remove(listener);
    }

    /**
     * Tells the module listeners to close their menus and popups.
     */
    public void triggerDismissMenu() {
        for (ModuleListener l : new ArrayList<>(moduleListeners))
            l.onCancel();
    }

    public void registerWidgetListener(WidgetListener listener) {
        widgetListeners.add(listener);
    }

    public void notifyWidgetEnter(XFAWidget widget) {
        for (WidgetListener l : new ArrayList<>(widgetListeners))
            l.onWidgetEnter(widget);
    }

    public void notifyWidgetExit(XFAWidget widget) {
        for (WidgetListener l : new ArrayList<>(widgetListeners))
            l.onWidgetExit(widget);
    }

    public void registerViewChangeListener(ViewChangeListener listener) {
        viewChangeListeners.add(listener);
    }

    public void notifyViewChangeStart(boolean layoutChange, int beginPageIndex) {
        for (ViewChangeListener l : new ArrayList<>(viewChangeListeners))
            l.onViewChangeStart(layoutChange, beginPageIndex);
    }

    public void notifyViewChangeEnd(boolean layoutChange, int beginPageIndex) {
        for (ViewChangeListener l : new ArrayList<>(viewChangeListeners))
            l.onViewChangeEnd(layoutChange, beginPageIndex);
    }

    /**
     * The colour form widgets are highlighted in (ARGB).
     */
    public long getFormHighlightColor() {
        return 0x200066CCL;
    }

    public void addToolChangeListener(ToolChangeListener listener) {
        toolChangeListeners.add(listener);
    }

    public void removeToolChangeListener(ToolChangeListener listener) {
        toolChangeListeners.remove(listener);
    }

    /**
     * The annotation toolbar (null without a config): the modules register their tools' handlers.
     */
    public ToolbarHost getToolbarHost() {
        return annotToolbar;
    }

    /**
     * A toolbar item is about to change the tool: the selected annotation is deselected (its
     * handler commits the edit).
     */
    public void prepareToolChange() {
        if (documentManager.getCurrentAnnot() != null)
            documentManager.setCurrentAnnot(null);
    }

    public ViewerTouchListener getCurrentToolHandler() {
        return currentToolHandler;
    }

    public void setCurrentToolHandler(ViewerTouchListener tool) {
        if (tool == currentToolHandler)
            return;
        ViewerTouchListener old = currentToolHandler;
        // a tool fills the bottom bar with its own items; the bar's items come back when it is left
        if (old == null)
            mainFrame.getToolbar().keepItems();
        if (old != null)
            old.onPause();
        currentToolHandler = tool;
        if (tool != null)
            tool.onResume();
        else
            mainFrame.getToolbar().restoreItems();
        for (ToolChangeListener l : new ArrayList<>(toolChangeListeners))
            l.onToolChanged(old, tool);
    }

    public void activateTool(ViewerTouchListener tool) {
        setCurrentToolHandler(tool);
    }

    /**
     * Touches on a page go to the current tool. Without one, a press selects the annotation under
     * it, and the touches go to the handler of the current annotation.
     */
    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent event) {
        ViewerTouchListener tool = currentToolHandler;
        if (tool != null) {
            // The tool sees every event of a gesture in onTouchDown; the moves and the release it
            // leaves go to onTouchMove and onTouchUp.
            if (tool.onTouchDown(pageIndex, event))
                return true;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    return tool.onTouchMove(pageIndex, event);
                case MotionEvent.ACTION_UP:
                    return tool.onTouchUp(pageIndex, event);
                default:
                    return false;
            }
        }
        Annot annot = null;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            annot = findAnnot(pageIndex, event);
            if (annot != null && annot != documentManager.getCurrentAnnot())
                documentManager.setCurrentAnnot(annot);
        }
        ToolHandler handler = getCurrentAnnotHandler();
        if (handler != null && handler.onTouchEvent(pageIndex, event, documentManager.getCurrentAnnot()))
            return true;
        // a press away from every annotation, which the selected one's handler leaves, deselects it
        if (handler != null && annot == null && event.getActionMasked() == MotionEvent.ACTION_DOWN)
            documentManager.setCurrentAnnot(null);
        return false;
    }

    /**
     * The topmost annotation of the page under the touch that has a handler.
     */
    private Annot findAnnot(int pageIndex, MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        pdfViewCtrl.a(point, point, pageIndex);
        PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
        for (int i = page.d() - 1; i >= 0; i--) {
            Annot annot = page.c(i);
            ToolHandler handler = getAnnotHandler(AnnotHelper.handlerType(annot));
            if (handler == null)
                continue;
            RectF rect = handler.getAnnotRect(annot);
            pdfViewCtrl.d(rect, rect, pageIndex);
            if (rect.contains(point.x, point.y))
                return annot;
        }
        return null;
    }

    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
        for (ToolHandler handler : annotHandlers.values())
            handler.onDraw(pageIndex, canvas);
        if (currentToolHandler != null)
            currentToolHandler.a(pageIndex, canvas);
    }

    /**
     * The reader's state: 1 reading, 3 searching, 9 typing a page number. Each change is told to the
     * state listeners.
     */
    public void setState(int state) {
        int old = this.state;
        this.state = state;
        for (StateChangeListener l : new ArrayList<>(stateChangeListeners))
            l.onStateChanged(state, old);
    }

    public int getState() {
        return state;
    }

    /**
     * The tool mode: 1 reading, 7 pan and zoom. A change is told to the tool mode listeners.
     */
    public void setToolMode(int mode) {
        int old = toolMode;
        if (mode == old)
            return;
        toolMode = mode;
        for (StateChangeListener l : new ArrayList<>(toolModeListeners))
            l.onStateChanged(mode, old);
    }

    public int getCurrentToolMode() {
        return toolMode;
    }

    public void registerToolModeListener(StateChangeListener listener) {
        toolModeListeners.add(listener);
    }

    public void unregisterToolModeListener(StateChangeListener listener) {
        toolModeListeners.remove(listener);
    }

    public void registerStateChangeListener(StateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void unregisterStateChangeListener(StateChangeListener listener) {
        stateChangeListeners.remove(listener);
    }

    public void registerScrollCallback(ScrollCallback callback) {
        scrollCallbacks.add(callback);
    }

    public void unregisterScrollCallback(ScrollCallback callback) {
        scrollCallbacks.remove(callback);
    }

    /**
     * Told the content view's new size after each layout that changes it.
     */
    public void addScrollCallback(app.reader.ui.views.ScrollCallback callback) {
        layoutCallbacks.add(callback);
    }

    /**
     * The popup over the content view that shows the panels (comments, ...), made on first use.
     */
    public PopupController getPopupController() {
        if (popupController == null)
            popupController = new PopupPresenter(context, this, contentView, null);
        return popupController;
    }

    /**
     * The frame's bars and the state of its snapshot item.
     */
    public MainFrame getToolManager() {
        return mainFrame;
    }

    /**
     * Shows a snapshot of the page view to crop and save as a picture.
     */
    public void showSnapshot() {
        if (!(attachedActivity instanceof FragmentActivity))
            return;
        SnapshotFragment fragment = new SnapshotFragment();
        fragment.setPdfViewCtrl(pdfViewCtrl);
        fragment.setContext(context);
        new SnapshotPresenter(context, fragment);
        DialogManager.getInstance().showFragment(fragment, ((FragmentActivity) attachedActivity).getSupportFragmentManager(), "SnapshotFragment", null);
    }

    /**
     * Draws the pages again, with what the modules draw over them.
     */
    public void updateUI() {
        pdfViewCtrl.invalidate();
    }

    /**
     * The main frame hides no toolbar on a timer, so a touch has nothing to restart.
     */
    public void resetHideToolbarsTimer() {
    }
}
