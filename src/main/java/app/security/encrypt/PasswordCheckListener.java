/*
 * Runs only while controller.enabled is true: a matching password sets encrypted and closes the
 * builder dialog, and a wrong one clears the field and shows a short toast. The mode passed in
 * decides what follows a match.
 */
package app.security.encrypt;

import android.view.View;
import android.widget.Toast;

import app.res.drawable.StringResources;

class PasswordCheckListener implements View.OnClickListener {
    final PdfEncryptHelper controller;
     final int mode;


    PasswordCheckListener(PdfEncryptHelper controller,int mode)
    {
        this.controller = controller;
         this.mode = mode;
    }

    @Override
    public void onClick(View paramView) {
        if (this.controller.enabled) {
            this.controller.encrypted = this.controller.checkUserPassword(this.controller.passwordInput.getText().toString());
            if (this.controller.encrypted) {
                this.controller.builder.dismiss();
                // Only mode 13 goes on to the remove-password dialog after a match.
                if (mode==13)
                    controller.showRemovePasswordDialog();
            }
            else {
                this.controller.passwordInput.setText("");

                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.controller.context,this.controller.context.getApplicationContext().getString(StringResources.rv_doc_encrpty_standard_ownerpassword_failed), 0).show();
            }
        }
    }
}
