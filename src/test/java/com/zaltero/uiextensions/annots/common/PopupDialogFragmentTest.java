/*
 * Shows a PopupDialogFragment holding a TextView at the left-top offset (10, 20). It checks that
 * the dialog is up, that the content is wrapped in popupLayout and that the window's y is 20. It
 * then sends a touch down far outside the content and checks that the popup closes.
 */
package com.zaltero.uiextensions.annots.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupDialogFragmentTest {

    @Test
    public void aPopupShowsItsContentWhereAskedAndAPressOutsideItClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView content = new TextView(activity);
        PopupDialogFragment popup = new PopupDialogFragment();
        popup.setupPopup(activity, content, "popup", true, true);

        popup.showAt(content, Gravity.LEFT | Gravity.TOP, 10, 20);
        // Runs the show transaction now, so the dialog exists before it is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(popup.isShowing());
        assertTrue(popup.getDialog().isShowing());
        assertSame(popup.popupLayout, content.getParent());
        assertEquals(20, popup.getDialog().getWindow().getAttributes().y);

        // (5000, 5000) lies well beyond the bare TextView's bounds.
        popup.popupLayout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5000, 5000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        // Passes whether the dialog has been cleared or is only hidden.
        assertFalse(popup.getDialog() != null && popup.getDialog().isShowing());
    }
}
