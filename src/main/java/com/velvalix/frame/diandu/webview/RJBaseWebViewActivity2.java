/*
 * Abstract web-view activity built on BasePayActivity that styles the status bar, builds the
 * toolbar menu from MenuConfig items and measures time in the foreground. onCreate reads time_type
 * and uploadUrl from the intent and restores the fields written by onSaveInstanceState. onStart
 * and onResume record a start time, and onPause turns it into a duration stored through
 * ReadTimeUtils. Menu taps go to one shared ToolbarItemClickListener, which reaches the fragment
 * registered through setFragment. Subclasses supply the user agent and may override the title and
 * page-ready hooks.
 */
package com.velvalix.frame.diandu.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import reader.sdk.app.download.R;
import com.velvalix.frame.diandu.utils.ReadTimeUtils;
import com.velvalix.frame.diandu.utils.UiUtil;
import com.velvalix.frame.diandu.webview.bean.MenuConfig;

import java.util.HashMap;

public abstract class RJBaseWebViewActivity2 extends BasePayActivity {

    /**
     * Kept across recreation through onSaveInstanceState and onCreate under the keys width and
     * height.
     */
    int width, height;

    Context context;
    private AbsWebViewFragment fragment;

    private View.OnClickListener clickListener = new ToolbarItemClickListener(this);

    /**
     * Set to the creation time only when studyMode is 1 or 2; otherwise it stays 0.
     */
    private long startTime3;

    /**
     * Holds a start timestamp from onStart or onResume until onPause, which overwrites it with the
     * elapsed milliseconds.
     */
    private long lastResumeTime;

    // 0 或 1 时统计在前台的时长，-1 不统计
    private int timeType;

    // 1: uploadUrl 含 $engword  2: 含 $chiword  0: 其他
    private int studyMode;

    String objectId, uploadUrl;

    /**
     * On API 21 and later, content is laid out behind a transparent status bar. On 19 and 20 the
     * translucent-status flag does the same. The content frame is then padded down by the
     * status-bar height. The bar gets the theme colour, either directly or, before 21, through a
     * view of that height added to the decor view.
     */
    private void applyStatusBarStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                final int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
        final ViewGroup contentFrameLayout = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentFrameLayout.setPadding(0, getStatusBarHeight(), 0, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the transparent colour set above, so on 21 and later the bar shows the
            // theme colour while content starts below the padding.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ddsdk_theme_color));
        } else {
            final ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
            final View statusBarView = new View(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, getStatusBarHeight());
            statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.ddsdk_theme_color));
            decorViewGroup.addView(statusBarView, layoutParams);
        }
    }


    public void setFragment(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reuses the action bar's custom view as the container, clearing its old buttons, or installs
     * a new LinearLayout aligned to the end and centred vertically. Any existing custom view must
     * be a LinearLayout for the cast to succeed. Nothing is built when there is no support action
     * bar.
     */
    public void buildMenu(HashMap<String, MenuConfig.MenuItem> items) {
        if (getSupportActionBar() != null) {
            View customView = getSupportActionBar().getCustomView();
            LinearLayout menuContainer;
            if (customView == null) {
                menuContainer = new LinearLayout(this);
                ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                getSupportActionBar().setCustomView(menuContainer, layoutParams);
            } else {
                menuContainer = (LinearLayout) customView;
                menuContainer.removeAllViews();
            }

            if (items != null) {
                // Buttons follow HashMap iteration order, not insertion order; each stores its
                // MenuItem as its tag for ToolbarItemClickListener to read back.
                for (MenuConfig.MenuItem item : items.values()) {
                    TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_web_menu, menuContainer, false);
                    textView.setText(item.text);
                    textView.setTag(item);
                    textView.setOnClickListener(clickListener);

                    if (!TextUtils.isEmpty(item.textColor)) {
                        // Color.parseColor throws IllegalArgumentException for strings it does not
                        // recognise, such as a colour without the leading #.
                        textView.setTextColor(Color.parseColor(item.textColor));
                    }

                    if (!TextUtils.isEmpty(item.bgColor)) {
                        int color = Color.parseColor(item.bgColor);
                        // mutate gives this button its own drawable state, so colouring it does
                        // not change other views using the same resource; outlined items get a
                        // 1.5dp stroke, others a fill.
                        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(this, item.outlined ? R.drawable.toolbar_menu_item_bg2 : R.drawable.toolbar_menu_item_bg).mutate();
                        if (item.outlined) {
                            background.setStroke(UiUtil.dpToPx(this, 1.5f), color);
                        } else {
                            background.setColor(color);
                        }
                        // setBackground exists from API 16; older releases need
                        // setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT < 16) {
                            textView.setBackgroundDrawable(background);
                        } else {
                            textView.setBackground(background);
                        }
                    }

                    menuContainer.addView(textView);
                }
            }
        }
    }

    @Override
    public void onStart2(int state) {

    }

    public abstract String getUserAgent();

    public AbsWebViewFragment getFragment() {
        return fragment;
    }

    public void onTitleChanged(String title) {

    }

    protected void onPageReady() {

    }


    protected void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; a resource id of 0 means not found,
        // and the height is then 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        Intent intent = getIntent();
        // A missing extra gives -1, which turns off the time tracking in onStart, onResume and
        // onPause.
        timeType = intent.getIntExtra("time_type", -1);
        String uploadUrl = intent.getStringExtra("uploadUrl");
        // Reads the extra into a local; the field of the same name is set only from saved state.
        // $engword is tested first, so a URL containing both markers gives mode 1.
        if (uploadUrl != null && uploadUrl.contains("$engword")) {
            studyMode = 1;
            startTime3 = System.currentTimeMillis();
        } else if (uploadUrl != null && uploadUrl.contains("$chiword")) {
            studyMode = 2;
            startTime3 = System.currentTimeMillis();
        } else {
            studyMode = 0;
        }

        // Restores what onSaveInstanceState wrote; on a fresh start the fields keep their defaults
        // of null and 0.
        if (savedInstanceState != null) {
            objectId = savedInstanceState.getString("objectId");
            this.uploadUrl = savedInstanceState.getString("uploadUrl");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
        }
        applyStatusBarStyle(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both onStart and onResume stamp the time, and the later onResume stamp is the one
        // onPause measures from.
        if (timeType == 0 || timeType == 1) {
            lastResumeTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeType == 0 || timeType == 1) {
            // Elapsed milliseconds: resumed at 10000 and paused at 25000 gives 15000. Type 0 is
            // saved as read time and type 1 as word read time.
            lastResumeTime = System.currentTimeMillis() - lastResumeTime;
            if (timeType == 0) {
                ReadTimeUtils.saveReadTime(this, lastResumeTime);
            } else {
                ReadTimeUtils.saveWordReadTime(this, lastResumeTime);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("objectId", objectId);
        outState.putString("uploadUrl", uploadUrl);
        outState.putInt("width", width);
        outState.putInt("height", height);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (timeType == 0 || timeType == 1) {
            lastResumeTime = System.currentTimeMillis();
        }
    }

}
