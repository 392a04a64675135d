/*
 * Draws the caret and keeps it blinking. On caretPage, with the caret visible and no step pending,
 * it draws one line, flips the paint between black and transparent, and posts CaretBlinkTask,
 * whose invalidation brings the next draw. Any other page, or a hidden caret, cancels a pending
 * step.
 */
package app.xfa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;

    class CaretDrawListener implements PDFViewCtrl.f_2 {
        final XFAFormHandler handler;

        CaretDrawListener(XFAFormHandler handler) {
            this.handler = handler;
        }

        @Override
        public void a(int index, Canvas canvas) {
            if (this.handler.caretPage == index && this.handler.caretVisible) {
                // While a step is pending, the caret is not drawn on this pass at all.
                if (!this.handler.blinkPending) {
                    RectF caretRectPage = new RectF();
                    this.handler.viewCtrl.d(this.handler.highlightRect, caretRectPage, this.handler.caretPage);
                    int viewRotation = this.handler.viewCtrl.getViewRotation();
                    // For view rotation 1 or 3 the caret is a horizontal line at the rect's larger
                    // y; otherwise it is a vertical line at the rect's larger x.
                    boolean rotated = viewRotation == 1 || viewRotation == 3;
                    if (rotated) {
                        float left = Math.max(caretRectPage.top, caretRectPage.bottom);
                        canvas.drawLine(caretRectPage.left, left, caretRectPage.right, left, this.handler.caretPaint);
                    } else {
                        float left2 = Math.max(caretRectPage.left, caretRectPage.right);
                        canvas.drawLine(left2, caretRectPage.top, left2, caretRectPage.bottom, this.handler.caretPaint);
                    }
                    this.handler.caretPaint.setColor(this.handler.caretPaint.getColor() == Color.BLACK ? Color.TRANSPARENT : Color.BLACK);
                    // postDelayed returns true once the step is queued, and that flag blocks
                    // further drawing and posting until the step runs.
                    this.handler.blinkPending = this.handler.blinkHandler.postDelayed(this.handler.blinkTask, 400L);
                    return;
                }
                return;
            }
            if (this.handler.blinkPending && this.handler.blinkTask != null) {
                this.handler.blinkHandler.removeCallbacks(this.handler.blinkTask);
                this.handler.blinkPending = false;
            }
        }
    }
