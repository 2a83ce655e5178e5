/*
 * Runs cat /proc/cpuinfo and returns its first line trimmed, emitting status events at each step
 * for tracing.
 */
package com.base;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class ANEGetCPUID implements FREFunction{
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String cpuInfo = null;
		String str = "";
		
		try {
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","CSTART");
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			
			LineNumberReader input = new LineNumberReader(ir);
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","CLineNumberReader");
			// only the first line is used
			while (str != null) {
				str = input.readLine();
				if (str != null) {
					context.dispatchStatusEventAsync("UPDATE_ANE_SURE","C涨"+str);
					cpuInfo = str.trim();
					break;
				}
			}
			input.close();
			pp.destroy();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		try {
			return FREObject.newObject(cpuInfo);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
}
