/*
 * Static helpers for annotation drawing geometry. Vectors passed in are changed in place. A stroke
 * width is derived from a horizontal span and mapped through the view control. A float rectangle
 * is widened into a padded integer area.
 */
package app.pdf.annot;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;

public class PathGeometry {

    public static void scaleVector( PointF vector, float newLength )
    {
        // A zero-length vector gives NaN components, since 0/0 is NaN in floating point. Otherwise
        // (3,4) with newLength 10 becomes (6,8).
        double distance = Math.sqrt( vector.x * vector.x + vector.y * vector.y );
        vector.x = (float)( vector.x / distance ) * newLength;
        vector.y = (float)( vector.y / distance ) * newLength;
    }

    public static void rotateVector( double angle, PointF vector )
    {
        double cos = Math.cos( angle );
        double sin = Math.sin( angle );
        // Both components are copied before either is overwritten, so the y formula still uses the
        // original x. The angle is in radians, so (1,0) turned by π/2 becomes about (0,1).
        double x = (double) vector.x;
        double y = (double) vector.y;
        vector.x = (float)( x * cos - y * sin );
        vector.y = (float)( x * sin + y * cos );
    }

    public static void applyStrokeWidth( PDFViewCtrl pdfViewCtrl, int pageIndex, Paint paint, float startPointX, float endPointX )
    {
        // One sixteenth of the span, floored at 1: a span of 160 gives 10, and a span of 8 gives
        // 0.5, which is raised to 1.
        float width = Math.abs( startPointX - endPointX ) / 16.0f;
        if ( width < 1.0f )
        {
            width = 1.0f;
        }
        RectF rect = new RectF( 0, 0, width, width );
        RectF oldRect = new RectF();
        // The width-by-width square goes to pdfViewCtrl.d with pageIndex, and the absolute width
        // of what it writes into oldRect becomes the stroke width.
        pdfViewCtrl.d( rect, oldRect, pageIndex );
        paint.setStrokeWidth( Math.abs( oldRect.width() ) );
    }

    public static Rect expandRect( RectF rect, int magnitude )
    {
        Rect dirty = new Rect();
        // roundOut floors left and top and ceils right and bottom, and the negative inset grows
        // every side. So (1.2,2.7,5.1,6.0) with magnitude 3 becomes (-2,-1,9,9).
        rect.roundOut( dirty );
        dirty.inset( -magnitude, -magnitude );
        return dirty;
    }
}
