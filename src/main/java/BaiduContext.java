/*
 * Context for the Baidu statistics extension. The constructor configures StatService with the app
 * key and channel, getFunctions registers three native functions and resumes a stats session, and
 * dispose pauses that session on the same activity.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.baidu.ane.BaiduEvent;
import com.baidu.ane.DetectionApp;
import com.baidu.ane.OpenApp;
import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

public class BaiduContext extends FREContext {
	
	public BaiduContext(String Key,String Channel) {
		//统计ID
		StatService.setAppKey(Key);
		StatService.setAppChannel(Channel);
		StatService.setSessionTimeOut(30);
		StatService.setLogSenderDelayed(10);
		StatService.setDebugOn(true);
	}
	

	@Override
	public void dispose() {
		StatService.onPause(this.getActivity());
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("BAIDU_ANE_EVENT", new BaiduEvent());
		functionMap.put("OPEN_APP", new OpenApp());
		functionMap.put("DETECTION_APP", new DetectionApp());
		// The activity is stored in BaiduEvent's static field and used to resume stats on each
		// getFunctions call.
		BaiduEvent.MainContext = this.getActivity();
		StatService.onResume(BaiduEvent.MainContext);
		
		return functionMap;
	}

}
