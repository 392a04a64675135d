/*
 * Lets the user drag a rectangle on one page and saves it as a square annotation. onTouchDown
 * receives every action of the gesture: a press sets startPoint and locks currentPage, a move
 * clamps endPoint to the page margins, updates boundsRect and invalidates an accumulated dirty
 * area, and a release either clears state for a zero-size tap or calls addSquareAnnot.
 * a(pageIndex, canvas) strokes boundsRect as the live preview on the locked page. onResume resets
 * the page lock and border width, pushes color, opacity and width to the property bar and rebuilds
 * the toolbar.
 */
package app.annot.square;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Square;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.controls.toolbar.ColorItem;
import app.controls.toolbar.ToolItemTags;

public class SquareTool implements ViewerTouchListener {
    /**
     * Padding in dp, converted to pixels once in the constructor; together with twelve stroke
     * widths it pads the preview when the area to redraw is computed.
     */
    private int margin = 5;
    /**
     * Extra gap, in the same units as pagePoint, kept between the dragged corner and each page
     * edge.
     */
    private float minGap = 2f;

    private Paint strokePaint;
    private Paint shadowPaint;

    private int color;
    /**
     * Opacity as a percentage, 100 by default, turned into a Paint alpha by percentToAlpha.
     */
    private int opacity;
    private float strokeWidth;

    /**
     * Reset to 5 dp and converted to pixels on every onResume; twice its value widens the edge
     * margin used when clamping the drag.
     */
    private float borderWidth = 5.0f;
    PDFViewCtrl pdfView;
    Context context;
    /**
     * drawing is true from an accepted press until a zero-size tap clears it; currentPage is -1
     * when free, otherwise it locks the tool to the page where drawing began, so events and draws
     * for other pages are ignored.
     */
    boolean drawing = false;
    int currentPage = -1;

    /**
     * endPoint is the clamped corner, so it can differ from the raw pointer position.
     */
    private PointF startPoint = new PointF(0,0);
    private PointF endPoint = new PointF(0, 0);

    /**
     * Last pointer position seen; a move at the same spot returns early without redrawing.
     */
    PointF lastPoint = new PointF(0,0);

    /**
     * Normalized rectangle spanned by startPoint and endPoint; it is both drawn and saved.
     */
    private RectF boundsRect = new RectF(0.f,0.f, 0.0f,0.0f);

    ColorItem mColorItem;
    ToolItem continuousButton;
    private ToolItem okButton;
    private PropertyBar.AnnotListener listener;

    ExtensionsManager manager;
    boolean continuous = false;
    /**
     * Union of every area invalidated during the current drag, so the outline left at an earlier,
     * larger size is also redrawn as the rectangle shrinks.
     */
    private Rect dirtyRect = new Rect(0,0,0,0);
    private Rect tempRect = new Rect(0,0,0,0);
    private RectF tempRectF = new RectF(0,0,0,0);
    private RectF tempRectF2 = new RectF(0,0,0,0);
    PropertyBar properties;

    public SquareTool(Context context, PDFViewCtrl pdfView){
        this.pdfView = pdfView;
        this.context = context;
        margin = com.zaltero.uiextensions.utils.AppDisplay.of(context).dpToPx(margin);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);

        color = PropertyBar.COLORS[6];
        opacity = 100;
        strokeWidth = 5.0f;
        manager = (ExtensionsManager) pdfView.getUIExtensionsManager();
        properties =  manager.getMainFrame().getPropertyBar();
        manager.getMainFrame().getPropertyBar().addListener(new SquareToolListener(this));
    }


    /**
     * Called on every draw, so changes made through setColor, setOpacity or setStrokeWidth show in
     * the next frame; the width is strokeWidth passed through dpToPage for this page, using the x
     * of the converted value.
     */
    private void setupPaint(int pageIndex) {
        strokePaint.setColor(color);
        strokePaint.setAlpha(com.zaltero.uiextensions.utils.AnnotValues.percentToAlpha(opacity));
        strokePaint.setAntiAlias(true);

        PointF s = new PointF(dpToPage(pageIndex,strokeWidth), dpToPage(pageIndex, strokeWidth));

        strokePaint.setStrokeWidth(s.x);

    }


    @Override
    public String getType() {
        return "Square Tool";
    }

    private void applyColor(int color) {
        if (this.mColorItem == null) {
            return;
        }
        this.mColorItem.setColor(color);
    }


    /**
     * Replaces everything on the main toolbar with three centered items, added in the order color,
     * OK, continuous; mColorItem exists only after this runs, which is why applyColor checks it
     * for null.
     */
    private void createToolbar(){

        manager.getMainFrame().getToolbar().removeAllItems();

        this.okButton = new ToolItem(context);
        this.okButton.setTag(ToolItemTags.OK);
        this.okButton.setImageResource(DrawableIds.rd_annot_create_ok_selector);
        this.okButton.setOnClickListener(new OkButtonClickListener(this));

        this.mColorItem =  new SquareColorItem(this, context);
        this.mColorItem.setTag(ToolItemTags.COLOR);
        this.mColorItem.setColor(color);
        final Rect mColorPopwRect = new Rect();
        this.mColorItem.setOnClickListener(new ColorItemClickListener(this, mColorPopwRect));


        this.continuousButton = new ToolItem(context);
        this.continuousButton.setTag(ToolItemTags.CONTINUOUS);
        this.continuousButton.setImageResource(this.getContinuousLabel(continuous));
        this.continuousButton.setOnClickListener(new ContinuousClickListener(this));

        manager.getMainFrame().getToolbar().addItem(this.mColorItem, BaseBar.ItemPosition.Position_CENTER);
        manager.getMainFrame().getToolbar().addItem(this.okButton, BaseBar.ItemPosition.Position_CENTER);
        manager.getMainFrame().getToolbar().addItem(this.continuousButton, BaseBar.ItemPosition.Position_CENTER);


    }


    @Override
    public void onResume() {
        currentPage = -1;
        borderWidth = 5.0f;
        // Resetting to 5 before converting keeps repeated resumes from converting an already
        // converted value, which would grow the border each time.
        borderWidth = com.zaltero.uiextensions.utils.AppDisplay.of(context).dpToPx(borderWidth);

        applyProperties();
        createToolbar();
    }

    @Override
    public void onPause() {
    }

    /**
     * The touch point is passed with the page index through pdfView.a into pagePoint, and all
     * later math uses pagePoint.
     */
    @Override
    public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {

        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());

        PointF pagePoint = new PointF();
        this.pdfView.a(point, pagePoint, pageIndex);

        float pointX = pagePoint.x;
        float pointY = pagePoint.y;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While a drag is in progress or a page is locked, a press on another page is
                // ignored; a press on the locked page restarts the rectangle there.
                if (drawing || this.currentPage != -1) {
                    if (this.currentPage != pageIndex) break;
                }
                drawing = true;
                startPoint.x = pointX;
                startPoint.y = pointY;
                endPoint.x = pointX;
                endPoint.y = pointY;
                lastPoint.set(pointX, pointY);
                // Clearing dirtyRect starts a fresh accumulated redraw area for this drag.
                this.dirtyRect.setEmpty();
                if (this.currentPage == -1)
                    this.currentPage = pageIndex;
                break;
            case MotionEvent.ACTION_MOVE:
                if(!drawing || this.currentPage != pageIndex){
                    break;
                }
                if(lastPoint.equals(pointX,pointY)){
                    return true;
                }
                else{
                    endPoint.x = pointX;
                    endPoint.y = pointY;
                    // Minimum distance kept from each page edge: half the converted stroke plus
                    // minGap, twice borderWidth and 2; a converted stroke of 6 with borderWidth 10
                    // and minGap 2 gives 3 + 2 + 20 + 2 = 27.
                    float rectBorderMargin = this.dpToPage(pageIndex, this.strokeWidth)/2 + minGap + borderWidth *2 +2;
                    // keep the end point inside the page margins, moving it along the drag line
                    float startY =this.startPoint.y;
                    float startX =this.startPoint.x;
                    // k and m are the slope and intercept of the line from startPoint to the
                    // pointer. A vertical drag gives an infinite k, or NaN when both differences
                    // are zero, so x is recomputed only when pointX differs from startX; a
                    // horizontal drag gives k of 0 and skips the vertical clamp.
                    float k = (pointY - startY)/(pointX - startX);
                    float m = startY - startX*k;
                    // With a margin of 20, start (100,200) and pointer (150,10) give k = -3.8 and
                    // m = 580, so the end becomes (147.37, 20), still on the drag line.
                    if(pointY <= rectBorderMargin && k != 0){
                        this.endPoint.y = rectBorderMargin;
                        if (pointX != startX) this.endPoint.x = (endPoint.y - m)/k;
                    }else if(pointY >= pdfView.d(pageIndex) - rectBorderMargin&& k != 0){
                        this.endPoint.y = pdfView.d(pageIndex) - rectBorderMargin;
                        if (pointX != startX) this.endPoint.x = (endPoint.y - m)/k;
                    }

                    // x is then clamped between the margin and pdfView.f(pageIndex) less the
                    // margin; this second clamp can move the point off the drag line.
                    if(endPoint.x <= rectBorderMargin){
                        this.endPoint.x = rectBorderMargin;
                    }else if(endPoint.x >= pdfView.f(pageIndex)- rectBorderMargin){
                        this.endPoint.x = pdfView.f(pageIndex)- rectBorderMargin;
                    }


                    setRectFromPoints(startPoint.x, startPoint.y, endPoint.x, endPoint.y);

                    // The redraw area is the bounds truncated to ints and grown on every side by
                    // strokeWidth*12 + margin; with strokeWidth 5 and a 10 px margin that is 70.
                    this.tempRect.set((int)this.boundsRect.left, (int)this.boundsRect.top,(int)this.boundsRect.right, (int)this.boundsRect.bottom);
                    this.tempRect.inset(-(int)(this.strokeWidth*12+this.margin),-(int)(this.strokeWidth*12+this.margin));

                    if(!this.dirtyRect.isEmpty()){
                        // Adding the previous dirty area covers where an older, possibly larger
                        // outline was drawn.
                        this.tempRect.union(this.dirtyRect);
                    }

                    dirtyRect.set(this.tempRect);

                    RectF rectF3 = com.zaltero.uiextensions.utils.AnnotValues.toRectF(this.tempRect);
                    // The area is passed through pdfView.b, then roundOut turns it into the
                    // integer Rect given to invalidate.
                    pdfView.b(rectF3,rectF3,pageIndex);
                    this.pdfView.invalidate(com.zaltero.uiextensions.utils.AnnotValues.roundOut(rectF3));

                    lastPoint.set(pointX,pointY);
                    return true;

                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (this.drawing && this.currentPage == pageIndex) {
                    // A press and release at the same point creates nothing: all drag state is
                    // cleared and the page lock is released.
                    if (this.startPoint.equals(this.endPoint.x, this.endPoint.y)) {
                        this.startPoint.set(0.0f,0.0f);
                        this.endPoint.set(0.0f,0.0f);
                        this.boundsRect.setEmpty();
                        lastPoint.set(0.0f,0.0f);
                        this.drawing = false;
                        this.currentPage = -1;
                        lastPoint.set(0.0f,0.0f);


                        // Outside continuous mode the tool stops being the current handler after
                        // an empty tap; in continuous mode it stays for the next rectangle.
                        if(!this.continuous){
                            ExtensionsManager extensionsManager = (ExtensionsManager) this.pdfView.getUIExtensionsManager();
                            extensionsManager.setCurrentToolHandler((ViewerTouchListener) null);
                        }

                    } else {
                        // A real drag leaves drawing and currentPage set here, and addSquareAnnot
                        // reads currentPage.
                        this.addSquareAnnot();
                    }
                }
                return true;
        }

        return true;
    }

    /**
     * Returns false because onTouchDown handles the whole gesture; onTouchMove below does the
     * same.
     */
    @Override
    public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        if ((startPoint == null || endPoint == null) || this.currentPage != pageIndex) {
            return;
        }

        canvas.save();

        this.setupPaint(pageIndex);
        canvas.drawRect(this.boundsRect, this.strokePaint);

        canvas.restore();
    }

    /**
     * Proceeds only when pdfView.h(currentPage) returns true. The Square comes from page.a with
     * the widened page rectangle converted by toPdfRect; the snapshot stores the alpha from
     * percentToAlpha divided by 255 as a fraction, the unconverted stroke width and that same
     * rectangle as bbox. The task goes to pdfView.a with an AddAnnotCallback holding the page,
     * square and snapshot.
     */
    private void addSquareAnnot(){

        if(this.pdfView.h(currentPage)){
            RectF pageRect = getPageRect(currentPage);
            try{
                PDFPage page = pdfView.getDoc().a(currentPage);

                Square square = (Square) com.zaltero.uiextensions.utils.AnnotHelper.asType(page.a(5, com.zaltero.uiextensions.utils.UiHelper.toPdfRect(pageRect)), 5);

                CreateAnnotSnapshot snapshot = new CreateAnnotSnapshot(pdfView);

                snapshot.pageIndex = currentPage;
                snapshot.color = color;
                snapshot.contents = com.zaltero.uiextensions.utils.AnnotValues.orEmpty((String) null);
                snapshot.opacity = com.zaltero.uiextensions.utils.AnnotValues.percentToAlpha(opacity)/255.0f;
                snapshot.uniqueId = com.zaltero.uiextensions.utils.AnnotValues.newUniqueName();
                snapshot.borderStyle = 0;
                snapshot.lineWidth = strokeWidth;
                snapshot.flags = 4;
                snapshot.subject = "Rectangle";
                snapshot.modifiedDate = com.zaltero.uiextensions.utils.AnnotValues.now();
                snapshot.createdDate = com.zaltero.uiextensions.utils.AnnotValues.now();
                snapshot.bbox = new RectF(pageRect);

                SquareEditTask editTask = new SquareEditTask(1, snapshot, square, pdfView);

                com.zaltero.uiextensions.annots.common.AnnotTask annotTask = new com.zaltero.uiextensions.annots.common.AnnotTask(editTask,new AddAnnotCallback(this, page, square, snapshot));
                pdfView.a(annotTask);
            }catch (com.zaltero.sdk.b_2 e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Grows boundsRect by half the converted stroke so the whole stroke lies inside the result,
     * e.g. bounds (100,100,200,150) with a stroke of 4 become (98,98,202,152), then passes it
     * through pdfView.c in scratch tempRectF2 and copies it into a new RectF the caller can keep.
     */
    private RectF getPageRect(int pageIndex){
        RectF pageRect = new RectF();

        tempRectF2.set(this.boundsRect);
        float width = dpToPage(pageIndex, strokeWidth)/2.0f;
        tempRectF2.inset(-width,-width);

        this.pdfView.c(tempRectF2, tempRectF2, pageIndex);
        pageRect.left = tempRectF2.left;
        pageRect.right = tempRectF2.right;
        pageRect.top = tempRectF2.top;
        pageRect.bottom = tempRectF2.bottom;
        return pageRect;
    }


    /**
     * Before createToolbar has built mColorItem, only the field changes; the preview picks up the
     * color on its next draw.
     */
    protected void setColor(int color) {
        this.color = color;
        this.applyColor(color);
    }
    protected void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    protected void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    protected void clearListener() {
        this.listener = null;

    }

    /**
     * The stored listener reaches the property bar only in applyProperties, so a value set here
     * takes effect at the next onResume.
     */
    void setListener(PropertyBar.AnnotListener listener) {
        this.listener = listener;
    }



    private void applyProperties(){
        // The bar gets a copy of PropertyBar.COLORS rather than the array itself.
        int[] colors = new int[PropertyBar.COLORS.length];
        System.arraycopy(PropertyBar.COLORS, 0, colors, 0,colors.length);
        colors[0] = PropertyBar.COLORS[0];
        this.properties.setColors(colors);

        // property keys: 1 color, 2 opacity, 4 line width
        this.properties.setProperty(1L,this.color);
        this.properties.setProperty(2L,this.opacity);
        this.properties.setProperty(4L,this.strokeWidth);
        this.properties.setEditable(true);

        // The flags 7 = 1 | 2 | 4 combine the three property keys set above.
        this.properties.reset(this.getFlags());
        this.properties.setPropertyChangeListener(this.listener);
    }

    // color, opacity and line width
    private long getFlags() {
        return 7L;
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Stores its argument as the continuous flag that an empty tap consults.
        this.continuous = isVisible;
    }

    int getContinuousLabel(boolean isContinuous){
        return isContinuous ? DrawableIds.rd_annot_create_continuously_true_selector:DrawableIds.rd_annot_create_continuously_false_selector;
    }



    /**
     * Orders the coordinates so boundsRect stays normalized whichever way the user drags; (150,20)
     * to (100,200) gives left 100, top 20, right 150, bottom 200.
     */
    private void setRectFromPoints(float x0, float y0, float x1, float y1){
        float left = Math.min(x0,x1);
        float top = Math.min(y0,y1);
        float right = Math.max(x0,x1);
        float bottom = Math.max(y0, y1);
        this.boundsRect.left = left;
        this.boundsRect.top = top;
        this.boundsRect.right = right;
        this.boundsRect.bottom = bottom;
    }

    /**
     * Maps a dp length to this page by passing a dp-by-dp rect through pdfView.d in the shared
     * tempRectF and taking the absolute width, so the result is never negative.
     */
    private float dpToPage(int pageIndex, float dp){
        this.tempRectF.set(0.0f,0.0f, dp,dp);
        this.pdfView.d(this.tempRectF, this.tempRectF, pageIndex);
        return Math.abs(this.tempRectF.width());
    }
}
