package e.a.a

/**
 * Source retention means the compiler discards it; it may repeat on one class or property.
 */
@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class e_2<T, P : b<in T>>
