/*
 * Native header item that returns a description and a job title as strings, and a logo and a
 * banner as raw byte arrays.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemHeader extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemHeader(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native String description();

    public native byte[] logo();

    public native byte[] banner();

    public native String jobTitle();
}
