/*
 * Native bridge type whose url() gives the address WebViewController loads, after
 * ScapixConfig.Init runs.
 */
package pl.cyvofen.pracuj.controller;

import com.scapix.Bridge;

class Webview extends Base {
    protected Webview(Bridge.Nop nop) {
        super(nop);
    }

    static {
        ScapixConfig.Init();
    }

    public native String url();
}
