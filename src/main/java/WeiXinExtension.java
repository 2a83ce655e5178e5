/*
 * Entry point whose createContext ignores its argument and returns a new WeiXinContext; the other
 * lifecycle hooks do nothing.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class WeiXinExtension implements FREExtension {

	/**
	 * ANE的上下文扩展
	 */
	@Override
	public FREContext createContext(String arg0) {
		return new WeiXinContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}



}
