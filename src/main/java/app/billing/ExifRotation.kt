/*
 * Turns an image's EXIF orientation, read through the content resolver, into the degrees to rotate
 * by.
 */
package app.billing

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object ExifRotation {
    fun getRotationDegrees(uri: Uri, context: Context): Float {
        // A stream that cannot be opened gives 0. use closes the stream on every return path. A
        // missing tag, or any orientation other than the three rotations, also yields 0.
        val input = context.contentResolver.openInputStream(uri) ?: return 0f
        input.use {
            return when (ExifInterface(it).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        }
    }
}
