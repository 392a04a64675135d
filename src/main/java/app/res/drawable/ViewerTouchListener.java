/*
 * Extends PDFViewCtrl.f_2 with a type string, a visibility setter, touch down, move and up
 * callbacks taking a page index and returning boolean, and resume and pause hooks.
 */
package app.res.drawable;

import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;

public interface ViewerTouchListener extends PDFViewCtrl.f_2 {
    String getType();

    void setVisible(boolean visible);

    boolean onTouchDown(int pageIndex, MotionEvent motionEvent);

    boolean onTouchMove(int pageIndex, MotionEvent motionEvent);

    boolean onTouchUp(int pageIndex, MotionEvent motionEvent);

    void onResume();

    void onPause();
}
