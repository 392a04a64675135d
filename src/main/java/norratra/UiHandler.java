/*
 * Applies AnnotListPanel list updates posted as messages, such as those from AnnotEventListener: 2
 * refreshes and reports a changed item, 3 removes the Annot carried in obj, and 4 refreshes after
 * deletions and shows the empty state when loading has finished with no items. Other codes do
 * nothing.
 */
package norratra;

import android.os.Handler;
import android.os.Message;

import com.zaltero.sdk.pdf.annots.Annot;

class UiHandler extends Handler {
    final AnnotListPanel controller;

    UiHandler(AnnotListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                break;
            case 2:
                controller.adapter.notifyDataSetChanged();
                controller.host.onItemChanged();
                break;
            case 3:
                Annot annot = (Annot) msg.obj;
                controller.adapter.removeAnnot(annot);
                controller.adapter.notifyDataSetChanged();
                break;
            case 4:
                controller.adapter.notifyDataSetChanged();
                controller.host.onDataSetChanged();
                // PageLoadCallback sets mode 4 only after the last page loads, so an empty adapter
                // during loading does not show the empty state.
                if (controller.mode == 4) {
                    if (0 == controller.adapter.getCount()) {
                        controller.host.showEmpty();
                    }
                }
                break;
            default:
                break;
        }
    }
}
