package kotlin

/**
 * Allows the compiler to omit the type arguments at a use-site of the annotated function
 * or property getter if they can be inferred from the builder lambda.
 */
@SinceKotlin("1.3")
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
@kotlin.d2.b
public annotation class BuilderInference
