/*
 * TextSelectModule adds this to pdfViewCtrl in loadModule and removes it in unloadModule. a()
 * reaches textSelectTool without a null check, so it relies on the module being loaded. b() does
 * nothing.
 */
package app.textselect;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * 关闭属性栏并取消空白处的选择。
 */
class ViewCloseListener implements PDFViewCtrl.j_2 {
    final TextSelectModule owner;

    ViewCloseListener(TextSelectModule owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // The text-select bar is dismissed only when it exists and is showing.
        if (owner.textSelectTool.getPropertyBar() != null && owner.textSelectTool.getPropertyBar()
                .isShowing()) {
            owner.textSelectTool.getPropertyBar().dismiss();
        }

        if (owner.textSelectTool.getBlankSelectTool() != null) {
            // onPause dismisses the blank-area selection only when pdfViewCtrl.h holds for that
            // tool's stored page.
            owner.textSelectTool.getBlankSelectTool().onPause();
        }
    }

    @Override
    public void b() {

    }
}
