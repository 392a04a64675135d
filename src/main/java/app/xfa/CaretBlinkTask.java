/*
 * Performs one blink step, which CaretDrawListener posts 400 ms after drawing the caret. While the
 * caret is visible, it invalidates the caret rectangle for caretPage, grown by 5 on each side and
 * rounded out, so the view redraws it. Clearing blinkPending then lets that redraw post the next
 * step.
 */
package app.xfa;

import android.graphics.RectF;

    class CaretBlinkTask implements Runnable {
        final XFAFormHandler handler;

        CaretBlinkTask(XFAFormHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            if (this.handler.caretVisible) {
                RectF caretRectPage = new RectF();
                this.handler.viewCtrl.d(this.handler.highlightRect, caretRectPage, this.handler.caretPage);
                caretRectPage.inset(-5.0f, -5.0f);
                this.handler.viewCtrl.invalidate(com.zaltero.uiextensions.utils.AnnotValues.roundOut(caretRectPage));
            }
            this.handler.blinkPending = false;
        }
    }
