package app.reader;

import android.view.View;

/**
 * The keyboard goes when the page input loses the focus.
 */
class InputFocusListener implements View.OnFocusChangeListener {
    final GotoPageModule owner;

    InputFocusListener(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            owner.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
