/*
 * Native input item with only a string getter. The phone and text items extend it and add a
 * setter.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemInputEmail extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemInputEmail(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native String value();
}
