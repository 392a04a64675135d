/*
 * Public subtype of the view control's f_2 interface that declares nothing more.
 */
package app.xfa;

import com.zaltero.sdk.PDFViewCtrl;

public interface PageDrawListener extends PDFViewCtrl.f_2 {}
