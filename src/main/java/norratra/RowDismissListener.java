/*
 * Hides the tapped control's parent row, clears the checked state at the index in the view's tag,
 * and asks ReplyAdapter to refresh the row.
 */
package norratra;

import android.view.View;
import android.widget.LinearLayout;

import com.zaltero.uiextensions.utils.UiHelper;

class RowDismissListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final ReviewItem item;

    RowDismissListener(ReplyAdapter adapter, ReviewItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (UiHelper.isDoubleClick()) {
            return;
        }
        LinearLayout parent = (LinearLayout) v.getParent();
        parent.setVisibility(View.GONE);
        // The tag must hold an Integer index into checkedStates; a missing tag fails this unboxing
        // cast.
        int index = (int) v.getTag();
        adapter.checkedStates.set(index, false);
        ReplyAdapter.refreshRow(adapter,item, new RefreshTask(this));
    }
}
