/*
 * Gives the AIR host the six Xiaomi TV functions: start, init, pay, exit, pause and resume. Each
 * getFunctions call builds a fresh map of fresh instances, and callers must use these exact keys.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.xiaomi.ane.XiaomiTVExitEvent;
import com.xiaomi.ane.XiaomiTVInitEvent;
import com.xiaomi.ane.XiaomiTVPause;
import com.xiaomi.ane.XiaomiTVPayEvent;
import com.xiaomi.ane.XiaomiTVResume;
import com.xiaomi.ane.XiaomiTVStart;

import java.util.HashMap;
import java.util.Map;

/**
 * Function table for the Xiaomi TV extension, each function under its class's simple name.
 */
public class XiaomiTVContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("XiaomiTVStart", new XiaomiTVStart());
		functionMap.put("XiaomiTVInitEvent", new XiaomiTVInitEvent());
		functionMap.put("XiaomiTVPayEvent", new XiaomiTVPayEvent());
		functionMap.put("XiaomiTVExitEvent", new XiaomiTVExitEvent());
		functionMap.put("XiaomiTVPause", new XiaomiTVPause());
		functionMap.put("XiaomiTVResume", new XiaomiTVResume());
		return functionMap;
	}

	/**
	 * Empty, since the context has no fields to release.
	 */
	@Override
	public void dispose() {

	}

}
