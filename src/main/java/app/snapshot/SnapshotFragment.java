/*
 * Shows a full-screen dialog that captures the PDF view's current rendering as a bitmap and lets
 * the user crop it, leaving the save itself to a SnapshotListener. Callers must pass
 * setPdfViewCtrl before the fragment builds its view, because onCreateView, onStart and
 * onDestroyView all use pdfViewCtrl. onCreate picks the theme and locks orientation. onCreateView
 * builds the drawing cache and loads it into the crop view. onStart lays the window over the
 * reader's content view and clears the tool manager's snapshot flag. onDestroyView frees the
 * cache, sets the flag again and puts the saved orientation back.
 */
package app.snapshot;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.edmodo.cropper.CropImageView;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ExtensionsManager;
import app.reader.ui.LayoutRes;
import app.res.drawable.ResourceIds2;
import app.reader.ui.StyleRes;
import app.reader.ui.frame.main.ToolManager;

public class SnapshotFragment extends DialogFragment implements View.OnClickListener, SnapshotView {

    /**
     * Only showToast uses this, so setContext must run before any toast is requested.
     */
    private Context context;
    /**
     * setPdfViewCtrl rejects null, but the field stays null until that setter is called.
     */
    private PDFViewCtrl pdfViewCtrl;
    private ImageView cancelButton;
    private ImageView saveButton;
    private CropImageView cropImageView;
    /**
     * The bitmap comes from pdfViewCtrl's drawing cache; onDestroyView calls destroyDrawingCache
     * on the same view.
     */
    private Bitmap snapshotBitmap;
    /**
     * If no listener was set, the save click's call throws NullPointerException, which onClick's
     * RuntimeException catch prints.
     */
    private SnapshotListener listener;
    /**
     * Requested orientation from before the lock below. onDestroyView() writes it back so the lock does not
     * outlive the dialog.
     */
    private int originalOrientation;

    /**
     * When the snapshot flag is set it is cleared; otherwise the keyboard of the content view is
     * hidden. onStart calls this each time the dialog becomes visible.
     */
    private void restoreToolbar() {
        ExtensionsManager extensionsManager = (ExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
        ToolManager toolManager = (ToolManager) extensionsManager.getToolManager();
        if (toolManager.isSnapshotActive()) {
            toolManager.setSnapshotActive(false);

        } else {
            UiHelper.hideKeyboard(extensionsManager.getContentView());
        }
    }

    /**
     * This is the counterpart run from onDestroyView: it sets the snapshot flag to true and then
     * refreshes the tool manager so its state is redrawn.
     */
    private void activateToolbar() {
        ToolManager toolManager = (ToolManager) ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getToolManager();
        toolManager.setSnapshotActive(true);
        toolManager.refresh();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pick a proper theme according to the API level.
        int snapshotTheme;
        int apiVersion = Build.VERSION.SDK_INT;
        // The first matching branch wins: API 23 takes the Holo theme here, API 19 takes
        // DeviceDefault, API 13 takes Holo again, and anything older takes the plain Light
        // fullscreen theme.
        if (apiVersion >= 21) {
            snapshotTheme = android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen;
        } else if (apiVersion >= 14) {
            snapshotTheme = android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen;
        } else if (apiVersion >= 13) {
            snapshotTheme = android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen;
        } else {
            snapshotTheme = android.R.style.Theme_Light_NoTitleBar_Fullscreen;
        }
        // setStyle only affects a dialog that has not yet been created, so it is called in
        // onCreate, before onCreateDialog runs.
        setStyle(DialogFragment.STYLE_NO_TITLE, snapshotTheme);

        // Lock the orientation of device.
        originalOrientation = getActivity().getRequestedOrientation();
        int currentorientation = getResources().getConfiguration().orientation;
        // The lock keeps the current axis but allows the sensor to flip it 180 degrees. Landscape
        // maps to SENSOR_LANDSCAPE; portrait and any other value (undefined or square) map to
        // SENSOR_PORTRAIT.
        if (currentorientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This frees the cache that onCreateView built. That includes any extra cache built when
        // onConfigurationChanged calls onCreateView again.
        pdfViewCtrl.destroyDrawingCache();

        // Restore the toolbar.
        activateToolbar();

        // Unlock the orientation.
        getActivity().setRequestedOrientation(originalOrientation);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        restoreToolbar();

        // The window is made to cover exactly the content view. With gravity LEFT|TOP, x and y are
        // offsets from the screen's top-left corner, so a content view at (0, 72) sized 1080x1848
        // gives a window at (0, 72) with that same size.
        ExtensionsManager extensionsManager = (ExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
        View parentView = extensionsManager.getContentView();
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        int dialogX = location[0];
        int dialogY = location[1];
        int dialogWidth = parentView.getWidth();
        int dialogHeight = parentView.getHeight();
        Window snapshotWindow = getDialog().getWindow();
        WindowManager.LayoutParams attributes = snapshotWindow.getAttributes();
        attributes.gravity = Gravity.LEFT | Gravity.TOP;
        attributes.windowAnimations = StyleRes.View_Animation_RtoL;
        // Zero dimming leaves the area around the window at full brightness.
        attributes.dimAmount = 0f;
        attributes.x = dialogX;
        attributes.y = dialogY;
        attributes.width = dialogWidth;
        attributes.height = dialogHeight;
        snapshotWindow.setAttributes(attributes);
        // A touch beyond the bounds set above cancels the dialog, which then tears down through
        // onDestroyView like a cancel click.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }

    @Override
    public void onClick(View v) {
        // These are two separate checks, but the ids differ, so a click matches at most one of
        // them.
        if (v.getId() == ResourceIds2.snapshot_cancel) {
            dismiss();
        }
        if (v.getId() == ResourceIds2.snapshot_save) {
            // A RuntimeException thrown by the listener is printed and swallowed, and the dialog
            // stays open.
            try {
                listener.save();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Replaces the children of the view from getView() with a freshly inflated layout. That runs
        // onCreateView again, which builds a new drawing cache and crop source.
        View lastView = this.getView();
        ViewGroup parent = (ViewGroup) lastView;
        parent.removeAllViewsInLayout();
        // The new layout gets null saved state, so it starts without any restored crop window.
        parent.addView(onCreateView(getActivity().getLayoutInflater(), parent, null));


    }

    public void setPdfViewCtrl(PDFViewCtrl pdfViewCtrl) {
        // Null is rejected here, at the call site, instead of failing later inside a lifecycle
        // callback.
        java.util.Objects.requireNonNull(pdfViewCtrl);
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View snapshotView = inflater.inflate(LayoutRes.fragment_snapshot, container, false);
        cropImageView = (CropImageView) snapshotView.findViewById(ResourceIds2.snapshot_cropimage);
        cropImageView.setGuidelines(1);

        // Enabling, building and then reading the cache returns a bitmap of what pdfViewCtrl
        // currently shows.
        pdfViewCtrl.setDrawingCacheEnabled(true);
        pdfViewCtrl.buildDrawingCache();
        snapshotBitmap = pdfViewCtrl.getDrawingCache();
        // A free aspect ratio lets the crop box take any width-to-height ratio.
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setImageBitmap(snapshotBitmap);

        cancelButton = (ImageView) snapshotView.findViewById(ResourceIds2.snapshot_cancel);
        saveButton = (ImageView) snapshotView.findViewById(ResourceIds2.snapshot_save);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        return snapshotView;
    }

    @Override
    public Bitmap getCroppedBitmap() {
        // The crop is taken from the bitmap set in onCreateView, using the current crop window, so
        // this must not be called before the view exists.
        return cropImageView.getCroppedImage();
    }

    @Override
    public void setListener(SnapshotListener listener) {
        java.util.Objects.requireNonNull(listener);
        this.listener = listener;
    }

    @Override
    public void showToast(String content) {
        // The context comes from setContext, not from getActivity(), and the toast uses the long
        // duration.
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
