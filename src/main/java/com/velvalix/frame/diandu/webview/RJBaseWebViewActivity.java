/*
 * Sets up the toolbar and hosts one AbsWebViewFragment opened with the intent's uploadUrl,
 * view_name and parent_view_name. The fragment is created only when web_container holds none, so
 * after recreation the restored one is kept and the url is not opened again. Either way it is
 * passed to setFragment. The title text shows view_name and falls back to page titles when
 * view_name is empty.
 */
package com.velvalix.frame.diandu.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import reader.sdk.app.download.R;

/**
 * 网页界面：工具栏（返回、界面名称、前端菜单）加 AbsWebViewFragment
 */
public class RJBaseWebViewActivity extends RJBaseWebViewActivity2 {

    TextView modeText;

    // 从“更换课本”打开
    boolean fromVersion;

    private String viewName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rj_web_view_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.web_toolbar));
        // The custom title view takes the place of the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        Intent intent = getIntent();
        viewName = intent.getStringExtra("view_name");
        fromVersion = intent.getBooleanExtra("book_select", false);
        // Only the value 1 keeps the screen on; a missing extra reads as 0.
        if (intent.getIntExtra("keep_light", 0) == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        modeText = (TextView) findViewById(R.id.web_mode_text);
        modeText.setText(viewName);
        findViewById(R.id.web_back).setOnClickListener(new WordPracticeClickListener(this));

        AbsWebViewFragment fragment = (AbsWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web_container);
        if (fragment == null) {
            fragment = new AbsWebViewFragment();
            fragment.openView(intent.getStringExtra("uploadUrl"), viewName, intent.getStringExtra("parent_view_name"));
            getSupportFragmentManager().beginTransaction().add(R.id.web_container, fragment).commit();
        }
        setFragment(fragment);
    }

    @Override
    public void onTitleChanged(String title) {
        if (TextUtils.isEmpty(viewName)) {
            modeText.setText(title);
        }
    }

    @Override
    public String getUserAgent() {
        // The system's default agent for this context, with nothing added.
        return WebSettings.getDefaultUserAgent(this);
    }
}
