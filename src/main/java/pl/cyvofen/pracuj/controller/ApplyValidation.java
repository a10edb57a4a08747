package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyValidation
extends Bridge
{
	static {
		ScapixConfig.Init();
	}
	/**
	 * The bridge object is created empty, and native _init then sets it up.
	 */
	public ApplyValidation() {
		super(nop);
		_init();
	}
	private native void _init();

	/** Constructor to be spanned only by bridge mechanism. Don't use it! */
	protected ApplyValidation(Nop nop) {
		super(nop);
	}

	public native int errorsCount();

	/**
	 * Errors are read by index below errorsCount(). Each error has a key and
	 * valuesCount(errorIndex) values.
	 */
	public native String key(int errorIndex);

	public native String value(int errorIndex, int valueIndex);

	public native int valuesCount(int errorIndex);
}
