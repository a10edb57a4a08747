/*
 * Wraps a native byte buffer that is created empty, around an existing pointer, or from a Java
 * array; content, pointer and size read it back.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class BufferBytes
extends Bridge
{
	static {
		ScapixConfig.Init();
	}
	public BufferBytes() {
		super(nop);
		_init();
	}
	private native void _init();

	/**
	 * The owned flag goes with the pointer into native initialization.
	 */
	public BufferBytes(long pointer, boolean owned) {
		super(nop);
		_init(pointer, owned);
	}
	private native void _init(long pointer, boolean owned);

	public BufferBytes(byte[] content) {
		super(nop);
		_init(content);
	}
	private native void _init(byte[] content);

	/** Constructor to be spanned only by bridge mechanism. Don't use it! */
	protected BufferBytes(Nop nop) {
		super(nop);
	}

	public native byte[] content();

	public native long pointer();

	public native long size();
}
