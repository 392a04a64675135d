// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;

// The sign-in prompt for the user's email: the stand-in signs in the email it is given and asks
// nothing, so without one the sign-in is cancelled
public class EmailActivity {
    public static void show(int requestCode, Activity activity, CompletionCallback<String> callback, String email) {
        if (email == null || email.isEmpty())
            callback.onCancel();
        else
            callback.onSuccess(email);
    }
}
