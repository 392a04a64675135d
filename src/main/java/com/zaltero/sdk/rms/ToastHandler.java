/*
 * Drives RmsManager2's single toast on the looper given to it, handling create, set-text-and-show
 * and cancel messages. In delay mode it posts a copy of the set message again every 3000 ms, so
 * the toast stays visible. MSG_TOAST_CANCEL ends this by removing pending set messages and
 * cancelling the toast.
 */
package com.zaltero.sdk.rms;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
	
	final RmsManager2 manager;
	
	ToastHandler(RmsManager2 manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == RmsManager2.MSG_TOAST_CREATE) {
			// Starts with empty text, which the next set message replaces.
			manager.toast = Toast.makeText(manager.context, "", Toast.LENGTH_LONG);
		} else if (msg.what == RmsManager2.MSG_TOAST_SET_MESSAGE) {
			if (manager.toast == null) {
				return;
			}
			
			Bundle data = msg.getData();
			if (data == null) {
				return;
			}
			
			Object obj = data.get("message");
			if (obj == null) {
				return;
			}
			
			try {
				// The message may be a resource id or text. A missing resource is logged and the
				// toast is shown with its previous text.
				if (obj instanceof Integer) {
					Integer resId = Integer.class.cast(obj);
					manager.toast.setText(resId);
				} else if (obj instanceof CharSequence) {
					CharSequence sequence = CharSequence.class.cast(obj);
					manager.toast.setText(sequence);
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			
			// Any mode other than MODE_SHOW_DELAY is used directly as the duration, defaulting to
			// LENGTH_LONG, and stops pending re-posts.
			int duration = data.getInt("mode", Toast.LENGTH_LONG);
			if (duration == RmsManager2.MODE_SHOW_DELAY)  {
				manager.toast.setDuration(Toast.LENGTH_LONG);
				manager.toast.show();
				
				// Re-post the same message to keep the toast visible until cancelled
				Message _msg = Message.obtain();
				// The looper recycles msg after this method returns, so a copy carries the same
				// what and data, and with them the same text and mode.
				_msg.copyFrom(msg);
				
				manager.handler.sendMessageDelayed(_msg, 3000);
			} else {
				manager.handler.removeMessages(RmsManager2.MSG_TOAST_SET_MESSAGE);
        
				manager.toast.setDuration(duration);
				manager.toast.show();
			}
		} else if (msg.what == RmsManager2.MSG_TOAST_CANCEL) {
			manager.handler.removeMessages(RmsManager2.MSG_TOAST_SET_MESSAGE);
      
			if (manager.toast != null) {
				manager.toast.cancel();
			}
		}
	}
}
