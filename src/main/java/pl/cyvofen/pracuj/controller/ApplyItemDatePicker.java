/*
 * Native date item whose value is read and written as a string, through the value() getter and the
 * value(String) setter.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemDatePicker extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemDatePicker(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations
    public native String value();

    public native void value(String value);
}
