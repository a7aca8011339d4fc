package app.text

object StringAffixes {
    fun removeStart(str: String, prefix: String): String = str.removePrefix(prefix)

    fun removeEnd(str: String, suffix: String): String = str.removeSuffix(suffix)
}
