/*
 * Collects one event's fields into a JSONObject: each setter stores its string under a fixed
 * snake_case key, and toJson returns that same object rather than a copy, so later puts by the
 * caller land in it.
 */
package analytics.agent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One detailed event, as onEventFull records it.
 */
public class EventData {
    private JSONObject json = new JSONObject();

    private void put(String key, String value) {
        // A failed put is printed and ignored, leaving that key unset.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCode(String code) { put("event_code", code); }

    public void setValue(String value) { put("value", value); }

    public void setPage(String page) { put("page", page); }

    public void setView(String view) { put("view", view); }

    public void setName(String name) { put("name", name); }

    public void setPlaceKey(String placeKey) { put("place_key", placeKey); }

    public void setLessonKey(String lessonKey) { put("lesson_key", lessonKey); }

    public void setExtra(String extra) { put("extra", extra); }

    public void setDetails(String details) { put("details", details); }

    public JSONObject toJson() {
        return json;
    }
}
