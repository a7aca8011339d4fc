/*
 * Rotates a bitmap by whole degrees with filtering and returns null for a null input; for 90 or
 * 270 the result's width and height are swapped.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {
    fun rotate(bitmap: Bitmap?, degrees: Int): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
