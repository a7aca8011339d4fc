/*
 * Plain mutable record of one file; fields start null or zero.
 */
package models

class FileInfo {
    var name: String? = null
    var size: Long = 0
    var path: String? = null
    var mimeType: String? = null
}
