// Stand-in for the base class of the C++/JNI binding runtime's native callbacks: the private
// FunctionNImpl classes of pl.cyvofen.pracuj.controller extend it, and the native core builds them
// around a pointer to its own callable. No registry serves that runtime in the form the code
// calls, so this holds only what those classes use.
package com.scapix;

/** A callback implemented by the native core, known to Java by the pointer it was built with. */
public class Function {

    private final long pointer;

    protected Function(long pointer) {
        this.pointer = pointer;
    }
}
