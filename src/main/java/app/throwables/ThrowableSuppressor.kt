/*
 * Adds exception to cause's suppressed list through java.lang.Throwable.addSuppressed.
 */
package app.throwables

import platform.PlatformBase

open class ThrowableSuppressor : PlatformBase() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        (cause as java.lang.Throwable).addSuppressed(exception)
    }

}
