package annot.edit;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;

import app.annot.AnnotToolBase;

/**
 * The values of a strikeout text markup that an undo record keeps.
 */
public abstract class AnnotUndoItem extends AnnotToolBase
{
	public PDFViewCtrl pdfViewCtrl;
	public int pageIndex;
	public String nm;
	public int color;
	public float opacity;
	public RectF bbox;
	public float[] quadPoints;
	public String contents;
}
