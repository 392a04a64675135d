/*
 * Leaves crop mode whenever the view control calls a(); the b() callback is left empty.
 */
package app.crop;

import com.zaltero.sdk.PDFViewCtrl;

class CropViewListener implements PDFViewCtrl.j_2 {
    final CropModule module;

    CropViewListener(CropModule module) {
        this.module = module;
    }

    @Override
    public void b() {
    }

    @Override
    public void a() {
        module.exitCrop();
    }

}
