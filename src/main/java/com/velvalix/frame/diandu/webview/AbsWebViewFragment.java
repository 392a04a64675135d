/*
 * Hosts one web page inside a RJBaseWebViewActivity2 and links that page to the native side.
 * openView or openViewWithDelay store the address and view name and build a default menu;
 * onViewCreated then configures the CustomWebView and calls loadIfReady to start the first load.
 * loadUrl looks for an offline copy of the page in two cache directories before going to the
 * network. Messages to the page are JSON strings passed to the page's app_js_hanler function
 * through callJs; lifecycle changes, menu clicks, audio stops and written words all go that way.
 * Menu entries are kept in insertion order in menuItems and handed to host.buildMenu.
 */
package com.velvalix.frame.diandu.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.io.ResourceHandle;
import app.fetcher.net.ReportUtils;
import app.log.Logger2;
import app.download.ColorIds;
import app.download.LayoutIds;
import app.download.ReaderSdkManager;
import app.download.ResourceId;

import com.velvalix.frame.diandu.utils.CacheFiles;
import com.velvalix.frame.diandu.utils.StreamUtils;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.diandu.webview.bean.MenuConfig;
import com.velvalix.frame.diandu.webview.bean.MenuConfig.MenuItem;
import com.velvalix.frame.diandu.webview.bean.PlayerCommand;
import com.velvalix.frame.diandu.webview.bean.TaskRequest;
import com.velvalix.frame.diandu.webview.view.CustomWebView;
import com.velvalix.frame.diandu.webview.view.RoundProgressView;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class AbsWebViewFragment extends Fragment {

    private static final String TAG = "RJAbsWebViewFragment";

    /**
     * Set to true in onResume and false in onPause, so callJs logs scripts only while the fragment
     * is resumed.
     */
    boolean logJs = true;

    /**
     * Set by casting the activity in onAttach and cleared in onDetach; methods that check it for
     * null skip their host call after detach.
     */
    protected RJBaseWebViewActivity2 host;

    /**
     * Address from openView, or from saved state after recreation; refresh falls back to it when
     * the web view has no usable address.
     */
    protected String url;

    /**
     * Chooses the default menu in buildMenuItems and is compared with the target view in
     * finishIfSameView.
     */
    protected String viewName;
    protected CustomWebView webView;

    /**
     * Guards loadIfReady so the first load happens once per created view.
     */
    boolean pageLoaded;
    View progressLayout;
    boolean refreshing;
    RoundProgressView progressBar;
    View errorLayout;
    /**
     * Time of the last refresh that was accepted, in milliseconds, used to drop refreshes that
     * come within 1500 ms of it.
     */
    private long lastRefreshTime;

    //存放前端传来的菜单
    HashMap<String, MenuItem> menuItems = new LinkedHashMap<String, MenuItem>();
    MenuConfig menuConfig;

    /**
     * Holds at most one player; playAudio releases the old one before it creates a new one.
     */
    MediaPlayer mediaPlayer;

    FrameLayout videoLayout;

    WebChromeClient.CustomViewCallback customViewCallback;

    private ResourceHandle resourceHandle;

    /**
     * Filled in onCreate; each pair maps a numeral character to its pinyin with a tone digit, and
     * writeWord applies the pairs in order.
     */
    private String[][] numeralPinyin;

    private Map<String, String> extraParams = new HashMap<>();

    //在前端未注册的按钮，记录，在前端注册后，不用再隐藏
    private List<String> hiddenItems = new ArrayList<String>();

    /**
     * A value of -1 or 0 means no delayed load; a positive value is the delay in milliseconds
     * before onViewCreated's posted loadRunnable runs.
     */
    private long initDelay = -1;

    private CustomWebView.ScrollListener scrollListener;

    /**
     * True between onViewCreated and onDestroyView; loadIfReady loads nothing while it is false.
     */
    private boolean viewCreated;

    /**
     * Posted to the web view after initDelay; loadUrl removes it from the queue so it cannot run
     * after an explicit load.
     */
    private Runnable loadRunnable = new PendingLoadTask(this);

    //根据viewName生成默认菜单
    final void buildMenuItems() {
        // The map is rebuilt from scratch, so an empty or unmatched view name leaves the menu
        // empty.
        menuItems.clear();

        // For "main_user" the second block puts the same key again, which replaces this entry, so
        // the map still holds one item.
        if (!TextUtils.isEmpty(viewName) && viewName.equals("main_user")) {
            MenuConfig.MenuItem setting = new MenuConfig.MenuItem();
            setting.id = "10012";
            setting.text = "设置";
            menuItems.put("10012", setting);
        }

        if (!TextUtils.isEmpty(viewName)) {

            MenuItem mi = new MenuItem();

            // The four book views get a menu entry only once the reader SDK is initialized; for
            // example "生字本" yields a single item with id "10014" and text "编辑".
            if (ReaderSdkManager.getInstance().isInitialized()) {
                if (viewName.equalsIgnoreCase("单词本")) {
                    mi.id = "10014";
                    mi.text = "";
                } else if (viewName.equalsIgnoreCase("单词练")) {
                    mi.id = "10016";
                    mi.text = "更换课本";
                } else if (viewName.equalsIgnoreCase("生字本")) {
                    mi.id = "10014";
                    mi.text = "编辑";
                } else if (viewName.equalsIgnoreCase("生字练")) {
                    mi.id = "10017";
                    mi.text = "";
                }
            }

            if (viewName.equalsIgnoreCase("main_user")) {
                mi.id = "10012";
                mi.text = "设置";
            }

            // The id stays null when the view name matches no case, and then nothing is added.
            if (mi.id != null) {
                menuItems.put(mi.id, mi);
            }
        }
    }

    /**
     * Before any page has loaded the web view reports no address, so the stored original address
     * is used instead.
     */
    private String currentUrl() {
        String curl = webView.getUrl();
        return TextUtils.isEmpty(curl) ? url : curl;
    }

    /**
     * Loads at most once per created view. It needs viewCreated, which onViewCreated sets before
     * calling here, and pageLoaded, which onDestroyView resets. The menu reaches the host before
     * the page starts loading.
     */
    private void loadIfReady() {
        if (isAdded()) {
            if (viewCreated && !pageLoaded) {
                updateHostMenu();
                // pageLoaded is set even when loadUrl returns early on an empty address, so no
                // second attempt is made for this view.
                loadUrl(url);
                pageLoaded = true;
            }
        }
    }

    /**
     * Landscape also hides the action bar and portrait shows it again; both do nothing after
     * detach.
     */
    final void setLandscape() {
        if (host != null) {
            host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            host.hideActionBar();
        }
    }

    final void setPortrait() {
        if (host != null) {
            host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            host.showActionBar();
        }
    }

    //清空菜单并且通知host
    final void resetMenu() {
        // The host gets the now empty map, which clears its menu.
        menuItems.clear();
        updateHostMenu();
    }

    private void onAudioPermissionGranted() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The string extra is sent to the page unchanged; callJs skips null, so a result without
        // that extra sends nothing.
        if (resultCode == host.RESULT_OK) {
            String objJson = data.getStringExtra("cmd_type");

            callJs(objJson);

        }
    }

    /**
     * 从隐藏列表中移除前端已注册的按钮，没有注册信息时清空隐藏列表
     */
    private void removeHiddenItems(MenuConfig menu) {

        // With no registered ids the whole hidden list is cleared; onDestroyView relies on this by
        // passing null.
        if (menu == null || menu.itemIds == null || menu.itemIds.length == 0) {
            hiddenItems.clear();
            return;
        }

        // List.remove drops only the first match, so each registered id removes one copy from the
        // hidden list.
        for (String str : menu.itemIds) {
            if (hiddenItems.contains(str)) {
                hiddenItems.remove(str);
            }
        }


    }

    private void processRequest(TaskRequest para) {
        para.getRequestParams();
        throw null;
    }

    /**
     * 加载本地文件
     */
    private void loadLocalPage(boolean isCache, File parentPath, String dir, String querys) {
        File index = new File(parentPath, dir + "/index.html");
        File indexSLL = new File(parentPath, dir + "/index_ssl.html");
        // Disk pages are read without the web view's HTTP cache; loadUrl sets LOAD_DEFAULT again
        // before any network load.
        webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (isCache && indexSLL.exists()) {
            Logger2.info(TAG, "loadPageSSL:" + indexSLL);
            webView.loadUrl("file://" + indexSLL.getAbsolutePath() + querys);
        } else {
            Logger2.info(TAG, "loadPage:" + index);
            webView.loadUrl("file://" + index.getAbsolutePath() + querys);
        }
    }

    private void setMenuItems(MenuItem[] menuItemList) {
        if (menuItemList != null) {
            menuItems.clear();
            for (MenuItem item : menuItemList) {
                // Items whose state is "hide" are left out. A repeated id keeps its first position
                // in the LinkedHashMap but takes the later item.
                if (TextUtils.isEmpty(item.state) || !item.state.equals("hide")) {
                    menuItems.put(item.id, item);
                }
            }
        } else {

            // A null list brings back the default menu for the current view name.
            buildMenuItems();
        }
        updateHostMenu();

    }

    //目标页面为空或者就是当前页面时，关闭宿主
    void finishIfSameView(String targetView) {
        if (TextUtils.isEmpty(targetView) || viewName.equals(targetView)) {
            host.finish();
        }
    }

    void loadUrl(String url) {
        Logger2.info(TAG, "load: " + url);

        // Cancels a delayed load posted by onViewCreated, so it cannot replace the page loaded
        // here.
        webView.removeCallbacks(loadRunnable);

        if (TextUtils.isEmpty(url)) {
            Logger2.error(TAG, "load url is empty");
            return;
        }

        //加载本地离线包
        if (url.startsWith("file://")) {
            webView.loadUrl(url);
            return;
        }

        // HttpUrl.parse returns null for an address it cannot parse; the address then stays as
        // given, otherwise it is replaced by its normalized form.
        HttpUrl urlTemp = HttpUrl.parse(url);
        if(urlTemp != null) {
            ReportUtils.reportUrl(host, urlTemp);
            if(urlTemp != null){
                url = urlTemp.toString();
            }
        }

        // The address is reported a second time as a plain string, after any normalization above.
        ReportUtils.reportUrl(host, url);

        String encode = null;
        String caseNo = null;
        String ignoreCaseNoUrl = null;
        try {
            // If decoding throws, encode stays null and the ignore_query split is skipped as well.
            encode = URLDecoder.decode(url, "utf-8");

            if (url.contains("ignore_query=yes")){

                String[] urlArray = url.split("\\?");
                if (urlArray.length > 1) {
                    caseNo = urlArray[0];
                    //动态参数
                    String querys = urlArray[1];
                    ignoreCaseNoUrl = "?" + querys;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // 先在两个缓存目录中依次查找离线页面，都没有时联网加载
        File file = CacheFiles.getPrimaryDir(host);
        String getGuessedFileName = CacheFiles.findPageDir(file, url);
        if (!TextUtils.isEmpty(getGuessedFileName)) {
            loadLocalPage(true, file, getGuessedFileName, "");
            return;
        }
        getGuessedFileName = CacheFiles.findPageDir(file, encode);
        if (!TextUtils.isEmpty(getGuessedFileName)) {
            loadLocalPage(true, file, getGuessedFileName, "");
            return;
        }
        // A match on the address without its query still passes the query to the local page, so
        // the page keeps its dynamic parameters.
        getGuessedFileName = CacheFiles.findPageDir(file, caseNo);
        if (!TextUtils.isEmpty(getGuessedFileName)) {
            loadLocalPage(true, file, getGuessedFileName, ignoreCaseNoUrl);
            return;
        }
        file = CacheFiles.getSecondaryDir(host);
        getGuessedFileName = CacheFiles.findPageDir(file, url);
        if (!TextUtils.isEmpty(getGuessedFileName)) {
            loadLocalPage(true, file, getGuessedFileName, "");
            return;
        }
        getGuessedFileName = CacheFiles.findPageDir(file, encode);
        if (!TextUtils.isEmpty(getGuessedFileName)) {
            loadLocalPage(true, file, getGuessedFileName, "");
            return;
        }
        getGuessedFileName = CacheFiles.findPageDir(file, caseNo);
        if (!TextUtils.isEmpty(getGuessedFileName)) {
            loadLocalPage(true, file, getGuessedFileName, ignoreCaseNoUrl);
            return;
        }
        // Restores normal caching, which a previous local load had turned off.
        webView.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (StreamUtils.isNetworkAvailable(host)) {
            webView.loadUrl(url);
        } else {
            // With no network the error layout replaces the progress view; its button reloads
            // through ReloadClickListener.
            errorLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    void callJs(String json) {
        if (logJs) {
            Logger2.info(TAG, "js: " + json);
        }

        try {
            if (json != null) {
                // 转义后放入JS单引号字符串，避免内容破坏脚本
                String escaped = json.replace("\\", "\\\\")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                // Example: {"a":"it's"} is sent as app_js_hanler('{"a":"it\'s"}'). Errors are only
                // printed, and nothing is retried.
                webView.loadUrl("javascript:app_js_hanler('" + escaped + "')");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 通知WebView当前的状态
     */
    void notifyViewState(String state) {
        String params = null;
        Gson gson = new Gson();

        // Produces {"command":"viewstate","state":state}; onPause sends "pause" and onResume sends
        // "resume". HashMap order decides the key order in the JSON.
        HashMap<String, String> pageVisibleStateBean = new HashMap<String, String>();
        pageVisibleStateBean.put("command", "viewstate");
        pageVisibleStateBean.put("state", state);
        params = gson.toJson(pageVisibleStateBean);

        callJs(params);
    }

    /**
     * 播放音频
     */
    void playAudio(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The new player is stored before setDataSource, so after an IOException the field holds a
        // player that was never prepared.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new OnPreparedStartListener(this));
            mediaPlayer.setOnCompletionListener(new OnCompletionReleaseListener(this));
            // Preparation is asynchronous; OnPreparedStartListener starts playback and
            // OnCompletionReleaseListener handles the end.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 书写汉字：把其中的数字换成带声调的拼音后交给前端
     */
    void writeWord(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        for (String[] pair : numeralPinyin) {
            // Each pair replaces every occurrence, in order, so "十一" becomes "shi2yi1" and "三"
            // becomes "san1".
            word = word.replace(pair[0], pair[1]);
        }
        HashMap<String, String> command = new HashMap<String, String>();
        command.put("command", "wordwrite");
        command.put("content", word);
        callJs(new Gson().toJson(command));
    }

    public void sendWxShareCommand() {
        String json = "{\"command\" : \"wxshpaare\"}";
        callJs(json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.wv_fragment_web_view, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // 10101 marks the record-audio request; any other code goes to the base class.
        if (requestCode == 10101) {
            // An empty result means the request was interrupted, and nothing is shown.
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                onAudioPermissionGranted();

            }
            // Permission Denied
            else {
                // When no rationale should be shown, the user is offered a dialog that leads to
                // the settings page; the toast below appears on every denial.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog
                            .setMessage( "获取录音权限失败,将导致部分功能无法正常使用，需要到设置页面手动授权");
                    alertDialog.setPositiveButton("去授权", new SettingsDialogListener(this));
                    alertDialog.setNegativeButton("取消", new DialogClickListener(this));
                    alertDialog.setOnCancelListener(new PermissionDialogCancelListener(this));
                    alertDialog.show();
                }
                ToastUtil.makeToastWithDuration(getActivity().getApplicationContext(), "请打开录音权限", Toast.LENGTH_SHORT).show();

            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity is not a RJBaseWebViewActivity2.
        host = (RJBaseWebViewActivity2) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before loadIfReady below, or the first load would be skipped.
        viewCreated = true;

        view.setBackgroundColor(ContextCompat.getColor(getActivity(), ColorIds.web_background));

        videoLayout = (FrameLayout) view.findViewById(ResourceId.video_layout);

        webView = (CustomWebView) view.findViewById(ResourceId.custom_webview);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOnScrollChangedCallback(scrollListener);

        // Remote debugging of web content follows the app's debuggable flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean debuggable = (view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings setting = webView.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        // The user agent comes from the host, so each host can set its own.
        setting.setUserAgentString(host.getUserAgent());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        //设置webview对http和https混合内容（方案）
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        progressLayout = view.findViewById(ResourceId.progress_layout);
        progressBar = (RoundProgressView) view.findViewById(ResourceId.progressbar);
        ImageView progressAnim = (ImageView) view.findViewById(ResourceId.progress_anim);

        progressBar.setStroke(true);

        int color = ContextCompat.getColor(host, ColorIds.ddsdk_theme_color);

        progressBar.setProgressColor(color);
        // The callback decides how the progress view is shown as loading advances.
        progressBar.setCallback(new ProgressVisibilityListener(this));

        errorLayout = view.findViewById(ResourceId.error_layout);
        view.findViewById(ResourceId.error_button).setOnClickListener(new ReloadClickListener(this));

        // Loads only if openView has already set the address; the fragment does not load again
        // when openView is called after the first load.
        loadIfReady();

        // loadIfReady has already run its removeCallbacks, so this post is not cancelled by that
        // first load.
        if (initDelay > 0) {
            webView.postDelayed(loadRunnable, initDelay);
        }
    }

    /**
     * 打开页面
     *
     * @param url         地址
     * @param viewName    界面名称
     * @param parentView, 父亲的view名称
     */
    public void openView(String url, String viewName, String parentView) {
        // A delay of -1 means onViewCreated posts no delayed load.
        openViewWithDelay(url, viewName, parentView, -1);
    }

    public void openViewWithDelay(String url, String viewName, String parentViewName, long delayInitialize) {

        Logger2.info(TAG, "openview: " + viewName + ", parent:" + parentViewName + ", delayInit:" + delayInitialize);

        // Only stores values; loading starts later in onViewCreated through loadIfReady.
        this.url = url;
        this.viewName = viewName;
        this.initDelay = delayInitialize;

        // Stored even when null; it is the only entry written into extraParams here.
        this.extraParams.put("parent_view_name", parentViewName);
        buildMenuItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved values override only url and viewName; initDelay and extraParams keep their
        // defaults after recreation.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            viewName = savedInstanceState.getString("viewName");
        }

        numeralPinyin = new String[][]{{"一", "yi1"}, {"二", "er4"}, {"三", "san1"}, {"四", "si4"}, {"五", "wu3"}, {"六", "liu4"}, {"七", "qi1"}, {"八", "ba1"}, {"九", "jiu3"}, {"十", "shi2"}};
    }

    public void sendMenuClick(String menuId) {
        // The id is put in without quotes, so "10012" gives {"command" : "menuclicked","id" :
        // 10012}.
        String json = "{\"command\" : \"menuclicked\",\"id\" : " + menuId + "}";
        callJs(json);
    }

    protected void notifyHost(String title) {
        // Empty titles are ignored, so the host keeps its current title.
        if (host != null && !TextUtils.isEmpty(title))
            host.onTitleChanged(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            //销毁webview，避免内存泄露
            if (webView != null) {
                // Child views are removed before destroy so the web view holds no views after
                // teardown.
                webView.removeAllViews();
                webView.destroy();
            }

            if (resourceHandle == null) {
                return;
            }
            resourceHandle.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        throw null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the page currently shown rather than the first address, so recreation reopens
        // where the user was.
        outState.putString("url", currentUrl());
        outState.putString("viewName", viewName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the hidden list and resets both flags, so the next onViewCreated loads the page
        // again into the new web view.
        removeHiddenItems(null);
        this.viewCreated = false;
        this.pageLoaded = false;

        try {
            if (webView != null) {
                // Stops loading and drops the delayed load before destroy, so no posted task
                // reaches the destroyed view.
                webView.stopLoading();
                webView.removeCallbacks(loadRunnable);
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        logJs = false;
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            if (mediaPlayer != null) {
                // Only a player that is playing is stopped and released; the page is sent
                // "stopPlay" so it can update its player state.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;

                    PlayerCommand cmd = new PlayerCommand();
                    cmd.setCommand("stopPlay");
                    callJs(new Gson().toJson(cmd));

                }
            }

            // The page is told it was paused even when no audio was playing.
            notifyViewState("pause");
        }

        try {
            if (resourceHandle == null) {
                return;
            }
            resourceHandle.pause();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        throw null;
    }

    /**
     * 刷新页面
     *
     * @param forceOriginal 为true时总是加载最初的url
     */
    public void refresh(boolean forceOriginal) {

        long now = System.currentTimeMillis();
        // Example: an accepted refresh at 1000 ms followed by one at 2200 ms is dropped, because
        // the 1200 ms gap is under 1500.
        if (now - lastRefreshTime < 1500) {
            Logger2.verbose(TAG, "refresh time gap < 1500ms, just return");
            return;
        }
        lastRefreshTime = now;

        if (webView != null) {
            errorLayout.setVisibility(View.GONE);
            String targetUrl = webView.getUrl();

            // A forced refresh, an empty address, or a non-http address such as a local file page
            // all reload the original address, which goes through loadUrl's cache lookup again.
            if (forceOriginal || TextUtils.isEmpty(targetUrl) || !targetUrl.startsWith("http") || targetUrl.startsWith("data")) {
                targetUrl = url;
            }
            Logger2.info(TAG, "refresh[" + viewName + "]: " + targetUrl);
            webView.stopLoading();
            loadUrl(targetUrl);
        }
        refreshing = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        logJs = true;

        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();

            notifyViewState("resume");
        }
    }

    public void updateHostMenu() {
        if (host != null) {
            // The host receives the live map, not a copy, so later changes to menuItems take
            // effect there only after another updateHostMenu call.
            host.buildMenu(menuItems);
        }
    }

    /**
     * Field initializers run at construction, so both clients exist before onViewCreated installs
     * them.
     */
    private WebChromeClient chromeClient = new FragmentChromeClient(this);

    private WebViewClient webViewClient = new PageLoadWebViewClient(this);


}
