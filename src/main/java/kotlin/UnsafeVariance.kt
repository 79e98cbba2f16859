package kotlin

/**
 * Suppresses a compilation error on declaration site when type parameter is declared to be
 * 'in' or 'out' and is used in a public or protected position where this is not allowed.
 */
@MustBeDocumented
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
public annotation class UnsafeVariance
