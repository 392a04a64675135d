/*
 * ForwardWidgetSearchTask posts this to the main handler with the widget it found. There it moves
 * the view to that widget on forwardPageIndex, the page where the search stopped, makes it the
 * search's current widget and passes it to the XFA document.
 */
package app.xfa;

import android.graphics.PointF;
import android.graphics.RectF;

import com.zaltero.sdk.addon.xfa.XFAWidget;

    class ForwardWidgetScrollTask implements Runnable {
        final ForwardWidgetSearchTask owner;
        final int widgetType;
        final XFAWidget widget;

        ForwardWidgetScrollTask(ForwardWidgetSearchTask owner, int widgetType, XFAWidget widget) {
            this.owner = owner;
            this.widgetType = widgetType;
            this.widget = widget;
        }

        @Override
        public void run() {
            try {
                // Only type-7 widgets move the search's anchor point, to the rectangle's left plus
                // 5 and top minus 5.
                if (this.widgetType == 7) {
                    RectF rectF = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(this.widget.c());
                    rectF.left += 5.0f;
                    rectF.top -= 5.0f;
                    this.owner.search.anchorPoint.set(rectF.left, rectF.top);
                }
                // Clearing first means a null widget, or one whose g() is true, leaves no widget
                // current.
                this.owner.search.setCurrentWidget(null);
                if (this.widget != null && !this.widget.g()) {
                    RectF pdfRect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(this.widget.c());
                    RectF viewRect = new RectF(pdfRect);
                    if (this.owner.search.viewCtrl.d(viewRect, viewRect, this.owner.search.forwardPageIndex)) {
                        // If d() returns true, b() is given left and top less half the spare width
                        // and height: left 100 and width 300 in a 900-wide view give 100 - (900 -
                        // 300) / 2 = -200 on x. Otherwise a() gets the PDF top-left point.
                        this.owner.search.viewCtrl.b(this.owner.search.forwardPageIndex, viewRect.left - ((this.owner.search.viewCtrl.getWidth() - viewRect.width()) / 2.0f), viewRect.top - ((this.owner.search.viewCtrl.getHeight() - viewRect.height()) / 2.0f));
                    } else {
                        this.owner.search.viewCtrl.a(this.owner.search.forwardPageIndex, new PointF(pdfRect.left, pdfRect.top));
                    }
                    this.owner.search.setCurrentWidget(this.widget);
                    this.owner.search.viewCtrl.getXFADoc().a(this.widget);
                }
            } catch (com.zaltero.sdk.b_2 e2) {
                e2.printStackTrace();
            }
        }
    }
