// Stand-in for the Adobe AIR runtime's Java API (no registry serves it): the extension class
// that AIR loads by name.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String type);

	void dispose();
}
