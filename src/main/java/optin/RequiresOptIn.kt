/*
 * Deprecated annotation that can only be placed on annotation classes and carries a Level, which
 * is ERROR unless one is given. Its ReplaceWith points uses to androidx.annotation.RequiresOptIn.
 */
package optin

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Deprecated("This annotation has been replaced by `@RequiresOptIn`", ReplaceWith("RequiresOptIn", "androidx.annotation.RequiresOptIn"))
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class RequiresOptIn(val level: Level = Level.ERROR) {
    /**
     * Severity level for a marked API; [ERROR] is the default.
     */
    public enum class Level {
        WARNING,
        ERROR
    }
}
