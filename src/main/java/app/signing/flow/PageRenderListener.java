/*
 * Page draw hook that forwards the canvas to the module's renderer when one is set. The page index
 * is ignored, so it draws on every page it is called for.
 */
package app.signing.flow;

import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;

class PageRenderListener implements PDFViewCtrl.f_2
{
	final SignatureModule module;

	PageRenderListener(SignatureModule module)
	{
		this.module = module;
	}

	public void a(int pageIndex, Canvas canvas)
	{
		if (module.renderer != null)
			module.renderer.draw(canvas);
	}
}
