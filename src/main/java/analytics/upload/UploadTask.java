/*
 * Uploads kept events in batches. run reads the events file under the EventTask.class lock and
 * takes lines until getBatchCount objects are gathered. It posts them with the SdkConfig and
 * channel values as one JSON body to getUrl. Only a successful response drops the posted lines; a
 * failed request or an exception leaves them in the file for a later run. In every case it then
 * clears forceUpload and sends message 1 to the handler.
 */
package analytics.upload;

import android.content.Context;
import android.os.Handler;

import analytics.agent.SdkConfig;
import analytics.event.EventTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the kept events to the analytics url and drops them once the server has taken them; then
 * asks the handler (message 1) to keep the upload timer going.
 */
public class UploadTask implements Runnable {
    private Context context;
    private Handler handler;
    private boolean forceUpload;

    public UploadTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setForceUpload(boolean forceUpload) {
        this.forceUpload = forceUpload;
    }

    @Override
    public void run() {
        File file = EventTask.eventsFile(context);
        try {
            if (file.exists() && file.length() > 0) {
                SdkConfig config = SdkConfig.getInstance(context);
                JSONArray data = new JSONArray();
                // sent counts every line consumed, blank ones included, so dropSent later removes
                // exactly the same leading lines; with a batch count of 2 and lines a, blank, b,
                // c, a and b are gathered, sent ends at 3, and c stays in the file.
                int sent = 0;
                String[] lines;
                synchronized (EventTask.class) {
                    lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
                }
                for (String line : lines) {
                    // The check comes before a line is taken, so the loop stops as soon as the
                    // batch is full and no extra line is counted in sent.
                    if (data.length() == config.getBatchCount()) {
                        break;
                    }
                    sent++;
                    if (line.length() > 0) {
                        data.put(new JSONObject(line));
                    }
                }
                JSONObject body = new JSONObject();
                body.put("appkey", config.getKey());
                body.put("userid", config.getUserId());
                body.put("product", config.getProduct());
                body.put("log_version", config.getLogVersion());
                body.put("group", config.getGroup());
                body.put("channel", ChannelConfig.getInstance().getChannel());
                body.put("data", data);
                // callTimeout bounds the whole call, from connecting to reading the response, by
                // getTimeout milliseconds.
                OkHttpClient client = new OkHttpClient.Builder().callTimeout(config.getTimeout(), TimeUnit.MILLISECONDS).build();
                Request request = new Request.Builder().url(config.getUrl())
                        .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        dropSent(file, sent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        forceUpload = false;
        // Sent after a success, a failure or an exception alike, so the handler hears back from
        // each run.
        handler.sendEmptyMessage(1);
    }

    // drops the first lines that were posted; events kept since the read stay
    private static void dropSent(File file, int sent) throws Exception {
        synchronized (EventTask.class) {
            String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
            StringBuilder rest = new StringBuilder();
            for (int i = sent; i < lines.length; i++) {
                if (lines[i].length() > 0) {
                    rest.append(lines[i]).append('\n');
                }
            }
            Files.write(file.toPath(), rest.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
