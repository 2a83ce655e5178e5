// Stand-in for the Adobe AIR runtime's Java API: an ActionScript value that keeps its type.
// Reading it as another type is an error, as in AIR.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() {
		return as(String.class);
	}

	public int getAsInt() {
		return as(Integer.class);
	}

	/** A plain value has no properties; FREByteArray has its length. */
	public void setProperty(String name, FREObject value) {
		throw new IllegalStateException(value + " has no property " + name);
	}

	/** The plain Java value, for the host. */
	public Object getValue() {
		return value;
	}

	private <T> T as(Class<T> type) {
		if (!type.isInstance(value)) {
			// A value of another type throws IllegalStateException here, unlike AIR, which throws
			// FRETypeMismatchException.
			throw new IllegalStateException("FREObject holds " + value + ", not a " + type.getSimpleName());
		}
		return type.cast(value);
	}
}
