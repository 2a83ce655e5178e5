/*
 * Runs an extension from the command line without AIR: main passes its arguments through a system
 * property to the single test that JUnitCore runs. run creates a Host whose listener prints and
 * timestamps each status event, and makes the calls in order. It then drives the main looper and
 * any requested services until events stop for a second, prints the activities started, and
 * disposes the context before the extension.
 */
package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The AIR host's part, run under Robolectric: loads an extension class by name, creates a context
 * of the given type, gives it an Activity and calls its functions by key, printing each result and
 * each status event. Arguments: extension class, context type, then calls "key arg ..." separated
 * by a lone ",". An argument "int:N" is the int N; any other is text.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	/** The test runs in Robolectric's class loader: main hands the arguments on as a property. */
	private static final String ARGS = "airhost.args";
	/**
	 * Time the last status event came. The listener writes it and runUntilQuiet reads it; volatile
	 * makes a write from any thread visible to that loop.
	 */
	private static volatile long lastEvent;

	public static void main(String[] arguments) {
		// The arguments are joined with newlines that run splits on again, so no argument may
		// contain a newline.
		System.setProperty(ARGS, String.join("\n", arguments));
		Result result = JUnitCore.runClasses(AirHost.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Robolectric leaves a non-daemon thread behind.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		String[] args = System.getProperty(ARGS, "").split("\n");
		// An empty property splits to one empty string of length 1, so running without arguments
		// prints the usage.
		if (args.length < 2) {
			System.out.println("usage: <extension class> <context type> [key arg ... [, key arg ...]]");
			return;
		}
		// The stand-ins' logs (statistics) show on the terminal.
		ShadowLog.stream = System.out;
		Host host = new Host(args[0], args[1], (code, level) -> {
			lastEvent = System.currentTimeMillis();
			System.out.println("event " + code + " " + level);
		});
		List<String> call = new ArrayList<String>();
		// For example, "A x , B int:3" becomes the calls A("x") and B(3); each lone comma ends one
		// call.
		for (String arg : Arrays.asList(args).subList(2, args.length)) {
			if (arg.equals(",")) {
				call(host, call);
				call.clear();
			} else {
				call.add(arg);
			}
		}
		// Flushes the last group; a trailing comma leaves it empty, and call skips it.
		call(host, call);
		runUntilQuiet();
		Intent started;
		while ((started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("activity started " + started);
		}
		host.context.dispose();
		host.extension.dispose();
	}

	private static void call(Host host, List<String> call) throws Exception {
		if (call.isEmpty()) {
			return;
		}
		if (!host.functions.containsKey(call.get(0))) {
			System.out.println("no function " + call.get(0));
			return;
		}
		Object[] arguments = new Object[call.size() - 1];
		for (int i = 1; i < call.size(); i++) {
			String arg = call.get(i);
			// "int:7" becomes Integer 7; text after "int:" that is not a number throws
			// NumberFormatException.
			arguments[i - 1] = arg.startsWith("int:") ? (Object) Integer.valueOf(arg.substring(4)) : arg;
		}
		Object value = host.call(call.get(0), arguments);
		// A byte array result is shown with its length and as UTF-8 text rather than as an array
		// reference.
		if (value instanceof byte[]) {
			byte[] bytes = (byte[]) value;
			value = bytes.length + " bytes: " + new String(bytes, StandardCharsets.UTF_8);
		}
		System.out.println(call.get(0) + " returned " + value);
	}

	/** Runs the main looper and the services that the calls started until no event came for a second. */
	private static void runUntilQuiet() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		lastEvent = System.currentTimeMillis();
		// Every event resets lastEvent, so the loop stops only after a full second with none. Each
		// round idles the main looper, then starts the services queued in the meantime.
		while (System.currentTimeMillis() - lastEvent < 1000) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent;
			// Robolectric only records started services, so each one is created and started here.
			while ((intent = shadowOf(application).getNextStartedService()) != null) {
				startService(application, intent);
			}
			Thread.sleep(50);
		}
	}

	/** Starts the service that the manifest declares for the intent, as Android would. */
	public static Service startService(Application application, Intent intent) throws Exception {
		ResolveInfo info = application.getPackageManager().resolveService(intent, 0);
		if (info == null) {
			System.out.println("no service for " + intent);
			return null;
		}
		System.out.println("service started " + info.serviceInfo.name);
		Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
		// create() runs onCreate, then startCommand(0, 1) delivers the intent with flags 0 and
		// start id 1.
		return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
	}
}
