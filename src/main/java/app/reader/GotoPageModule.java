/*
 * Shows a page-number strip anchored to the bottom of the parent view. In its place it can show a
 * goto-page bar with an input field and a full-size popup layer below it. loadModule registers the
 * listener objects, builds both view sets and calls updateVisibility, which picks the bar only
 * while hasNavigated is false and no tool or annot handler is current. unloadModule undoes those
 * registrations. Navigation and refreshes send message 200, which restarts a 5-second hideRunnable
 * on the handler; message 100 hides the strip and its buttons.
 */
package app.reader;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.KeyboardUtil;
import com.zaltero.uiextensions.utils.ResUtil;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.R;
import app.callback.ActivityListener;
import app.module.StateChangeListener;

import java.lang.ref.WeakReference;

public class GotoPageModule implements Module {
    PDFViewCtrl.m_2 uiListener;
    Context context;
    ImageView prevButton, nextButton;
    TextView totalPagesText, currentPageText;
    LinearLayout pageNumberLayout;
    EditText pageInputEdit;
    ImageView clearButton;
    private TextView goButton;
    InputMethodManager inputMethodManager = null;
    /**
     * Starts true, so the first updateVisibility from loadModule shows the strip. A successful
     * jump sets it true again, and while it is false updateVisibility shows the input bar instead.
     */
    boolean hasNavigated = true;
    PDFViewCtrl viewCtrl;
    private ViewGroup parentView;
    private AppDisplay uiUtils;
    RelativeLayout closeLayout;
    private RelativeLayout openLayout;
    private GotoPageLayout openPopup;

    /**
     * Passed to setState on the extensions manager after each successful jump.
     */
    int pageStep = 1;
    /**
     * Null until loadModule creates it, so every method that sends message 200 or posts
     * hideRunnable needs loadModule to have run.
     */
    GotoPageHandler handler;
    /**
     * Posted with a 5000 ms delay by loadModule and scheduleAutoHide, and removed again by
     * scheduleAutoHide and unloadModule.
     */
    private Runnable hideRunnable = new SendMessageRunnable(this);

    /**
     * These listener instances are created once per module, given to viewCtrl.a in loadModule and
     * to viewCtrl.b in unloadModule, so the same objects are added and taken away.
     */
    private PDFViewCtrl.h_2 pageChangeListener = new PageChangeListener(this);

    /**
     * docEventListener and modeListener are registered with the extensions manager only when
     * uiListener is an ExtensionsManager.
     */
    private StateChangeListener docEventListener = new InputActionListener(this);


    PDFViewCtrl.i_2 pageCallback = new PageIndicatorUpdater(this);

    private View.OnKeyListener keyListener = new BackKeyListener(this);

    private PDFViewCtrl.d_2 docListener = new DocLoadListener(this);

    private ActivityListener modeListener = new ReaderBaseListener(this);

    /**
     * Only stores references; no views exist until loadModule builds them.
     */
    public GotoPageModule(Context context, ViewGroup parent, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 listener) {
        this.context = context;
        this.viewCtrl = pdfViewCtrl;
        this.uiListener = listener;
        this.parentView = parent;
        this.uiUtils = AppDisplay.of(context);
    }


    /**
     * Attaches the input bar with toolbar height and then the popup, filling the parent below the
     * view with id rd_gotopage_open_root_layout.
     */
    final void showOpenView() {
        try {
            openLayout.setVisibility(View.VISIBLE);
            openPopup.setVisibility(View.VISIBLE);

            // The height is set after addView because a view inflated with a null root has no
            // layout params until the parent gives it defaults.
            parentView.addView(openLayout);
            // uiUtils.isPad() selects the pad toolbar height, otherwise the phone one.
            if (uiUtils.isPad()) {
                openLayout.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.ux_toolbar_height_pad);
            } else {
                openLayout.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.ux_toolbar_height_phone);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.rd_gotopage_open_root_layout);
            parentView.addView(openPopup, params);
        } catch (Exception e) {
        }
    }

    private void removeCloseView() {
        parentView.removeView(closeLayout);
    }

    private void removeOpenView() {
        KeyboardUtil.hideKeyboard((View) openLayout);
        parentView.removeView(openLayout);
        parentView.removeView(openPopup);
    }

    private void fadeOutClose() {
        closeLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_anim_visible_hide));
    }

    /**
     * Builds the strip with a blank current page and a total of "-", disabled until
     * updateVisibility enables it, then adds it aligned to the parent's bottom.
     */
    private void initCloseView() {
        closeLayout = (RelativeLayout) View.inflate(context, R.layout.rd_gotopage_close, null);
        pageNumberLayout = (LinearLayout) closeLayout.findViewById(R.id.rd_gotopage_pagenumber);
        totalPagesText = (TextView) closeLayout.findViewById(R.id.rd_gotopage_pagenumber_total);
        currentPageText = (TextView) closeLayout.findViewById(R.id.rd_gotopage_pagenumber_current);
        currentPageText.setText("");
        currentPageText.setTextColor(Color.WHITE);
        totalPagesText.setText("-");
        totalPagesText.setTextColor(Color.WHITE);
        pageNumberLayout.setEnabled(false);
        prevButton = (ImageView) closeLayout.findViewById(R.id.rd_jumppage_previous);
        nextButton = (ImageView) closeLayout.findViewById(R.id.rd_jumppage_next);
        bindCloseListeners();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentView.addView(closeLayout, params);

        // On pad layouts the strip is padded off the left margin and lifted above the toolbar,
        // plus uiUtils.dpToPx(4.0F) and uiUtils.dpToPx(16.0F).
        if (uiUtils.isPad()) {
            closeLayout.setPadding((int) (ResUtil.getDimension(context, R.dimen.ux_horz_left_margin_pad) + uiUtils.dpToPx(4.0F)), 0, 0, (int) (ResUtil.getDimension(context, R.dimen.ux_toolbar_height_pad) + uiUtils.dpToPx(16.0F)));
        }
        // Prev and next start hidden; updateVisibility and refreshPageInfo show them according to
        // viewCtrl.j() and viewCtrl.i().
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
    }

    /**
     * Creates the input bar and popup hidden and unattached; showOpenView attaches them later.
     */
    private void initOpenView() {
        openLayout = (RelativeLayout) View.inflate(context, R.layout.rd_gotopage_open, null);
        pageInputEdit = (EditText) openLayout.findViewById(R.id.rd_gotopage_index_et);
        clearButton = (ImageView) openLayout.findViewById(R.id.rd_gotopage_edit_clear);
        goButton = (TextView) openLayout.findViewById(R.id.rd_gotopage_togo_iv);
        openPopup = new GotoPageLayout(context);
        clearButton.setVisibility(View.INVISIBLE);
        openLayout.setVisibility(View.GONE);
        openPopup.setVisibility(View.GONE);
        bindOpenListeners();
    }

    /**
     * Reads the input as a 1-based page number, using only the text before the first "/", so
     * "12/40" gives 12. Blank or unparsable text leaves pageIndex null.
     */
    final void jumpToInputPage() {
        Toast toast = new Toast(context);
        Editable editable = pageInputEdit.getText();
        Integer pageIndex = null;
        if (!editable.toString().trim().equals("")) {
            int index = editable.toString().indexOf("/");
            try {
                if (index == -1) {
                    // Integer.valueOf gets the untrimmed text, so leading or trailing spaces make
                    // parsing fail and lead to the error toast.
                    pageIndex = Integer.valueOf(editable.toString());
                } else {
                    pageIndex = Integer.valueOf(editable.subSequence(0, index).toString());
                }
            } catch (Exception e) {
            }
        }
        // Accepts 1 to getPageCount inclusive and passes the 0-based index, e.g. input 12 becomes
        // 11.
        if (pageIndex != null && pageIndex > 0 && pageIndex <= viewCtrl.getPageCount()) {
            viewCtrl.b(pageIndex - 1, 0.0F, 0.0F);
            hasNavigated = true;
            this.inputMethodManager.hideSoftInputFromWindow(pageInputEdit.getWindowToken(), 0);
            ((ExtensionsManager) uiListener).setState(pageStep);
            // Re-shows the strip with its fade-in if it was hidden; message 200 then restarts the
            // auto-hide delay.
            if (closeLayout.getVisibility() != View.VISIBLE) {
                fadeInClose();
                closeLayout.setVisibility(View.VISIBLE);
            }
            Message msg = new Message();
            msg.what = 200;
            handler.sendMessage(msg);
        } else {
            // On rejection a centred long toast shows the allowed range, e.g. "(1-40)" for 40
            // pages, and the whole input is selected for retyping.
            int pageCount = viewCtrl.getPageCount();
            String error = ResUtil.getString(context.getApplicationContext(), R.string.rv_gotopage_error_toast) + " (1-" + String.valueOf(pageCount) + ")";
            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflate.inflate(R.layout.rd_gotopage_tips, null);
            TextView textView = (TextView) view.findViewById(R.id.rd_gotopage_toast_tv);
            textView.setText(error);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            pageInputEdit.selectAll();
        }
    }

    final void updateVisibility() {
        ExtensionsManager uiExtensionsManager = (ExtensionsManager) viewCtrl.getUIExtensionsManager();
        // The input bar is chosen only when hasNavigated is false and neither a tool handler nor
        // an annot handler is current; otherwise the strip is shown and hasNavigated becomes true.
        if (!hasNavigated && uiExtensionsManager.getCurrentToolHandler() == null && uiExtensionsManager.getCurrentAnnotHandler() == null) {
            if (closeLayout.getVisibility() != View.GONE) {
                fadeOutClose();
                closeLayout.setVisibility(View.GONE);
            }
            if (openLayout.getVisibility() != View.VISIBLE) {
                openLayout.setVisibility(View.VISIBLE);
                openPopup.setVisibility(View.VISIBLE);
                showOpenView();
            }
        } else {
            if (!hasNavigated) {
                hasNavigated = true;
            }
            if (closeLayout.getVisibility() != View.VISIBLE) {
                fadeInClose();
                pageNumberLayout.setEnabled(true);
                closeLayout.setVisibility(View.VISIBLE);
                // Each nav button is shown only when its check (j for prev, i for next) returns
                // true.
                if (viewCtrl.j()) {
                    prevButton.setVisibility(View.VISIBLE);
                } else {
                    prevButton.setVisibility(View.GONE);
                }
                if (viewCtrl.i()) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }
            // Sent on every pass through this branch, even when the strip was already visible, so
            // the hide delay restarts each time.
            Message msg = new Message();
            msg.what = 200;
            handler.sendMessage(msg);
            if (openLayout.getVisibility() != View.GONE) {
                openLayout.setVisibility(View.GONE);
                openPopup.setVisibility(View.GONE);
                removeGotoViews();
            }
        }
    }

    /**
     * Same removal as removeOpenView but without hiding the keyboard.
     */
    private void removeGotoViews() {
        parentView.removeView(openLayout);
        parentView.removeView(openPopup);
    }

    /**
     * Needs initCloseView to have assigned the strip's views first.
     */
    private void bindCloseListeners() {
        pageNumberLayout.setOnClickListener(new MoreButton(this));
        prevButton.setOnClickListener(new GotoPagePrevClick(this));
        nextButton.setOnClickListener(new GotoPageNextClick(this));
        closeLayout.findViewById(R.id.rv_gotopage_relativeLayout).setOnClickListener(new NoOpClickListener(this));
    }

    /**
     * Needs initOpenView to have assigned the bar, input, buttons and popup first.
     */
    private void bindOpenListeners() {
        goButton.setOnClickListener(new SafeClickListener(this));
        clearButton.setOnClickListener(new ClearInputClick(this));
        pageInputEdit.setOnKeyListener(new InputKeyListener(this));
        pageInputEdit.setOnFocusChangeListener(new InputFocusListener(this));
        pageInputEdit.addTextChangedListener(new InputTextWatcher(this));
        openLayout.setOnTouchListener(new OpenTouchListener(this));
        openPopup.setOnClickListener(new OpenPopupClick(this));
    }

    /**
     * Hides without animation, touching each view only if it is currently VISIBLE; reached through
     * message 100.
     */
    private void hideNavButtons() {
        if (prevButton.getVisibility() == View.VISIBLE) {
            prevButton.setVisibility(View.GONE);
        }
        if (nextButton.getVisibility() == View.VISIBLE) {
            nextButton.setVisibility(View.GONE);
        }
        if (closeLayout.getVisibility() == View.VISIBLE) {
            closeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removing first keeps at most one pending hideRunnable, so repeated calls push the hide to 5
     * seconds after the last call instead of stacking.
     */
    private void scheduleAutoHide() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    final void fadeInClose() {
        closeLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_anim_visible_show));
    }

    /**
     * Dismisses the menu when uiListener is an ExtensionsManager, and clears the current annot if
     * one is selected.
     */
    final void syncUIExtensions() {
        if (uiListener instanceof ExtensionsManager) {
            ((ExtensionsManager) uiListener).triggerDismissMenu();
        }
        if (((ExtensionsManager) viewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() != null) {
            ((ExtensionsManager) viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
        }
    }

    /**
     * Reaches the module through a WeakReference; once that reference is cleared, messages do
     * nothing.
     */
    class GotoPageHandler extends Handler {
        WeakReference<GotoPageModule> moduleRef;

        public GotoPageHandler(GotoPageModule module) {
            this.moduleRef = new WeakReference<GotoPageModule>(module);
        }

        @Override
        public void handleMessage(Message msg) {
            GotoPageModule module = moduleRef.get();

            // 100 hides the strip and nav buttons, 200 restarts the auto-hide delay, and other
            // codes are ignored.
            switch (msg.what) {
                case 100:
                    if (module != null) {
                        module.hideNavButtons();
                    }
                    break;
                case 200:
                    if (module != null) {
                        module.scheduleAutoHide();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reverses loadModule: unregisters listeners, detaches both view sets, hands the same listener
     * instances to viewCtrl.b and drops any pending hideRunnable. Needs loadModule to have run
     * first.
     */
    @Override
    public boolean unloadModule() {
        if (uiListener != null && uiListener instanceof ExtensionsManager) {
            ((ExtensionsManager) uiListener).unregisterStateChangeListener(docEventListener);
            ((ExtensionsManager) uiListener).unregisterActivityListener(modeListener);
        }
        removeCloseView();
        removeOpenView();
        viewCtrl.b(docListener);
        viewCtrl.b(pageCallback);
        viewCtrl.b(pageChangeListener);
        handler.removeCallbacks(hideRunnable);
        return true;
    }

    public void refreshPageInfo() {
        if (viewCtrl.j()) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
        }
        if (viewCtrl.i()) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
        if (closeLayout.getVisibility() != View.VISIBLE) {
            closeLayout.setVisibility(View.VISIBLE);
        }
        // In page layout mode 3 two page numbers are shown unless the current page is the last
        // one. For example, index 4 of 10 gives "5,6" and index 9 of 10 gives "10".
        if (viewCtrl.getPageLayoutMode() == 3
                && viewCtrl.getCurrentPage() < viewCtrl.getPageCount() - 1) {
            currentPageText.setText((viewCtrl.getCurrentPage() + 1) + "," + (viewCtrl.getCurrentPage() + 2));
        } else {
            currentPageText.setText("" + (viewCtrl.getCurrentPage() + 1));
        }
        // The total carries a leading slash, e.g. "/10".
        totalPagesText.setText("/" + viewCtrl.getPageCount());
        Message msg = new Message();
        msg.what = 200;
        handler.sendMessage(msg);
    }


    @Override
    public boolean loadModule() {
        if (uiListener != null && uiListener instanceof ExtensionsManager) {
            ((ExtensionsManager) uiListener).registerModule(this);
            ((ExtensionsManager) uiListener).registerStateChangeListener(docEventListener);
            ((ExtensionsManager) uiListener).registerActivityListener(modeListener);
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The handler must exist before updateVisibility below sends message 200; the hide timer
        // is armed at once.
        handler = new GotoPageHandler(this);
        handler.postDelayed(hideRunnable, 5000);
        // Views are built before updateVisibility, which reads and changes their visibility.
        initCloseView();
        initOpenView();
        viewCtrl.a(docListener);
        viewCtrl.a(pageCallback);
        viewCtrl.a(pageChangeListener);
        viewCtrl.setOnKeyListener(keyListener);
        updateVisibility();
        return true;
    }

    /**
     * Hiding always fades out the strip, but removes the input bar only when hasNavigated is true.
     * Showing defers to updateVisibility.
     */
    public void setPanelVisible(boolean isVisible) {
        if (!isVisible) {
            if (closeLayout.getVisibility() != View.GONE) {
                fadeOutClose();
                closeLayout.setVisibility(View.GONE);
            }
            if (hasNavigated) {
                if (openLayout.getVisibility() != View.GONE) {
                    openLayout.setVisibility(View.GONE);
                    openPopup.setVisibility(View.GONE);
                    removeGotoViews();
                }
            }
        } else {
            updateVisibility();
        }
    }

    @Override
    public String getName() {
        return "Page Navigation Module";
    }

    /**
     * Plain RelativeLayout subtype used as the popup layer under the input bar.
     */
    class GotoPageLayout extends RelativeLayout {
        public GotoPageLayout(Context context) {
            super(context);
        }
    }
}
