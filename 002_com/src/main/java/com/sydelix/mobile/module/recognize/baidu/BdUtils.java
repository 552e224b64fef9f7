/*
 * Helpers for the speech recognizer: turning a BdRecognizeResult error code into a message string,
 * and copying an asset into a file on disk only when that file does not exist yet.
 */
package com.sydelix.mobile.module.recognize.baidu;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BdUtils {

    private static final String TAG = "BestIvrUtils";

    /**
     * Codes 1 to 9 each map to a fixed message. Any other code gives the unknown-error text
     * followed by the number, so code 12 yields 未知错误:12.
     */
    public static String recognizeErrorToString(BdRecognizeResult bdError) {
        String msg;
        switch (bdError.getErrorCode()) {
            case 1:
                msg = "连接超时";
                break;
            case 2:
                msg = "网络问题";
                break;
            case 3:
                msg = "音频问题";
                break;
            case 4:
                msg = "服务端错误";
                break;
            case 5:
                msg = "其它客户端错误";
                break;
            case 6:
                msg = "没有语音输入";
                break;
            case 7:
                msg = "没有匹配的识别结果";
                break;
            case 8:
                msg = "引擎忙";
                break;
            case 9:
                msg = "权限不足";
                break;
            default:
                msg = "未知错误:" + bdError.getErrorCode();
        }
        return msg;
    }


    /**
     * IOException from opening the asset, creating the file or writing to it reaches the caller.
     */
    public static void copyFromAssets(AssetManager assets, String srcAssetName, String destRealFileName)  throws IOException {
        final int INTERNEL_BUFFER_LENGTH = 1024;

        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            File file = new File(destRealFileName);

            // An existing destination is left untouched, so for a given path the copy runs only
            // once, even if the asset later changes.
            if (!file.exists()) {
                inputStream = assets.open(srcAssetName);
                fileOutputStream = new FileOutputStream(destRealFileName);
                byte[] buffer = new byte[INTERNEL_BUFFER_LENGTH];
                int length = 0;
                // read returns -1 at end of stream, which ends the loop. A zero-length read writes
                // nothing and loops again.
                while ((length = inputStream.read(buffer, 0, INTERNEL_BUFFER_LENGTH)) >= 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
            }
        } finally {
            // The output is closed first, and the nested finally still closes the input if that
            // close throws.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }

        }
    }

}
