/*
 * Decodes an image file into a bitmap, then compresses and scales it to a fixed size chosen by
 * orientation; call does the whole job synchronously on its calling thread.
 */
package com.ixvoro.android.laiqu.ui.certificate.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixvoro.android.laiqu.base.util.ImageUtils
import java.util.concurrent.Callable

internal class BitmapFromFileCallable(private val path: String) : Callable<Bitmap> {
    override fun call(): Bitmap {
        return decodeFromPath()
    }

    private fun decodeFromPath(): Bitmap {
        var bitmap = BitmapFactory.decodeFile(path)
        // Only a strictly taller image counts as portrait (480x800), so a square 1000x1000 image
        // gets 800x480.
        val width = if (bitmap.height > bitmap.width) 480 else 800
        val height = if (bitmap.height > bitmap.width) 800 else 480
        return ImageUtils.scale(ImageUtils.compress(bitmap), width, height)
    }
}
