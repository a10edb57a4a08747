/*
 * Native panel item with an int state, toggle(), a child count, an expandable description and a
 * selectText() that takes no position.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemPanel extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemPanel(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native int state();

    public native int childsCount();

    public native ApplyTextExpandable description();

    public native void toggle();

    public native void selectText();
}
