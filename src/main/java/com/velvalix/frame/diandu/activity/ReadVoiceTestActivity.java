/*
 * Reads the "page" extra (default 0) and fetches that page's annotations from the shared
 * PlayerHost reader. When there are any, it builds a FOLLOW-mode PlayManager holding only the
 * first one and runs a VoiceTestThread on it, reporting recognition results to a callback built on
 * this activity. With no reader or no annotations it shows a dialog instead and starts nothing, so
 * testThread stays null. onDestroy resets and interrupts the thread if one was started.
 */
package com.velvalix.frame.diandu.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.download.VoiceTestThread;
import app.download.LayoutIds;
import app.download.ResourceId;
import app.ui.adapter.CatalogAdapter;

import com.velvalix.frame.diandu.bean.NamePair;
import com.velvalix.frame.diandu.bean.PlayManager;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.zaltero.sdk.pdf.annots.Annot;

import java.util.ArrayList;
import java.util.List;

import reader.sdk.core.pdf.PlayerHost;

/**
 * 跟读测试: from the first click-read region of the open book's page ("page"), each sentence of its chain is
 * played, then read back by the reader and recognised; the recognised words and their score are listed.
 */
public class ReadVoiceTestActivity extends BaseAppActivity {
    List<NamePair> results = new ArrayList<>();
    CatalogAdapter resultAdapter;
    private VoiceTestThread testThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_read_voice_test);
        RecyclerView list = findViewById(ResourceId.rv_results);
        list.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new CatalogAdapter(this);
        list.setAdapter(resultAdapter);

        // A missing reader is folded into the same null result as a page without annotations, so
        // both cases reach the dialog below.
        List<Annot> annots = PlayerHost.getInstance().getReader() == null ? null
                : PlayerHost.getInstance().getReader().getPageAnnots(getIntent().getIntExtra("page", 0));
        if (annots == null || annots.isEmpty()) {
            new AlertDialog.Builder(this).setMessage("本页没有可跟读的句子").setPositiveButton("确定", new ReadVoiceExitClickListener(this))
                    .setOnCancelListener(new ReadVoiceCancelListener(this)).show();
            return;
        }
        // Only annots.get(0) is added, so later regions of the page are not part of the test.
        PlayManager testSet = new PlayManager(PlayMode.FOLLOW);
        testSet.addResData(annots.get(0));
        testThread = new VoiceTestThread(this, testSet);
        testThread.setResultListener(new ReadVoiceRecognitionCallback(this));
        testThread.startTest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // testThread is null when onCreate took the dialog path, and this check keeps onDestroy
        // from failing in that case.
        if (testThread != null) {
            testThread.resetTest();
            testThread.interrupt();
        }
    }
}
