/*
 * Lets a subclass screen get a local file from the camera, the gallery or a document picker, and
 * hands it over through onSelectedFile. The two dialog methods are the entry points. Each choice
 * stores the caller's filename in mFileName and launches an activity with one of three request
 * codes. onActivityResult routes a successful result by code: a camera result is the file prepared
 * before launch, while gallery and document URIs are copied into the app's external files
 * directory. mFileName and mCameraImageCaptureFile carry state from launching a picker to handling
 * its result.
 */
package welratec.flion.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import welratec.flion.R
import welratec.flion.util.DialogUtil
import welratec.flion.widget.BaseActivity

/**
 * Subclasses pass their view binding inflater through to BaseActivity and must implement
 * onSelectedFile.
 */
abstract class BaseFilePickerActivity<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB
) : BaseActivity<VB>(inflate) {

    /**
     * Base name for the next file: set from the caller's filename when a picker opens, then
     * replaced by the source's display name, without extension, when a gallery or document URI is
     * copied.
     */
    private var mFileName: String = ""

    /**
     * Destination the camera writes into; set only in getCameraCaptureImageUri and read back when
     * the camera result arrives.
     */
    private var mCameraImageCaptureFile: File? = null

    fun showImageAndDocumentPickerDialog(mimeType: String, filename: String) {
        val items = arrayOf<CharSequence>(getString(R.string.image), getString(R.string.document))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_document_or_image))
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.cancel)) { out: DialogInterface?, _: Int -> out?.dismiss() }
        // Index 0 opens the second-level image dialog and index 1 goes straight to the document
        // picker with the given MIME type; since the dialog is not cancelable, only Cancel or a
        // choice closes it.
        builder.setItems(items) { _: DialogInterface?, which: Int ->
            when (which) {
                0 -> showImagePickerDialog(filename)
                1 -> openDocumentPicker(mimeType, filename)
            }
        }
        builder.show()
    }

    /**
     * Same pattern as the image-or-document dialog: index 0 captures with the camera, index 1
     * picks from the gallery.
     */
    fun showImagePickerDialog(filename: String) {
        val items = arrayOf<CharSequence>(getString(R.string.camera), getString(R.string.gallery))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_image))
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.cancel)) { out: DialogInterface?, _: Int -> out?.dismiss() }
        builder.setItems(items) { _: DialogInterface?, which: Int ->
            when (which) {
                0 -> openImagePicker(filename, true)
                1 -> openImagePicker(filename, false)
            }
        }
        builder.show()
    }

    private fun openImagePicker(filename: String, isCaptureImage: Boolean) {
        // Stored before any permission prompt, so the camera file name is known when capture
        // finally starts.
        mFileName = filename
        if (isCaptureImage) {
            if (isPermissionGranted(Manifest.permission.CAMERA)) {
                takeImageUsingCamera()
            } else {
                // Without camera permission an explanatory dialog is shown first; its
                // negativeButtonPressed callback, the only one overridden, starts the runtime
                // permission request.
                DialogUtil.showSingleButtonDialog(this,
                    getString(R.string.camera_permission),
                    getString(R.string.camera_permission_take_image),
                    getString(R.string.enable),
                    true,
                    object : DialogUtil.AlertButtonDialogInterface {
                        override fun negativeButtonPressed() {
                            checkRuntimeCameraPermission()
                        }
                    })
            }
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(MIME_TYPE_JPEG, MIME_TYPE_PNG))
            startActivityForResult(intent, REQUEST_CODE_GALLERY_IMAGE)
        }
    }

    private fun openDocumentPicker(mimeType: String, filename: String) {
        mFileName = filename
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to URIs that openInputStream
        // can read; mimeType may be a wildcard such as MIME_TYPE_APPLICATION.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType(mimeType)
        startActivityForResult(intent, REQUEST_CODE_DOCUMENT)
    }

    @SuppressLint("CheckResult")
    private fun checkRuntimeCameraPermission() {
        val activityPermission = RxPermissions(this@BaseFilePickerActivity)
        activityPermission
            .requestEachCombined(Manifest.permission.CAMERA)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {}
                // A grant starts capture directly. A denial where the system no longer offers a
                // rationale leads to a dialog with a settings button, while a plain denial does
                // nothing. Errors and completion are ignored.
                override fun onNext(permission: Permission) {
                    if (permission.granted) {
                        takeImageUsingCamera()
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        showMultipleButtonDialog(
                            getString(R.string.camera_permission),
                            getString(R.string.camera_permission_take_image),
                            getString(R.string.go_to_settings),
                            getString(R.string.cancel))
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun takeImageUsingCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app writes into this URI, so the result intent carries no image and the
        // handler reads mCameraImageCaptureFile instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraCaptureImageUri())
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Maps the resolver's reported MIME type to an extension; any other type, including the Word
     * and Excel types, yields an empty string, so such files are saved with no extension.
     */
    private fun getFileExtension(uri: Uri): String {
        when (contentResolver.getType(uri)) {
            MIME_TYPE_JPEG -> {
                return FILE_TYPE_JPEG_EXTENSION
            }
            MIME_TYPE_PDF -> {
                return FILE_TYPE_PDF_EXTENSION
            }
            MIME_TYPE_PNG -> {
                return FILE_TYPE_PNG_EXTENSION
            }
        }
        return ""
    }

    /**
     * Example: a PDF named "scan.v2.pdf" gives mFileName "scan.v2" and is written as
     * "scan.v2.pdf". If the query returns no cursor, mFileName keeps the caller's filename. A file
     * already at that path is overwritten.
     */
    private fun createFileInExternalStorage(uri: Uri): File {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            // Index of the display name column.
            val indexOfDisplayName = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            // Read the display name from the first row and strip its extension.
            cursor.moveToFirst()
            mFileName = File(cursor.getString(indexOfDisplayName)).name
            val dotIndex = mFileName.lastIndexOf('.')
            if (dotIndex >= 0) {
                mFileName = mFileName.substring(0, dotIndex)
            }
        }
        // The extension comes from the MIME type, not the display name, so a JPEG named photo.jpg
        // is stored as photo.jpeg.
        val destinationFile = File(getExternalFilesDir(ROOT_DIRECTORY_NAME), mFileName + getFileExtension(uri))
        // If openInputStream returns null, nothing is copied and the returned File may not exist.
        contentResolver.openInputStream(uri)?.use { copyInputStreamToFile(destinationFile, it) }
        return destinationFile
    }

    /**
     * Both streams end up closed: the output here by use, the input by the caller's use block.
     */
    private fun copyInputStreamToFile(destinationFile: File, inputStream: InputStream) {
        val outputStream = FileOutputStream(destinationFile)
        outputStream.use { fileOut ->
            inputStream.copyTo(fileOut)
        }
    }

    /**
     * Builds the capture target from mFileName with a .png extension; FileProvider turns it into a
     * content URI under FILE_PROVIDER_NAME, which has to match a provider the app declares.
     */
    private fun getCameraCaptureImageUri(): Uri {
        mCameraImageCaptureFile = File(getExternalFilesDir(ROOT_DIRECTORY_NAME), "$mFileName$FILE_TYPE_PNG_EXTENSION")
        return FileProvider.getUriForFile(this,
            FILE_PROVIDER_NAME,
            mCameraImageCaptureFile!!)
    }

    /**
     * Called once per successful result; isDocument is true only for the document picker, false
     * for camera and gallery images.
     */
    abstract fun onSelectedFile(file: File, isDocument: Boolean)

    companion object {
        const val FILE_PROVIDER_NAME: String = "com.vts.marutivtrack.vts.provider"

        const val MIME_TYPE_JPEG: String = "image/jpeg"
        const val MIME_TYPE_PNG: String = "image/png"
        const val MIME_TYPE_EXCEL: String = "application/vnd.ms-excel"
        const val MIME_TYPE_DOC: String = "application/msword"
        const val MIME_TYPE_DOCX: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val MIME_TYPE_PDF: String = "application/pdf"
        const val MIME_TYPE_APPLICATION: String = "application/*"

        const val FILE_TYPE_JPEG_EXTENSION: String = ".jpeg"
        const val FILE_TYPE_PNG_EXTENSION: String = ".png"
        const val FILE_TYPE_PDF_EXTENSION: String = ".pdf"
        const val ROOT_DIRECTORY_NAME: String = ".Maruti V Track"

        // Each code ties a launched activity to its branch in onActivityResult.
        const val REQUEST_CODE_CAMERA = 1000
        const val REQUEST_CODE_GALLERY_IMAGE = 1001
        const val REQUEST_CODE_DOCUMENT = 1002
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so onSelectedFile is not called.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // If no capture file was prepared in this instance, the camera result is
                    // dropped.
                    mCameraImageCaptureFile?.let {
                        onSelectedFile(it, false)
                    }
                }
                else -> {
                    // Gallery and document results need the returned URI; a missing intent or URI
                    // skips delivery, and any other request code passes through without action.
                    data?.let {
                        it.data?.let { uri ->
                            when (requestCode) {
                                // The copy runs synchronously on the calling thread before the
                                // subclass is notified.
                                REQUEST_CODE_GALLERY_IMAGE -> onSelectedFile(createFileInExternalStorage(uri), false)
                                REQUEST_CODE_DOCUMENT -> onSelectedFile(createFileInExternalStorage(uri), true)
                            }
                        }

                    }
                }
            }
        }
    }

}
