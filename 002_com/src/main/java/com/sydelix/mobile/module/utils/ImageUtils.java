/*
 * Holds external-storage path constants, built once when the class loads, and resolves a content
 * Uri to a file path by querying MediaStore's DATA column.
 */
package com.sydelix.mobile.module.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

public class ImageUtils {

	public final static String ROOT_DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
            + "/best";
	private final static String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
            + "/compress";
	/**
	 * Ends with "/" so that a file name can be appended directly.
	 */
	public static final String PIC_PATH = ROOT_DIR_PATH
			+ "/windfire/data/pictures/";
	/**
     * 将Uri转换为本地真实路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if(uri == null){
            return null;
        }
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            // Throws IllegalArgumentException if the provider has no DATA column; the finally
            // block still closes the cursor.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // An empty result yields null, just like a null Uri or a null cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
