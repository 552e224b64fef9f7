/*
 * Runs a camera capture screen that passes each shot to a crop view, then either saves the crop as
 * a JPEG and opens a bill preview screen, or shrinks it, Base64-encodes it and uploads it against
 * a bill code. The caller's "senderOrReceiver" extra picks which of these happens. A
 * "selectImagePath" extra skips the camera and opens the crop view on that file instead.
 * CameraPreview reports each capture through onCameraStopped, which decodes the bytes, turns
 * landscape images upright and swaps the take-photo layout for the crop layout. An accelerometer
 * listener asks the preview to refocus when the phone moves, and imgBitmap holds the single image
 * that rotation and cropping act on.
 */
package com.sydelix.mobile.module.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.speech.utils.LogUtil;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.order.UploadRecordImgRequest;
import com.sydelix.logistics.mobile.protocol.response.order.UploadRecordImgResponse;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.androidocrcamera.CropperImage;
import com.sydelix.mobile.module.androidocrcamera.camare.CameraPreview;
import com.sydelix.mobile.module.androidocrcamera.camare.FocusView;
import com.sydelix.mobile.module.androidocrcamera.cropper.CropImageView;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义拍照页面
 */
public class TakePhoteActivity extends BaseActivity implements SensorEventListener, CameraPreview.OnCameraStatusListener {
    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Folder for every JPEG written by saveBmpToFile and compressBmpToFile; both create the
     * directory before writing if it does not exist.
     */
    public static final String PATH = Environment.getExternalStorageDirectory().toString() + "/56laileMedia/";
    /**
     * Starts true so that the first onResume takes its disable branch, turning the flash off and
     * setting the button label to match; after that it tracks the button's toggle state.
     */
    private boolean isFlashOpen = true;
    private ImageView takePhotoImageview;
    private ImageView okImageview;
    /**
     * Passed to doNetwork for the upload callback; onDestroy clears any callbacks still queued on
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Replaced in onCreate by the intent extra, so it can become null, in which case the OK button
     * does nothing.
     */
    private String senderOrReceiver = "";//标记(发件人or收件人)
    CameraPreview mCameraPreview;
    CropImageView mCropImageView;
    RelativeLayout mTakePhotoLayout;
    LinearLayout mCropperLayout;
    ImageView rotateLeftIv, rotateRightIv;
    private TextView openflash;
    /**
     * Non-empty only when the screen was opened on an existing file; the close button then
     * finishes the screen instead of returning to the camera.
     */
    private String selectImagePath;
    private ImageView closeImageview;
    /**
     * Image currently shown in the crop view; each rotation replaces it with the rotated copy, so
     * taps add up, e.g. two right taps give 180 degrees.
     */
    private Bitmap imgBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen is set before setContentView so the layout is measured without the status
        // bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_take_phote);
        init();
        mCropImageView = findViewById(R.id.CropImageView);
        mCameraPreview = findViewById(R.id.cameraPreview);
        FocusView paintView = findViewById(R.id.view_focus);
        mTakePhotoLayout = findViewById(R.id.take_photo_layout);
        mCropperLayout = findViewById(R.id.cropper_layout);
        mCameraPreview.setFocusView(paintView);
        mCameraPreview.setOnCameraStatusListener(this);
        mCropImageView.setGuidelines(2);

        // The accelerometer is only looked up here; onResume registers the listener and onPause
        // and the OK button unregister it.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        openflash = findViewById(R.id.open_flash);
        Intent i = getIntent();
        senderOrReceiver = i.getStringExtra("senderOrReceiver");//判断是扫描发件人还是收件人
        selectImagePath=null;
        selectImagePath = i.getStringExtra("selectImagePath");
        // With a supplied file the camera stage is skipped: the file is decoded, turned upright
        // and shown for cropping at once. If decoding yields null, initImgBitmap shows a failure
        // toast instead.
        if (!StringUtil.isEmpty(selectImagePath)) {
            imgBitmap = BitmapFactory.decodeFile(selectImagePath);
            initImgBitmap(imgBitmap);
            showCropperLayout();
        }
        rotateLeftIv = findViewById(R.id.rotate_left_imageview);
        rotateLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Negative angles turn counter-clockwise; rotateBitmapByDegree recycles the
                // previous imgBitmap whenever it makes a new one.
                rotateImage(imgBitmap, -90);
            }
        });
        rotateRightIv = (ImageView) findViewById(R.id.rotate_right_imageview);
        rotateRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateImage(imgBitmap, 90);
            }
        });
        closeImageview = findViewById(R.id.close_imageview);
        closeImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isEmpty(selectImagePath)) {
                    finish();
                } else {
                    showTakePhotoLayout();
                }

            }
        });
        okImageview = findViewById(R.id.ok_imageview);
        okImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropperImage result = null;
                try {
                    // Any exception from cropping leaves result null, and the null check below
                    // then ignores the click.
                    result = mCropImageView.getCroppedImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (senderOrReceiver == null || result == null) {
                    return;
                }
                // Camera and sensor are released before saving. The crop is written to a JPEG and
                // its bitmap freed, and only the file path and the same tag travel on to
                // BillSimplePictureActivity.
                if (senderOrReceiver.equals("sender") || senderOrReceiver.equals("receiver")) {
                    Bitmap croppedBitmap = result.getBitmap();
                    mSensorManager.unregisterListener(TakePhoteActivity.this);
                    mCameraPreview.stop();
                    File imgFile = saveBmpToFile(croppedBitmap);
                    distoryBitmap(croppedBitmap);
                    String filePath = imgFile.getPath();
                    Intent intent = new Intent(TakePhoteActivity.this, BillSimplePictureActivity.class);
                    intent.putExtra("imagePath", filePath);
                    intent.putExtra("senderOrReceiver",senderOrReceiver);
                    startActivity(intent);
                    finish();
                } else if (senderOrReceiver.equals("RecordOrderActivity")) {
                    Bitmap bitmap = result.getBitmap();
                    if (null == bitmap) {
                        Toast.makeText(TakePhoteActivity.this, "未获取到截取的图片！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        Bitmap bm = comp(bitmap);
                        String base64 = image2base64(bm);
                        Intent intent = getIntent();
                        String billCode = intent.getStringExtra("billCode");
                        uploadPicture(base64, billCode);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        });
        takePhotoImageview = findViewById(R.id.take_photo_imageview);
        takePhotoImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mCameraPreview) {
                    // The captured image arrives later, through onCameraStopped.
                    mCameraPreview.takePicture();
                }
            }
        });
    }

    /**
     * 旋转图片
     */
    private void rotateImage(Bitmap bitmap, int rotateAngle) {
        // Null when no image was loaded, for example after a failed decode.
        if (bitmap == null) {
            ToastUtils.showLongToast(this, "抱歉，图片旋转出错！");
            return;
        }
        imgBitmap = rotateBitmapByDegree(bitmap, rotateAngle);
        mCropImageView.setImageBitmap(imgBitmap);
    }


    @Override
    protected void onResume() {
        super.onResume();
        deniedPermission(Manifest.permission.CAMERA, "无法获取摄像头数据，请检查是否已经打开摄像头权限", true);
        deniedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "无法获取文件数据，请检查是否已经打开读写文件权限", true);
        // Registration here is paired with the unregistration in onPause.
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_UI);
        if (isFlashOpen) {
            mCameraPreview.disableFlash();
            openflash.setText("打开闪光灯");
            isFlashOpen = false;
        }
        // The listener is set again on every resume. Each tap flips the flash, its label and the
        // flag together.
        openflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFlashOpen) {
                    mCameraPreview.enableFlash();
                    openflash.setText("关闭闪光灯");
                    isFlashOpen = true;//修改标志位
                } else {
                    mCameraPreview.disableFlash();
                    openflash.setText("打开闪光灯");
                    isFlashOpen = false;//修改标志位
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        // Stopping the preview here frees the camera while the screen is in the background.
        mCameraPreview.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 保存bitmap到本地并返回文件
     *
     * @return 文件
     */
    public File saveBmpToFile(Bitmap bmp) {
        Log.v("TakePhoteActivity.this", "将图片保存到本地时进行压缩开始时间" + getTime());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole image is encoded at quality 100 into memory before any file is opened.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        long time = System.currentTimeMillis();


        // The file name is a millisecond timestamp using dots rather than colons, followed by
        // ".JPEG".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss.SSS");
        String fileString = dateFormat.format(time) + ".JPEG";
        File dir = new File(PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(PATH, fileString);
        // A file with the same name, from a save in the same millisecond, is replaced.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        // On a write error the stack trace is printed and the same File is still returned.
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file;
    }

    /**
     * Finishes the screen; the View argument is not used.
     */
    public void close(View v) {
        finish();
    }

    @Override
    public void onCameraStopped(byte[] data) {
        imgBitmap = byteToBitmap(data);
        initImgBitmap(imgBitmap);
        showCropperLayout();
    }

    /**
     * 根据拍摄的图片的宽和高进行旋转
     */
    private void initImgBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this, "图片初始化失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Landscape images are turned 90 degrees clockwise so the crop view shows them as
        // portrait: 4000x3000 becomes 3000x4000. Both callers pass imgBitmap, so only the rotated
        // case needs to reassign it.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            imgBitmap = rotateBitmapByDegree(bitmap, 90);
            mCropImageView.setImageBitmap(imgBitmap);
        } else {
            mCropImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes at full resolution (inSampleSize 1). It returns null for null input, and otherwise
     * whatever decodeStream yields, which is null for undecodable bytes.
     */
    public static Bitmap byteToBitmap(byte[] imgByte) {
        InputStream input = null;
        Bitmap bitmap = null;
        if (null == imgByte) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        input = new ByteArrayInputStream(imgByte);
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(
                input, null, options));
        bitmap = (Bitmap) softRef.get();
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 显示拍摄界面
     */
    private void showTakePhotoLayout() {
        // Restarting the preview here is what makes the close button a retake.
        mTakePhotoLayout.setVisibility(View.VISIBLE);
        mCropperLayout.setVisibility(View.GONE);
        mCameraPreview.start();
    }

    /**
     * 显示cropper界面
     */
    private void showCropperLayout() {
        mTakePhotoLayout.setVisibility(View.GONE);
        mCropperLayout.setVisibility(View.VISIBLE);
        // The camera and its flash are switched off while the user crops.
        mCameraPreview.stop();
        mCameraPreview.disableFlash();
    }


    private SensorManager mSensorManager;
    private Sensor mAccel;
    private float mLastX = 0;
    private float mLastY = 0;
    private float mLastZ = 0;
    /**
     * The first event copies its readings into the last values, so its deltas are zero and it
     * never triggers a refocus.
     */
    private boolean mInitialized = false;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!mInitialized) {
            mLastX = x;
            mLastY = y;
            mLastZ = z;
            mInitialized = true;
        }
        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);
        // Movement of more than 0.8 m/s² on any one axis between two events triggers a refocus,
        // e.g. x going from 0.1 to 1.0 gives 0.9.
        if (deltaX > 0.8 || deltaY > 0.8 || deltaZ > 0.8) {
            mCameraPreview.setFocus();
        }
        mLastX = x;
        mLastY = y;
        mLastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Uses a colon-separated format and is only used in a log line.
     */
    public String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(date);
        return dateString;
    }

    /*
     * 旋转图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix,
                    true);
        } catch (OutOfMemoryError e) {
            LogUtil.e(e);
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        // createBitmap may return the source itself, as for a zero angle, and then nothing is
        // recycled.
        if (bm != returnBm) {
            bm.recycle();
        }

        return returnBm;
    }

    /**
     * 释放bitmap
     */
    public void distoryBitmap(Bitmap bitmap) {
        // Skipping already-recycled bitmaps lets this be called more than once on the same one.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 压缩图片的大小
     */
    private Bitmap comp(Bitmap image) {
        // Scales by 0.9 per pass until width is at most 512 and height at most 1024. For example
        // 600x800 becomes 540x720, then 486x648, and stops after two passes. It then re-encodes at
        // quality 60; any exception returns the original image.
        try {
            Matrix matrix = new Matrix();
            Bitmap scaled = image;
            while (scaled.getWidth() > 512 || scaled.getHeight() > 1024) {
                matrix.setScale(0.9f, 0.9f);
                Bitmap resizedBitmap = Bitmap.createBitmap(scaled, 0, 0,
                        scaled.getWidth(), scaled.getHeight(), matrix, true);
                scaled = resizedBitmap;
            }
            return compressBmpToFile(scaled);
        } catch (Exception e) {
            e.printStackTrace();
            return image;
        }
    }

    /**
     * Encodes as JPEG at quality 60, writes it to a timestamped file under PATH and decodes that
     * file back, so the result carries the lossy encoding. If a step throws, the input bitmap is
     * returned. If decodeFile yields null, the result is null, image2base64 then returns null and
     * uploadPicture rejects it.
     */
    public Bitmap compressBmpToFile(Bitmap bm) {
        Bitmap compressImage = bm;
        int quality = 60;
        File file = null;
        FileOutputStream fos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            long time = System.currentTimeMillis();
            // 创建文件
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss.SSS");
            String fileString = dateFormat.format(time) + ".JPEG";
            File dir = new File(PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(PATH, fileString);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);

            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            compressImage = BitmapFactory.decodeFile(PATH + fileString);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return compressImage;
    }


    /**
     * Returns null for a null bitmap. Otherwise it encodes JPEG at quality 100 and then Base64
     * with NO_WRAP, so the string contains no line breaks.
     */
    public static String image2base64(Bitmap bitmap) {

        ByteArrayOutputStream baos = null;
        try {
            if (null != bitmap) {

                baos = new ByteArrayOutputStream();
                // 把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // Base64是一种基于64个可打印字符来表示二进制数据的表示方法。
                byte[] bytes = baos.toByteArray();
                String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);

                return base64;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 上传图片
     */
    private void uploadPicture(String base64, String billCode) {
        // Missing image data or bill code ends the screen with a toast, and no request is sent.
        if (StringUtil.isEmpty(base64)) {
            Toast.makeText(TakePhoteActivity.this, "获取图片base64数据失败！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (StringUtil.isEmpty(billCode)) {
            Toast.makeText(TakePhoteActivity.this, "获取快递单号数据失败！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        UploadRecordImgRequest request = new UploadRecordImgRequest();
        request.setBillCode(billCode);
        request.setBase64(base64);

        // Both callbacks stop the progress dialog started below and finish the screen; only
        // success also sends the broadcast.
        ApiCallBack callBack = new ApiCallBack<UploadRecordImgResponse>() {
            @Override
            public void error(ApiException exception) {
                UtilProgressDialog.stopProgressDialog();
                Toast.makeText(TakePhoteActivity.this, "获取图片数据失败！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void success(UploadRecordImgResponse data) {
                UtilProgressDialog.stopProgressDialog();
                if (data.isSuccess()) {
                    UtilActivity.toLoginActivity(TakePhoteActivity.this, data);
                    Toast.makeText(TakePhoteActivity.this, "图片上传成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TakePhoteActivity.this, "图片上传失败！", Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent();
                // The broadcast goes out whether or not data.isSuccess() is true, and its action
                // is this class's fully qualified name.
                intent.setAction(TakePhoteActivity.class.getName());
                sendBroadcast(intent);
                finish();
            }
        };
        // The dialog is shown before the request is sent and is dismissed in either callback.
        UtilProgressDialog.startProgressDialog(TakePhoteActivity.this, null);
        doNetwork(request, callBack, this.handler);
    }
}
