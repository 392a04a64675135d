/*
 * Mutable bundle of share options: the target Activity, texts, link and image sources, with
 * shareType set by the constructor.
 */
package app.net.holder;

import android.app.Activity;

public class ShareParams {
    public Activity activity;
    public String title;
    public String description;
    public String linkUrl;
    public String imageUrl;
    public String text;
    public String imagePath;
    public int shareType;

    public ShareParams(int shareType) {
        this.shareType = shareType;
    }
}
