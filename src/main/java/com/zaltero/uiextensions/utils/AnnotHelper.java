package com.zaltero.uiextensions.utils;

import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.sdk.pdf.annots.Screen;

/**
 * Annotation helpers.
 */
public class AnnotHelper {
    /**
     * The annotation as its own type; the engine hands annotations out typed already.
     */
    public static Annot asOwnType(Annot annot) {
        return annot;
    }

    /**
     * The annotation as the type of the given code (3 free text, 5 square ...); the engine hands
     * annotations out typed already.
     */
    public static Annot asType(Annot annot, int type) {
        return annot;
    }

    /**
     * Are a and b the same annotation (the same unique name on the same page).
     */
    public static boolean isSameAnnot(Annot a, Annot b) {
        if (a == b)
            return true;
        if (a == null || b == null)
            return false;
        return a.i().g() == b.i().g() && a.l() != null && a.l().equals(b.l());
    }

    /**
     * Is annot the current annotation: the same annotation as current, and never when nothing is
     * current.
     */
    public static boolean isCurrent(Annot current, Annot annot) {
        return current != null && isSameAnnot(current, annot);
    }

    /**
     * The type of the handler of an annotation: its own type, 201 (the book's page images) for a
     * screen annotation without a rendition action (a media one keeps 21) and 100 (text boxes) for
     * a free text without an intent.
     */
    public static int handlerType(Annot annot) {
        if (annot instanceof com.zaltero.sdk.pdf.annots.FreeText && ((com.zaltero.sdk.pdf.annots.FreeText) annot).t() == null)
            return 100;
        return annot instanceof Screen && ((Screen) annot).getAction() == null ? 201 : annot.k();
    }

    /**
     * The point of a touch in the page view of pageIndex.
     */
    public static android.graphics.PointF pageViewPoint(com.zaltero.sdk.PDFViewCtrl pdfViewCtrl, int pageIndex, android.view.MotionEvent motionEvent) {
        android.graphics.PointF point = new android.graphics.PointF(motionEvent.getX(), motionEvent.getY());
        pdfViewCtrl.a(point, point, pageIndex);
        return point;
    }

    /**
     * The dashes of a selection outline.
     */
    public static android.graphics.PathEffect selectionDash() {
        return new android.graphics.DashPathEffect(new float[]{6, 4}, 0);
    }

    /**
     * Is the annotation read-only (flag 64).
     */
    public static boolean isReadOnly(Annot annot) {
        return (annot.f() & 64) != 0;
    }

    /**
     * Is the annotation locked (flag 128).
     */
    public static boolean isLocked(Annot annot) {
        return (annot.f() & 128) != 0;
    }

    private android.content.Context context;

    /**
     * The helpers that need a context, for sizes in pixels.
     */
    public static AnnotHelper of(android.content.Context context) {
        AnnotHelper util = new AnnotHelper();
        util.context = context;
        return util;
    }

    /**
     * The width of a selection outline in pixels (1 dp).
     */
    public float selectionWidth() {
        return AppDisplay.of(context).dpToPx(1);
    }

    /**
     * Keeps whether a tool goes on creating after each annotation it adds (continuous creation).
     */
    public void setContinuous(boolean continuous) {
        context.getSharedPreferences("annot_settings", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("continuous", continuous).apply();
    }

    public boolean isContinuous() {
        return context.getSharedPreferences("annot_settings", android.content.Context.MODE_PRIVATE)
                .getBoolean("continuous", false);
    }

    /**
     * The space between an annotation and its selection outline, in page-view pixels.
     */
    public static int selectionMargin() {
        return 5;
    }

    /**
     * The annotation of page whose unique name is nm, or null.
     */
    public static Annot findAnnot(com.zaltero.sdk.pdf.PDFPage page, String nm) {
        for (int i = 0; nm != null && i < page.d(); i++) {
            if (nm.equals(page.c(i).l()))
                return page.c(i);
        }
        return null;
    }

    /**
     * Can the annotation have comments (a markup annotation).
     */
    public static boolean isMarkup(Annot annot) {
        return annot.n();
    }

    /**
     * Is there no annotation behind it.
     */
    public static boolean isEmpty(Annot annot) {
        return annot.m();
    }

    /**
     * Can the annotation be deleted (not locked).
     */
    public static boolean canDelete(Annot annot) {
        return !isLocked(annot);
    }

    /**
     * The annotation this one replies to, or null.
     */
    public static Annot replyTo(Annot annot) {
        return annot instanceof Markup ? ((Markup) annot).getReplyTo() : null;
    }

    /**
     * The author of a markup annotation, or "".
     */
    public static String author(Annot annot) {
        return annot instanceof Markup && ((Markup) annot).x() != null ? ((Markup) annot).x() : "";
    }

    /**
     * Tells the user the text is copied.
     */
    public static void toastCopied(android.content.Context context) {
        android.widget.Toast.makeText(context, app.res.drawable.StringResources.fm_annot_copy, android.widget.Toast.LENGTH_SHORT).show();
    }
}
