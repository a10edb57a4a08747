/*
 * Native web item that gives a url and a token string, plus errorSSL(), which takes no arguments.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class ApplyItemWeb extends ApplyItem
{
    static
    {
        ScapixConfig.Init();
    }

    protected ApplyItemWeb(Bridge.Nop aNop)
    {
        super(aNop);
    }

    // Operations

    public native String token();

    public native void errorSSL();

    public native String url();
}
