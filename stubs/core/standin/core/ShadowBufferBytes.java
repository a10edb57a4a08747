/*
 * Stand-in for the native core, written for this project: BufferBytes, the bytes Java hands the core.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.BufferBytes")
public class ShadowBufferBytes {
    byte[] content = new byte[0];

    @Implementation
    protected void _init(byte[] content) {
        this.content = content.clone();
    }
}
