/*
 * Error handler for loading a gallery image: it discards the throwable's details and shows a fixed
 * retry toast.
 */
package com.ixvoro.android.laiqu.ui.certificate.camera

import com.ixvoro.android.laiqu.base.util.ToastUtil
import io.reactivex.functions.Consumer

internal object LoadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onLoadError(throwable)
    }

    private fun onLoadError(throwable: Throwable) {
        ToastUtil.show("图片获取失败，请重试")
    }
}
