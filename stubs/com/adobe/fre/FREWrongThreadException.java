// Stand-in for the Adobe AIR runtime's Java API: thrown for a call off the runtime's thread.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	public FREWrongThreadException(String message) {
		super(message);
	}
}
