/*
 * Email input subclass that adds value(String), so this item's value can be written as well as
 * read.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemInputPhone extends ApplyItemInputEmail
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemInputPhone(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native void value(String a_value);
}
