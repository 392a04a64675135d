// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common.fxcrt;

// A rectangle in PDF space: bottom < top.
public class RectF {
    float left, bottom, right, top;

    public RectF() {
    }

    public RectF(float left, float bottom, float right, float top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public float b() {
        return bottom;
    }

    public float c() {
        return left;
    }

    public float d() {
        return right;
    }

    public float e() {
        return top;
    }

    public void a(float top) {
        this.top = top;
    }

    public void b(float left) {
        this.left = left;
    }

    public void c(float right) {
        this.right = right;
    }

    public void d(float bottom) {
        this.bottom = bottom;
    }
}
