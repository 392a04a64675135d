/*
 * Drives a loading overlay whose four views are found by id inside the given view: a container, a
 * message, a retry button and a progress bar. Each show method makes the container visible and
 * chooses which children appear, while hide sets only the container to GONE. Child visibilities
 * persist between calls, so the last method run decides what a later show() reveals.
 */
package com.velvalix.frame.diandu.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.ResourceId;

public class LoadingView {
    private RelativeLayout container;
    private TextView messageView;
    private Button retryButton;
    private ProgressBar progressBar;
    private View.OnClickListener retryListener;

    public LoadingView(View view) {
        container = view.findViewById(ResourceId.read_load_res_rel);
        messageView = view.findViewById(ResourceId.read_load_res_tv);
        retryButton = view.findViewById(ResourceId.read_load_res_but);
        progressBar = view.findViewById(ResourceId.read_load_res_pb);
    }

    /**
     * The stored retry listener is attached only if one is set. setRetryListener must therefore
     * come before showRetry for the button to respond.
     */
    public void showRetry(){
        container.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        if (retryListener != null){
            retryButton.setOnClickListener(retryListener);
        }
    }

    public void setRetryListener(View.OnClickListener listener){
        retryListener = listener;
    }

    public void hide(Boolean notLoading){
        container.setVisibility(View.GONE);
    }

    /**
     * Leaves the progress bar's visibility as it was, unlike showMessageWithRetry.
     */
    public void showMessage(String s) {
        container.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        messageView.setText(s);
    }

    /**
     * Installs clickListener directly instead of the listener stored by setRetryListener.
     */
    public void showMessageWithRetry(String string, View.OnClickListener clickListener) {
        container.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        messageView.setText(string);
        retryButton.setOnClickListener(clickListener);
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }
}
