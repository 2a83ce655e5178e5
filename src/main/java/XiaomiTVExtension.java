/*
 * Entry point that returns a new XiaomiTVContext for any argument; initialize and dispose are
 * empty.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class XiaomiTVExtension implements FREExtension {

	@Override
	public FREContext createContext(String arg0) {
		return new XiaomiTVContext();
	}

	@Override
	public void dispose() {
		
		
	}

	@Override
	public void initialize() {
		
		
	}



}
