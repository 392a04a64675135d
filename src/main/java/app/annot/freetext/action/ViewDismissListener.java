package app.annot.freetext.action;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * a() closes whichever of the view's two popups is showing. b() does nothing.
 */
class ViewDismissListener implements PDFViewCtrl.j_2 {
    /**
     * This field holds the reference of the intended {@code FreeTextEditor} object
     */
    final FreeTextEditor view;

    /**
     * Constructs the instance of the {@code ViewDismissListener} type with the view listener.
     *
     * @param view
     *        {@code [in]} the instance of the {@code FreeTextEditor} type, which is used during the
     *        initialization.
     */
    ViewDismissListener( final FreeTextEditor view ) {
        this.view = view;
    }

    @Override
    public void a() {
        // Each popup is checked for null and for showing, because either one may be absent or
        // already closed.
        if (view.getQuickBar() != null && view.getQuickBar().isShowing())
            view.getQuickBar().dismiss();
        if (view.getPropertyBar() != null && view.getPropertyBar().isShowing())
            view.getPropertyBar().dismiss();
    }

    @Override
    public void b() {
    }

}
