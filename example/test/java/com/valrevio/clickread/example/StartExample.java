/*
 * Runs the example end to end under Robolectric with native graphics. A ContentServer on
 * stubs/data is set as AppConfig.hostUrl, MainActivity is set up, and the test polls until the
 * book list appears or an error status shows. It then taps the book with id en-3a and builds
 * PRViewActivity from the intent that was started. Once the loading view hides, it renders the
 * window into a 720x1280 PNG and prints every visible non-empty text.
 */
package com.valrevio.clickread.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppConfig;
import app.download.ResourceId;
import com.velvalix.frame.diandu.activity.PRViewActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.ContentServer;

/**
 * The start: runs the stand-in server on stubs/data, launches the host's launcher activity, which
 * lists the user's books, opens the English book as a user taps it (BookOpener starts the reading
 * screen), saves the reading screen to target/start-screen.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(new File("stubs/data"));
        AppConfig.hostUrl = server.url();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls at most 200 times, idling the main looper and sleeping 50 ms each round, so the
        // wait is capped near 10 seconds of sleep; it stops early once the adapter is set or the
        // status starts with Error.
        for (int i = 0; i < 200 && activity.books.getAdapter() == null
                && !activity.status.getText().toString().startsWith("Error"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Falls back to row 0 if no book has the id en-3a; with several matches the last one wins.
        int english = 0;
        for (int i = 0; i < activity.shown.size(); i++) {
            if ("en-3a".equals(activity.shown.get(i).id)) {
                english = i;
            }
        }
        activity.books.performItemClick(null, english, english);
        // getNextStartedActivity returns the intent started by the click, so the reading screen is
        // built with the extras BookOpener put in it.
        PRViewActivity screen = Robolectric.buildActivity(PRViewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View loading = screen.findViewById(ResourceId.read_load_res_rel);
        for (int i = 0; i < 200 && loading.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap's 720x1280 size before
        // drawing, so the capture covers the whole screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        printTexts(root);
        server.stop();
    }

    static void printTexts(View view) {
        // Any view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
