/*
 * Error handler for the capture decode stream: it ignores the throwable and shows a fixed retry
 * toast.
 */
package com.ixvoro.android.laiqu.ui.certificate.camera

import com.ixvoro.android.laiqu.base.util.ToastUtil
import io.reactivex.functions.Consumer

internal object CaptureErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onCaptureError(throwable)
    }

    private fun onCaptureError(throwable: Throwable) {
        ToastUtil.show("照片拍摄失败，请重试")
    }
}
