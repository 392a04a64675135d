/*
 * Implements PDFViewCtrl.j_2 with both a and b left empty; it only holds the SignatureModule
 * reference.
 */
package app.signing.flow;

import com.zaltero.sdk.PDFViewCtrl;

class PageEventListener implements PDFViewCtrl.j_2
{
	final SignatureModule module;

	PageEventListener(SignatureModule module)
	{
		this.module = module;
	}

	public void a()
	{
	}

	public void b()
	{
	}
}
