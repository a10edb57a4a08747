package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class Cast
extends Bridge
{
	static {
		ScapixConfig.Init();
	}
	/** Constructor to be spanned only by bridge mechanism. Don't use it! */
	protected Cast(Nop nop) {
		super(nop);
	}

	/**
	 * Each method wraps a raw native pointer as the named bridge type.
	 */
	public static native Apply apply(long pointer);

	public static native ApplyLocation applyLocation(long pointer);

	public static native Base base(long pointer);

	public static native Webview webview(long pointer);
}
