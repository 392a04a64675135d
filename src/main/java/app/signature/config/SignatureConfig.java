/*
 * Holds the signature pen color and thickness. Both start from defaults and can be overridden by a
 * "signature" object in a JSON configuration.
 */
package app.signature.config;

import com.zaltero.uiextensions.utils.ConfigUtil;

import app.res.drawable.controls.propertybar.PropertyBar;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureConfig {

    public int color;

    public int thickness;

    /**
     * Element 12 of PropertyBar.COLORS, read once when the class is initialized.
     */
    public static final int defaultColor = PropertyBar.COLORS.clone()[12];

    public SignatureConfig() {
        color = defaultColor;
        thickness = 4;
    }

    public void loadFromJson(JSONObject jsonObject) {
        try {
            // If the "signature" key is missing, this throws JSONException. The catch then leaves
            // both fields unchanged.
            JSONObject annotJsonObj = jsonObject.getJSONObject("signature");
            if (annotJsonObj.has("color")) {
                this.color = ConfigUtil.getColor(annotJsonObj, "color", defaultColor);
            }
            if (annotJsonObj.has("thickness")) {
                this.thickness = ConfigUtil.getInt(annotJsonObj, "thickness", 4);
                // A thickness outside 1..12 falls back to 4. For example, 0 or 15 becomes 4, while
                // 12 is kept.
                if (this.thickness < 1 || this.thickness > 12) {
                    this.thickness = 4;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
