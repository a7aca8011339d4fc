/*
 * Opt-in marker that may only be placed on annotation classes; using something it marks without
 * opting in fails compilation.
 */
package app.mivenia

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
public annotation class BitwiseOperatorMarker
