/*
 * Gathers many device and SIM properties and sends each one as an UPDATE_ANE_SURE status event
 * instead of returning it; call always returns null. In one pass it repeats the lookups that
 * ANEGetDeviceId, ANEGetANDROID, ANEGetCPUID, ANEGetMACID and ANEGETSERIALID do separately. All
 * steps share one try block, so the first exception stops every later event. A telephony call
 * denied for lack of permission is one example. Events already sent stay sent.
 */
package com.base;

import android.app.Activity;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

public class ANEPhoneID implements FREFunction {
	
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			
			
			try {
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","DSTART");
				TelephonyManager tm = (TelephonyManager) context.getActivity().getSystemService(Activity.TELEPHONY_SERVICE);
				// Each getter's value is concatenated into its message, so a null return shows up
				// as the text "null" instead of stopping the run.
				String DeviceId = tm.getDeviceId();
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getDeviceId:"+DeviceId); // 获取IMEI
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getDeviceSoftwareVersion:"+tm.getDeviceSoftwareVersion()); // 获取软件版本号
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getLine1Number:"+tm.getLine1Number()); // 获取手机号码
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getNetworkCountryIso:"+tm.getNetworkCountryIso()); // 网络国家代号
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getNetworkOperator:"+tm.getNetworkOperator());
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getNetworkOperatorName:"+tm.getNetworkOperatorName()); // 获取网络运营商名称
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getNetworkType:"+tm.getNetworkType());
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getPhoneType:"+tm.getPhoneType());
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getSimCountryIso:"+tm.getSimCountryIso()); // sim卡国家代号
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getSimOperator:"+tm.getSimOperator()); // 获取提供商ID
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getSimOperatorName:"+tm.getSimOperatorName()); // 获取提供商名称
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getSimSerialNumber:"+tm.getSimSerialNumber()); // 获取SIM卡序列号
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getSimState:"+tm.getSimState()); // 获取SIM卡状态
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getSubscriberId:"+tm.getSubscriberId()); // 获取唯一标识
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","getVoiceMailNumber:"+tm.getVoiceMailNumber()); // 获取语音信箱号码
				String android_id = Settings.Secure.getString(context.getActivity().getContentResolver(),  Settings.Secure.ANDROID_ID);  
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","ANDROID_ID:"+android_id); 
				
				
				
				
				// CPU信息（第一行）
				Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
				InputStreamReader ir = new InputStreamReader(pp.getInputStream());
				LineNumberReader input = new LineNumberReader(ir);
				
				String cpuInfo = null;
				String str = "";
				// As in ANEGetCPUID, only the first line of /proc/cpuinfo is kept. The value sent
				// below is that CPU line, whatever its label says.
				while (str != null) {
					str = input.readLine();
					if (str != null) {
						cpuInfo = str.trim();
						break;
					}
				}
				input.close();
				pp.destroy();
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","/sys/class/net/wlan0/address--getCPU:"+cpuInfo);
				
				// MAC地址
				String macAddress = null;
				String ccStr = "";
				Process ppp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
				InputStreamReader iir = new InputStreamReader(ppp.getInputStream());
				LineNumberReader iinput = new LineNumberReader(iir);
				// A second process reads the wlan0 address the same way. ccStr starts non-null so
				// the loop runs at least once.
				while (ccStr != null) {
					ccStr = iinput.readLine();
					if (ccStr != null) {
						macAddress = ccStr.trim();
						break;
					}
				}
				iinput.close();
				ppp.destroy();
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","/sys/class/net/wlan0/address--getMAC:"+macAddress);
				
				
				// 序列号
				Class<?> c = Class.forName("android.os.SystemProperties");     
				Method get = c.getMethod("get", String.class, String.class );     
				// Passing c as the receiver works because SystemProperties.get is static and
				// reflection ignores the receiver for static methods. "unknown" is the default
				// when the property is unset.
				String mString = (String) (get.invoke(c, "ro.serialno", "unknown"));
				context.dispatchStatusEventAsync("UPDATE_ANE_SURE","android.os.Build.SERIAL:"+mString);
				
			
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}
}
