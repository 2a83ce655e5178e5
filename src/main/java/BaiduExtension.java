/*
 * Builds a BaiduContext from the context type, split on "&&&&&": "k&&&&&c" gives key "k" and
 * channel "c", and with no separator the [1] index throws.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BaiduExtension implements FREExtension {

	@Override
	public FREContext createContext(String arg0) {
		return new BaiduContext(arg0.split("&&&&&")[0],arg0.split("&&&&&")[1]);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
