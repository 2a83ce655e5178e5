/*
 * Exposes the update extension's native functions to ActionScript by mapping each name the
 * ActionScript side calls to the FREFunction that handles it. These cover device and SIM
 * identifiers, the network type, resource loading and the update call. The context keeps no state,
 * and dispose does nothing.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.base.ANEGETSERIALID;
import com.base.ANEGetANDROID;
import com.base.ANEGetCPUID;
import com.base.ANEGetDeviceId;
import com.base.ANEGetMACID;
import com.base.ANENetworkType;
import com.base.ANEPhoneID;
import com.base.ANESimSerialID;
import com.velrelor.ResourceLoader;
import com.solvefen.ANEUpdateInit;

import java.util.HashMap;
import java.util.Map;

public class ANEUpdateContext extends FREContext{

	@Override
		public Map<String, FREFunction> getFunctions() {
			// A new map with new handler objects is built on each call; a repeated key would
			// replace the earlier entry.
			Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
			functionMap.put("ane_update", new ANEUpdateInit());
			functionMap.put("ane_getDeviceId", new ANEGetDeviceId());
			functionMap.put("ane_getMACId", new ANEGetMACID());
			functionMap.put("ane_getCPUId", new ANEGetCPUID());
			functionMap.put("ane_getPhoneId", new ANEPhoneID());
			functionMap.put("ane_getSimId", new ANESimSerialID());
			functionMap.put("ane_getAndoid", new ANEGetANDROID());
			functionMap.put("ane_getSerial", new ANEGETSERIALID());
			functionMap.put("ane_resourceLoader", new ResourceLoader());
			functionMap.put("ane_getNetworkType", new ANENetworkType());
			return functionMap;
		}


	@Override
	public void dispose() {

	}



}
