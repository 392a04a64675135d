/*
 * Shows a modal dialog with an optional title, message and tip, plus confirm and cancel buttons
 * whose clicks go to a ConfirmListener. Text given to setContent is kept in fields and copied into
 * the views by updateViews, either right away if the views already exist or later when
 * onCreateView binds them. The dialog stays open on its own after a button click. Dismissing it is
 * left to the listener or the caller. onStart resizes the window to 85% of the screen width each
 * time the dialog starts.
 */
package com.velvalix.frame.diandu.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.StringUtils;
import app.download.LayoutIds;
import app.download.ResourceId;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    private TextView commitView;//确定
    private TextView cancelView;//取消
    private TextView messageView;//弹窗内容正文
    private TextView titleView;//弹窗标题
    private TextView tipView;//弹窗提示
    /**
     * These five strings hold the content so that setContent may be called before the view exists;
     * bindViews then applies them.
     */
    private String message;
    private String title;
    private String tip;
    private String commitText;
    private String cancelText;
    private ConfirmListener listener;//确定取消事件监听

    /**
     * Each of the three text rows is hidden when its string is empty per StringUtils.isEmpty, so a
     * dialog with only a message shows no title or tip. The button labels are always set, even
     * when they are empty.
     */
    private void updateViews(){
        if (StringUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (StringUtils.isEmpty(message)){
            messageView.setVisibility(View.GONE);
        }else{
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        if (StringUtils.isEmpty(tip)){
            tipView.setVisibility(View.GONE);
        }else{
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
        commitView.setText(commitText);
        cancelView.setText(cancelText);
    }

    /**
     * The views must be looked up before updateViews runs, because updateViews dereferences every
     * one of them.
     */
    private void bindViews(View view) {
        commitView = (TextView) view.findViewById(ResourceId.tv_commit);
        cancelView = (TextView) view.findViewById(ResourceId.tv_cancle);
        messageView = (TextView) view.findViewById(ResourceId.tv_message);
        titleView = (TextView) view.findViewById(ResourceId.tv_title);
        tipView = (TextView)view.findViewById(ResourceId.tv_tip);
        commitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        updateViews();
    }

    public void setListener(ConfirmListener listener){
        this.listener = listener;
    }

    /**
     * Parameter order is title, message, tip, confirm label, cancel label.
     */
    public void setContent(String title , String content,String tip,String commit , String cancel){
        this.title = title;
        this.message = content;
        this.tip = tip;
        this.commitText = commit;
        this.cancelText = cancel;
        // commitView is non-null only after bindViews has run, so it marks that the views exist.
        // Before that, the stored values wait for onCreateView.
        if (commitView != null){
            updateViews();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id. With no listener set, a click does nothing, and neither
        // branch dismisses the dialog.
        if (view.getId() == ResourceId.tv_commit){
            if (listener != null){
                listener.onConfirm();
            }
        }else if(view.getId() == ResourceId.tv_cancle){
            if (listener != null){
                listener.onCancel();
            }
        }
    }

    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the framework builds the Dialog in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), LayoutIds.dialog_word_practice,null);
        // The window feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindViews(view);
        // Back presses and outside touches cannot close the dialog, so only the button handlers
        // can end it.
        setCancelable(false);//设置为不可取消模式
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog returns null when the fragment is added as a plain embedded fragment, and then
        // no sizing is done.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 85% of the display width, truncated; for example, a 1080 px wide screen
            // gives (int)918.0 = 918 px. The height wraps the content.
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
