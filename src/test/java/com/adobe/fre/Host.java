/*
 * Plays AIR's side of an extension. The constructor loads the extension by class name, initializes
 * it, creates a context of the given type, attaches a fresh Robolectric Activity and a listener,
 * and takes the function map. call wraps plain arguments in FREObjects and unwraps the result,
 * levels filters recorded events by code, and runUntil pumps the main looper while asynchronous
 * work finishes.
 */
package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The AIR host's part, for the tests and the example: loads an extension class by name, creates a
 * context, gives it an Activity, keeps its status events and calls its functions by key.
 */
public class Host {
	public final FREExtension extension;
	public final FREContext context;
	public final Activity activity;
	public final Map<String, FREFunction> functions;
	/**
	 * Copy-on-write, so events added from another thread never disturb levels while it iterates
	 * the list.
	 */
	private final List<String[]> events = new CopyOnWriteArrayList<String[]>();

	public Host(String extensionClass, String type, FREContext.StatusListener echo) throws Exception {
		extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
		extension.initialize();
		context = extension.createContext(type);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Every event is recorded first, then passed to the optional echo listener, which may be
		// null.
		context.attach(activity, (code, level) -> {
			events.add(new String[] { code, level });
			if (echo != null) {
				echo.onStatus(code, level);
			}
		});
		// Read once after attach, so call always uses this same map.
		functions = context.getFunctions();
	}

	public Host(String extensionClass, String type) throws Exception {
		this(extensionClass, type, null);
	}

	/** Calls a function by its key; each argument is a String or an Integer. Returns the plain value. */
	public Object call(String key, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Anything that is not an Integer is cast to String, so any other type throws
			// ClassCastException.
			objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
		}
		// A key missing from the map gives null here, and the call throws NullPointerException.
		FREObject result = functions.get(key).call(context, objects);
		return result == null ? null : result.getValue();
	}

	/** The levels of the status events with this code, in the order they came. */
	public List<String> levels(String code) {
		List<String> levels = new ArrayList<String>();
		for (String[] event : events) {
			if (event[0].equals(code)) {
				levels.add(event[1]);
			}
		}
		return levels;
	}

	/** The messages logged under this tag, in order (the stand-ins log what they would send). */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void runUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before each round, so one that already holds returns at once
		// without idling.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
