/*
 * Draws a grey filled bar centred in the view on top of whatever image the view already shows. The
 * bar's width comes from the toolbar's strokeWidth and its height from its buttonSize.
 */
package com.zaltero.uiextensions.annots.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.drawable.Annotation;

class ColorDotImageView extends AppCompatImageView {
    final AnnotToolbar owner;
    /**
     * Paint and rect are fields so that each draw reuses them instead of allocating new ones.
     */
    Paint paint = new Paint();
    RectF rect = new RectF();

    ColorDotImageView(AnnotToolbar owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.owner.context.getResources().getColor(Annotation.ux_color_grey_ff878787));
        this.paint.setStyle(Paint.Style.FILL);
        int width = this.getWidth();
        int height = this.getHeight();
        // Halving the leftover space centres the bar: a 40x40 view with strokeWidth 2 and
        // buttonSize 20 gives left 19, top 10, right 21 and bottom 30.
        this.rect.set(((float) width - this.owner.strokeWidth) / 2.0F, ((float) height - this.owner.buttonSize) / 2.0F, ((float) width + this.owner.strokeWidth) / 2.0F, ((float) height + this.owner.buttonSize) / 2.0F);
        canvas.drawRect(this.rect, this.paint);
    }
}
