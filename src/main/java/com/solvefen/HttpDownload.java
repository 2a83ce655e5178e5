/*
 * Streams a URL into a file under a directory. It creates the directory and checks that the target
 * stays inside it. Each stage sends a status event, and each chunk read sends a progress message.
 * The method returns 1 once the whole body has been read with a response code below 400, and 0
 * otherwise.
 */
package com.solvefen;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownload {

	public static int downLoadFile(String httpUrl, String fileName,
			String path, Handler progress) {
		int result = 0;
		InputStream input = null;
		HttpURLConnection conn = null;
		FileOutputStream os = null;

		ANEUpdateInit.ANECONTEXT.dispatchStatusEventAsync("UPDATE_ANE_SURE",
				"101");
		// mkdir creates only the last level of the path.
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}
		final File file = new File(path + "/" + fileName);
		try {
			// A caller-supplied name such as "../x" resolves outside dir, so the method returns 0
			// without connecting.
			if (!isInside(dir, file)) {
				return result;
			}
			URL url = new URL(httpUrl);
			ANEUpdateInit.ANECONTEXT.dispatchStatusEventAsync(
					"UPDATE_ANE_SURE", "102");
			conn = (HttpURLConnection) url.openConnection();
			input = conn.getInputStream();
			os = new FileOutputStream(file);
			byte[] bs = new byte[256];
			int numRead = 0;
			conn.connect();
			int length = conn.getContentLength();
			double count = 0;
			double totalRead = 0;
			ANEUpdateInit.ANECONTEXT.dispatchStatusEventAsync(
					"UPDATE_ANE_SURE", "105");
			Log.e("down", "length" + length + "bytes");
			int responseCode = conn.getResponseCode();
			if (responseCode >= 400) {
				System.out.println("nono");
			} else {
				while ((count <= 100) && input != null){
					numRead = input.read(bs);
					totalRead += numRead;
					ANEUpdateInit.ANECONTEXT.dispatchStatusEventAsync(
							"UPDATE_ANE_SURE", "106");
					// Progress is in tenths of a percent: 128 of 256 bytes gives 0.5 * 1000 = 500,
					// shown by LocalService as 50.0%; a missing content length (-1) yields
					// negative values, which LocalService drops.
					int curFrame = (int) (((float) totalRead / length) * 1000);
					Message msg = new Message();
					msg.what = 11;
					msg.arg1 = curFrame;					
					progress.sendMessage(msg);
					// Progress is sent before this check, so the final read of -1 still produces
					// one message.
					if (numRead <= 0) {
						break;
					}
					os.write(bs, 0, numRead);
				}
				conn.disconnect();
				os.close();
				input.close();
				result = 1;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(conn!=null){
				conn.disconnect();
			}
			if(os!=null){
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(input!=null){
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links; adding the separator stops a sibling such
	 * as "/sdcard/update2" matching the base "/sdcard/update".
	 */
	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return filePath.startsWith(basePath);
	}
}
