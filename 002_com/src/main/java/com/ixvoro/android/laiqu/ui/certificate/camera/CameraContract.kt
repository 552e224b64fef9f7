/*
 * Declares the presenter operations for capturing, cropping, loading and saving certificate
 * images. It also declares the two view callbacks the presenter drives: showBitmap for decoded
 * images and showImagePath for the last gallery path.
 */
package com.ixvoro.android.laiqu.ui.certificate.camera

import android.graphics.Bitmap
import com.ixvoro.android.laiqu.ui.base.BaseView
import com.ixvoro.android.laiqu.ui.base.IBasePresenter

interface CameraContract {
    interface CameraPresenter : IBasePresenter {
        fun processImage(data: ByteArray, isAutoCamera: Boolean)
        fun decodeAndCrop(data: ByteArray, xStart: Int, yStart: Int, xEnd: Int, yEnd: Int, isAutoCamera: Boolean)
        fun loadImage(path: String)
        fun saveBitmap(bitmap: Bitmap): String
        fun loadLastPhotoPath()
    }

    interface CameraView : BaseView {
        fun showBitmap(bitmap: Bitmap, isAutoCamera: Boolean)
        fun showImagePath(path: String)
    }
}
