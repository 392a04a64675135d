package app.res.drawable.annots.freetext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;

import java.util.ArrayList;

/**
 * Lays out and draws the text of a free text being edited: the fonts a free text may use (by id),
 * lines wrapped to the box, the caret and its blinking, and the box size told to the listener.
 * Sizes are in page-view pixels; font sizes are in PDF units and scaled to the page.
 */
public class TextLayoutHelper {
    /**
     * Told of the laid-out box and of the caret a tap placed.
     */
    public interface Listener {
        void onWidthChanged(float newWidth);

        void onHeightChanged(float newHeight);

        void onCursorMoved(int offset);

        void onPointChanged(float x, float y);
    }

    /**
     * The caret blink: each run shows or hides the caret and runs again 500 ms later.
     */
    public class Blink extends Handler implements Runnable {
        Blink() {
            super(Looper.getMainLooper());
        }

        @Override
        public void run() {
            caretVisible = !caretVisible;
            pdfView.invalidate();
            postDelayed(this, 500);
        }
    }

    static final String[] FONTS = {"Courier", "Helvetica", "Times-Roman"};

    private Context context;
    private PDFViewCtrl pdfView;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Blink blink = new Blink();
    private Listener listener;
    private int pageIndex;
    private String text = "";
    private boolean editing;
    private PointF startPoint = new PointF();
    private PointF editPoint = new PointF();
    private PointF tappedPoint = new PointF();
    private float maxWidth, maxHeight;
    private float fontSize;
    private int selectIndex;
    boolean caretVisible;
    private float keyboardOffset;

    public TextLayoutHelper(Context context, PDFViewCtrl pdfView) {
        this.context = context;
        this.pdfView = pdfView;
    }

    public int fontIdByName(String name) {
        for (int i = 0; i < FONTS.length; i++) {
            if (FONTS[i].equals(name))
                return i;
        }
        return 0;
    }

    /**
     * The id of the font of a default appearance; a font this helper does not know is id 0.
     */
    public int fontIdOf(DefaultAppearance da, PDFDoc doc) {
        Font font = da.c();
        return font == null || font.b() ? 0 : fontIdByName(font.getName());
    }

    public Font fontForId(int id) {
        return new Font(fontType(id));
    }

    public String fontType(int id) {
        return FONTS[id >= 0 && id < FONTS.length ? id : 0];
    }

    /**
     * Line breaks of any kind become "\r", the one a free text keeps.
     */
    public static String normalize(String text) {
        return text.replace("\r\n", "\r").replace('\n', '\r');
    }

    /**
     * The text as a free text keeps it, laid out again after each edit.
     */
    public static String layout(String text) {
        return normalize(text);
    }

    private void setupPaint(PDFViewCtrl pdfView, int pageIndex, String fontName, float fontSize) {
        Typeface face = fontName.startsWith("Courier") ? Typeface.MONOSPACE
                : fontName.startsWith("Times") ? Typeface.SERIF : Typeface.SANS_SERIF;
        paint.setTypeface(face);
        RectF size = new RectF(0, 0, fontSize, fontSize);
        pdfView.d(size, size, pageIndex);
        paint.setTextSize(Math.abs(size.width()));
    }

    /**
     * The width of one wide character in the font and size, the least width a box may have.
     */
    public float measureWidth(PDFViewCtrl pdfView, int pageIndex, String fontName, float fontSize) {
        setupPaint(pdfView, pageIndex, fontName, fontSize);
        return paint.measureText("W");
    }

    public ArrayList<String> layoutText(PDFViewCtrl pdfView, int pageIndex, RectF rect, String text, String fontName,
                                        float fontSize, int rotation, boolean editing) {
        return wrapText(pdfView, pageIndex, rect, text, fontName, fontSize);
    }

    /**
     * The lines of text wrapped to the width of rect; the last line of each paragraph keeps its
     * line break.
     */
    public ArrayList<String> wrapText(PDFViewCtrl pdfView, int pageIndex, RectF rect, String text, String fontName,
                                      float fontSize) {
        setupPaint(pdfView, pageIndex, fontName, fontSize);
        return wrap(text == null ? "" : text, Math.abs(rect.width()));
    }

    private ArrayList<String> wrap(String text, float width) {
        ArrayList<String> lines = new ArrayList<>();
        int start = 0;
        while (start <= text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != '\r' && text.charAt(end) != '\n')
                end++;
            int lineStart = start;
            while (lineStart < end) {
                int count = Math.max(1, Math.min(end - lineStart, paint.breakText(text, lineStart, end, true, width, null)));
                lines.add(text.substring(lineStart, lineStart + count));
                lineStart += count;
            }
            if (end == text.length()) {
                if (lineStart == start)
                    lines.add("");
                break;
            }
            if (lineStart == start)
                lines.add("");
            lines.set(lines.size() - 1, lines.get(lines.size() - 1) + text.charAt(end));
            start = end + 1;
        }
        return lines;
    }

    public void setEditCallback(Listener listener) {
        this.listener = listener;
    }

    public void setTextString(int pageIndex, String text, boolean editing) {
        this.pageIndex = pageIndex;
        this.text = text == null ? "" : text;
        this.editing = editing;
    }

    public void setStartPoint(PointF point) {
        startPoint.set(point);
    }

    public void setEditPoint(PointF point) {
        editPoint.set(point);
    }

    public void setMaxRect(float width, float height) {
        maxWidth = width;
        maxHeight = height;
    }

    public void setTextColor(int color, int alpha) {
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    public void setFont(String fontName, float fontSize) {
        this.fontSize = fontSize;
        setupPaint(pdfView, pageIndex, fontName, fontSize);
    }

    public void setCurrentSelectIndex(int index) {
        selectIndex = index;
    }

    public void setCaretVisible(boolean visible) {
        caretVisible = visible;
    }

    /**
     * Shows the caret at once and starts its blink again.
     */
    public void refreshCaret() {
        tappedPoint.set(0, 0);
        caretVisible = true;
        blink.removeCallbacks(blink);
        blink.postDelayed(blink, 500);
    }

    public Blink getHandler() {
        return blink;
    }

    public Blink getBlink() {
        return blink;
    }

    public float getKeyboardOffset() {
        return keyboardOffset;
    }

    public void setKeyboardOffset(float offset) {
        keyboardOffset = offset;
    }

    /**
     * The page-view point the page is scrolled to so that the box's top left shows.
     */
    public PointF getPageViewOrigin(PDFViewCtrl pdfView, int pageIndex, float x, float y) {
        return new PointF(x, y - keyboardOffset);
    }

    /**
     * Draws the lines from the start point, tells the listener the size they take, moves the caret
     * to a newly tapped point (telling the listener the point, in PDF coordinates) and, while
     * editing, draws the caret.
     */
    public void drawText(Canvas canvas) {
        boolean newTap = (editPoint.x != 0 || editPoint.y != 0) && !editPoint.equals(tappedPoint.x, tappedPoint.y);
        ArrayList<String> lines = wrap(text, maxWidth);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 0;
        int index = 0;
        int tapped = -1;
        float caretX = startPoint.x, caretY = startPoint.y;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            String shown = line.endsWith("\r") || line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            float top = startPoint.y + i * lineHeight;
            if (top + lineHeight > startPoint.y + maxHeight && i > 0)
                break;
            canvas.drawText(shown, startPoint.x, top - metrics.ascent, paint);
            width = Math.max(width, paint.measureText(shown));
            if (newTap && editPoint.y >= top && editPoint.y < top + lineHeight)
                tapped = index + Math.min(shown.length(), paint.breakText(shown, true, Math.max(0, editPoint.x - startPoint.x), null));
            if (selectIndex >= index && selectIndex <= index + shown.length()) {
                caretX = startPoint.x + paint.measureText(shown, 0, selectIndex - index);
                caretY = top;
            }
            index += line.length();
        }
        if (listener != null) {
            listener.onWidthChanged(width);
            listener.onHeightChanged(lines.size() * lineHeight);
            if (tapped >= 0) {
                tappedPoint.set(editPoint);
                PointF point = new PointF(editPoint.x, editPoint.y);
                pdfView.c(point, point, pageIndex);
                listener.onCursorMoved(tapped);
                listener.onPointChanged(point.x, point.y);
            }
        }
        if (editing && caretVisible)
            canvas.drawLine(caretX, caretY, caretX, caretY + lineHeight, paint);
    }
}
