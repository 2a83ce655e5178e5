/*
 * Acts both as a full-screen Activity and as an AIR function. As an Activity it shows the
 * qidonglayout layout in a 32-bit RGBA window format. As a function, its call finishes that same
 * object.
 */
package com.base;

import com.pelvaro.bbfriend.UpdateManager.R;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AppStart extends Activity implements FREFunction {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// 设置Window的像素格式并全屏
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.qidonglayout);
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		try {
			// finish() is called on this instance; any exception it throws is swallowed, and null
			// is always returned.
			finish();
		} catch (Exception e) {
		}
		return null;
	}

}
