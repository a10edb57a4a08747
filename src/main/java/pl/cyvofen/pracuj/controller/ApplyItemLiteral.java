/*
 * Native literal item that shows one expandable description. Its selectText() takes no position.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemLiteral extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemLiteral(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native ApplyTextExpandable description();

    public native void selectText();
}
