package optin

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * BINARY retention keeps the marker list in compiled output but out of runtime reflection.
 */
@Deprecated("This annotation has been replaced by `@OptIn`", ReplaceWith("OptIn", "androidx.annotation.OptIn"))
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE,
    AnnotationTarget.TYPEALIAS
)
/**
 * The vararg takes several marker classes in one annotation. Passing none names no marker at all.
 */
public annotation class OptIn(
    /**
     * Class references of the annotation classes that are used to mark the API that is supposed to be used.
     */
    vararg val markerClass: KClass<out Annotation>
)
