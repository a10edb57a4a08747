package app.util.io

import app.util.addSuppressed
import java.io.Closeable

object ResourceCloser {

    // An exception thrown by close() is attached to the original cause instead of replacing it.
    @JvmStatic
    fun closeSuppressed(res: Closeable?, cause: Throwable?) {
        // A null resource is ignored.
        if (res != null) {
            // With no pending cause, an exception from close() propagates to the caller.
            if (cause == null) {
                res.close()
            } else {
                try {
                    res.close()
                } catch (fromClose: Throwable) {
                    addSuppressed(cause, fromClose)
                }
            }
        }
    }

}
