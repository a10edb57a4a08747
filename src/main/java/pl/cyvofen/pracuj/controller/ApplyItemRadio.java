/*
 * Native single-choice item. Its itemsCount() strings are read with item(i), selected() returns
 * one int and select(pos) takes a position.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemRadio extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemRadio(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native void select(int pos);

    public native int selected();

    public native String item(int i);

    public native int itemsCount();

}
