/*
 * Overlay with three states. Loading shows the progress bar and hides the tips container. Tips
 * shows a text and hides the progress bar. Hide removes the view from layout. The view is enabled
 * only while tips show. init inflates the layout, binds the three children and tints the progress
 * bar, so the show methods rely on it having run.
 */
package com.valrevio.clickread.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrevio.clickread.R;
import com.valrevio.view.YTFrameLayout;


/**
 * Common load tips: shows loading progress or a tips text.
 */
public class YTLoadTipsView extends YTFrameLayout {

    private TextView tipsText;
    private ProgressBar progressBar;
    private ViewGroup tipsContainer;

    public YTLoadTipsView(Context context) {
        super(context);
    }

    public YTLoadTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_yt_load_tips, this);
        tipsText = (TextView) findViewById(R.id.tv_load_tips);
        progressBar = (ProgressBar) findViewById(R.id.view_progress);
        tipsContainer = (ViewGroup) findViewById(R.id.ll_tips_container);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_purple)));
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        // Disabled so a click listener on this view does not fire during loading.
        setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the container's space, so the layout does not shift
        // between states.
        tipsContainer.setVisibility(View.INVISIBLE);
    }

    public void showTips(String text) {
        setVisibility(View.VISIBLE);
        // Enabled so the view can take clicks while the tips text is up.
        setEnabled(true);
        tipsText.setText(text);
        progressBar.setVisibility(View.INVISIBLE);
        tipsContainer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE takes the whole overlay out of layout, unlike the INVISIBLE children.
        setVisibility(View.GONE);
        setEnabled(false);
    }
}
