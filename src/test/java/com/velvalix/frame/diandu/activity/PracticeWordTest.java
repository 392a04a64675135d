/*
 * Runs the spelling practice screen on a two-word list, cat and dog, typed through its on-screen
 * keyboard. start writes the list to a file passed as the intent data and waits until the activity
 * has parsed it. type and text are the tap and read helpers all the tests share. The tests cover
 * marking a wrong spelling and the end-of-practice report, resuming saved halfway progress, the
 * mark button after the last word, and the single InputCompleteEvent posted per word.
 */
package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.download.ResourceId;
import app.download.SdkTestBase;
import app.net.holder.InputCompleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeWordTest extends SdkTestBase {
    /**
     * The %s sits inside the top-level object after the words array. So start("") gives the plain
     * list, while a string beginning with a comma adds a halfwayDatas member.
     */
    static final String WORDS = "{\"words\":[{\"wordId\":\"w1\",\"word\":\"cat\",\"interpretation\":\"猫\",\"mp3\":\"w1.mp3\"},"
            + "{\"wordId\":\"w2\",\"word\":\"dog\",\"interpretation\":\"狗\",\"mp3\":\"w2.mp3\"}]%s}";

    /**
     * onInputComplete increments this once the test object is registered on the default EventBus.
     */
    int completions;

    @Subscribe
    public void onInputComplete(InputCompleteEvent event) {
        completions++;
    }

    PracticeWordActivity start(String halfway) throws Exception {
        AppConfig.platform = "u1";
        AppConfig.currentSubject = "ak1";
        Intent intent = new Intent(app, PracticeWordActivity.class);
        // The File returned by write becomes a file URI, which is the intent data the activity
        // reads the words from.
        intent.setData(Uri.fromFile(write("words.json", String.format(WORDS, halfway))));
        intent.putExtra("catalog_id", "c1");
        PracticeWordActivity activity = Robolectric.buildActivity(PracticeWordActivity.class, intent).setup().get();
        waitFor(() -> activity.wordData != null);
        return activity;
    }

    // taps the letters on the practice keyboard
    static void type(PracticeWordActivity activity, String letters) {
        RecyclerView keyboard = activity.findViewById(ResourceId.rv_keyboard);
        for (char c : letters.toCharArray()) {
            // The keyboard position is the letter's offset from 'a', so "cat" taps positions 2, 0
            // and 19. This relies on the keyboard listing a to z in order from position 0.
            keyboard.findViewHolderForAdapterPosition(c - 'a').itemView.findViewById(ResourceId.character).performClick();
            // Idling the main looper after each tap lets posted UI work run before the next key.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(PracticeWordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWrongSpellingIsMarkedWrongAndTheReportListsBothWords() throws Exception {
        PracticeWordActivity activity = start("");
        assertEquals("猫", text(activity, ResourceId.tv_content));

        // The wrong spelling cot makes the result line name the correct spelling, cat.
        type(activity, "cot");
        assertEquals("错误，正确拼写：cat", text(activity, ResourceId.tv_result));
        activity.findViewById(ResourceId.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, "dog");
        assertEquals("正确", text(activity, ResourceId.tv_result));
        activity.findViewById(ResourceId.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment result = (DialogFragment) activity.getFragmentManager().findFragmentByTag("result");
        // The result dialog counts one wrong word, cot.
        assertEquals("1个", ((TextView) result.getDialog().findViewById(ResourceId.tv_wrong)).getText().toString());
        // the report is of the spelling sent when the practice ended, so the tap waits for the server to have it
        waitFor(() -> !server.spellings.isEmpty());
        result.getDialog().findViewById(ResourceId.dialog_comfirm).performClick();
        waitFor(() -> text(activity, ResourceId.tv_content).startsWith("共练习2个单词"));
        assertTrue(text(activity, ResourceId.tv_content).contains("cot ✗"));
    }

    @Test
    public void aHalfwayPracticeResumesAfterItsLastSpelledWord() throws Exception {
        // The saved progress holds spellIndex 0 with one spelled entry for w1. Accepting the
        // resume dialog therefore moves to index 1, the word dog, and keeps that single entry.
        PracticeWordActivity activity = start(",\"halfwayDatas\":{\"spellIndex\":0,\"spellDatas\":[{\"wordId\":\"w1\",\"flag\":1,\"wordUser\":\"cat\"}]}");
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment resume = (DialogFragment) activity.getFragmentManager().findFragmentByTag("halfway");
        resume.getDialog().findViewById(ResourceId.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.currentIndex);
        assertEquals("狗", text(activity, ResourceId.tv_content));
        assertEquals(1, activity.spellDatas.size());
    }

    @Test
    public void theMarkAfterTheLastWordLeavesTheResultShown() throws Exception {
        PracticeWordActivity activity = start("");
        type(activity, "cat");
        activity.findViewById(ResourceId.tv_next).performClick();
        type(activity, "dog");
        activity.findViewById(ResourceId.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The mark tap comes after the last tv_next has already opened the result dialog, and the
        // dialog must still be visible afterwards.
        activity.findViewById(ResourceId.iv_mark).performClick();
        assertTrue(activity.getFragmentManager().findFragmentByTag("result").isVisible());
    }

    @Test
    public void aSpelledWordIsAnnouncedOnce() throws Exception {
        PracticeWordActivity activity = start("");
        // Registration happens only after start, so nothing posted while loading is counted;
        // typing the whole word must post exactly one event.
        EventBus.getDefault().register(this);
        type(activity, "cat");

        assertEquals("正确", text(activity, ResourceId.tv_result));
        assertEquals(1, completions);
    }
}
