/*
 * Native clause item holding itemsCount() expandable texts reached through item(i).
 * selectText(pos) takes a position.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemClause extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemClause(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native ApplyTextExpandable item(int i);

    public native int itemsCount();

    public native void selectText(int pos);
}
