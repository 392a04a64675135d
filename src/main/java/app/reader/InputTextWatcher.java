/*
 * Only afterTextChanged acts. After each edit the owner's clear button becomes visible when the
 * input holds at least one char, and invisible, still keeping its layout space, when it is empty.
 */
package app.reader;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The clear button shows while the page input holds text.
 */
class InputTextWatcher implements TextWatcher {
    final GotoPageModule owner;

    InputTextWatcher(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
