package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrevio.clickread.R;

/**
 * A full-screen settings dialog: a title bar with a back button, a title and the buttons chosen
 * by setButton, above the content. Each button's tag is its Long id (1 cancel, 4 OK), which
 * onSelect of the picker listener receives.
 */
public class BaseDialog2 {
    public Context context;
    DialogCallbacks.PickerListener pickerListener;
    DialogCallbacks.DismissListener dismissListener;
    boolean dismissing;
    private Dialog dialog;
    private View rootView;
    private FrameLayout contentFrame;

    public BaseDialog2(Context context) {
        this.context = context;
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        rootView = View.inflate(context, R.layout.rv_base_dialog2, null);
        contentFrame = rootView.findViewById(R.id.rv_base_dialog2_content);
        rootView.findViewById(R.id.rv_base_dialog2_back).setOnClickListener(new CloseClickListener(this));
        View cancel = rootView.findViewById(R.id.rv_base_dialog2_cancel);
        View ok = rootView.findViewById(R.id.rv_base_dialog2_ok);
        cancel.setTag(1L);
        ok.setTag(4L);
        cancel.setOnClickListener(new ItemClickListener(this));
        ok.setOnClickListener(new ItemClickListener(this));
        setButton(0L);
        dialog.setContentView(rootView);
        dialog.setOnDismissListener(new DismissStateListener(this));
    }

    public void setContentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.rv_base_dialog2_title)).setText(title);
    }

    /**
     * Shows the buttons whose ids are set in the mask (1 cancel, 4 OK) and hides the others.
     */
    public void setButton(long buttons) {
        for (int id : new int[]{R.id.rv_base_dialog2_cancel, R.id.rv_base_dialog2_ok}) {
            View button = rootView.findViewById(id);
            button.setVisibility((buttons & (Long) button.getTag()) != 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enables or disables the buttons whose ids are set in the mask.
     */
    public void setButtonEnable(boolean enable, long buttons) {
        for (int id : new int[]{R.id.rv_base_dialog2_cancel, R.id.rv_base_dialog2_ok}) {
            View button = rootView.findViewById(id);
            if ((buttons & (Long) button.getTag()) != 0)
                button.setEnabled(enable);
        }
    }

    public void setBackButtonVisibility(int visibility) {
        rootView.findViewById(R.id.rv_base_dialog2_back).setVisibility(visibility);
    }

    public void setListener(DialogCallbacks.PickerListener listener) {
        this.pickerListener = listener;
    }

    public void showDialog() {
        DialogManager.getInstance().showDialog(dialog, null);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dismissing = true;
        DialogManager.getInstance().dismissDialog(dialog);
    }
}
