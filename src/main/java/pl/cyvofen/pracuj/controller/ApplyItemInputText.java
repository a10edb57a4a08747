/*
 * Email input subclass that adds a writable value and a multiline flag read from native code.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemInputText extends ApplyItemInputEmail
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemInputText(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native boolean multiline();

    public native void value(String a_value);
}
