/*
 * Lets a view release its native module, and a null module is skipped.
 */
package pl.cyvofen.pracuj.widget.offer

import pl.cyvofen.hermes.ext.jni.ObjectNative

interface OfferDetailsSekcjaDonaBase {
    val module: ObjectNative?

    fun destroy() {
        module?.destroy()
    }
}
