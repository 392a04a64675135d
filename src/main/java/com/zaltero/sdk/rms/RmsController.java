/*
 * Runs rights-management operations through the Microsoft rights management library: byte
 * encryption and decryption, file protection, the user-email prompt and the policy viewer. Each
 * blocking operation makes a LatchWaiter, resets it, hands it to a callback object, starts the
 * library call and parks the calling thread in waitUntilReleased until that callback releases it.
 * The completed flag, userEmail, userPolicy and asyncControl are shared between these calls and
 * their callbacks, and asyncControl holds only the latest started call, which is the one cancel
 * reaches. Progress reaches listeners only through notifyStatus, which posts to a main-looper
 * handler.
 */
package com.zaltero.sdk.rms;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;
import com.microsoft.rightsmanagement.IAsyncControl;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.ui.CompletionCallback;
import com.microsoft.rightsmanagement.ui.EmailActivity;
import com.microsoft.rightsmanagement.ui.UserPolicyViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

class RmsController {
    /**
     * Set to false before each byte encryption or decryption and read once the wait ends; only
     * true makes those methods return the buffered bytes, anything else yields null.
     */
    boolean completed;
    final private int dataVersion = 50100;
    private Context context;
    private PDFViewCtrl viewCtrl;
    /**
     * Stored by setPassword, which encryptFileWithEmail calls before prompting for an email.
     */
    private String password = null;
    String userEmail;
    /**
     * StatusDispatcher shows progress for Starting and Running, dismisses it for Completed and
     * Cancelled, and adds a toast for Faulted; NotStarted has no effect there.
     */
    public enum OperationState {
        NotStarted,
        Starting,
        Running, Completed, Cancelled, Faulted}

    /**
     * Encrypted makes StatusDispatcher open the policy viewer after it handles the state.
     */
    public enum CryptMode {Encrypted, Decrypted, None}

    /**
     * Immutable description of one status change; notify decides whether notifyStatus delivers it
     * at all.
     */
    static public class OperationStatus {

        /**
         * Defaults the crypt mode to None, so statuses built this way never trigger the policy
         * viewer.
         */
        OperationStatus(OperationState state, String msg, boolean notify) {
            this(state, msg, notify, CryptMode.None);
        }

        OperationStatus(OperationState state, String msg, boolean notify, CryptMode mode) {
            message=msg;
            this.state=state;
            this.notify=notify;
            cryptMode = mode;
        }

        public String getMessage() {
            return message;
        }

        public CryptMode getCryptMode() {
            return cryptMode;
        }

        public OperationState getState() {
            return state;
        }

        private String message;
        private OperationState state;
        private CryptMode cryptMode;
        private boolean notify;

    }
    private Object  lock = new Object();

    /**
     * Reaches only the library call started last, since each operation overwrites asyncControl;
     * before any call it does nothing.
     */
    public void cancel() {

        if (asyncControl != null) {
            asyncControl.cancel();
        }
    }
    public RmsController(Context context, PDFViewCtrl viewCtrl, RmsManager manager) {
        this.context = context;
        this.viewCtrl=viewCtrl;
        rmsManager = manager;

    }
    public interface StatusListener {
        void onStatusChanged(OperationStatus status);
    }

    public UserPolicy getUserPolicy() {
        return userPolicy;
    }

    /**
     * Insertion-ordered set that starts with five default rights; runWithPolicy copies it into
     * every new policy, and showPolicyViewer replaces its contents with the shown policy's user
     * rights, so later new policies get those rights instead of the defaults.
     */
    private LinkedHashSet<String> rights = new LinkedHashSet<>(Arrays.asList("OWNER", "VIEW", "EDIT", "EXTRACT", "PRINT"));
    /**
     * Returns silently when there is no policy or no attached activity; any exception from the
     * cast or the viewer is reported as a Faulted status with notify set.
     */
    public void showPolicyViewer() {

        IntegerCompletionCallback completionCallback = new IntegerCompletionCallback(this);
        Activity activity;
        try {
            if (userPolicy != null) {
                activity = viewCtrl.getAttachedActivity();
                if (activity == null) {
                    return;
                }

                rights.clear();
                rights.addAll(((InternalUserPolicy)userPolicy).getUserRights());
                // The issued-to-owner flag goes to the viewer as 1 or 0.
                UserPolicyViewerActivity.show(3,
                        activity,
                        userPolicy,
                        rights,
                        userPolicy.isIssuedToOwner() ? 1 : 0,  completionCallback);

            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(), true));

        }

    }


    /**
     * Returns null at once for a null policy; otherwise blocks the calling thread until
     * DecryptInputCallback releases the waiter, then returns the bytes collected in buffer only if
     * completed is true. A null protectedBytes throws inside the try and ends as a Faulted status
     * and a null result.
     */
    public byte[] decryptBytes(UserPolicy policy, byte[] protectedBytes) {

        if  (policy == null) {
            return null;
        }

        LatchWaiter waiter = new LatchWaiter();

        // reset must run before the waiter goes to a callback, because release and
        // waitUntilReleased use the latch it creates.
        waiter.reset();


        completed = false;

        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            // Stored so that cancel, called from another thread, can stop this call while the
            // current thread waits.
            asyncControl = CustomProtectedInputStream.create(policy, new ByteArrayInputStream(protectedBytes),
                    protectedBytes.length,
                    new DecryptInputCallback(this, buffer, waiter));

            waiter.waitUntilReleased();

            // Unless completed was set to true during the wait, the buffer is discarded and null
            // returned.
            if (completed) {
                try {
                    buffer.flush();
                    return buffer.toByteArray();

                } finally {
                    buffer.close();
                }
            }
            return null;
        } catch (Exception e) {
            waiter.release();
            e.printStackTrace();
            notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(),true));
            return null;
        }


    }

    /**
     * Created on first use and bound to the main looper, so every posted ResultPoster runs on the
     * main thread.
     */
    private Handler mainHandler;

    public Handler getMainHandler() {

        if (mainHandler == null) {
            mainHandler = new CallbackHandler(this, Looper.getMainLooper());
        }

        return mainHandler;
    }


    OperationStatus currentStatus;
    StatusListener statusListener;
    private RmsManager rmsManager;

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }
    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Statuses built with notify false are dropped here; the Starting status sent while an email
     * is fetched is one of them, so it never reaches the listener.
     */
    public void notifyStatus(OperationStatus status) {
        if (status.notify) {
            getMainHandler().post(new ResultPoster(RmsController.this, status));
        }
    }


    /**
     * With a saved email, StringCompletionCallback is invoked directly on this thread; without
     * one, EmailActivity is shown and this thread blocks until that callback releases the waiter.
     * If showing the activity throws, a Faulted status is sent and no wait happens.
     */
    public void promptEmail(byte[] dataToEncrypt) {

        LatchWaiter waiter = new LatchWaiter();

        waiter.reset();

        CompletionCallback completionCallback =new StringCompletionCallback(this, waiter, dataToEncrypt);

        userEmail = rmsManager.getSavedEmail();

        if (RmsUtils.isNullOrEmpty(userEmail)) {

            notifyStatus(new OperationStatus(OperationState.Starting, context.getString(R.string.getting_user_email_id),false));

            try {
                EmailActivity.show(1, viewCtrl.getAttachedActivity(),completionCallback,rmsManager.getSavedEmail());
                waiter.waitUntilReleased();

            } catch (Exception e) {
                e.printStackTrace();
                notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(),true));
            }
        } else {
            completionCallback.onSuccess(userEmail);
            waiter.waitUntilReleased();
        }
    }
    /**
     * Does not block: with a saved email the runnable runs at once through runWithPolicy,
     * otherwise PolicyCompletion receives the policy, forSharing and runnable to continue after
     * EmailActivity. The policy is captured before the prompt, so a change to userPolicy during it
     * is not seen.
     */
    private void ensureEmailThen(boolean forSharing, Runnable  runnable) {
        UserPolicy policy = this.userPolicy;

        userEmail = this.rmsManager.getSavedEmail();

        if (RmsUtils.isNullOrEmpty(userEmail)) {
            PolicyCompletion completion = new PolicyCompletion(this, policy, forSharing, runnable);
            notifyStatus(new OperationStatus(OperationState.Starting, context.getString(R.string.getting_user_email_id),false));

            try {
                EmailActivity.show(1, this.viewCtrl.getAttachedActivity(),completion,rmsManager.getSavedEmail());
            } catch (Exception e) {
                e.printStackTrace();
                notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(),true));
            }
        } else {
            runWithPolicy(userEmail, policy, forSharing, runnable);
        }

    }

    /**
     * Set by runWithPolicy; protectFile treats null as needing an email and a policy first, and
     * protectStreams encrypts with whatever it holds.
     */
    UserPolicy userPolicy;

    /**
     * Signed in as email: the given policy, or else a new one owned by email with the default
     * rights, becomes the policy the runnable works with.
     */
    void runWithPolicy(String  email, UserPolicy policy, boolean forSharing, Runnable  runnable) {
        userEmail = email;
        // The rights set is copied into a new list, so later changes to rights don't alter the
        // policy being created.
        userPolicy = policy != null ? policy : UserPolicy.create(email, new ArrayList<String>(), new ArrayList<String>(rights));
        runnable.run();
    }


    /**
     * Same wait-and-check pattern as decryptBytes, but the library writes the protected output
     * into buffer while EncryptOutputCallback supplies plainTextData.
     */
    public byte [] encryptBytes(UserPolicy policy, byte [] plainTextData) {

        if (policy == null) {
            return null;
        }

        LatchWaiter waiter = new LatchWaiter();

        waiter.reset();

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        completed = false;

        try {
            asyncControl = CustomProtectedOutputStream.create(buffer, policy, new EncryptOutputCallback(this, plainTextData, waiter));

            waiter.waitUntilReleased();


            if (completed) {
                try {
                    buffer.flush();
                    return buffer.toByteArray();

                } finally {
                    buffer.close();
                }
            }
            return null;
        } catch (Exception e) {
            waiter.release();
            e.printStackTrace();
            notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(),true));
            return null;
        }
    }

    private IAsyncControl asyncControl;

    /**
     * The password is stored before anything else. With a saved email, FileCopyCallback runs
     * directly on this thread before the wait; otherwise EmailActivity is shown first. If showing
     * it throws, resultCallback, when present, gets success false with all values null.
     */
    public void encryptFileWithEmail(FileInputStream input, FileOutputStream output, String password, TriConsumer<Integer, Void, Void> resultCallback) {

        this.setPassword(password);

        LatchWaiter waiter = new LatchWaiter();

        waiter.reset();

        CompletionCallback completionCallback =new FileCopyCallback(this, waiter, password, output, resultCallback, input);

        userEmail = rmsManager.getSavedEmail();

        if (RmsUtils.isNullOrEmpty(userEmail)) {

            notifyStatus(new OperationStatus(OperationState.Starting, context.getString(R.string.getting_user_email_id),false));

            try {
                EmailActivity.show(1, viewCtrl.getAttachedActivity(),completionCallback,rmsManager.getSavedEmail());
                waiter.waitUntilReleased();

            } catch (Exception e) {
                e.printStackTrace();
                notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(),true));
                if (resultCallback != null) {
                    resultCallback.onResult(false, (Integer) null, (Void) null, (Void) null);
                }
            }
        } else {
            completionCallback.onSuccess(userEmail);
            waiter.waitUntilReleased();
        }



    }
    /**
     * Without a policy, the work is deferred to a FileCopyTask run once an email is known and a
     * policy set; with one, the streams are protected right away.
     */
    public void protectFile(FileInputStream input, FileOutputStream output, TriConsumer<Void, Void, Void> resultCallback) {
        if (userPolicy == null) {
            ensureEmailThen(false, new FileCopyTask(this,input, output, resultCallback));
        } else {
            protectStreams(input, output, resultCallback);
        }
    }

    /**
     * Blocks until EncryptFileCallback releases the waiter. If creating the protected stream
     * throws, a Faulted status is sent and resultCallback, when present, gets success false.
     */
    private void protectStreams(InputStream input, OutputStream output, TriConsumer<Void, Void, Void> resultCallback) {

        LatchWaiter waiter = new LatchWaiter();

        waiter.reset();



        EncryptFileCallback completionCallback = new EncryptFileCallback(this, waiter, resultCallback, input);

        try
        {


            // Uses the userPolicy field, so it must already be set; protectFile checks this before
            // calling here.
            asyncControl = ProtectedFileOutputStream.create(output, userPolicy, ".pdf",completionCallback );

            waiter.waitUntilReleased();

        } catch (Exception e) {
            notifyStatus(new OperationStatus(OperationState.Faulted, e.getMessage(),true));
            if (resultCallback != null) {
                resultCallback.onResult(false, (Void) null, (Void) null, (Void) null);

            }

        }

    }

}
