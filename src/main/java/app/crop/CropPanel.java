package app.crop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;

import app.dialog.event.AnnotEventDispatcher;
import app.res.drawable.ResourceIds2;

/**
 * The bars of crop mode over the pages: smart crop cuts every page's margins, detect each page's
 * own, done keeps the crop, no crop ends it. The mode follows the crop setting (type 256).
 */
class CropPanel {
    private final ViewGroup parent;
    private final PDFViewCtrl viewCtrl;
    private final View contentView;
    private AnnotEventDispatcher dispatcher;

    CropPanel(Context context, ViewGroup parent, PDFViewCtrl viewCtrl) {
        this.parent = parent;
        this.viewCtrl = viewCtrl;
        contentView = View.inflate(context, R.layout.rd_crop_panel, null);
        View.OnClickListener listener = new CropPanelClickListener(this);
        for (int id : new int[]{ResourceIds2.top_bt_nocrop, ResourceIds2.top_bt_crop, ResourceIds2.bottom_bt_smartcrop, ResourceIds2.bottom_bt_detect})
            contentView.findViewById(id).setOnClickListener(listener);
    }

    void bindDispatcher(AnnotEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    View getContentView() {
        return contentView;
    }

    boolean isShowing() {
        return contentView.getParent() != null;
    }

    void dismiss() {
        parent.removeView(contentView);
    }

    /**
     * Shows the bars when crop mode starts (smart crop first) and hides them when it ends.
     */
    void updateState() {
        boolean cropping = Boolean.TRUE.equals(dispatcher.getValue(256));
        if (cropping && !isShowing()) {
            parent.addView(contentView, new RelativeLayout.LayoutParams(-1, -1));
            setDetectEnabled(true);
            onSmartCrop();
        } else if (!cropping && isShowing()) {
            dismiss();
        }
    }

    void onNoCrop() {
        viewCtrl.l(-1);
        dispatcher.dispatchEvent(256, Boolean.FALSE);
    }

    /**
     * Keeps the crop and leaves the pages shown.
     */
    void onCrop() {
        dismiss();
    }

    void onSmartCrop() {
        viewCtrl.l(0);
    }

    void onDetect() {
        viewCtrl.l(1);
    }

    void setDetectEnabled(boolean enabled) {
        contentView.findViewById(ResourceIds2.bottom_bt_detect).setEnabled(enabled);
    }
}
