package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

/**
 * Only the bridge creates instances. There is no public constructor.
 */
class ApplyTextExpandable
extends Bridge
{
	static {
		ScapixConfig.Init();
	}
	/** Constructor to be spanned only by bridge mechanism. Don't use it! */
	protected ApplyTextExpandable(Nop nop) {
		super(nop);
	}

	public native String title();

	public native String titleMore();
}
