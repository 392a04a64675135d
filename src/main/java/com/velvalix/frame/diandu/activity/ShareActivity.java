/*
 * Takes local file paths ("files") and a target URL ("upload_url") from the intent and sizes the
 * progress bar to the file count. With at least one file it starts the upload by sending message 1
 * to a ShareMessageHandler bound to this activity; with none it finishes at once. startUpload
 * posts the file at uploadIndex as a multipart form part named "file" through the shared OkHttp
 * client, and ShareFileCallback receives the reply. updateUploadProgress shows how many files are
 * done.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrevio.clickread.R;

import java.io.File;
import java.util.List;

import app.download.ReaderSdkManager;
import app.log.Logger2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 分享前依次上传文件（显示进度），全部上传后发出 ShareCompleteEvent 并关闭
 */
public class ShareActivity extends BaseAppActivity {

    List<String> uploadFiles;
    /**
     * Index into uploadFiles of the file that startUpload sends; it starts at 0.
     */
    int uploadIndex;
    int uploadCount;
    Handler handler;
    View progressView;

    private String uploadUrl;
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        progressView = findViewById(R.id.share_progress);
        progressBar = (ProgressBar) findViewById(R.id.share_progress_bar);
        progressText = (TextView) findViewById(R.id.share_progress_text);

        uploadFiles = getIntent().getStringArrayListExtra("files");
        uploadUrl = getIntent().getStringExtra("upload_url");
        // A missing extra counts as zero files, which sends the activity to finish() below instead
        // of uploading.
        uploadCount = uploadFiles == null ? 0 : uploadFiles.size();
        progressBar.setMax(uploadCount);
        handler = new ShareMessageHandler(this);
        if (uploadCount > 0) {
            handler.sendEmptyMessage(1);
        } else {
            finish();
        }
    }

    void startUpload(List<String> files) {
        File file = new File(files.get(uploadIndex));
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(uploadUrl).post(body).build();
        ReaderSdkManager.getInstance().getHttpClient().newCall(request).enqueue(new ShareFileCallback(this, uploadUrl));
    }

    void onShareValue(Object value) {
        Logger2.warn("ShareActivity", "share value: " + value);
    }

    void updateUploadProgress(Object index) {
        // index is the zero-based position just finished, so the bar shows a one-based count:
        // index 2 of 5 files sets progress 3, and the text is built from 3 and 5.
        int done = (Integer) index + 1;
        progressBar.setProgress(done);
        progressText.setText(getString(R.string.share_progress, done, uploadCount));
    }
}
