/*
 * Stores one analytics event. A constructor builds the JSON from a code and value, with title and
 * details defaulting to empty, or takes a ready EventData. run adds the time and user id and
 * appends the event as one UTF-8 line to ums_events in the files directory. It holds the
 * EventTask.class lock that UploadTask also takes, so appends do not interleave with its read and
 * rewrite.
 */
package analytics.event;

import android.content.Context;

import analytics.agent.AnalyticsAgent;
import analytics.agent.EventData;
import analytics.agent.SdkConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Keeps one event: a line of JSON appended to the events file, which UploadTask posts.
 */
public class EventTask implements Runnable {
    private JSONObject event;

    public EventTask(String code, String value) {
        this(code, value, "", "");
    }

    public EventTask(String code, String value, String title, String details) {
        EventData data = new EventData();
        data.setCode(code);
        data.setValue(value);
        data.setName(title);
        data.setDetails(details);
        this.event = data.toJson();
    }

    public EventTask(EventData data) {
        this.event = data.toJson();
    }

    public static File eventsFile(Context context) {
        return new File(context.getFilesDir(), "ums_events");
    }

    @Override
    public void run() {
        Context context = AnalyticsAgent.getContext();
        try {
            event.put("time", System.currentTimeMillis());
            event.put("user_id", SdkConfig.getInstance(context).getUserId());
            synchronized (EventTask.class) {
                // Opened in append mode, so each run adds a line after the existing ones.
                try (FileOutputStream out = new FileOutputStream(eventsFile(context), true)) {
                    out.write((event.toString() + "\n").getBytes("UTF-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
