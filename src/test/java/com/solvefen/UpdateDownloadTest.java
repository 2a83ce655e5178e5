/*
 * Serves a fixed 5000-byte file from a local HttpServer and calls ane_update. The service's thread
 * writes the file into a temporary folder, reports progress events, posts a notification and
 * finally starts the installer activity, which the test waits for by pumping the main looper. A
 * second request must download again from the start, and a closed port must end in a logged
 * failure with no installer.
 */
package com.solvefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.AirHost;
import com.adobe.fre.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

/**
 * ane_update as AIR calls it: the service that the manifest declares for the action downloads
 * the file, shows its progress and opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final byte[] apk = new byte[5000];
	private HttpServer server;
	private Application application;

	@Before
	public void setUp() throws Exception {
		// Seed 7 makes the bytes the same on every run.
		new Random(7).nextBytes(apk);
		// Port 0 lets the system choose a free port; the real one is read back from getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			// The exact length is sent as Content-Length before the body.
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(apk);
			}
		});
		server.start();
		// Sends downloads to this test's temporary folder, which the rule deletes afterwards.
		DownloadApkThread.path = folder.getRoot().getPath();
		application = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private Host update(String url) throws Exception {
		Host host = new Host("UpdateExtension", "update");
		// The arguments are package, URL, file name and two texts. The call answers with the event
		// "sucess", spelled that way.
		host.call("ane_update", "com.bbfriend.ddly", url, "game.apk", "Update", "Downloading ");
		assertEquals("sucess", host.levels("UPDATE_ANE_SURE").get(0));
		// Robolectric records the started service without running it, so it is created and started
		// here.
		AirHost.startService(application, shadowOf(application).getNextStartedService());
		return host;
	}

	@Test
	public void downloadsShowsProgressAndOpensTheInstaller() throws Exception {
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
		Host host = update(url);
		Host.runUntil(() -> shadowOf(application).peekNextStartedActivity() != null);

		File file = new File(folder.getRoot(), "game.apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		List<String> progress = host.levels("UPDATE_ANE_PROGRESS");
		// The last progress level is 100 once the file is complete.
		assertEquals("100", progress.get(progress.size() - 1));

		NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(application.getResources().getIdentifier("notify_content", "layout", application.getPackageName()),
				notification.contentView.getLayoutId());
		// Tapping the notification targets LocalServiceController.
		assertEquals(LocalServiceController.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		Intent installer = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(file), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());

		// A later request downloads again, its progress from the start.
		host = update(url);
		Host.runUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
		assertEquals(Uri.fromFile(file), shadowOf(application).getNextStartedActivity().getData());
		// The first progress of the second run is below 100, so the count restarted rather than
		// carrying over.
		assertTrue(Integer.parseInt(host.levels("UPDATE_ANE_PROGRESS").get(0)) < 100);
	}

	@Test
	public void aFailedDownloadOpensNoInstaller() throws Exception {
		int closedPort;
		// Binding port 0 and then closing the socket leaves a port with nothing listening, so the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		update("http://127.0.0.1:" + closedPort + "/game.apk");
		// The failure shows only as the log "down failed" under the tag test.
		Host.runUntil(() -> Host.logs("test").contains("down failed"));
		assertNull(shadowOf(application).getNextStartedActivity());
	}
}
