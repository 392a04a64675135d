/*
 * Builds the print settings dialog: a view with an annotation checkbox, whose picker choices go to
 * a PrintClickListener that reads the checkbox when a choice is made.
 */
package app.print;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zaltero.sdk.PDFViewCtrl;

import app.dialog.BaseDialog2;
import app.LayoutResources;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

public class PrintSettingsDialog extends BaseDialog2 {
    PDFViewCtrl pdfViewCtrl;

    public PrintSettingsDialog(Context context, PDFViewCtrl pdfViewCtrl) {
        super(context);
        this.pdfViewCtrl = pdfViewCtrl;
        // Built in the constructor, so the content exists before the first showDialog call.
        createView();
    }

    private View createView() {
        View view = View.inflate(context, LayoutResources.rv_print_setting, null);
        // SettingsTouchBlocker returns true for every touch, so touches on the content view stop
        // there.
        view.setOnTouchListener(new SettingsTouchBlocker(this));
        CheckBox cbAnnot = (CheckBox) view.findViewById(ResourceIds2.rv_switch_print_annot);
        setContentView(view);

        setTitle(context.getApplicationContext().getString(StringResources.rv_print_setting_title));
        setButton(5L);
        setBackButtonVisibility(8);
        setListener(new PrintClickListener(this, cbAnnot));
        return view;
    }
}
