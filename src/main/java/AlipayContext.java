/*
 * Gives the AIR host the Alipay init, pay and exit functions; each getFunctions call builds a
 * fresh map holding fresh instances.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.alipay.ane.AlipayExitEvent;
import com.alipay.ane.AlipayInitEvent;
import com.alipay.ane.AlipayPayEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Function table for the Alipay extension, each function under its class's simple name.
 */
public class AlipayContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("AlipayInitEvent", new AlipayInitEvent());
		functionMap.put("AlipayPayEvent", new AlipayPayEvent());
		functionMap.put("AlipayExitEvent", new AlipayExitEvent());
		return functionMap;
	}

	/**
	 * Left empty because the context has no fields, so there is nothing to release.
	 */
	@Override
	public void dispose() {

	}

}
