/*
 * Runs one download on a worker thread using the static url, fileName and path that LocalService
 * sets beforehand, then posts the result code (1 or 0) as msg.what to the completion handler.
 */
package com.solvefen;

import android.os.Handler;
import android.os.Message;

public class DownloadApkThread implements Runnable {
	public static String url="";
	public static String fileName="";
	public static String path="/sdcard/update";
	private Handler handler;
	private Handler progress;

	public DownloadApkThread(Handler handler,Handler progress) {
		this.handler = handler;
		this.progress=progress;
	}

	@Override
	public void run() {
		System.out.println("下载线程开启");
		Message msg = new Message();
		// The progress handler gets a message per chunk during this call; handler gets one message
		// after it returns.
		msg.what = HttpDownload.downLoadFile(url, fileName, path,progress);
		handler.sendMessage(msg);
	}
};
