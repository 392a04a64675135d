/*
 * A dialog with Cancel and OK buttons above a 600-pixel-high drawing pad. Each touch adds to a
 * path that is redrawn onto the pad's white bitmap. OK finds the drawn bounds, saves the bitmap as
 * a PNG named by the current time in the given folder, and passes the bitmap, bounds and file path
 * to the callback. init() must be called before the buttons are used, since both call the
 * callback.
 */
package com.zaltero.uiextensions.modules.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.res.drawable.StringResources;

/**
 * The ink signature pad ("InkSignFragment"): the finger draws on a white pad; OK saves the drawing
 * as a PNG in the signature folder and hands it, with the drawn bounds, to the callback; Cancel
 * closes it.
 */
public class InkSignFragment extends DialogFragment {
    public interface Callback {
        void onCancel();

        void onFinish(boolean finished, Bitmap bitmap, Rect rect, int pageIndex, String path);
    }

    private Callback callback;
    private int pageIndex;
    private String folder;
    private Pad pad;

    /**
     * Sets the page index and folder that finish() later passes on, and the callback both buttons
     * use.
     */
    public void init(int pageIndex, String folder, Callback callback) {
        this.pageIndex = pageIndex;
        this.folder = folder;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button cancel = new Button(getContext());
        cancel.setText(StringResources.fx_string_cancel);
        cancel.setOnClickListener(v -> callback.onCancel());
        Button ok = new Button(getContext());
        ok.setText(StringResources.fx_string_ok);
        ok.setOnClickListener(v -> finish());
        root.addView(cancel);
        root.addView(ok);
        pad = new Pad(getContext());
        // Full width, and 600 raw pixels high rather than dp.
        root.addView(pad, new LinearLayout.LayoutParams(-1, 600));
        return root;
    }

    private void finish() {
        RectF bounds = new RectF();
        pad.path.computeBounds(bounds, true);
        // Nothing happens while the pad has no size yet or nothing is drawn. A single tap moves to
        // and lines to one point, so its bounds are empty and it is ignored.
        if (pad.bitmap == null || bounds.isEmpty())
            return;
        Rect rect = new Rect();
        bounds.roundOut(rect);
        // Grows the rect by 5 px on each side. For example, bounds (10.2, 20.7, 50.1, 60) round
        // out to (10, 20, 51, 60), which becomes (5, 15, 56, 65).
        rect.inset(-5, -5);
        // Clips the grown rect to the bitmap, so a stroke near an edge cannot give a rect reaching
        // past it.
        rect.intersect(0, 0, pad.bitmap.getWidth(), pad.bitmap.getHeight());
        // The name is the current time in milliseconds; mkdirs creates the folder if it is
        // missing.
        File file = new File(folder, System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = pad.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // A failed compress or write returns without telling the callback.
        if (!saved)
            return;
        // The callback gets the pad's whole bitmap, not a cropped copy, with rect marking the
        // drawn part; later strokes on the pad change that same bitmap.
        callback.onFinish(true, pad.bitmap, rect, pageIndex, file.getPath());
    }

    static class Pad extends View {
        /**
         * Holds every stroke drawn so far, and each ACTION_DOWN starts a new contour with moveTo.
         */
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap;

        Pad(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(Color.BLACK);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // A resize replaces the bitmap with a blank white one. The path keeps the strokes, so
            // the next touch redraws them all.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every action other than ACTION_DOWN, including move, up and cancel, extends the
            // current contour to the touch point.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                path.moveTo(event.getX(), event.getY());
            else
                path.lineTo(event.getX(), event.getY());
            // The whole path is drawn again on each event, so the bitmap always shows every
            // stroke.
            if (bitmap != null)
                new Canvas(bitmap).drawPath(path, paint);
            invalidate();
            // Consuming the down event is what makes the view receive the moves and the up that
            // follow.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Only the bitmap is shown; the path appears on screen only through it.
            if (bitmap != null)
                canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
