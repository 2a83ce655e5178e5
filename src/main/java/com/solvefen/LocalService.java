/*
 * Hosts the download. onStartCommand reads style-1 extras and stores the title and message. If no
 * download is running, it starts DownloadApkThread with two handlers owned by this service.
 * updateProgress turns tenths-of-percent frames into a custom notification and a progress event.
 * handler clears the running flag and, on success, opens the downloaded file as an Android
 * package. isDown and currentFrame are static, so they outlive any single service instance.
 */
package com.solvefen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.File;

public class LocalService extends Service {
	/**
	 * Set true just before the thread starts and cleared by handler on any result, so only one
	 * download runs at a time.
	 */
	private static Boolean isDown = false;
	/**
	 * The last frame shown, in tenths of a percent from 0 to 1000.
	 */
	private static int currentFrame = 0;
	private Notification notification = null;
	private NotificationManager manager = null;
	private String titleName = "";
	private String messageTxt = "";
	private Resources resource = null;

	/**
	 * Handlers built with the no-argument constructor bind to the creating thread's looper,
	 * normally the main thread, so these callbacks may update notifications and start activities.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Cleared on failure as well as success, so a later start command can begin a new
			// download.
			isDown = false;
			if (msg.what == 1) {// 下载完毕
				Log.e("test", "down success");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				// The path is rebuilt from the same static fields DownloadApkThread passed to
				// HttpDownload, so it names the file just written.
				intent.setDataAndType(Uri.fromFile(new File(
						DownloadApkThread.path, DownloadApkThread.fileName)),
						"application/vnd.android.package-archive");
				startActivity(intent);
			} else {
				Log.e("test", "down failed");
			}
		}
	};
	public Handler updateProgress = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 11) {
				int frame = msg.arg1;
				// Repeats and values outside 0..1000 are ignored, such as the negatives produced
				// when the server sends no content length.
				if (!(currentFrame == frame) && frame <= 1000 && frame >= 0) {
					// Once 1000 is reached, currentFrame stays there for any later messages.
					if (currentFrame != 1000)
						currentFrame = frame;
					if (notification != null ) {
						resource = getResources();
						// A frame of 734 gives curInt 73 for the bar and event, and curFloat 73.4
						// for the text.
						int curInt=currentFrame/10;
						float curFloat=currentFrame/10f;
						// Ids are looked up by name at run time from the host app's resources; a
						// missing name yields 0.
						int progressBarName = resource.getIdentifier(
								"progressBar1", "id", getPackageName());
						int textViewName = resource.getIdentifier("textView1",
								"id", getPackageName());
						int textName = resource.getIdentifier("textName", "id",
								getPackageName());
						int notifyName = resource.getIdentifier(
								"local_service_started", "string",
								getPackageName());
						notification.contentView.setTextViewText(textName,
								titleName);								
						notification.contentView.setProgressBar(
								progressBarName, 100,
								curInt, false);
						notification.contentView.setTextViewText(textViewName,
								messageTxt + curFloat + "%");
						// The same string-resource id serves as the notification id here and in
						// showNotification, so this replaces the existing notification.
						manager.notify(notifyName, notification);
						ANEUpdateInit.ANECONTEXT.dispatchStatusEventAsync(
								"UPDATE_ANE_PROGRESS", curInt+"");
					} else
						showNotification(currentFrame);

					Log.e("load", "load=" + currentFrame + "%");
				}

			}

		}
	};

	@Override
	public void onCreate() {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("LocalService", "Received start id " + startId + ": " + intent);

		if (intent != null) {
			Bundle b = intent.getExtras();
			if (b != null) {
				int style = b.getInt("style");
				switch (style) {
				case 1:
					String url = b.getString("url");
					String name = b.getString("fileName");
					titleName = b.getString("titleName");
					messageTxt = b.getString("messageTxt");
					Log.e("test", url + ";" + name);
					// While a download runs, a new request still updates the title and message,
					// but its url and file name are ignored.
					if (!isDown) {
						DownloadApkThread.fileName = name;
						DownloadApkThread.url = url;
						Log.e("test", DownloadApkThread.url);
						currentFrame = 0;
						showNotification(0);
						isDown = true;
						new Thread(new DownloadApkThread(handler,
								updateProgress)).start();
					}
					break;

				default:
					break;
				}
			}
		}
		// START_STICKY asks the system to recreate the service if it is killed; that restart can
		// deliver a null intent, which the check above handles.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	/**
	 * Lets bound clients in this package reach the service instance directly.
	 */
	public class LocalBinder extends Binder {
		LocalService getService() {
			return LocalService.this;
		}
	}

	private final IBinder mBinder = new LocalBinder();

	/**
	 * Builds a fresh notification from the notify_content layout, fills in the bar, the percentage
	 * text and the title, and stores both it and the manager for updateProgress to reuse.
	 */
	private void showNotification(int progress) {
		resource = getResources();
		int iconName = resource.getIdentifier("icon", "drawable",
				getPackageName());
		int progressBarName = resource.getIdentifier("progressBar1", "id",
				getPackageName());
		int textViewName = resource.getIdentifier("textView1", "id",
				getPackageName());
		int textName = resource.getIdentifier("textName", "id",
				getPackageName());		
		int notify_content = resource.getIdentifier("notify_content", "layout",
				getPackageName());
		notification = new Notification(iconName, titleName,
				System.currentTimeMillis());
		notification.contentView = new RemoteViews(getApplication()
				.getPackageName(), notify_content);
		notification.contentView.setProgressBar(progressBarName, 100, progress,
				false);
		notification.contentView.setTextViewText(textViewName, messageTxt + progress
				+ "%");
		notification.contentView.setTextViewText(textName, titleName);		
		// Tapping the notification opens LocalServiceController.
		notification.contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, LocalServiceController.class), 0);
		int notifyName = resource.getIdentifier("local_service_started",
				"string", getPackageName());
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manager.notify(notifyName, notification);

	}
}
