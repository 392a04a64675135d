package com.velvalix.frame.diandu.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config.AppConfig;
import app.download.ReaderSdkManager;
import app.download.ResourceId;
import app.download.SdkTestBase;
import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityHDTest extends SdkTestBase {
    static final String GROUP = "{\"description\":\"Unit 1\",\"items\":[{\"id\":\"s1\",\"sid\":\"s1\",\"text\":\"Good morning\","
            + "\"content\":\"Good morning\",\"audioPath\":\"/audio/s1.mp3\",\"start\":\"0\",\"stop\":\"1\"}]}";

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    // started the way ActivityLauncher.startEvaluate starts one synced group
    EvaluateActivityHD start() {
        AppConfig.isSynced = true;
        AppConfig.serverUrl = "12";
        ArrayList<EvaluateGroup> groups = new ArrayList<>();
        groups.add(new Gson().fromJson(GROUP, EvaluateGroup.class));
        Intent intent = new Intent(app, EvaluateActivityHD.class);
        intent.putExtra("chapter_id", "c1");
        intent.putExtra("chapter_name", "Unit 1");
        intent.putParcelableArrayListExtra("groups", groups);
        return Robolectric.buildActivity(EvaluateActivityHD.class, intent).setup().get();
    }

    View card(EvaluateActivityHD activity, int id) {
        return activity.scrollView.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void theRefusedLicenceShowsTheRefusalWhoseButtonClosesTheScreen() throws Exception {
        EvaluateActivityHD activity = start();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂无测评权限", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecordedReadingIsScoredOnItsCardAndInTheAverage() throws Exception {
        // the reader speaks for one second, then is silent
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
        EvaluateActivityHD activity = start();

        card(activity, ResourceId.rl_voice_test).performClick();
        waitFor(() -> activity.sentences.get(0).isEvaluated());

        TextView score = (TextView) card(activity, ResourceId.tv_score);
        assertEquals(View.VISIBLE, score.getVisibility());
        int value = Integer.parseInt(score.getText().toString());
        assertTrue(value > 0 && value <= 100);
        assertEquals("" + value, activity.sentences.get(1).getTotalScore());
    }

    @Test
    public void theOriginalIsFetchedThroughASignedUrlWhenNotCached() throws Exception {
        write("files/audio/s1.mp3", new byte[1000]);
        initSdk(false, null);
        Results results = new Results();
        ReaderSdkManager.getInstance().openBook("u1", results);
        results.next();
        AppConfig.platform = "u1";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        EvaluateActivityHD activity = start();
        File original = new File(AppConfig.cachePath, "/audio/s1.mp3");

        card(activity, ResourceId.rl_voice_original).performClick();
        waitFor(original::exists);

        assertEquals(1000, original.length());
        waitFor(() -> activity.sentences.get(0).isOriginalPlaying());
    }

    @Test
    public void silenceIsTheEngineErrorAndLeavesTheSentenceUnscored() throws Exception {
        EvaluateActivityHD activity = start();

        card(activity, ResourceId.rl_voice_test).performClick();
        waitFor(() -> activity.selectEnabled);

        assertFalse(activity.sentences.get(0).isEvaluated());
        assertEquals(View.GONE, card(activity, ResourceId.tv_score).getVisibility());
    }
}
