package kotlin

/**
 * Annotation that marks internal-by-default Kotlin declaration as effectively public to be
 * accessible from public inline functions.
 */
@SinceKotlin("1.1")
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
public annotation class PublishedApi
