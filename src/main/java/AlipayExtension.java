/*
 * Entry point that returns a new AlipayContext for any argument; the other lifecycle hooks are
 * empty.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AlipayExtension implements FREExtension {

	@Override
	public FREContext createContext(String arg0) {
		return new AlipayContext();
	}

	@Override
	public void dispose() {


	}

	@Override
	public void initialize() {


	}



}
