// Stand-in for the Adobe AIR runtime's Java API: an extension context. The host gives it its
// Activity and receives its status events, which may come from any thread.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	/** The host's side: receives each status event as it is dispatched. */
	public interface StatusListener {
		void onStatus(String code, String level);
	}

	private Activity activity;
	private StatusListener listener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		StatusListener l = listener;
		if (l != null) {
			// The listener runs at once on the caller's thread, unlike AIR, which queues the event
			// for ActionScript.
			l.onStatus(code, level);
		}
	}

	/** Called by the host when it attaches the context to its Activity. */
	public void attach(Activity activity, StatusListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
}
