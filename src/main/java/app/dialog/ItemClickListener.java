/*
 * Click handler for picker items in BaseDialog2. It reads the clicked view's tag and reports it
 * through onSelect. The tag must be a non-null Long, or the cast or the unboxing throws.
 */
package app.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final BaseDialog2 owner;

    ItemClickListener(BaseDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.pickerListener != null) {
            long id = ((Long) v.getTag()).longValue();
            owner.pickerListener.onSelect(id);
        }
    }
}
