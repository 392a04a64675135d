/*
 * Checks that installLibrary copies librdk.so from a given folder into the app's private jniLibs
 * directory, with hasLibrary reporting false before the copy and true after.
 */
package com.velvalix.frame.diandu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeLibUtilTest {

    @Test
    public void installLibraryCopiesTheEngineLibraryIntoTheAppsLibFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = new File(context.getCacheDir(), "libcache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "librdk.so"))) {
            // Four bytes, so the length check after install shows the whole file was copied.
            out.write(new byte[]{0x7f, 'E', 'L', 'F'});
        }
        // Nothing has been installed yet, so the library must not be found.
        assertFalse(NativeLibUtil.hasLibrary(context));

        NativeLibUtil.installLibrary(context, cache.getAbsolutePath());

        assertTrue(NativeLibUtil.hasLibrary(context));
        assertTrue(new File(context.getDir("jniLibs", Context.MODE_PRIVATE), "librdk.so").length() == 4);
    }
}
