/*
 * Runs native number recognition on an OpenCV image through the "telcut" library, which the static
 * block loads when the class is first used. NcnnEngine supplies the native engine handle.
 * recognizeNumber passes that handle and the image's native address, then rebuilds rectangles and
 * an output Mat from the addresses the native side writes into two arrays.
 */
package com.ixvoro.android.telcut.core;

import android.content.res.AssetManager;
import android.util.Log;

import java.util.ArrayList;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class TelCutUtil {
    static native long initNcnnEngine(AssetManager mgr,String paramname,String binname);
    static native void releaseNcnnEngine(long handle);
    private static native String getNumberStringByQ9Jni(long handle,long matAddr,long[]  src,long[] boxs);

    public static String recognizeNumber(NcnnEngine engine,org.opencv.core.Mat input, ArrayList<Mat> src, ArrayList<Rect> box){
        String ret = null;
        if (box == null){
            Log.e("TelCutUtil","please give a empty ArrayList<Rect>");
            return null;
        }
        if (src == null){
            Log.e("TelCutUtil" ,"please give a empty ArrayList<Mat>");
            return null;
        }
        try {
            // The native call fills in 11 box Mat addresses and one source Mat address.
            long[] boxs =new long[11];
            long[] srcs =new long[1];
            ret = getNumberStringByQ9Jni(engine.getHandle() ,input.nativeObj ,srcs,boxs);
            if (ret != null){
                box.clear();
                Mat matBox;
                for (long addr:
                        boxs) {
                    matBox = new Mat(addr);
                    // Rows 0 to 3 of column 0 hold x, y, width and height, and the int casts
                    // truncate them.
                    double[] x = matBox.get(0,0);
                    double[] y = matBox.get(1,0);
                    double[] w = matBox.get(2,0);
                    double[] h = matBox.get(3,0);
                    box.add(new Rect(
                            (int)x[0],
                            (int)y[0],
                            (int)w[0],
                            (int)h[0]
                    ));
                }
                Mat srcMat = new Mat(srcs[0]);
                // src is appended to, not cleared. box is cleared only when a result string comes
                // back, so a null result leaves both lists untouched.
                src.add(srcMat);
            }
        }catch (Exception er){
            Log.e("TelCutUtil", "getNumbersByQ9: error" ,er);
            return null;
        }
        return ret;
    }
    static {
        System.loadLibrary("telcut");
    }
}
