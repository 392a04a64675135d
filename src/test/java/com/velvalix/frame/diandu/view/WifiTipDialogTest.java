/*
 * Shows WifiTipDialog in a bare activity, ticks its checkbox and presses confirm or cancel. Each
 * test then checks the StateHolder count posted on EventBus and the stored pref_show_wifi_tip
 * flag. Confirm posts 1 and stores false; cancel posts 2 and keeps the flag reading true.
 */
package com.velvalix.frame.diandu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.download.ResourceId;
import app.net.holder.StateHolder;
import com.velvalix.frame.diandu.utils.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class WifiTipDialogTest {

    private final List<Integer> states = new ArrayList<>();
    private Activity activity;

    @Subscribe
    public void onState(StateHolder state) {
        states.add(state.getCount());
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private WifiTipDialog show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered here rather than in a @Before method; the @After method unregisters it again.
        EventBus.getDefault().register(this);
        WifiTipDialog dialog = new WifiTipDialog();
        dialog.show(activity.getFragmentManager(), "wifi");
        // Runs the show transaction and the posted work now, so getView() returns the dialog's
        // view.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void continueWithTheBoxTickedTurnsTheTipOff() {
        WifiTipDialog dialog = show();
        ((CheckBox) dialog.getView().findViewById(ResourceId.cb_issele)).setChecked(true);
        dialog.getView().findViewById(ResourceId.confirm).performClick();

        assertEquals(List.of(1), states);
        // The default passed is true, so reading false means false was stored.
        assertFalse(PrefsUtil.getBoolean2(activity, "pref_show_wifi_tip", true));
    }

    @Test
    public void cancelLeavesTheTipOn() {
        WifiTipDialog dialog = show();
        ((CheckBox) dialog.getView().findViewById(ResourceId.cb_issele)).setChecked(true);
        dialog.getView().findViewById(ResourceId.cancel).performClick();

        assertEquals(List.of(2), states);
        // The ticked box has no effect when the dialog is cancelled.
        assertTrue(PrefsUtil.getBoolean2(activity, "pref_show_wifi_tip", true));
    }
}
