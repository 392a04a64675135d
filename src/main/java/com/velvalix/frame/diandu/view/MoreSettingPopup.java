/*
 * Builds a settings popup once, holding a reading-speed seek bar, translate and show-area
 * switches, and help and feedback rows. The rows shown depend on bookType and AppConfig.isOffline.
 * The starting state comes from AppConfig.fontScale and two saved preferences. All input handling
 * goes to listener objects that are built with this popup, and the DisplayUtil width is used for
 * landscape sizing. toggle alternates between dismissing the popup and sizing and showing it under
 * an anchor view, and it pushes the current speed into the seek bar each time the popup opens.
 */
package com.velvalix.frame.diandu.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.log.Logger2;
import app.download.LayoutIds;
import app.download.ResourceId;
import app.download.ResourceStyle;
import app.config.AppConfig;
import sdk.support.lib.reader.listener.MoreSettingListener;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.view.indicatorseekbar.IndicatorSeekBar;

public class MoreSettingPopup {
    String tag = "MoreSettingPopWindow";
    Activity activity;
    MoreSettingListener listener;
    private PopupWindow popupWindow;
    private View contentView;
    private RelativeLayout settingRoot;//配置根布局
    private RelativeLayout speedLayout;//阅读速度
    private RelativeLayout translateLayout;//阅读时翻译
    private RelativeLayout areaLayout;//阅读时显示区域
    private RelativeLayout feedbackLayout;//支持与反馈
    private RelativeLayout helpLayout;//使用帮助
    private LinearLayout dialogLayout;//弹窗内部布局
    SwitchCompat translateSwitch;
    SwitchCompat areaSwitch;

    public MoreSettingPopup(Activity activity,String bookType) {
        this.activity = activity;
        // bookType must be assigned before initView runs, because initView reads it to decide
        // which rows to hide.
        this.bookType = bookType;
        initView();
    }

    private String bookType;

    /**
     * Starts at 1.0, is replaced in initView by AppConfig.fontScale, and is converted back to
     * seek-bar progress on every show.
     */
    float speed = 1.0f;
    private IndicatorSeekBar speedSeekBar;
    private void initView() {
        // The guard ensures that the views and the PopupWindow are built only once per instance.
        if (popupWindow == null){
            contentView = LayoutInflater.from(activity).inflate(LayoutIds.pop_more_setting, null);
            speedSeekBar = contentView.findViewById(ResourceId.isb_speed);
            speedSeekBar.setScrollToNear(false);
            String speeds[] = new String[]{"0.5x", "1x", "1.5x", "2x"};
            speedSeekBar.setTickTexts(speeds);
            speedSeekBar.setMax(100f);
            // The speed range 0.5 to 2.0 is mapped linearly onto progress 0 to 100. For example,
            // 1.5 gives (1.0 × 100 / 1.5) = 66.67, which truncates to 66, and 1.0 gives 33.
            speed = AppConfig.fontScale;
            //速度 0.5~2.0 映射到进度 0~100
            int progress = (int) ((speed - 0.5f) *100f/1.5f);
            Logger2.warn(tag,"initView__" + speed);
            Logger2.warn(tag,"设置progress" + progress);
            speedSeekBar.setProgress(progress);
            speedSeekBar.setOnSeekChangeListener(new SpeedSeekListener(this));
            settingRoot = contentView.findViewById(ResourceId.rl_setting_root);
            dialogLayout = contentView.findViewById(ResourceId.ll_dialog);
            translateSwitch = contentView.findViewById(ResourceId.translate_switch);
            areaSwitch = contentView.findViewById(ResourceId.area_switch);
            feedbackLayout = contentView.findViewById(ResourceId.rl_setting_feedback);
            helpLayout = contentView.findViewById(ResourceId.rl_setting_help);
            //配置速度
            speedLayout = contentView.findViewById(ResourceId.rl_speed);
            //配置翻译
            translateLayout = contentView.findViewById(ResourceId.rl_translate);
            //配置显示区域
            areaLayout = contentView.findViewById(ResourceId.rl_area);
            // A null or unknown bookType falls into the else branch, which shows speed and area
            // but hides translate.
            if ("21".equals(bookType)){//类型为21时栏目都不显示
                speedLayout.setVisibility(View.GONE);
                translateLayout.setVisibility(View.GONE);
                areaLayout.setVisibility(View.GONE);
            }else{
                speedLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.VISIBLE);
                if ("12".equals(bookType)){//只有类型为12时显示翻译
                    translateLayout.setVisibility(View.VISIBLE);
                }else{
                    translateLayout.setVisibility(View.GONE);
                }
            }
            //初始化状态
            boolean translate = PrefsUtil.getBoolean2(activity, "click_read_translate", true);
            // true is passed as the fallback for both preference keys.
            boolean showArea = PrefsUtil.getBoolean2(activity, "click_read_area_show", true);
            // The saved state is set before the change listeners are attached, so restoring it
            // does not fire them.
            translateSwitch.setChecked(translate);
            areaSwitch.setChecked(showArea);
            //翻译的点击事件
            translateSwitch.setOnCheckedChangeListener(new TranslateCheckListener(this));
            //显示区域的点击事件
            areaSwitch.setOnCheckedChangeListener(new AreaCheckListener(this));
            // A tap on the root layout goes to the close listener, while the inner dialogLayout
            // holds the actual controls.
            settingRoot.setOnClickListener(new ReadMenuCloseClickListener(this));
            helpLayout.setOnClickListener(new ReadMenuPrimaryClickListener(this));
            // The feedback row is visible only in offline mode. Its click listener is attached in
            // both cases, but it can only be reached when the row is visible.
            if (AppConfig.isOffline){
                feedbackLayout.setVisibility(View.VISIBLE);
            }else{
                feedbackLayout.setVisibility(View.GONE);
            }
            feedbackLayout.setOnClickListener(new ReadMenuSecondaryClickListener(this));
            // The fourth argument makes the popup focusable. Together with the background drawable
            // and outside-touchable flag, this lets touches outside the content dismiss it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new ReadMenuDismissListener(this));
        }
    }

    /**
     * If the popup is showing, this hides it; otherwise it shows it. The checkSelect argument does
     * not affect either path.
     */
    public void toggle(View view ,boolean checkSelect) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
            // In portrait, both the popup and its inner layout are full width. In landscape, the
            // inner layout is 3/4 of the cached screen width (for example, 1920 × 3 / 4 = 1440 px)
            // and the popup wraps it. Any other orientation value keeps the previous width.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = DisplayUtil.getScreenWidth(activity)*3/4;
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogLayout.setLayoutParams(layoutParams);
            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(ResourceStyle.ClickReadPopMenuStyle);
            Logger2.warn(tag,"showPopupWindow__" + speed);
            // The progress is recomputed from the speed field with the same formula as in
            // initView, so reopening the popup resets the bar to that value.
            int progress = (int) ((speed - 0.5f) *100f/1.5f);
            Logger2.warn(tag,"设置progress" + progress);
            speedSeekBar.setProgress(progress);
            // The showAsDropDown overload that takes a gravity exists only from API 19 on. Older
            // devices use the default alignment.
            if (Build.VERSION.SDK_INT >= 19) {
                popupWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT);
            } else {
                popupWindow.showAsDropDown(view, 0, 0);
            }
        }
    }

    public void setListener(MoreSettingListener listener){
        this.listener = listener;
    }

    public boolean isShowing(){
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Calls dismiss whether or not the popup is showing, while hidePopup below dismisses only when
     * it is visible.
     */
    public void dismissPopup(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public void hidePopup(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
