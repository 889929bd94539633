/*
 * Marks APIs whose use raises a compiler warning until the caller opts in.
 */
package experimental

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalApi
