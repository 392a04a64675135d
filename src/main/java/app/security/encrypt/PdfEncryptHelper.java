/*
 * Drives password protection of the open PDF from the viewer. handleAction sends a requested
 * action to the owner-password prompt, the security settings dialog or the remove-password
 * confirmation. encryptDocument builds a permission mask and a standard security handler, passes
 * the handler to the document and hands an EncryptTask to the view to write the result under
 * outputDir. Every dialog is built on the activity attached to the viewer's UI extensions manager
 * and is skipped when there is none. The encrypted and enabled flags that handleAction reads are
 * set from outside.
 */
package app.security.encrypt;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.StdEncryptData;
import com.zaltero.sdk.pdf.StdSecurityHandler;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;
import app.pdf.ui.StyleResources;
import app.dialog.DialogView;
import app.dialog.WindowFlagDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfEncryptHelper {
    Context context;
    PDFViewCtrl pdfViewCtrl;
    /**
     * Set by refreshEncrypted and setEncrypted; while false, a document whose type code is 1 is
     * routed to the owner-password prompt.
     */
    boolean encrypted = false;
    /**
     * While false, handleAction asks for the owner password first for every action and document
     * type.
     */
    boolean enabled = true;
    /**
     * Prefix for the encrypted copy: encryptDocument appends the file name directly, so it needs a
     * trailing separator.
     */
    String outputDir = null;
    private PasswordSettingView securityDialog;
    boolean dirty = false;
    /**
     * Closed by dismissDialogs, and by encryptDocument when building or applying the handler
     * throws.
     */
    WindowFlagDialog dialog;
    /**
     * Kept in fields, unlike the local dialog in showRemovePasswordDialog, so listeners that only
     * receive this helper can reach the owner-password dialog and its input.
     */
    DialogView builder;
    EditText passwordInput;

    public PdfEncryptHelper(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
    }

    /**
     * API 21 and up and API 11 to 13 get the Holo light theme, API 14 to 20 the device-default
     * light theme, and older versions the app's own dialog style.
     */
    static int getDialogTheme() {
        return Build.VERSION.SDK_INT >= 21 ? android.R.style.Theme_Holo_Light_Dialog_NoActionBar : (Build.VERSION.SDK_INT >= 14 ? android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar : (Build.VERSION.SDK_INT >= 11 ? android.R.style.Theme_Holo_Light_Dialog_NoActionBar : StyleResources.rv_dialog_style));
    }

    /**
     * Asks only for confirmation, so the input field is hidden; both buttons get this local
     * dialog, which is not kept in a field.
     */
    final void showRemovePasswordDialog() {
        if (this.pdfViewCtrl.getUIExtensionsManager() != null) {
            Activity parentActivity = ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
            if (parentActivity != null) {
                DialogView builder = new DialogView(parentActivity);
                TextView contentTV = builder.getPromptTextView();
                EditText passwordET = builder.getInputEditText();
                builder.setTitle(this.context.getApplicationContext().getString(StringResources.rv_doc_encrpty_standard_remove));
                contentTV.setText(this.context.getApplicationContext().getString(StringResources.rv_doc_encrpty_standard_removepassword_confirm));
                passwordET.setVisibility(View.GONE);
                Button confirmBtn = builder.getOkButton();
                Button cancelBtn = builder.getCancelButton();
                confirmBtn.setOnClickListener(new EncryptClickListener(this, builder));
                cancelBtn.setOnClickListener(new CloseClickListener(this, builder));
                builder.show();
            }
        }
    }

    /**
     * Each dialog is dismissed and dropped only if it is showing, so a second call does nothing; a
     * dialog that is not showing stays referenced.
     */
    public void dismissDialogs() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }


        if (this.securityDialog != null && this.securityDialog.isShowing()) {
            this.securityDialog.dismiss();
            this.securityDialog = null;
        }
    }

    /**
     * Caches the view's q() result in encrypted, where handleAction reads it.
     */
    public boolean refreshEncrypted() {
        this.encrypted = this.pdfViewCtrl.q();
        return this.encrypted;
    }

    /**
     * Posts ShowDialogTask to the UI thread, so it can be called from any thread; encryptDocument
     * calls it before encrypting.
     */
    public void showLoading() {
        if (this.pdfViewCtrl.getUIExtensionsManager() != null) {
            Activity parentActivity = ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
            if (parentActivity != null) {
                parentActivity.runOnUiThread(new ShowDialogTask(this,parentActivity));
            }
        }
    }


    /**
     * Kept in securityDialog so dismissDialogs can close it; init must run before showDialog.
     */
    public void showSecurityDialog() {
        if (this.pdfViewCtrl.getUIExtensionsManager() != null) {
            Activity parentActivity = ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
            if (parentActivity != null) {
                this.securityDialog = new PasswordSettingView(parentActivity);
                this.securityDialog.init(this, this.pdfViewCtrl);
                this.securityDialog.showDialog();
            }
        }
    }

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The callback gets the password and the task gets the callback and output path; the task is
     * then handed to the view through a(...).
     */
    final void encryptAsync(String outFile, String password) {
        SaveCallback saveCallback = new SaveCallback(this, password);
        EncryptTask task = new EncryptTask(this, saveCallback,outFile);
        this.pdfViewCtrl.a(task);
    }


    public String getOutputDir() {
        return outputDir;
    }

    /**
     * The type is passed on to PasswordCheckListener, so the action that opened the prompt
     * continues once the password is checked.
     */
    public void showOwnerPasswordDialog(final int type) {
        if (this.pdfViewCtrl.getUIExtensionsManager() != null) {
            Activity parentAty = ((ExtensionsManager) this.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
            if (parentAty != null) {
                builder = new DialogView(parentAty);
                passwordInput = builder.getInputEditText();
                TextView contentTV = builder.getPromptTextView();
                builder.setTitle(this.context.getApplicationContext().getString(StringResources.rv_doc_encrpty_standard_ownerpassword_title));
                contentTV.setText(this.context.getApplicationContext().getString(StringResources.rv_doc_encrypt_standard_ownerpassword_content));
                Button confirmBtn = builder.getOkButton();
                Button cancelBtn = builder.getCancelButton();
                passwordInput.setInputType(129);
                passwordInput.addTextChangedListener(new PasswordTextWatcher(this , confirmBtn));
                passwordInput.setKeyListener(new PasswordCharsKeyListener(this));
                confirmBtn.setOnClickListener(new PasswordCheckListener(this, type));
                cancelBtn.setOnClickListener(new CancelClickListener(this));
                builder.show();
                com.zaltero.uiextensions.utils.UiHelper.showKeyboard(passwordInput);
            }
        }
    }

    /**
     * True only when the document's a(...) returns 3 for the password bytes, converted with the
     * platform default charset; null input or a b_2 exception gives false.
     */
    public boolean checkUserPassword(String password) {
        if (password == null) {
            return false;
        }
        try {
            if (this.pdfViewCtrl.getDoc().a(password.getBytes()) == 3) {
                return true;
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * If reading the type code throws, type stays 0, so only the enabled flag can force the
     * owner-password prompt.
     */
    public void handleAction(int action) {
        int type = 0;
        try {
            type = this.pdfViewCtrl.getDoc().f();
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        // Parsed as (type == 1 && !encrypted) || !enabled. Otherwise action 11 opens the security
        // dialog, 13 opens the remove-password confirmation, and any other value does nothing.
        if (type == 1 && !encrypted || !enabled) {
            showOwnerPasswordDialog(action);
        } else if (action != 11) {
            if (action == 13) {
                showRemovePasswordDialog();
            }
        } else {
            showSecurityDialog();
        }
    }
    /**
     * The loading dialog is requested first; the permission mask, passwords and output path then
     * go into a new security handler and the save task.
     */
    public void encryptDocument(String userPassword, String ownerPassword, boolean bPrint, boolean bModify, boolean bFillForm, boolean bAssemble, boolean bExtract, boolean bCopy, boolean bAccessibility, String outputFile) {
        showLoading();
        // Each flag sets or clears its permission bits.
        int nPermission = bPrint ? -4 : -36;
        if (bModify) {
            nPermission |= 16;
        } else {
            nPermission &= -17;
        }
        if (bFillForm) {
            nPermission |= 1024;
        } else {
            nPermission &= -1025;
        }
        // 4 and 2048 move together; the clear mask 2053 also covers bit 1, which both start values
        // have already cleared.
        if (bAssemble) {
            nPermission |= 4 | 2048;
        } else {
            nPermission &= -2053;
        }
        if (bExtract) {
            nPermission |= 256;
        } else {
            nPermission &= -257;
        }
        if (bCopy) {
            nPermission |= 8;
        } else {
            nPermission &= -9;
        }
        if (bAccessibility) {
            nPermission |= 512;
        } else {
            nPermission &= -513;
        }
        try {
            StdSecurityHandler handler = new StdSecurityHandler();
            StdEncryptData data = new StdEncryptData();
            byte[] bArr = null;
            data.a(true, nPermission, 2, 16);
            // A null user or owner password is passed to the handler as null rather than as an
            // empty array.
            byte[] bUserPasswd = userPassword == null ? null : userPassword.getBytes();
            if (ownerPassword != null) {
                bArr = ownerPassword.getBytes();
            }
            handler.a(data, bUserPasswd, bArr);
            if (this.pdfViewCtrl.getDoc().w()) {
                this.pdfViewCtrl.getDoc().z();
            }
            this.pdfViewCtrl.getDoc().a(handler);
            // The file name is fixed, so each run writes over the same path; only the user
            // password goes to the save callback.
            encryptAsync(this.outputDir + "fsencrypt.pdf", userPassword);
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing is saved: the loading dialog shown above goes, the security dialog stays.
            if (this.dialog != null)
                this.dialog.dismiss();
        }
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
    /**
     * Copies the file in 8 KB chunks and returns true only when the whole copy succeeds and the
     * output flushes and closes; null paths give false.
     */
    static boolean copyFile(String sourcePathName, String destPathName) {
        boolean result = false;
        if (!(sourcePathName == null || destPathName == null)) {
            FileOutputStream fos = null;
            try {
                // The destination is opened before the source, so a missing source still creates
                // or truncates the destination, and the call returns false.
                fos = new FileOutputStream(destPathName);
                byte[] readBuffer = new byte[8192];
                FileInputStream handleSrc = new FileInputStream(sourcePathName);
                try {
                    int readLen = handleSrc.read(readBuffer);
                    while (readLen != -1) {
                        fos.write(readBuffer, 0, readLen);
                        readLen = handleSrc.read(readBuffer);
                    }
                } finally {
                    handleSrc.close();
                }
                // Set only after the read loop finishes; a flush or close failure just below sets
                // it back to false.
                result = true;
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        result = false;
                    }
                }
            } catch (Exception e2) {
                // Any Exception while copying leaves result false, and close errors on this path
                // are ignored.
                e2.printStackTrace();
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e3) {
                    }
                }
            } catch (Throwable th) {
                // A failed close turns the error into a plain failure; otherwise the error is passed on.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e4) {
                        return false;
                    }
                }
                throw th;
            }
        }
        return result;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

}
