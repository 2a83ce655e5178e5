/*
 * Entry point that returns a new ANEUpdateContext for any context type; initialize and dispose are
 * empty.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UpdateExtension implements FREExtension{

	@Override
	public FREContext createContext(String extId) {
		return new ANEUpdateContext();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void initialize() {
		
	}

	
	
}
