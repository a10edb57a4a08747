/*
 * Exposes a natively implemented controller to Java through the Scapix bridge. It offers lifecycle
 * and state queries, error and message reporting, and setters that hand Java callbacks to native
 * code. The static block runs ScapixConfig.Init when the class loads, before any native method
 * here can be called. The nested FunctionNImpl classes wrap a native function pointer, so
 * callbacks that come from native code, such as the retry passed to error, can be held and invoked
 * as the Java interfaces.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;
import com.scapix.Function;

class Base
extends Bridge
{
	static {
		ScapixConfig.Init();
	}
	/** Constructor to be spanned only by bridge mechanism. Don't use it! */
	protected Base(Nop nop) {
		super(nop);
	}

	public native void appear();

	/**
	 * Each setter passes a Java callback to native code; the FunctionN number only picks the
	 * argument list, e.g. Function1 takes two ints and Function3 takes none.
	 */
	public native void callbackAttach(Function0 onAttach);

	public native void callbackDetach(Function1 onDetach);

	public native void callbackError(Function2 errorCallback);

	public native void callbackMessage(Function4 onMessage);

	public native void callbackProcessingStateChanged(Function5 onProcessingStateChanged);

	public native void callbackRefresh(Function3 onRefresh);

	public native void callbackUserChanged(Function6 onUserChanged);

	public native void erase(int index);

	public native void error(int type, int value, String msg, Function3 retry, int flags);

	public native int indexPrimary();

	public native int indexSecondary();

	public native void messageInvoke(String body, int index);

	public native boolean processing();

	public native String tag();

	public native void userChanged(int actualNum);

	@FunctionalInterface
	public static interface Function2
	{
		/**
		 * Matches the argument list of error without its flags.
		 */
		void call(int type, int value, String msg, Function3 retry);
	}

	private static final class Function2Impl
	extends Function
	implements Function2
	{
		/**
		 * No Java code here calls this private constructor, so these wrappers are built from
		 * native code around a pointer given to the Function base, and call runs natively.
		 */
		private Function2Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call(int type, int value, String msg, Function3 retry);
	}

	@FunctionalInterface
	public static interface Function0
	{
		void call(long pointer);
	}

	private static final class Function0Impl
	extends Function
	implements Function0
	{
		private Function0Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call(long pointer);
	}

	@FunctionalInterface
	public static interface Function5
	{
		void call(boolean processing);
	}

	private static final class Function5Impl
	extends Function
	implements Function5
	{
		private Function5Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call(boolean processing);
	}

	@FunctionalInterface
	public static interface Function4
	{
		void call(String body, int index);
	}

	private static final class Function4Impl
	extends Function
	implements Function4
	{
		private Function4Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call(String body, int index);
	}

	@FunctionalInterface
	public static interface Function1
	{
		void call(int first, int second);
	}

	private static final class Function1Impl
	extends Function
	implements Function1
	{
		private Function1Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call(int first, int second);
	}

	@FunctionalInterface
	public static interface Function6
	{
		void call(int actualNum);
	}

	private static final class Function6Impl
	extends Function
	implements Function6
	{
		private Function6Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call(int actualNum);
	}

	@FunctionalInterface
	public static interface Function3
	{
		void call();
	}

	private static final class Function3Impl
	extends Function
	implements Function3
	{
		private Function3Impl(long pointer) {
			super(pointer);
		}

		@Override
		public native void call();
	}
}
