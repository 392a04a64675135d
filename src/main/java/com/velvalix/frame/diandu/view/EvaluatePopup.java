/*
 * Shows EvaluateSentence results in a PopupWindow and reports user actions through
 * EvaluatePopupListener. The constructor inflates the layout and builds the window and adapter
 * once. show places the window below an anchor view, or closes it when it is already showing.
 * Small listener classes read the listener field: root taps dismiss the popup, while sentence
 * clicks and window dismissal are forwarded to the listener. setListener must therefore be called
 * before show or any user interaction.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.download.ResourceStyle;
import app.ui.adapter.EvaluateResultAdapter;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public class EvaluatePopup {
    private int screenHeight;
    Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private RecyclerView recyclerView;
    private EvaluateResultAdapter adapter;
    private List<EvaluateSentence> sentences;
    /**
     * After initPopup this holds the smaller of screen width and height, so the dialog gets the
     * same size in either orientation.
     */
    private int popupWidth;
    private RelativeLayout rootLayout;
    private LinearLayout dialogLayout;

    public EvaluatePopup(Context context, List<EvaluateSentence> sentances) {
        this.context = context;
        this.sentences = sentances;
        initPopup();
    }

    /**
     * The null check runs the setup only once. -2 is WRAP_CONTENT for both sizes, and the window
     * is focusable and closes on outside touches.
     */
    private void initPopup() {
        if (popupWindow == null) {
            contentView = LayoutInflater.from(context).inflate(LayoutIds.pop_evaluate_result, null);
            rootLayout = contentView.findViewById(ResourceId.rl_root);
            dialogLayout = contentView.findViewById(ResourceId.ll_dialog);
            recyclerView = contentView.findViewById(ResourceId.rclv_evaluate);

            rootLayout.setOnClickListener(new PopupClickListener(this));

            popupWindow = new PopupWindow(contentView, -2, -2, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));

            adapter = new EvaluateResultAdapter(sentences, context);
            // 1 = vertical
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            recyclerView.setAdapter(adapter);
            adapter.setListener(new SentenceClickListener(this));

            popupWidth = DisplayUtil.getScreenWidth(context);
            screenHeight= DisplayUtil.getScreenHeight(context);
            // Example: 1080 x 1920 gives 1080, and in landscape 1920 x 1080 also gives 1080.
            popupWidth = screenHeight > popupWidth ? popupWidth: screenHeight;
        }
    }

    public void dismiss(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * Acts as a toggle: a visible popup is only dismissed. Otherwise onPopupDismissed is called
     * first, and the dialog is then sized to three quarters of popupWidth and full height.
     * Example: a popupWidth of 1080 gives 810 px.
     */
    public void show(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            listener.onPopupDismissed();
            ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
            layoutParams.width = popupWidth * 3 / 4;
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogLayout.setLayoutParams(layoutParams);
            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(ResourceStyle.CatalogPopMenuStyle);
            // From API 24 the window is placed at the anchor's bottom edge in screen coordinates
            // with showAtLocation. On API 25 its height is also limited to the space below that
            // point. Example: an anchor bottom at y = 300 on a 1920 px screen gives height 1620.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int y = location[1] + view.getHeight();
                if (Build.VERSION.SDK_INT == 25) {
                    // API 25 上手动限定弹窗高度
                    int screenHeight = DisplayUtil.getScreenHeight(context);
                    popupWindow.setHeight(screenHeight - y);
                }
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
            } else
                popupWindow.showAsDropDown(view);
        }
    }

    public void setListener(EvaluatePopupListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the data and refreshes it through notifyDataSetChanged(). The adapter always exists, because
     * the constructor builds it.
     */
    public void updateSentences(List<EvaluateSentence> sentences) {
        adapter.setSentences(sentences);
        adapter.notifyDataSetChanged();
    }

    public void dismissIfShowing() {
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * onSentenceSelected receives the clicked row's adapter position. onPopupClosed comes from the
     * window's dismiss listener. onPopupDismissed is called by show just before the window opens.
     */
    public interface EvaluatePopupListener {
        void onSentenceSelected(int index);

        void onPopupDismissed();

        void onPopupClosed();
    }

    /**
     * Set only through setListener. show and the forwarding listener classes call it directly.
     */
    EvaluatePopupListener listener;
}
