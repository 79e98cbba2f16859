@file:JvmMultifileClass
@file:JvmName("ExceptionsKt")

package kotlin

/**
 * Adds [exception] to the list of exceptions that were
 * suppressed in order to deliver this exception.
 */
@kotlin.internal.e_2
@SinceKotlin("1.1")
public inline fun Throwable.addSuppressed(exception: Throwable): Unit = (this as java.lang.Throwable).addSuppressed(exception)
