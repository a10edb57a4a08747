// Stand-in for the base class of the C++/JNI binding runtime that the native core's bridge objects
// (pl.cyvofen.pracuj.controller.Base, Apply*, BufferBytes, Cast, Webview...) extend. No registry
// serves that runtime in the form the code calls, so this holds only what the bridge classes use.
package com.scapix;

/**
 * Base of every Java object that stands for an object of the native core. The bridge classes are
 * built either by the native side (through their protected {@code (Nop)} constructors) or by Java
 * through {@code super(nop)} followed by a native {@code _init(...)}.
 */
public class Bridge {

    /** Marker type of the constructor that only the binding machinery may call. */
    protected static final class Nop {
        private Nop() {
        }
    }

    /** The marker value the bridge classes pass to {@code super(nop)}. */
    protected static final Nop nop = new Nop();

    protected Bridge(Nop nop) {
    }
}
