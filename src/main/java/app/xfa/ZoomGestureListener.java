/*
 * Marks the form handler as zooming from the start to the end of a scale gesture, which holds back
 * its region invalidations, and clears the mark when the gesture ends. Both steps are skipped
 * while no form handler exists.
 */
package app.xfa;

import android.view.ScaleGestureDetector;

import com.zaltero.sdk.PDFViewCtrl;

    class ZoomGestureListener implements PDFViewCtrl.k_2 {
        final XFAModule module;

        ZoomGestureListener(XFAModule module) {
            this.module = module;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (this.module.formHandler != null) {
                this.module.formHandler.setZooming(true);
            }
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (this.module.formHandler != null) {
                this.module.formHandler.setZooming(false);
            }
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }
    }
