/*
 * Tests three dialog paths under Robolectric: a LoadingDialog showing its tip text, an
 * EncryptDialogFragment reporting OK to its listener and closing, and DialogManager forgetting the
 * cancel callback of a dialog it has dismissed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.reader.ReaderBook;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void loadingDialogShowsItsTip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity, "Saving the book");
        loading.show();

        assertTrue(loading.isShowing());
        // ShadowDialog.getLatestDialog returns the last dialog shown, here the loading dialog, so
        // its tip view holds the text passed to the constructor.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(ResourceIds2.progress_tip);
        assertEquals("Saving the book", tip.getText().toString());
        loading.dismiss();
        assertFalse(loading.isShowing());
    }

    @Test
    public void encryptDialogConfirmReachesItsListener() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Callbacks append in order, so the final list shows both which callbacks ran and how
        // often.
        List<String> results = new ArrayList<>();
        EncryptDialogFragment fragment = EncryptDialogFragment.newInstance(true);
        fragment.setListener(new EncryptDialogFragment.ResultListener() {
            @Override
            public void onCancel() {
                results.add("cancel");
            }

            @Override
            public void onResult(boolean encrypt) {
                results.add("encrypt " + encrypt);
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "encrypt");
        // Runs the pending show transaction now, so getDialog returns the created dialog on the
        // next line instead of null.
        activity.getSupportFragmentManager().executePendingTransactions();

        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Encrypt", ((TextView) dialog.findViewById(ResourceIds2.fx_dialog_title)).getText().toString());
        ReaderBook.waitClick();
        dialog.findViewById(ResourceIds2.fx_dialog_ok).performClick();
        // Idles the main looper so anything the click posted to the main thread has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the result callback ran; a cancel callback on the OK path would add a second entry.
        assertEquals(List.of("encrypt true"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDismissedDialogLeavesNoCancelCallbackForDismissAll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> cancels = new ArrayList<>();
        Dialog dialog = new Dialog(activity);
        DialogManager.getInstance().showDialog(dialog, () -> cancels.add("cancel"));
        // Dismissing through the manager must drop the callback that showDialog registered, so
        // dismissAll afterwards has nothing to cancel and the list stays empty.
        DialogManager.getInstance().dismissDialog(dialog);
        DialogManager.getInstance().dismissAll();

        assertEquals(List.of(), cancels);
    }
}
