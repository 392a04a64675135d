// Stands in for the rights-management client (a sign-in service that is not served): only the members the code calls.
// Plain: a policy is held in its licence itself (no server), and the protected streams encrypt with its AES key.
package com.microsoft.rightsmanagement.ui;

import android.app.Activity;

import com.microsoft.rightsmanagement.UserPolicy;

import java.util.Set;

// Shows a policy's rights: the stand-in shows nothing and reports it closed
public class UserPolicyViewerActivity {
    public static void show(int requestCode, Activity activity, UserPolicy policy, Set<String> rights, int ownerFlag,
                            CompletionCallback<Integer> callback) {
        callback.onCancel();
    }
}
