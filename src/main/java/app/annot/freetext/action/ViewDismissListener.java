package app.annot.freetext.action;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * a() closes whichever of the view's two popups is showing. b() does nothing.
 */
class ViewDismissListener implements PDFViewCtrl.j_2 {
    /**
     * This field holds the reference of the intended {@code PageView} object
     */
    final PageView view;

    /**
     * Constructs the instance of the {@code ViewDismissListener} type with the view listener.
     *
     * @param view
     *        {@code [in]} the instance of the {@code PageView} type, which is used during the
     *        initialization.
     */
    ViewDismissListener( final PageView view ) {
        this.view = view;
    }

    @Override
    public void a() {
        // Each popup is checked for null and for showing, because either one may be absent or
        // already closed.
        if (view.popups.getFirstPopup() != null && view.popups.getFirstPopup().isShowing())
            view.popups.getFirstPopup().dismiss();
        if (view.popups.getSecondPopup() != null && view.popups.getSecondPopup().isShowing())
            view.popups.getSecondPopup().dismiss();
    }

    @Override
    public void b() {
    }

}
