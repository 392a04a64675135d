package app.reader;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class SafeClickListener implements View.OnClickListener {
    final GotoPageModule owner;

    SafeClickListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void onClick(View view) {
        // Jumps to the entered page only when UiHelper.isDoubleClick() returns false.
        if (!UiHelper.isDoubleClick()) {
            this.owner.jumpToInputPage();
        }
    }
}
