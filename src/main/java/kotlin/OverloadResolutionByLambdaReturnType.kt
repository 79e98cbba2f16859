package kotlin

/**
 * Allows the compiler to resolve overloaded functions based on the return type of the function's
 * _lambda_ arguments.
 */
@SinceKotlin("1.4")
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@kotlin.d2.b
public annotation class OverloadResolutionByLambdaReturnType
