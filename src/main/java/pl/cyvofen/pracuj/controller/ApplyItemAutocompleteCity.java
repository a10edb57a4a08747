/*
 * Native city field item. value() returns its current text, and open() takes no arguments and
 * returns nothing.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemAutocompleteCity extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemAutocompleteCity(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native void open();

    public native String value();
}
