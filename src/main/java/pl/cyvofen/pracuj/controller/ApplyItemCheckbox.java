/*
 * Native checkbox group item. itemsCount() and item(i) give each option's expandable text,
 * selected(pos) reads each position's state and selectionToggle(pos) flips it.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemCheckbox extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemCheckbox(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native boolean agreements();

    public native ApplyTextExpandable item(int i);

    public native int itemsCount();

    public native void selectText(int pos);

    public native boolean selected(int pos);

    public native void selectionToggle(int pos);
}
