/*
 * Lets the user pick a gallery image, keeps a copy in the app's private "customImagesAppBlock"
 * folder, previews it, and applies it as the custom image for the site-blocker screen or the
 * app-blocker screen. onViewCreated has to run before anything else: it sets up the preference
 * objects, purchase state and imagesDir, and it attaches the click handlers. A pick starts in
 * openImagePicker and comes back in onActivityResult. Above Android P the bitmap is decoded,
 * rotated by its EXIF angle and written by SaveBitmapTask; on P and below the file found by
 * getRealPath is copied by copyFile. Either path can store the copy's path in
 * ScreenPrefs.imagePath, which onApplyClick and resetSelection read later.
 */
package app.blocker.imagepick

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.customscreens.ActivityCustomScreens_zed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel

import helpers.BoolPrefs
import helpers.IntPrefsWriter

import models.FileInfo

import app.billing.BitmapUtils
import app.billing.ExifRotation
import app.billing.PurchasePrefs
import app.billing.ScreenPrefs

import app.binding.FragmentCustomBinding

class ImagePickerFragment : Fragment() {

    /**
     * Inflated in onCreateView; as a lateinit it throws if read before that.
     */
    private lateinit var binding: FragmentCustomBinding

    var imageUri: Uri? = null
    /**
     * Destination copy in imagesDir on P and below, named after the picked file's name, so a
     * second pick with the same name reuses the first copy.
     */
    var copiedFile: File? = null
    var pickedFile: File? = null
    var bitmap: Bitmap? = null
    var purchaseHelper: PurchasePrefs? = null
    private lateinit var prefCustomScreen: ScreenPrefs
    var applyDialog: AlertDialog? = null
    var appliedDialog: AlertDialog? = null
    var prefs: SharedPreferences? = null


    /**
     * EXIF angle of the last pick; only 90, 180 and 270 lead to a rotation.
     */
    var rotation = 0f

    /**
     * Kept in the companion so the nested SaveBitmapTask can read them without a fragment
     * reference. imagesDir is set in onViewCreated, and imageFileName is set just before
     * saveBitmapAsync.
     */
    companion object {
        var imageFileName: String? = null

        var imagesDir: File? = null
    }

    /**
     * Turns off the built-in image and animation choices for the site screen, storing false and
     * index -1, and marks the custom image as the site choice. It then shows the confirmation
     * dialog.
     */
    private fun selectCustomImageSite(context: Context, view: View) {
        BoolPrefs.putBoolean(prefs, "isImageSiteSelected", false)
        IntPrefsWriter.putInt(prefs, "imageSiteSelected", -1)

        BoolPrefs.putBoolean(prefs, "isAnimSiteSelected", false)
        IntPrefsWriter.putInt(prefs, "animSiteSelected", -1)

        prefs!!.edit().putBoolean("isCustomImageSiteSelected", true).apply()

        showAppliedDialog(context)
    }


    /**
     * Same as selectCustomImageSite, but writes the app-screen keys.
     */
    private fun selectCustomImageApp(context: Context, view: View) {
        BoolPrefs.putBoolean(prefs, "isImageAppSelected", false)
        IntPrefsWriter.putInt(prefs, "imageAppSelected", -1)

        BoolPrefs.putBoolean(prefs, "isAnimAppSelected", false)
        IntPrefsWriter.putInt(prefs, "animAppSelected", -1)

        prefs!!.edit().putBoolean("isCustomImageAppSelected", true).apply()
        showAppliedDialog(context)
    }

    /**
     * Hides the preview, deletes the stored copy, and moves both screens back to a built-in image
     * with animation index 0 and the custom image turned off.
     */
    private fun resetSelection() {
        binding.img.visibility = View.GONE
        binding.btnNoImage.visibility = View.VISIBLE
        binding.btnApply.visibility = View.GONE
        binding.deleteBtn.visibility = View.GONE

        // imagePath is cleared only when its file exists, so a path whose file is already gone
        // stays stored.
        val file = File(prefCustomScreen.imagePath)
        if (file.exists()) {
            file.delete()
            prefCustomScreen.imagePath = ""
        }
        // imageSiteSelected is not written here, so it keeps whatever index was last stored.
        BoolPrefs.putBoolean(prefs, "isImageSiteSelected", true)


        BoolPrefs.putBoolean(prefs, "isAnimSiteSelected", false)
        IntPrefsWriter.putInt(prefs, "animSiteSelected", 0)
        BoolPrefs.putBoolean(prefs, "isCustomImageSiteSelected", false)



        BoolPrefs.putBoolean(prefs, "isImageAppSelected", true)


        BoolPrefs.putBoolean(prefs, "isAnimAppSelected", false)
        IntPrefsWriter.putInt(prefs, "animAppSelected", 0)
        BoolPrefs.putBoolean(prefs, "isCustomImageAppSelected", false)


    }

    /**
     * One request code serves both launch paths and is checked in onActivityResult.
     */
    private val pickRequestCode = 10
    /**
     * On P and below the picker opens only if READ_EXTERNAL_STORAGE is already granted; otherwise
     * this call requests it with code 113 and opens nothing. On newer versions it launches a pick
     * over the external images collection without any permission check.
     */
    private fun openImagePicker() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (checkStoragePermission()) {
                pickImageFromGallery()
            } else {
                requestStoragePermission()
            }
        } else {
            ActivityCustomScreens_zed.setFlagSet(true)
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            startActivityForResult(intent, pickRequestCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentCustomBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Builds a non-cancelable dialog with two choices that route to selectCustomImageSite and
     * selectCustomImageApp, plus a close icon that goes to onApplyDialogCloseClick.
     */
    private fun showApplyDialog(context: Context) {
        val builder_ = AlertDialog.Builder(context)
        @SuppressLint("InflateParams") val dialogView = layoutInflater.inflate(R.layout.layout_apply, null)
        builder_.setView(dialogView)

        builder_.setCancelable(false)

        val dialog_exit = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val btnWebBlocker = dialogView.findViewById<LinearLayout>(R.id.btnWebBlocker)
        val btnAppBlocker = dialogView.findViewById<LinearLayout>(R.id.btnAppBlocker)

        try {
            applyDialog = builder_.create()
            if (applyDialog != null) {
                if (applyDialog!!.window != null) {
                    // InsetDrawable takes the inset in pixels, so the transparent window
                    // background leaves a 20-pixel margin around the layout on every side.
                    val girth = 20
                    applyDialog!!
                        .window
                        ?.setBackgroundDrawable(
                            InsetDrawable(ColorDrawable(Color.TRANSPARENT),girth))
                }
            }
        } catch (e_: Exception) {
            e_.printStackTrace()
        }

        // A freshly created dialog is not showing, so this normally shows it. The dismiss branch
        // is reached only if create threw and applyDialog still holds an earlier dialog that is
        // open.
        if (applyDialog != null && applyDialog!!.isShowing) {
            applyDialog!!.dismiss()
        } else {
            applyDialog?.show()
        }

        dialog_exit.setOnClickListener { view -> onApplyDialogCloseClick(view) }
        btnWebBlocker.setOnClickListener { view -> selectCustomImageSite(context, view) }
        btnAppBlocker.setOnClickListener { view -> selectCustomImageApp(context, view) }
    }

    /**
     * The empty-state button and the add button both lead to the same picker.
     */
    private fun onSiteAddClick(view: View?) {
        openImagePicker()
    }

    private fun onAddImageClick(view: View?) {
        openImagePicker()
    }

    private fun onResetClick(view: View?) {
        resetSelection()
    }

    /**
     * An empty stored path stops here with a toast. Otherwise, a premium or lifetime flag equal to
     * 1 opens the apply dialog, and anything else opens the purchase screen. A null purchaseHelper
     * gives null for both checks, so it also goes to purchase.
     */
    private fun onApplyClick(view: View?) {
        if (prefCustomScreen.imagePath == "") {
            Toast.makeText(requireActivity(),
                "Please add image before applying",
                Toast.LENGTH_SHORT
            ).show()
            return;
        }

        if (purchaseHelper?.getPremiumPurchase() == 1 || purchaseHelper?.getLifeTimePurchase() == 1) {

            showApplyDialog(requireActivity())

        } else {

            startActivity(Intent(requireActivity(), ActivityPurchase::class.java))

        }

    }

    /**
     * Dismisses only if the dialog is showing, so a second tap does nothing.
     */
    fun onApplyDialogCloseClick(view: View?) {
        if (applyDialog != null && applyDialog!!.isShowing) {
            applyDialog!!.dismiss()
        }
    }

    //This method is to get actual file name with real path
    @SuppressLint("Range")
    fun getFileInfo(
        context: Context,
        uri: Uri
    ): FileInfo? {
        val nf = FileInfo()
        val scheme = uri.scheme
        if (ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true)) {
            val file = File(
                uri.path
            )
            nf.apply {
                name = file.name
                size = file.length()
                path = file.path
            }
            return nf
        }
        val contentResolver = context.contentResolver
        val cursor =
            contentResolver.query(uri, null, null, null, null)
                ?: return null
        nf.mimeType = contentResolver.getType(uri)
        try {
            try {
                if (!cursor.moveToFirst()) return null
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                nf.name = cursor.getString(
                    cursor.getColumnIndex(
                        OpenableColumns.DISPLAY_NAME
                    )
                )
                nf.size = if (!cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else -1
            } catch (e: Exception) {
                Log.e("", e.message!!)
                return null
            }
            try {
                nf.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            } catch (ignore: Exception) {
            }
        } finally {
            // The finally block also closes the cursor on the early returns inside the inner try.
            cursor.close()
        }
        return nf
    }

    /**
     * Queries the MediaStore DATA column for a file-system path. A null URI, an empty cursor or a
     * missing column each throw inside the try, which logs and returns null. If the cursor is
     * null, the index falls back to 0, but result stays null.
     */
    fun getRealPath(context: Context, contentUri: Uri?): String? {
        var result: String? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            try {
                val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    ?: 0
                cursor?.moveToFirst()
                result = cursor?.getString(column_index)
            } finally {
                cursor?.close()
            }
        } catch (e: Exception) {
            Log.i("error", "getRealPathFromUri: error")
        }
        return result
    }

    /**
     * Keeps only the last path segment so the name cannot leave imagesDir. For example,
     * "a/../photo.jpg" gives "photo.jpg", while "", "." and ".." give null.
     */
    private fun baseFileName(name: String?): String? {
        if (name == null) return null
        val base = File(name).name
        return if (base.isEmpty() || base == "." || base == "..") null else base
    }

    private fun pickImageFromGallery() {
        val pickIntent = Intent(Intent.ACTION_PICK)
        // Only a MIME type is set, so the system chooses which image source answers the pick.
        pickIntent.type = "image/*"
        startActivityForResult(pickIntent, pickRequestCode)
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 113)
    }

    /**
     * The task holds the context and binding only weakly. get() makes this call wait until
     * doInBackground has finished, and an exception from the task or an interruption is printed. A
     * null bitmap does nothing.
     */
    fun saveBitmapAsync(bitmap: Bitmap?) {
        if (bitmap != null) {
            val contextRef = WeakReference<Context>(requireActivity())
            val bindingRef = WeakReference(binding)

            try {
                SaveBitmapTask(contextRef, bindingRef).execute(bitmap).get()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes, a cancelled pick, or a result without a data URI are ignored.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {

            if (data != null && data.data != null) {
                imageUri = data.data


                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

                    val uri = data.data

                    // If no file info can be read, nothing is decoded or stored.
                    val info = getFileInfo(requireActivity(), uri!!) ?: return
                    imageFileName = baseFileName(info.name)
                    Log.d("bitmapTest", "uri : $uri")
                    bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)

                    rotation = ExifRotation.getRotationDegrees(uri, requireActivity())

                    // For example, an EXIF angle of 90 passes the bitmap to BitmapUtils.rotate
                    // with 90. An angle of 0 or any other value keeps the decoded bitmap as it is.
                    val rotatedBitmap = when (rotation.toInt()) {
                        90 -> BitmapUtils.rotate(bitmap, 90)
                        180 -> BitmapUtils.rotate(bitmap, 180)
                        270 -> BitmapUtils.rotate(bitmap, 270)
                        else -> bitmap
                    }

                    if (rotatedBitmap != null) {
                        saveBitmapAsync(rotatedBitmap)
                    }

                } else {
                    // The older path needs a real file path; without one it stops and stores
                    // nothing.
                    val filePath: String = getRealPath(requireActivity(), imageUri) ?: return
                    pickedFile = File(filePath)
                    // The copy keeps the source's file name. If a copy with that name already
                    // exists, it is kept as is, so IMG_1.jpg picked from two folders resolves to
                    // the first copy.
                    copiedFile = File(imagesDir?.absolutePath, pickedFile?.name!!)
                    if (!copiedFile!!.exists()) {
                        copyFile(pickedFile!!, copiedFile!!)
                    }
                    // The preview loads the picked URI, not the copy. RGB_565 uses 2 bytes per
                    // pixel instead of 4 for ARGB_8888.
                    val requestBuilder: RequestBuilder<Drawable> = Glide.with(requireActivity())
                        .load(imageUri)
                        .format(DecodeFormat.PREFER_RGB_565)

                    requestBuilder.into(binding.img)
                    binding.img.visibility = View.VISIBLE
                    binding.btnNoImage.visibility = View.GONE
                    binding.btnApply.visibility = View.VISIBLE
                    binding.deleteBtn.visibility = View.VISIBLE

                    // The stored path points to the copy in imagesDir, which resetSelection later
                    // deletes.
                    prefCustomScreen.imagePath = copiedFile?.absolutePath

                }
            }
        }
    }

    /**
     * Writes the picked bitmap as a JPEG on a background thread, then on the main thread updates
     * the preview and the stored path. It reaches the fragment's views only through weak
     * references, so a destroyed fragment is not kept alive.
     */
    class SaveBitmapTask(weakRefContext: WeakReference<Context>,
                         weakRefBinding: WeakReference<FragmentCustomBinding>) :
        AsyncTask<Bitmap, Void, Void>() {

        var contextRef: WeakReference<Context> = weakRefContext
        var bindingRef: WeakReference<FragmentCustomBinding> = weakRefBinding
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
         * visible to the main thread.
         */
        var isCopied = false
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg bitmaps: Bitmap?): Void? {
            var output: FileOutputStream? = null
            try {
                // The file name comes from imageFileName in the companion, already stripped to a
                // bare name by baseFileName. If a file with that name already exists in imagesDir,
                // it is reused without writing, and onPostExecute shows it and stores its path.
                val file1 = File("${imagesDir?.absolutePath}/${imageFileName}")

                if (file1.exists()) {

                    Log.d("imageTesting", "Already Exist")
                    isCopied = true
                } else {
                    Log.d("imageTesting", "Not Exist")
                    output = FileOutputStream(file1)
                    // Quality 100 is the highest JPEG setting. A failed compress deletes the
                    // partial file, so a later pick with the same name will not reuse a broken
                    // file.
                    isCopied = bitmaps[0]?.compress(Bitmap.CompressFormat.JPEG, 100, output) == true
                    if (!isCopied) file1.delete()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the stream after a success or an IOException.
                try {
                    if (output != null) {
                        output.close()
                        output = null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * When the binding is gone, nothing is shown or stored, even if the file was written.
         */
        override fun onPostExecute(void: Void?) {
            super.onPostExecute(void)

            val binding = bindingRef.get()
            val context = contextRef.get()
            val prefCustomScreen = ScreenPrefs(context)
            Log.d("imageTesting", "isCopied : $isCopied")
            if (isCopied) {


                // On Unix, File with a child that starts with "/" still resolves under the parent,
                // so this names the same file that doInBackground wrote.
                val file = File(imagesDir?.absolutePath, "/$imageFileName")
                Log.d("imageTesting", "file : ${file.absolutePath}")
                if (binding != null) {


                    binding.apply {
                        img.visibility = View.VISIBLE
                        btnNoImage.visibility = View.GONE
                        btnApply.visibility = View.VISIBLE
                        deleteBtn.visibility = View.VISIBLE
                    }

                    Glide.with(contextRef.get()!!).load(file)
                        .into(binding.img)
                    prefCustomScreen.imagePath = file.absolutePath

                }

            }

        }
    }

    /**
     * Consulted only on Android P and below.
     */
    fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Copies the whole file with FileChannel.transferFrom, starting at position 0 for
     * source.size() bytes; FileOutputStream creates or truncates the destination. If the source is
     * missing, the log is followed by a FileNotFoundException that is caught, and no destination
     * is opened. Each channel is closed in its own try, so a failure closing one still closes the
     * other.
     */
    fun copyFile(sourceFile: File, destFile: File) {
        if (!sourceFile.exists()) {
            Log.i("error", "copyImage: file not exists")
        }
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            destination.transferFrom(source, 0, source.size())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (source != null) {
                try {
                    source.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (destination != null) {
                try {
                    destination.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Confirmation shown after a site or app choice. Unlike the apply dialog it is left
     * cancelable, and "done" dismisses only this dialog, so the apply dialog beneath stays open.
     */
    private fun showAppliedDialog(context: Context) {
        val builder_ = AlertDialog.Builder(context)
        @SuppressLint("InflateParams") val dialogView = layoutInflater.inflate(R.layout.layout_applied, null)
        builder_.setView(dialogView)
        val done = dialogView.findViewById<TextView>(R.id.doneApplyDone)

        try {
            appliedDialog = builder_.create()
            if (appliedDialog != null) {
                if (appliedDialog!!.window != null) {
                    val girth = 20
                    appliedDialog!!
                        .window
                        ?.setBackgroundDrawable(
                            InsetDrawable(ColorDrawable(Color.TRANSPARENT), girth)
                        )
                }
            }
        } catch (e_: Exception) {
            e_.printStackTrace()
        }

        if (appliedDialog != null && appliedDialog!!.isShowing) {
            appliedDialog!!.dismiss()
        } else {
            appliedDialog?.show()
        }

        done.setOnClickListener { view -> onAppliedDoneClick(view) }
    }

    fun onAppliedDoneClick(view: View?) {
        if (appliedDialog != null && appliedDialog!!.isShowing) {
            appliedDialog!!.dismiss()
        }
    }

    /**
     * Dismisses any open dialog first, so no dialog window outlives the fragment.
     */
    override fun onDestroy() {
        if (applyDialog != null && applyDialog!!.isShowing) {
            applyDialog!!.dismiss()
        }
        if (appliedDialog != null && appliedDialog!!.isShowing) {
            appliedDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Preferences, purchase state and imagesDir are set before the handlers are attached, so every
     * click finds them ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        prefCustomScreen = ScreenPrefs(requireActivity())
        purchaseHelper = PurchasePrefs(requireActivity())
        prefs = requireActivity().getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        // imagesDir lies in the app's internal files directory and is created if absent; the
        // result of mkdirs is not checked.
        imagesDir = File(requireActivity().filesDir, "customImagesAppBlock")
        if (!imagesDir!!.exists()) {
            imagesDir?.mkdirs()
        }

        // Restores the preview from the stored path without checking that the file still exists.
        if (prefCustomScreen.imagePath != "") {
            val file = File(prefCustomScreen.imagePath)
            binding.img.visibility = View.VISIBLE
            binding.btnNoImage.visibility = View.GONE
            binding.btnApply.visibility = View.VISIBLE
            binding.deleteBtn.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(file)
                .into(binding.img)
        }


        binding.btnNoImage.setOnClickListener { view -> onSiteAddClick(view) }
        binding.btnAddImage.setOnClickListener { view -> onAddImageClick(view) }
        binding.deleteBtn.setOnClickListener { view -> onResetClick(view) }
        binding.btnApply.setOnClickListener { view -> onApplyClick(view) }
    }
}
