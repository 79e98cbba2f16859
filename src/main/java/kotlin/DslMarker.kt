package kotlin

/**
 * Denotes that an annotation class is a DSL marker.
 */
@SinceKotlin("1.1")
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class DslMarker
