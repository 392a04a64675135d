package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.config.AppConfig;
import app.database.LocalDataStore;
import app.download.ResourceId;
import app.download.SdkTestBase;
import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideReadTest extends SdkTestBase {
    static final String GROUP = "{\"description\":\"Unit %d\",\"items\":[{\"id\":\"s1\",\"sid\":\"s1\",\"audioId\":\"a1\","
            + "\"text\":\"Good morning\",\"content\":\"Good morning\",\"audioPath\":\"audio/s1.mp3\",\"start\":\"0\",\"stop\":\"1\"}]}";

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    static ArrayList<EvaluateGroup> groups(int count) {
        ArrayList<EvaluateGroup> groups = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            groups.add(new Gson().fromJson(String.format(GROUP, i), EvaluateGroup.class));
        }
        return groups;
    }

    @Test
    public void aChosenGroupOpensItsFollowReadWhichTheRefusedLicenceKeepsClosed() throws Exception {
        AppConfig.isSynced = false;
        // as ActivityLauncher.startEvaluate opens several groups unsynced
        Intent intent = new Intent(app, ChooseGroupActivity.class);
        intent.putExtra("chapter_id", "c1");
        intent.putExtra("book_info", "b1");
        intent.putParcelableArrayListExtra("groups", groups(2));
        ChooseGroupActivity choose = Robolectric.buildActivity(ChooseGroupActivity.class, intent).setup().get();

        new ChooseGroupItemListener(choose).onItemClick(null, 1);

        Intent guide = shadowOf(choose).getNextStartedActivity();
        assertEquals(GuideReadActivity.class.getName(), guide.getComponent().getClassName());
        GuideReadActivity read = Robolectric.buildActivity(GuideReadActivity.class, guide).setup().get();
        assertEquals("Unit 2", ((TextView) read.findViewById(ResourceId.tv_title)).getText().toString());
        waitFor(() -> read.requestDone);

        read.findViewById(ResourceId.tv_start).performClick();

        assertEquals("2", read.readState);
        assertNull(shadowOf(read).getNextStartedActivity());
        assertEquals("暂无测评权限", ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceId.toast_text)).getText().toString());
    }

    @Test
    public void theCardEvaluationFetchesTheOriginalAndScoresARecording() throws Exception {
        write("files/audio/s1.mp3", new byte[]{1, 2, 3});
        initSdk(false, null);
        AppConfig.platform = "u1";
        LocalDataStore.getInstance().init(app);
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++, at[0]++) {
                    audioData[offsetInShorts + i] = at[0] < 16000 ? (short) (8000 * Math.sin(at[0] * 0.2)) : 0;
                }
                return sizeInShorts;
            }
        });
        // as GuideReadActivity opens it
        Intent intent = new Intent(app, EvaluateActivity.class);
        intent.putExtra("groupsBean", (android.os.Parcelable) groups(1).get(0));
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        File original = new File(activity.getCacheDir(), "s1.mp3");
        waitFor(original::exists);

        activity.findViewById(ResourceId.btn_record).performClick();
        EvaluateSentence sentence = (EvaluateSentence) activity.sentences.get(0);
        waitFor(sentence::isEvaluated);

        assertFalse(activity.recording);
        assertTrue(Integer.parseInt(sentence.getScore()) > 0);
        assertTrue(new File(LocalDataStore.getInstance().queryAudioPath("a1")).exists());
    }
}
