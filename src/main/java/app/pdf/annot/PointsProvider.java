/*
 * Annotation properties that also expose an ordered list of points.
 */
package app.pdf.annot;

import android.graphics.PointF;

import app.pdf.ui.tool.AnnotProperties;

import java.util.ArrayList;

public interface PointsProvider extends AnnotProperties {
    ArrayList<PointF> getPoints();
}
