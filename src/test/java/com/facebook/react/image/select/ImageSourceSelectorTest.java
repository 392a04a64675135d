/*
 * Checks ImageSourceSelector.select for a 100 by 100 view. With only URL sources, the smaller one
 * wins; once a resource-named source is added, that one wins, and it resolves to a res:/ URI with
 * its fallback flag set.
 */
package com.facebook.react.image.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSourceSelectorTest {

    @Test
    public void theSourceNearestTheViewsAreaIsPicked() {
        Context context = RuntimeEnvironment.getApplication();
        ImagePipelineFactory.initialize(context);
        ImageSource small = new ImageSource(context, "https://cdn.example/small.png", 50, 50);
        ImageSource big = new ImageSource(context, "https://cdn.example/big.png", 200, 200);
        ImageSource named = new ImageSource(context, "book_default_bg", 90, 100);

        // The view's area is 10000: small gives 2500 (off by 7500) and big gives 40000 (off by
        // 30000), so small wins.
        ImageSourceSelector.SelectionResult pick = ImageSourceSelector.select(100, 100, Arrays.asList(small, big));
        assertEquals(small, pick.getSizeMatch());
        assertNull(pick.getPreferredMatch());

        // named gives 90 × 100 = 9000, off by only 1000, so it beats small.
        pick = ImageSourceSelector.select(100, 100, Arrays.asList(small, big, named));
        assertEquals(named, pick.getSizeMatch());
        assertTrue(named.isUsedFallback());
        assertEquals("res:/" + com.valrevio.clickread.R.drawable.book_default_bg, named.getUri().toString());
    }
}
