/*
 * Reads the asset named by the first argument into a new ActionScript ByteArray and returns it, or
 * null if any step fails.
 */
package com.velrelor;

import android.app.Activity;
import android.content.res.AssetManager;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ResourceLoader implements FREFunction {

	@Override
	/**
	 * arg[0] 要读取的路径
	 */
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREByteArray result = null;
		try {

			Activity mainActivity = arg0.getActivity();

			AssetManager assetManager = mainActivity.getAssets();

			InputStream is = assetManager.open(arg1[0].getAsString());

			// available() is taken as the whole asset size; readFully then fills exactly that many
			// bytes or throws, which yields null.
			int size = is.available();

			byte bs[] = new byte[size];

			new DataInputStream(is).readFully(bs);

			result = FREByteArray.newByteArray();

			// Setting length before acquire sizes the ByteArray, so getBytes returns a buffer
			// large enough for bs.
			result.setProperty("length", FREObject.newObject(size));

			result.acquire();

			ByteBuffer bb = result.getBytes();

			bb.put(bs);

			// Release must follow acquire before the runtime can use the ByteArray again.
			result.release();

			is.close();
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

}
