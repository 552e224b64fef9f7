/*
 * Lets the user paste, dictate or photograph free-text sender and receiver addresses, sends them
 * to the address-parsing API, and opens BillSimpleActivity with the parsed results. The sender box
 * is optional. A checkbox stored under the "checkBoxIsOpen" preference decides whether the sender
 * layout is shown and whether the confirm buttons parse the sender first. When it is on,
 * parseInputSender stores addressSender and then posts message 0 to mHandler, which runs
 * parseInput on the receiver text. Both boxes are mirrored into the preferences "simpleInput" and
 * "simpleInputSender", and onResume copies them back into the boxes. Speech, OCR and photo results
 * are routed to one box by the senderOrReceiver field, which must be set before they arrive.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.address.ParseAddressRequest;
import com.sydelix.logistics.mobile.protocol.response.address.ParseAddressResponse;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.baidu.BaiduService;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.matisse.MyGlideEngine;
import com.sydelix.mobile.module.utils.ImageUtils;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BillChooseActivity extends BaseActivity {

    private EditText etjijian;
    private EditText etSender;
    /**
     * Trimmed text taken from the two boxes when a confirm button is clicked. sReceiver is kept in
     * a field because the receiver parse can run later from mHandler, after the sender parse
     * succeeds.
     */
    private String sSender;
    private String sReceiver;

    /**
     * Passed to doNetwork for both parse calls, and cleared in onDestroy together with mHandler.
     */
    private Handler handler = new Handler();
    /**
     * Joins the two parse steps: parseInputSender's success posts what == 0, and this then parses
     * sReceiver as it was captured at the last confirm click. Any other message code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                parseInput(sReceiver);
            }
        }
    };

    private View btjijian;
    private View rlputong;
    private View imyuyin;
    private View qingkong;
    private TextView ocr;
    private String resultData;
    /**
     * Holds "receiver" or "sender". Each speech and OCR button sets it before starting. onBDSpeech
     * reads it to pick the target box, and uploadImage passes it on as an extra. onCreate and
     * onNewIntent overwrite it from the incoming intent.
     */
    private String senderOrReceiver;
    private String filePath;
    private TextView title;
    private View ocrLayout;
    private ImageView ocrImage;
    private HPRTBlueToothService hprtBlueToothService;

    /**
     * Request codes used to tell the camera result from the Matisse album result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_TACK_PICTURE = 101; // 拍照的时候对应的值
    private static final int REQUEST_CODE_PICK_PICTURE = 102; // 从相册选取的时候对应的值

    /**
     * The most recent OCR choice dialog. confirmOcr dismisses the old one before creating a new
     * one, and doPicture and doCamera dismiss it on click.
     */
    private AlertDialog dialog = null;

    private String photoPath;
    private TextView ocrSender;
    private String copyText;
    /**
     * Set only by a successful sender parse and kept until the activity ends. A later
     * receiver-only parse still sees it, but parseInput attaches it only while the sender checkbox
     * preference is on.
     */
    private Address addressSender = null;
    private CheckBox senderCbx;
    private RelativeLayout senderRelativeLayout;
    private View qingSenderkong;
    private View imsenderyuyin;


    private RelativeLayout mNosenderRelativelayout;
    private RelativeLayout mHavesenderRelativeLayout;
    private TextView mBtQuerenNosender;
    private TextView mBtQingkongNosender;
    private RelativeLayout mOkRelativelayout;
    private TextView mBtOcrNosender;
    private TextView mImYuyinNosender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bill);
        // Must run before the listeners below are attached, because it fills the no-sender button
        // and layout fields that they use.
        initView();
        hprtBlueToothService = new HPRTBlueToothService(this);

        init();

        qingkong = findViewById(R.id.bt_qingkong);
        qingSenderkong = findViewById(R.id.bt_sender_qingkong);
        rlputong = findViewById(R.id.r_putongxinxi);
        btjijian = findViewById(R.id.bt_queren);
        imyuyin = findViewById(R.id.im_yuyin);
        imsenderyuyin = findViewById(R.id.im_sender_yuyin);
        ocr = findViewById(R.id.bt_ocr);
        ocrSender = findViewById(R.id.bt_sender_ocr);
        etjijian = findViewById(R.id.et_jijian);
        title = findViewById(R.id.title);
        ocrLayout = findViewById(R.id.ocr_layout);
        ocrImage = findViewById(R.id.image_ocr);
        senderRelativeLayout = findViewById(R.id.sender_relativeLayout);

        // 记录用户跳转时进入寄件页面时，输入的信息
        etjijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                Util.savePreferences("simpleInput", arg0.toString().trim(),
                        BillChooseActivity.this);
            }
        });

        etSender = findViewById(R.id.et_sender);
        // Mirrors the sender box into "simpleInputSender" the same way, so onResume can restore
        // it.
        etSender.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Util.savePreferences("simpleInputSender", s.toString().trim(),
                        BillChooseActivity.this);
            }
        });

        // 语音输入按钮监听
        imyuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderOrReceiver = "receiver";
                if (PermissionUtils.checkSelfRecordAudio(BillChooseActivity.this)) {
                    onBDSpeech(BillChooseActivity.this);
                } else {
                    PermissionUtils.requestRecordAudio(BillChooseActivity.this);
                }
            }
        });

        // Same as the receiver voice button, but for the layout shown while the sender box is
        // hidden.
        mImYuyinNosender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderOrReceiver = "receiver";
                if (PermissionUtils.checkSelfRecordAudio(BillChooseActivity.this)) {
                    onBDSpeech(BillChooseActivity.this);
                } else {
                    PermissionUtils.requestRecordAudio(BillChooseActivity.this);
                }
            }
        });
        // Voice input aimed at the sender box.
        imsenderyuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderOrReceiver = "sender";
                if (PermissionUtils.checkSelfRecordAudio(BillChooseActivity.this)) {
                    onBDSpeech(BillChooseActivity.this);
                } else {
                    PermissionUtils.requestRecordAudio(BillChooseActivity.this);
                }
            }
        });

        // 清空输入
        qingkong.setOnClickListener(new View.OnClickListener() {
            // Clearing the receiver box also hides the OCR preview image. Through the text
            // watcher, it saves an empty "simpleInput".
            @Override
            public void onClick(View v) {
                etjijian.setText("");
                ocrLayout.setVisibility(View.GONE);
            }
        });
        // 清空输入
        mBtQingkongNosender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etjijian.setText("");
                ocrLayout.setVisibility(View.GONE);
            }
        });

        // 清空输入
        qingSenderkong.setOnClickListener(new View.OnClickListener() {
            // Clears only the sender box, and also hides the OCR preview.
            @Override
            public void onClick(View v) {
                etSender.setText("");
                ocrLayout.setVisibility(View.GONE);
            }
        });
        // 普通信息打开
        rlputong.setOnClickListener(new View.OnClickListener() {
            // Opens the full form, flagging it with "jijian" = "normal"; nothing typed here is
            // passed along.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillChooseActivity.this, BillNormalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jijian", "normal");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 简易信息打开
        btjijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is read from preferences at click time, not from the CheckBox
                // view. The listener and onResume keep the two in step.
                boolean checkBoxIsOpen = Util.getBooleanPreferences("checkBoxIsOpen", BillChooseActivity.this);
                if (checkBoxIsOpen) {
                    // 获取寄件人详细地址
                    sSender = etSender.getText().toString();
                    if (null != sSender) {
                        sSender = sSender.trim();
                    }
                    // The sender box is required only when the sender option is on. An empty box
                    // stops the click before the receiver is checked.
                    if (Util.isEmpty(sSender)) {
                        Toast.makeText(BillChooseActivity.this,
                                "请拷贝整段寄件人地址到寄件人框", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                }


                // 获取收件人详细地址
                sReceiver = etjijian.getText().toString();
                if (null != sReceiver) {
                    sReceiver = sReceiver.trim();
                }
                if (Util.isEmpty(sReceiver)) {
                    Toast.makeText(BillChooseActivity.this,
                            "请拷贝整段收件人地址到收件人框", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    // 地址解析
                    if(checkBoxIsOpen){
                        parseInputSender(sSender);
                    }else{
                        parseInput(sReceiver);
                    }

                }
            }
        });

        // 简易信息打开
        mBtQuerenNosender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checkBoxIsOpen = Util.getBooleanPreferences("checkBoxIsOpen", BillChooseActivity.this);
                if (checkBoxIsOpen) {
                    // 获取寄件人详细地址
                    sSender = etSender.getText().toString();
                    if (null != sSender) {
                        sSender = sSender.trim();
                    }
                    if (Util.isEmpty(sSender)) {
                        Toast.makeText(BillChooseActivity.this,
                                "请拷贝整段寄件人地址到寄件人框", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                }

                // 获取收件人详细地址
                sReceiver = etjijian.getText().toString();
                if (null != sReceiver) {
                    sReceiver = sReceiver.trim();
                }
                if (Util.isEmpty(sReceiver)) {
                    Toast.makeText(BillChooseActivity.this,
                            "请拷贝整段收件人地址到收件人框", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    // 地址解析
                    if(checkBoxIsOpen){
                        parseInputSender(sSender);
                    }else{
                        parseInput(sReceiver);
                    }
                }
            }
        });

        senderOrReceiver = null;
        // Extras from the screen that started or returned to this one. resultData is recognised
        // text, filePath is the image it came from, and senderOrReceiver picks the box that gets
        // it.
        senderOrReceiver = getIntent().getStringExtra("senderOrReceiver");
        resultData = null;
        filePath = null;
        resultData = getIntent().getStringExtra("resultData");
        filePath = getIntent().getStringExtra("filePath");
        // A result that is empty or only a single newline is ignored entirely: no box is filled
        // and no preview is shown.
        if (!StringUtil.isEmpty(resultData) && !"\n".equals(resultData)) {
            if (senderOrReceiver.equals("receiver")) {
                etjijian.setText(resultData);
            } else if (senderOrReceiver.equals("sender")) {
                etSender.setText(resultData);
            }
            try {
                if (!StringUtil.isEmpty(filePath)) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    ocrImage.setMaxWidth(screenWidth);
                    // The preview is capped at the screen width and nine times that height. For
                    // example, a 1080-pixel-wide screen gives a 1080 by 9720 limit.
                    ocrImage.setMaxHeight(screenWidth * 9);
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    ocrImage.setImageBitmap(bm);
                    ocrLayout.setVisibility(View.VISIBLE);
                }
                // After the preview bitmap has been decoded into memory, plain files directly
                // inside this external-storage folder are deleted; subfolders are left in place.
                // Any exception here is only printed, so the filled box stays.
                String dirPath = Environment.getExternalStorageDirectory().toString() + "/56laileMedia";
                File mediaDir = new File(dirPath);
                if (mediaDir.exists() && mediaDir.isDirectory()) {
                    File[] files = mediaDir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            if (file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



        // All OCR buttons set the target box and then open the same choice dialog. The dialog's
        // two buttons lead to doCamera or doPicture.
        ocr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderOrReceiver = "receiver";
                confirmOcr("您选择？", doPicture, doCamera);
            }
        });
        // 图片识别
        mBtOcrNosender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderOrReceiver = "receiver";
                confirmOcr("您选择？", doPicture, doCamera);
            }
        });

        ocrSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senderOrReceiver = "sender";
                confirmOcr("您选择？", doPicture, doCamera);
            }
        });

        copyText = null;
        copyText = getIntent().getStringExtra("copyText");
        
        // Pasted text passed as "copyText" is appended to the saved receiver text with a space.
        // For example, saved "A" and copyText "B" give "A B". Without copyText the box is left as
        // it is. The watcher then saves the merged text.
        String input = Util.getStringPreferences("simpleInput",
                BillChooseActivity.this);
        if (!StringUtil.isEmpty(copyText)) {
            if (StringUtil.isEmpty(input)) {
                etjijian.setText(copyText);
            } else {
                etjijian.setText(input + " " + copyText);
            }
        }

        senderCbx = findViewById(R.id.sender_cbx);
        // Toggles between the two layouts and saves the state. Checked shows the sender box, its
        // controls and the "have sender" and ok layouts, and hides the no-sender layout. Unchecked
        // does the reverse.
        senderCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    etSender.setVisibility(View.VISIBLE);
                    senderRelativeLayout.setVisibility(View.VISIBLE);
                    mNosenderRelativelayout.setVisibility(View.GONE);
                    mHavesenderRelativeLayout.setVisibility(View.VISIBLE);
                    mOkRelativelayout.setVisibility(View.VISIBLE);
                    Util.saveBooleanPreferences("checkBoxIsOpen",true,BillChooseActivity.this);
                }else{
                    etSender.setVisibility(View.GONE);
                    senderRelativeLayout.setVisibility(View.GONE);
                    mNosenderRelativelayout.setVisibility(View.VISIBLE);
                    mHavesenderRelativeLayout.setVisibility(View.GONE);
                    mOkRelativelayout.setVisibility(View.GONE);
                    Util.saveBooleanPreferences("checkBoxIsOpen", false,BillChooseActivity.this);
                }
            }
        });

        // Applies the saved state to the layouts directly. onResume sets the CheckBox itself,
        // which fires the listener only if the checked state actually changes.
        boolean checkBoxIsOpen = Util.getBooleanPreferences("checkBoxIsOpen", BillChooseActivity.this);
        if (checkBoxIsOpen){
            etSender.setVisibility(View.VISIBLE);
            senderRelativeLayout.setVisibility(View.VISIBLE);
            mNosenderRelativelayout.setVisibility(View.GONE);
            mHavesenderRelativeLayout.setVisibility(View.VISIBLE);
            mOkRelativelayout.setVisibility(View.VISIBLE);
        }else {
            etSender.setVisibility(View.GONE);
            senderRelativeLayout.setVisibility(View.GONE);
            mNosenderRelativelayout.setVisibility(View.VISIBLE);
            mHavesenderRelativeLayout.setVisibility(View.GONE);
            mOkRelativelayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a custom dialog with the given message. Its "ok" view runs takePhoto and its "cancel"
     * view runs pickPhoto. Each caller passes doPicture and doCamera in that order, so "ok" opens
     * the camera and "cancel" opens the album.
     */
    public void confirmOcr(String title, View.OnClickListener pickPhoto, View.OnClickListener takePhoto) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_ocr_confirm, null);
        TextView textView = ((TextView) view.findViewById(R.id.message));
        textView.setText(title);//添加文本
        view.findViewById(R.id.ok).setOnClickListener(takePhoto);  //添加点击
        view.findViewById(R.id.cancel).setOnClickListener(pickPhoto);
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

    }

    /**
     * Starts the system camera when external storage is mounted, otherwise shows a toast. The
     * photo ends up at photoUri, which onActivityResult reads for REQUEST_CODE_TACK_PICTURE.
     */
    public void showCameraAction() {
        //跳转到调用系统相机
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {   //判断是否有SD卡

            // Timestamp in milliseconds keeps each capture's file name distinct. mkdirs creates
            // the folder when it is missing.
            String photoPath = ImageUtils.PIC_PATH + System.currentTimeMillis() + ".jpg";

            //用于保存调用相机拍照后所生成的文件
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //跳转到 ACTION_IMAGE_CAPTURE
            //调用系统相机拍照并获取原图
            File photoFile = new File(photoPath);
            photoFile.getParentFile().mkdirs();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

            // create content values and Uri
            String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, time);
            // Inserts an empty MediaStore image row titled with the current time. Putting its Uri
            // under EXTRA_OUTPUT replaces the file Uri put above under the same key, so the camera
            // is given this Uri.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CODE_TACK_PICTURE);
        } else {
            ToastUtils.showShortToast(this, "没检测到SD卡");
        }
    }

    // 拍照按钮方法,  从相册选择的监听器
    final View.OnClickListener doPicture = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (PermissionUtils.checkSelfReadWrite(BillChooseActivity.this)) {
                openAlbum();
            } else {
                PermissionUtils.requestReadWrite(BillChooseActivity.this);
            }

        }
    };

    // 拍照按钮方法  直接用相机拍照
    final View.OnClickListener doCamera = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (PermissionUtils.checkSelfCamera(BillChooseActivity.this)) {
                showCameraAction();
            } else {
                PermissionUtils.requestCamera(BillChooseActivity.this);
            }
        }
    };

    /**
     * 打开相册获取图片
     */
    private void openAlbum() {
        // Image-only picker limited to one selection, with no capture entry and no orientation
        // lock, using Glide thumbnails at 0.85 scale. The result comes back under
        // REQUEST_CODE_PICK_PICTURE.
        Matisse.from(BillChooseActivity.this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .capture(false)//设置不显示gif
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE_PICK_PICTURE);

    }

    private Uri photoUri = null;   // 照相时生成的文件路径

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PICTURE) {
            if (data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && uris.size() > 0) {
                    Uri uri = uris.get(0);
                    uploadImage(uri);
                }
            }
            return;
        } else if (requestCode == REQUEST_CODE_TACK_PICTURE) {
            Uri uri = photoUri;
            uploadImage(uri);
        }
    }


    /**
     * Turns the Uri into a file path. It shows a toast when the path cannot be resolved, and
     * returns silently when the file is missing. Otherwise it opens TakePhoteActivity with the
     * path and the current senderOrReceiver.
     */
    private void uploadImage(Uri uri) {
        photoPath = ImageUtils.getRealPathFromUri(this, uri);
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.showShortToast(this, "图片丢失了，请重新操作");
            return;
        }
        File file = new File(photoPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(BillChooseActivity.this, TakePhoteActivity.class);
        intent.putExtra("selectImagePath", photoPath);
        intent.putExtra("senderOrReceiver", senderOrReceiver);
        startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A watcher that again saves the receiver text under "simpleInput", attached on each new
        // intent.
        etjijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                Util.savePreferences("simpleInput", arg0.toString().trim(),
                        BillChooseActivity.this);
            }
        });

        senderOrReceiver = null;
        senderOrReceiver = getIntent().getStringExtra("senderOrReceiver");
        resultData = null;
        filePath = null;
        resultData = getIntent().getStringExtra("resultData");
        filePath = getIntent().getStringExtra("filePath");

        // The same routing as in onCreate. Here the media folder is not cleared; that happens in
        // onCreate and onDestroy.
        if (!StringUtil.isEmpty(resultData) && !"\n".equals(resultData)) {
            if (senderOrReceiver.equals("receiver")) {
                etjijian.setText(resultData);
            } else if (senderOrReceiver.equals("sender")) {
                etSender.setText(resultData);
            }
            try {
                if (!StringUtil.isEmpty(filePath)) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    ocrImage.setMaxWidth(screenWidth);
                    ocrImage.setMaxHeight(screenWidth * 9);
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    ocrImage.setImageBitmap(bm);
                    ocrLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Same copyText merge as in onCreate, using the saved text as it stands when the new
        // intent arrives.
        copyText = null;
        copyText = getIntent().getStringExtra("copyText");

        String input = Util.getStringPreferences("simpleInput",
                BillChooseActivity.this);
        if (!StringUtil.isEmpty(copyText)) {
            if (StringUtil.isEmpty(input)) {
                etjijian.setText(copyText);
            } else {
                etjijian.setText(input + " " + copyText);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //自动键盘
        auto_keyboard();

        // With Bluetooth active, the title gets styled text built by the Bluetooth library helper
        // with argument 5; otherwise it gets plain text.
        if(hprtBlueToothService.isBluetooth()) {
            SpannableString ss = com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil.getShowText(this,"我要寄件 蓝牙", 5);
            title.setText(ss, TextView.BufferType.SPANNABLE);
        }else{
            title.setText("我要寄件");
        }


        String input = Util.getStringPreferences("simpleInput",BillChooseActivity.this);
        // The box is overwritten only when the saved value is non-empty and differs from it, and
        // the cursor goes to the end. An empty saved value never clears a box.
        if(!input.equals(etjijian.getText().toString()) && !StringUtil.isEmpty(input)){
            etjijian.setText(input);
            etjijian.setSelection(input.length());
        }

        String inputSender = Util.getStringPreferences("simpleInputSender",BillChooseActivity.this);
        if(!inputSender.equals(etSender.getText().toString()) && !StringUtil.isEmpty(inputSender)){
            etSender.setText(inputSender);
            etSender.setSelection(inputSender.length());
        }

        boolean checkBoxIsOpen = Util.getBooleanPreferences("checkBoxIsOpen", BillChooseActivity.this);
        // Restores the checkbox. When the state changes, its listener also updates the layouts and
        // saves the same value again.
        senderCbx.setChecked(checkBoxIsOpen);
    }

    /**
     * Does nothing unless the "keyboardAuto" preference is on. It focuses the receiver box and
     * then, 200 ms later on the Timer's own thread, asks the input method to show the keyboard for
     * it.
     */
    private void auto_keyboard() {
        if (Util.getBooleanPreferences("keyboardAuto", BillChooseActivity.this)) {
            etjijian.setFocusable(true);
            etjijian.setFocusableInTouchMode(true);
            etjijian.requestFocus();
            new Timer().schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager =
                            (InputMethodManager) etjijian.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etjijian, 0);
                }

            }, 200);
        }
    }



    /**
     * Looks up the layouts and buttons used only when the sender box is hidden. onCreate relies on
     * these being set before it attaches listeners.
     */
    private void initView() {
        mBtQuerenNosender = findViewById(R.id.bt_queren_nosender);
        mBtQingkongNosender = findViewById(R.id.bt_qingkong_nosender);
        mBtOcrNosender = findViewById(R.id.bt_ocr_nosender);
        mImYuyinNosender = findViewById(R.id.im_yuyin_nosender);

        mNosenderRelativelayout = findViewById(R.id.nosender_relativelayout);
        mHavesenderRelativeLayout = findViewById(R.id.havesender_relativeLayout);
        mOkRelativelayout = findViewById(R.id.ok_relativelayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除存放拍照图片的文件夹中的文件
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/56laileMedia";
        File mediaDir = new File(dirPath);
        if (mediaDir.exists() && mediaDir.isDirectory()) {
            File[] files = mediaDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
        // Drops pending callbacks and messages, so a queued what == 0 cannot start a receiver
        // parse after destruction.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * @function 解析寄件人地址,成功后再解析收件人地址
     */
    private void parseInputSender(String sSender) {
        ParseAddressRequest request = new ParseAddressRequest();
        request.setFullAddress(sSender);
        request.setHasInfo(true);
        ApiCallBack<ParseAddressResponse> cb = new ApiCallBack<ParseAddressResponse>() {
            @Override
            public void success(ParseAddressResponse response) {
                UtilProgressDialog.stopProgressDialog();

                // The progress dialog is stopped first on every path, so each toast appears
                // without a spinner left open.
                if (response == null) {
                    Toast.makeText(BillChooseActivity.this,
                            "获取寄件人数据失败:返回为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (!response.isSuccess()) {
                    Toast.makeText(BillChooseActivity.this,
                            "获取寄件人数据失败:" + response.getErrorCode(), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                UtilActivity.toLoginActivity(BillChooseActivity.this, response);

                addressSender = response.getAddress();

                // The message is posted to mHandler, not handled here, so the receiver parse
                // starts from the main looper using the sReceiver field.
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);

            }

            @Override
            public void error(ApiException e) {

                UtilProgressDialog.stopProgressDialog();

                if (e == null) {
                    Toast.makeText(BillChooseActivity.this,
                            "获取寄件人数据异常为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Toast.makeText(BillChooseActivity.this,
                        "获取寄件人数据异常:" + e.getErrMsg(), Toast.LENGTH_SHORT)
                        .show();
            }
        };
        // The dialog is shown before the request starts, and each callback path stops it.
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, cb, handler);

    }

    /**
     * @function 解析收件人地址
     */
    private void parseInput(String sReceiver) {
        ParseAddressRequest request = new ParseAddressRequest();
        request.setFullAddress(sReceiver);
        request.setHasInfo(true);
        ApiCallBack<ParseAddressResponse> cb = new ApiCallBack<ParseAddressResponse>() {
            @Override
            public void success(ParseAddressResponse response) {
                UtilProgressDialog.stopProgressDialog();

                if (response == null) {
                    Toast.makeText(BillChooseActivity.this,
                            "获取收件人数据失败:返回为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (!response.isSuccess()) {
                    Toast.makeText(BillChooseActivity.this,
                            "获取收件人数据失败:" + response.getErrorCode(), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                UtilActivity.toLoginActivity(BillChooseActivity.this, response);

                Address addResponse = response.getAddress();
                String remark = response.getRemark();
                String uuid = response.getUuid();

                Intent intent = new Intent(BillChooseActivity.this,
                        BillSimpleActivity.class);
                Bundle bundle = new Bundle();
                // Each key is put only when there is a value, so BillSimpleActivity must handle
                // any of them being absent. addressSender is added only when non-null and the
                // sender box is on.
                if(addressSender!=null && Util.getBooleanPreferences("checkBoxIsOpen", BillChooseActivity.this)){
                    bundle.putSerializable("sender", addressSender);
                }
                if(addResponse!=null){
                    bundle.putSerializable("receiver", addResponse);
                }
                if (!StringUtil.isEmpty(remark)) {
                    bundle.putString("remark", remark);
                }
                if (!StringUtil.isEmpty(uuid)) {
                    bundle.putString("uuid", uuid);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void error(ApiException e) {

                UtilProgressDialog.stopProgressDialog();

                if (e == null) {
                    Toast.makeText(BillChooseActivity.this,
                            "获取收件人数据异常为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Toast.makeText(BillChooseActivity.this,
                        "获取收件人数据异常:" + e.getErrMsg(), Toast.LENGTH_SHORT)
                        .show();
            }
        };
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, cb, handler);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 10001:
                if (PermissionUtils.hasPermissions(this, permissions)) {
                    onBDSpeech(this);
                } else {
                    // Audio denial goes through the base activity's denial handler with the
                    // record-audio text. The other two denials only show a long toast.
                    deniedPermissionWithoutPermission(getResources().getString(R.string.permission_record_audio), false);
                }
                break;
            case 10002:
                if (PermissionUtils.hasPermissions(this, permissions)) {
                    showCameraAction();
                } else {
                    ToastUtils.showLongToast(this, R.string.permission_camera);
                }
                break;
            case 10003:
                if (PermissionUtils.hasPermissions(this, permissions)) {
                    openAlbum();
                } else {
                    ToastUtils.showLongToast(this, R.string.permission_read_write);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts speech recognition. A non-empty result replaces, rather than appends to, the text of
     * whichever box senderOrReceiver names when the result arrives.
     */
    private void onBDSpeech(Activity activity) {
        BaiduService.speech(activity, new BaiduService.OnSpeechListener() {
            @Override
            public void onResult(String value) {
                if (!TextUtils.isEmpty(value)) {
                    if (senderOrReceiver.equals("receiver")) {
                        etjijian.setText(value);
                    } else if (senderOrReceiver.equals("sender")) {
                        etSender.setText(value);
                    }
                }
            }
        });
    }
}
