// Stand-in for the Adobe AIR runtime's Java API: an ActionScript ByteArray. Its "length"
// property sizes it; acquire() makes getBytes() usable until release().
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREByteArray extends FREObject {
	private byte[] data = new byte[0];
	private ByteBuffer acquired;

	protected FREByteArray() {
		super(null);
	}

	public static FREByteArray newByteArray() throws FREWrongThreadException {
		return new FREByteArray();
	}

	@Override
	public void setProperty(String name, FREObject value) {
		if (!"length".equals(name)) {
			super.setProperty(name, value);
		}
		byte[] sized = new byte[value.getAsInt()];
		System.arraycopy(data, 0, sized, 0, Math.min(data.length, sized.length));
		data = sized;
	}

	public void acquire() {
		acquired = ByteBuffer.wrap(data);
	}

	public ByteBuffer getBytes() {
		if (acquired == null) {
			throw new IllegalStateException("FREByteArray is not acquired");
		}
		return acquired;
	}

	public void release() {
		acquired = null;
	}

	/** A copy of the bytes, for the host. */
	@Override
	public Object getValue() {
		return data.clone();
	}
}
