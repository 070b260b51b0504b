// Stand-in for the AIR runtime's Java API (com.adobe.fre): a value crossing to or from the script
// side, of one kind: String, Integer or Boolean.
package com.adobe.fre;

public class FREObject {
	final Object value;

	FREObject(Object value) {
		this.value = value;
	}

	/**
	 * Never throws here; AIR throws FREWrongThreadException off its thread.
	 */
	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(String.class);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Integer.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Boolean.class);
	}

	private <T> T as(Class<T> kind) throws FRETypeMismatchException {
		if (!kind.isInstance(value)) {
			throw new FRETypeMismatchException("not a " + kind.getSimpleName() + ": " + value);
		}
		return kind.cast(value);
	}
}
