/*
 * Base for the native form item types. It exposes an item's validation error, required flag,
 * index, title, parent id and visibility, and runs ScapixConfig.Init on class load.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItem extends Bridge
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItem(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native ApplyValidation error();

    public native boolean required();

    public native int index();

    public native String title();

    public native int parentId();

    public native boolean visible();
}
