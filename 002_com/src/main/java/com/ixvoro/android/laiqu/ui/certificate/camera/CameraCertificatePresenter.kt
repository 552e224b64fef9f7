/*
 * Turns camera captures and gallery files into display-sized bitmaps for the certificate camera
 * view, and saves a chosen bitmap to app storage. Captured bytes go through decodeAndCrop and
 * gallery paths through loadImage. Both decode on the RxJava io scheduler and deliver to
 * view.showBitmap on the main thread, each with its own error consumer that shows a toast. Their
 * subscriptions are kept in fields so onDestroy can dispose them. loadLastPhotoPath and saveBitmap
 * run synchronously on the calling thread.
 */
package com.ixvoro.android.laiqu.ui.certificate.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.provider.MediaStore
import com.ixvoro.android.laiqu.base.util.FileUtils
import com.ixvoro.android.laiqu.base.util.ImageUtils
import com.ixvoro.android.laiqu.base.util.KeyboardUtil
import com.ixvoro.android.laiqu.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import org.joda.time.DateTime
import java.io.File

class CameraCertificatePresenter(
        view: CameraContract.CameraView)
    : BasePresenter<CameraContract.CameraView>(view), CameraContract.CameraPresenter {
    private val tag = "CameraCertificatePresenter"
    /**
     * Holds the handle for the latest decodeAndCrop subscription; each call replaces it, and
     * onDestroy disposes whichever handle is held.
     */
    private var bytesDisposable: Disposable? = null
    private var pathDisposable: Disposable? = null

    /**
     * Shows the path of the newest image in the media store.
     */
    override fun loadLastPhotoPath() {
        // Queries every column with no selection or sort order, so moveToLast takes whatever row
        // the provider returns last.
        val mainImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cr = view.viewContext.contentResolver
        val cursor = cr.query(mainImageUri, null, null, null, null)
        val path: String
        // A null cursor or zero rows reports an empty path, and any cursor that was returned is
        // still closed.
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            view.showImagePath("")
            return
        }
        if (cursor.moveToLast()) {
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            path = cursor.getString(dataColumn)
        } else {
            path = ""
        }
        cursor.close()
        view.showImagePath(path)
    }

    /**
     * Crops the captured image bytes to the screen area.
     *
     * @param data the image
     * @param isAutoCamera whether the image is rotated by 270 degrees and mirrored
     */
    override fun processImage(data: ByteArray, isAutoCamera: Boolean) {
        // Passing the full screen rectangle keeps the whole bitmap: with a 1080-wide screen and a
        // 3000-wide bitmap, xEnd 1080 scales to 3000.
        val outputX = KeyboardUtil.getScreenWidth(view.viewContext)
        val outputY = KeyboardUtil.getScreenHeight(view.viewContext)
        decodeAndCrop(data, 0, 0, outputX, outputY, isAutoCamera)
    }


    override fun decodeAndCrop(data: ByteArray, xStart: Int, yStart: Int, xEnd: Int, yEnd: Int, isAutoCamera: Boolean) {
        // The crop coordinates are in screen pixels and are mapped onto the decoded bitmap by
        // scale before cropping. The matrix is then applied to the cropped region, and the result
        // is compressed and scaled to 480x800.
        bytesDisposable = Observable.fromCallable {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            val width = bitmap.width
            val height = bitmap.height
            val screenHeight = KeyboardUtil.getScreenHeight(view.viewContext)
            val screenWidth = KeyboardUtil.getScreenWidth(view.viewContext)
            //旋转
            val matrix = Matrix()
            // The rotation is about the bitmap centre; with isAutoCamera the 270-degree turn is
            // followed by a horizontal flip, otherwise only a 90-degree turn applies.
            val rotate = if (isAutoCamera) 270f else 90f
            matrix.setRotate(rotate, bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 2)
            if (isAutoCamera) {
                //镜像
                matrix.postScale(-1f, 1f)
            }
            val finalBitmap = Bitmap.createBitmap(bitmap,
                    scale(xStart, screenWidth, width),
                    scale(yStart, screenHeight, height),
                    scale(xEnd, screenWidth, width) - scale(xStart, screenWidth, width),
                    scale(yEnd, screenHeight, height) - scale(yStart, screenHeight, height),
                    matrix, true)
            // This bitmap is the block's value and reaches showBitmap with false on the main
            // thread. Any exception goes to CaptureErrorConsumer, for example createBitmap
            // rejecting a crop rectangle outside the bitmap.
            ImageUtils.scale(ImageUtils.compress(finalBitmap), 480, 800)

        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<Bitmap> { bitmap -> view.showBitmap(bitmap, false) }, CaptureErrorConsumer)
    }

    /**
     * Decodes and scales the image file at [path].
     *
     * @param path
     */
    override fun loadImage(path: String) {
        // BitmapFromFileCallable decodes on the io scheduler; the result reaches showBitmap with
        // true, and failures go to LoadErrorConsumer.
        pathDisposable = Observable.fromCallable(BitmapFromFileCallable(path)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<Bitmap> { bitmap -> view.showBitmap(bitmap, true) }, LoadErrorConsumer)
    }

    override fun saveBitmap(bitmap: Bitmap): String {
        // Files land in a certificate folder under the app's internal files directory, named by
        // the current epoch milliseconds.
        val filename = view.viewContext.filesDir.path + File.separator + "certificate" + File.separator + DateTime.now().millis + ".jpg"
        val flag = FileUtils.saveBitmap(filename, bitmap)
        // An empty string tells the caller that FileUtils.saveBitmap reported failure.
        return if (flag) filename else ""
    }

    private fun scale(target: Int, viewSize: Int, actualSize: Int): Int {
        // The arithmetic is in integers: target times actualSize is divided by viewSize before the
        // float multiply, so the result is truncated, for example 540 * 1920 / 1080 = 960.
        val relativeInPixel = (target * actualSize / viewSize * 1.0f).toInt()
        return relativeInPixel
    }

    override fun onDestroy() {
        // Disposing keeps decodes still in flight from calling the view after it is destroyed.
        super.onDestroy()
        if (bytesDisposable != null) {
            bytesDisposable!!.dispose()
        }
        if (pathDisposable != null) {
            pathDisposable!!.dispose()
        }
    }
}
