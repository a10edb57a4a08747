package app.util

// Records `suppressed` on `cause`, as try-with-resources does when close() fails after an error.
fun addSuppressed(cause: Throwable, suppressed: Throwable) {
    cause.addSuppressed(suppressed)
}
