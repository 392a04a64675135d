/*
 * Checks which screen ActivityLauncher.startEvaluate opens, depending on the static
 * AppConfig.isSynced flag and the number of groups passed. Every case goes through launch, which
 * returns the intent the host activity would start. The second test feeds that intent into
 * EvaluateGroupActivity to follow a tap on one group.
 */
package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.config.AppConfig;
import app.download.ActivityLauncher;
import app.download.SdkTestBase;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.evaluate.EvaluateActivityHD;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateLaunchTest extends SdkTestBase {

    /**
     * The flag is set before the call so that startEvaluate sees it at launch. The return value is
     * only the intent captured by the host's shadow, so the target screen is not created here.
     */
    static Intent launch(boolean synced, int groups) {
        AppConfig.isSynced = synced;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.getInstance().startEvaluate(host, "b1", 3, "c1", "Unit 1", GuideReadTest.groups(groups));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void oneGroupOrSeveralSyncedOrNotOpenTheirScreen() {
        assertEquals(GuideReadActivity.class.getName(), launch(false, 1).getComponent().getClassName());
        assertEquals(ChooseGroupActivity.class.getName(), launch(false, 2).getComponent().getClassName());
        assertEquals(EvaluateActivityHD.class.getName(), launch(true, 1).getComponent().getClassName());
    }

    @Test
    public void aGroupChosenFromTheSyncedListIsEvaluatedAlone() {
        EvaluateGroupActivity list = Robolectric.buildActivity(EvaluateGroupActivity.class, launch(true, 2)).setup().get();

        // Position 1 is the second group, so the evaluation below gets a list holding only Unit 2,
        // with chapter id c1 carried over from launch.
        new EvaluateGroupItemClickListener(list).onItemClick(null, 1);

        Intent evaluate = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaluateActivityHD.class.getName(), evaluate.getComponent().getClassName());
        ArrayList<EvaluateGroup> groups = evaluate.getParcelableArrayListExtra("groups");
        assertEquals("Unit 2", groups.get(0).getDescription());
        assertEquals("c1", evaluate.getStringExtra("chapter_id"));
    }
}
