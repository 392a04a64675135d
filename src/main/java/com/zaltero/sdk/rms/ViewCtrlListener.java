/*
 * Implements PDFViewCtrl.b_2 and keeps a reference to its RmsManager2, adding no other members.
 */
package com.zaltero.sdk.rms;

import com.zaltero.sdk.PDFViewCtrl;

class ViewCtrlListener implements PDFViewCtrl.b_2 {

	final RmsManager2 manager;
	
	ViewCtrlListener(RmsManager2 manager) {
		this.manager = manager;
	}
}
