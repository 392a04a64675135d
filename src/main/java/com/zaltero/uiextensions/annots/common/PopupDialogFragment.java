/*
 * Shows a given content view as a positioned dialog fragment with an optional shadow and mask.
 * setupPopup must run first. It nests contentView inside an OutsideTouchLayout inside
 * contentContainer. onCreateDialog then sets that container as the content of a full-screen
 * dialog. showAt records the gravity and offset, applies them to the window and shows the fragment
 * once. setWidth and setHeight apply the new size to a dialog that already exists. The showing
 * flag prevents a second show and is cleared on dismiss, detach and view destruction.
 */
package com.zaltero.uiextensions.annots.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.ResUtil;

import ui.kit.core.R;
import app.dialog.Dismissable;

public class PopupDialogFragment extends DialogFragment implements Dismissable {
    /**
     * Size written into the window's LayoutParams. It stays 0 until setWidth or setHeight is
     * called.
     */
    protected int width;
    protected int height;
    /**
     * Padding on every side of popupLayout when hasShadow is set, otherwise 0.
     */
    protected int shadowLength;
    protected ViewGroup contentContainer;
    protected ViewGroup popupLayout;
    private Context appContext;
    private FragmentActivity activity;
    private int shadowOffsetPx;

    /**
     * Package-private so OutsideTouchLayout can hit-test against this view's bounds.
     */
    View contentView;
    private int animationStyle;
    private String tag;
    private boolean hasMask;
    private boolean hasShadow;
    private boolean allowSplitTouch = false;
    /**
     * Window x/y offset for the chosen gravity, set by showAt.
     */
    private Point offset = new Point();
    private int gravity;
    /**
     * Set only after showFragment succeeds. Cleared by dismiss(), onDetach() and onDestroyView().
     */
    private boolean showing = false;
    private PopupWindow.OnDismissListener dismissListener;

    public int getShadowLength() {
        return this.shadowLength;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        showing = false;
    }

    @Override
    public void dismiss() {
        // Exceptions from DialogFragment.dismiss are caught and logged, so the flag below is still
        // reset.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
        // Runs the dismiss listener whenever the view is torn down, including teardowns that do
        // not go through dismiss().
        if (this.dismissListener != null) this.dismissListener.onDismiss();
    }

    public void setHeight(int h) {
        this.height = h;
        // getDialog() is null before onCreateDialog, so nothing is applied here. onCreateDialog
        // applies the stored size later.
        applyWindowAttributes(getDialog());
    }

    public void setWidth(int w) {
        this.width = w;
        applyWindowAttributes(getDialog());
    }

    /**
     * Finds v among its parent's children by identity and removes it. A view with no parent is
     * left unchanged. The cast assumes the parent is a ViewGroup.
     */
    private void removeFromParent(View v) {
        if (v == null) return;
        ViewGroup contentParent = null;
        if (v.getParent() != null) {
            contentParent = (ViewGroup) v.getParent();

            for (int i = 0; i < contentParent.getChildCount(); ++i) {
                View child = contentParent.getChildAt(i);
                if (child == v) {
                    contentParent.removeView(child);
                    break;
                }
            }

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        Dialog result = new Dialog(this.activity, this.hasMask ? R.style.rv_dialog_style : R.style.dialog_style_no_mask);

        result.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 0xffffff has alpha 0 in ARGB, so the window background is fully transparent.
        result.getWindow().setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Touches outside the window cancel the dialog. OutsideTouchLayout handles touches inside
        // the window that miss the content.
        result.setCanceledOnTouchOutside(true);

        if (this.allowSplitTouch) {
            result.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (animationStyle != 0) {
            result.getWindow().getAttributes().windowAnimations = animationStyle;
        }
        // If setupPopup never ran, the dialog gets no content view.
        if (this.contentContainer != null) {
            // A container still attached to an earlier dialog must be detached first, because
            // setContentView fails for a view that already has a parent.
            if (this.contentContainer.getParent() != null) {
                removeFromParent(this.contentContainer);
            }
            result.setContentView(contentContainer);
        }

        // Applies the gravity, offset and size recorded by showAt, setWidth and setHeight.
        applyWindowAttributes(result);
        return result;
    }

    /**
     * Must be called before showAt. It stores the activity and tag that showFragment uses, and
     * builds the views with the application context.
     */
    void setupPopup(FragmentActivity activity, View contentView, final String tag, boolean hasMask, boolean hasShadow) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();

        this.contentView = contentView;
        this.tag = tag;
        this.hasMask = hasMask;
        this.hasShadow = hasShadow;

        this.contentContainer = new RelativeLayout(appContext);

        this.popupLayout = new OutsideTouchLayout(this, appContext);

        // The shadow drawable becomes popupLayout's background, and equal padding keeps
        // contentView inside it. For example, a shadow length of 12px insets the content by 12px
        // on each side.
        if (hasShadow) {
            this.shadowLength = (int) ResUtil.getDimension(appContext, R.dimen.ux_popup_window_shadow_length);
            AppDisplay density = AppDisplay.of(appContext);
            shadowOffsetPx = density.dpToPx(2f);

            this.popupLayout.setBackgroundResource(R.drawable.popup_dialog_shadow);
            this.popupLayout.setPadding(this.shadowLength, shadowLength, shadowLength, shadowLength);

        }

        // contentView may still belong to an earlier popupLayout, and addView below would fail if
        // it had a parent.
        this.removeFromParent(this.contentView);

        this.popupLayout.addView(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentContainer.addView(this.popupLayout);
    }

    //set window attributes from x,y,w,h
    private void applyWindowAttributes(Dialog d) {
        // Can be called before the dialog or window exists, so each null check simply skips the
        // update.
        if (d == null) return;
        Window window = d.getWindow();
        if (window == null) return;
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) return;
        lp.x = this.offset.x;
        lp.y = this.offset.y;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }

    /**
     * If gravity has any Gravity.RIGHT bit set and x is negative, x becomes a scroll of
     * contentContainer and the window offset is set to 0. For example, x=-30 sets scrollX to -30
     * and the window x to 0. Otherwise the scroll is reset to 0. The same rule applies to y with
     * Gravity.BOTTOM.
     */
    public void showAt(View view, int gravity, int x, int y) {
        if ((gravity & Gravity.RIGHT) != 0 && x < 0) {
            this.contentContainer.setScrollX(x);
            x = 0;
        } else {
            this.contentContainer.setScrollX(0);
        }

        if ((gravity & Gravity.BOTTOM) != 0 && y < 0) {
            this.contentContainer.setScrollY(y);
            y = 0;
        } else {
            this.contentContainer.setScrollY(0);
        }

        this.gravity = gravity;
        this.offset.x = x;
        this.offset.y = y;

        // Moves a dialog that is already up at once. Otherwise onCreateDialog applies the
        // position.
        applyWindowAttributes(getDialog());
        // A repeated showAt while showing only moves the window.
        if (!isShowing()) {
            // Relies on setupPopup having set activity.
            if (showFragment(activity.getSupportFragmentManager(), this, tag)) {
                showing = true;
            }
        }
    }

    private boolean showFragment(FragmentManager compManager,
                                 DialogFragment fragment,
                                 String tag) {
        // Refuses to show when setupPopup has not supplied a content view.
        if ((fragment == null) || (contentView == null)) return false;

        try {
            // If show throws, the fallback removes any fragment already registered under tag and
            // adds this one in a new transaction.
            super.show(compManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // fall back to replacing any fragment with the same tag through a transaction
                FragmentTransaction fragmentTransaction = compManager.beginTransaction();
                Fragment oldFragmentByTag = compManager.findFragmentByTag(tag);
                if (null != oldFragmentByTag) {
                    fragmentTransaction.remove(oldFragmentByTag);
                }
                fragmentTransaction.add(fragment, tag);
                // commit only schedules the transaction, so true means the add was queued, not
                // that the dialog is visible yet.
                fragmentTransaction.commit();
                return true;
            } catch (Exception anotherEx) {
                anotherEx.printStackTrace();
            }
            // Both attempts failed, so showing stays false and a later showAt can try again.
            return false;
        }

        return true;
    }

}
