/*
 * Takes five strings from the AIR runtime: an app id, a URL, a file name, a title and a message.
 * It keeps the context in a static field so the download and service code can report back through
 * it. It then starts a service with those strings as extras and style 1. The status event is sent
 * right away, before any download has run.
 */
package com.solvefen;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANEUpdateInit implements FREFunction {
	/**
	 * Static so HttpDownload and LocalService can dispatch events; call must run before any
	 * download reports through it.
	 */
	public static FREContext ANECONTEXT = null;
	private Intent intent = null;
	private FREContext _context = null;

	@Override
	/**
	 * 初始化并开始下
	 * [0]appid
	 * [1]url地址
	 * [2]fileName
	 * [3]titleName
	 * [4]messageTxt
	 */
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		String url = "";
		String fileName = "";
		String titleName="";
		String messageTxt="";
		String appID="";
		try {
			_context=arg0;
			ANECONTEXT = arg0;
			appID=arg1[0].getAsString();
			url = arg1[1].getAsString();
			fileName = arg1[2].getAsString();
			titleName=arg1[3].getAsString();
			messageTxt=arg1[4].getAsString();
		} catch (Exception e) {

		}
		// The action is "com.updategame.service." plus appID, and setPackage restricts delivery to
		// the host app's own package; if reading the arguments threw, the fields keep their empty
		// defaults.
		intent = new Intent("com.updategame.service."+appID);
		intent.setPackage(_context.getActivity().getPackageName());
		Bundle b = new Bundle();
		// Style 1 is the only value LocalService.onStartCommand acts on.
		b.putInt("style", 1);
		b.putString("url", url);
		b.putString("fileName", fileName);
		b.putString("titleName", titleName);
		b.putString("messageTxt", messageTxt);
		intent.putExtras(b);
		_context.getActivity().startService(intent);
		ANECONTEXT.dispatchStatusEventAsync("UPDATE_ANE_SURE", "sucess");
		return null;
	}

}
