/*
 * A module whose constructor builds the whole panel view at once: a notice line, the annotation
 * list taking the spare height, a bottom bar with one action button, and a hidden two-entry menu.
 * loadModule hooks up the list panel's data listener and the document and page listeners, and
 * unloadModule unhooks the same three and releases the list panel. The adapter reports back only
 * through getAdapterHost, where an empty list shows the no-information notice.
 */
package norratra;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;
import java.util.ArrayList;

import app.dialog.DialogView;
import app.popup.PopupHost;
import app.reader.ui.controls.panel.PanelState;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

/**
 * The comments panel: a popup over the reader that lists the document's annotations by page
 * (AnnotListPanel). A row goes to its annotation; checked rows are deleted; the redactions are
 * applied. Activating the module shows it in the reader's panel popup (PopupHost).
 */
public class PopoverWindow implements Module, PanelState {
    /**
     * Told how loading the list goes.
     */
    interface AdapterHost {
        void setProgress(int current, int total);

        void onLoadStopped(int pageIndex);

        void onItemChanged();

        void onDataSetChanged();

        void showEmpty();
    }

    final PDFViewCtrl pdfView;
    private ExtensionsManager manager;
    AnnotListPanel listPanel;
    PopupHost popup;
    private View contentView;
    DialogView confirmDialog;
    View menuView;
    View bottomView;
    Button actionButton;
    /**
     * The same list object goes to the list panel, so rows checked there are visible here.
     */
    ArrayList<Boolean> itemStates = new ArrayList<>();
    boolean touchConsumed;
    private TextView notifyView;
    /**
     * Made once, so the instance given to pdfView.a on load is the one given to pdfView.b on
     * unload.
     */
    private PDFViewCtrl.d_2 docListener = new DocEventListener(this);
    private PDFViewCtrl.i_2 pageListener = new PanelDataObserver(this);
    /**
     * Only showEmpty has an effect; progress, stop and change reports are accepted and dropped.
     */
    private AdapterHost adapterHost = new AdapterHost() {
        @Override
        public void setProgress(int current, int total) {
        }

        @Override
        public void onLoadStopped(int pageIndex) {
        }

        @Override
        public void onItemChanged() {
        }

        @Override
        public void onDataSetChanged() {
        }

        @Override
        public void showEmpty() {
            onListEmpty();
        }
    };

    public PopoverWindow(Context context, PDFViewCtrl pdfView, ExtensionsManager manager) {
        this.pdfView = pdfView;
        this.manager = manager;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        notifyView = new TextView(context);
        notifyView.setId(ResourceIds2.rv_panel_annot_notify);
        root.addView(notifyView);
        // Made before the ListView so that its adapter exists for setAdapter; it receives root and
        // the shared itemStates.
        listPanel = new AnnotListPanel(this, context, pdfView, root, itemStates);
        ListView listView = new ListView(context);
        listView.setAdapter(listPanel.getAdapter());
        listView.setOnItemClickListener(new ItemClickListener(this));
        // Width -1 (match parent), height 0 and weight 1 let the list take whatever height the
        // notice and bars leave.
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bottomBar = new LinearLayout(context);
        actionButton = new Button(context);
        actionButton.setText(StringResources.fx_more_menu_title);
        actionButton.setOnClickListener(new ShowPanelClickListener(this));
        bottomBar.addView(actionButton);
        bottomView = bottomBar;
        root.addView(bottomBar);
        ListView menuList = new ListView(context);
        menuList.setAdapter(new MenuAdapter(context, StringResources.fx_string_apply, StringResources.hm_clear));
        menuList.setOnItemClickListener(new RedactMenuItemListener(this));
        // Hidden at first; entry 0 is apply and entry 1 is clear, in the order passed to
        // MenuAdapter.
        menuList.setVisibility(View.GONE);
        menuView = menuList;
        root.addView(menuList);
        contentView = root;
        popup = new PopupHost(context, pdfView, manager);
        popup.setState(this);
        // Runs last because popup is created after the list panel; until this line the adapter
        // holds no popup window.
        listPanel.getAdapter().popupWindow = popup.getPopupWindowOf();
    }

    AdapterHost getAdapterHost() {
        return adapterHost;
    }

    /**
     * The notice stays visible until resetViews hides it again.
     */
    void onListEmpty() {
        notifyView.setText(StringResources.rv_panel_annot_noinformation);
        notifyView.setVisibility(View.VISIBLE);
    }

    void resetViews() {
        notifyView.setVisibility(View.GONE);
    }

    /**
     * Reads every page's annotations again.
     */
    void reload() {
        // Refresh runs first, then loading starts from the first page, index 0.
        listPanel.refresh();
        listPanel.loadPage(0);
    }

    @Override
    public String getName() {
        return "AnnotPanel Module";
    }

    @Override
    public boolean loadModule() {
        manager.getDocumentManager().registerAnnotEventListener(listPanel.getDataListener());
        pdfView.a(docListener);
        pdfView.a(pageListener);
        manager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        manager.getDocumentManager().unregisterAnnotEventListener(listPanel.getDataListener());
        pdfView.b(docListener);
        pdfView.b(pageListener);
        listPanel.release();
        return true;
    }

    /**
     * Shows the panel over the reader; the list was read when the document opened and follows its
     * annotation events.
     */
    @Override
    public void activate() {
        // Uses the same panel type that getType returns.
        popup.showPanel(PanelType.Annotations);
    }

    @Override
    public PanelType getType() {
        return PanelType.Annotations;
    }

    @Override
    public View getContentView() {
        return contentView;
    }
}
