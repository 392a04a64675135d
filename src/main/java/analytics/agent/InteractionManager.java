/*
 * Installs interaction hooks and reports page changes. init registers a FocusCallback with
 * InteractionHook and applies a config. When none is given, it uses a default with focus and
 * access handling switched on. On API 14 and above it also registers an ActivityTracker for
 * activity lifecycle events. reportPage sends a PageResult through InteractionHook only for
 * activities that hold no support fragments.
 */
package analytics.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvalix.frame.hook.InteractionConfig;
import com.velvalix.frame.hook.InteractionHook;
import com.velvalix.frame.hook.handler.HandleResult;

import java.util.List;

/**
 * @Description: 交互埋点相关（基于Hook）
 */
public class InteractionManager {

    // hook初始化单例
    private static InteractionManager instance;

    private int count = 0;

    /**
     * Lazily created singleton; the callback and tracker built in init hold this same instance.
     */
    public static InteractionManager getInstance() {
        if (instance == null) {
            synchronized (InteractionManager.class) {
                if (instance == null) {
                    instance = new InteractionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化hook代码
     */
    public void init(Application application, InteractionConfig config) {
        // 初始化hook SDK
        InteractionHook.init(application, new FocusCallback(this));
        if (config == null) {
            config = InteractionHook.getConfig();
            config.installFocusHandler = true;
            config.handleFocusEnable = true;
            InteractionConfig.isDevMode = true;
            InteractionConfig.isHandleAccess = true;
        }
        // 更新配置
        InteractionHook.updateConfig(config);
        // 注册Activity生命周期监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // ICE_CREAM_SANDWICH is API 14, the first level with
            // Application.registerActivityLifecycleCallbacks.
            application.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        }
    }

    /**
     * 生成pageView埋点事件（仅当Activity没有Fragment时）
     */
    void reportPage(Activity activity, String pageName) {
        // An activity that is not a FragmentActivity counts as fragment-free. For a
        // FragmentActivity, a null manager, null list or empty list also counts. An activity
        // hosting one fragment sends nothing here.
        boolean isEmptyFragment = !(activity instanceof FragmentActivity);
        if (!isEmptyFragment) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            List<Fragment> fragments = manager == null ? null : manager.getFragments();
            isEmptyFragment = fragments == null || fragments.size() == 0;
        }
        if (isEmptyFragment) {
            // 页面切换事件
            InteractionHook.notify(new PageResult(activity, pageName, false));
        }
    }

    /**
     * 页面更换通知
     */
    public static class PageResult extends HandleResult {
        // pageFlag: Activity页面传入false
        private String pageName;
        private boolean pageFlag;

        protected PageResult(Activity activity, String pageName,
                             boolean pageFlag) {
            super(null, "page");
            this.pageName = pageName;
            this.pageFlag = pageFlag;
            setActivity(activity);
        }
    }
}
