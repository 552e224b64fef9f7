/*
 * Runs a camera QR scanner that returns a courier code to its caller. The preview only reads a
 * capture box placed below the status and action bars and passes decoded results to scanCallback.
 * scanCallback sets RESULT_OK with the text when it contains LQ_DISP&ARR_KEY, and it closes the
 * screen either way. The camera surface is attached once the CAMERA permission is held, either
 * already in initView or after the permission result. The torch is switched from the menu item,
 * which flips it, or from the volume keys, which force it on or off and keep the menu icon in
 * step.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.bscan.core.scan.ScanCallback;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.PermissionUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindScanBinding;
import com.ixvoro.android.laiqu.model.view.StatusBarModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.q9ocr.CameraLogger;
import com.google.zxing.Result;

import io.reactivex.disposables.CompositeDisposable;

public class AccountBindScanActivity extends AppCompatActivity implements BaseView<ActivityAccountBindScanBinding> {
    private CompositeDisposable compositeDisposable;
    private ActivityAccountBindScanBinding binding;
    /**
     * The torch menu item, kept so the volume-key handler can update its icon and title; it is
     * null until the options menu is created.
     */
    private MenuItem item;
    /**
     * Returns true whenever it handles a zxing Result, and handling one always finishes the
     * screen. An invalid code closes without setting a result, so the caller gets the default
     * canceled result. Any other kind of result returns false and leaves the screen open.
     */
    private ScanCallback scanCallback = (result, bmp, multi) -> {
        if (result instanceof Result) {
            String resultText = ((Result) result).getText();
            if (resultText.contains("LQ_DISP&ARR_KEY")) {
                // The full scanned text goes back under the extra key LQ_DISP.
                setResult(Activity.RESULT_OK, new Intent().putExtra("LQ_DISP", resultText));
                finish();
                return true;
            } else {
                ToastUtil.show("无效的二维码");
                finish();
                return true;
            }
        }
        return false;
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_register, menu);
        item = menu.findItem(R.id.menu_action_light);
        // The menu starts in the off state whatever the camera's actual flash mode is.
        item.setIcon( R.drawable.menu_light_off );
        item.setTitle("闪光灯(关)");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 设置闪光灯
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_action_light:
                // Passes the forced flag, so a toast reports the new torch state.
                toggleFlashlight(menuItem, true);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setBinding(ActivityAccountBindScanBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_bind_scan;
    }

    @Override
    public StatusBarModel getStatusBarModel() {
        return new StatusBarModel(Color.parseColor("#cc000000"), false);
    }

    @Override
    public void initView() {
        compositeDisposable = new CompositeDisposable();
        //保持长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置音量控制
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        binding.cameraPreview.setCallback(scanCallback);
        //识别区域
        int top = KeyboardUtil.getStatusBarHeight(this) + KeyboardUtil.getActionBarHeight(this) + 30;
        top = DensityUtils.px2dp(this, top);
        int screenWidth = DensityUtils.px2dp(this, KeyboardUtil.getScreenWidth(AccountBindScanActivity.this));
        int paddingLR = 50;
        // The box spans the screen minus 50 on each side. For example, if px2dp gives a screen
        // width of 360, the box is 260 wide and 240 high.
        int width = screenWidth - paddingLR * 2;
        int height = 240;
        binding.cameraPreview.setCaptureArea(paddingLR, top, width, height);

        //设置是否需要截图
        binding.cameraPreview.setNeedPicture(false);
        //自动对焦
        binding.cameraPreview.setEnableFocusArea(true);
        //权限检查
        if (PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.CAMERA}))
            binding.cameraPreview.attachSurface();

        CameraLogger.setDebugEnabled(true);
        PermissionUtil.requestPermissions(this, 0, new String[]{Manifest.permission.CAMERA});
    }

    //闪光灯
    private void toggleFlashlight(MenuItem lightMenuItem, boolean isForceTogger) {
        try {
            if (lightMenuItem != null && binding.cameraPreview.getCamera() != null) {
                Camera.Parameters parameters = binding.cameraPreview.getCamera().getParameters();
                if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    lightMenuItem.setIcon(R.drawable.menu_light_on);
                    lightMenuItem.setTitle("闪光灯(开)");
                } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    lightMenuItem.setIcon(R.drawable.menu_light_off);
                    lightMenuItem.setTitle("闪光灯(关)");
                }
                binding.cameraPreview.getCamera().setParameters(parameters);

                if (isForceTogger)
                    ToastUtil.show(Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()) ? "关闭闪光灯" : "打开闪光灯");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the CAMERA entry is examined. Granting it attaches the preview; refusing it shows a
        // toast that scanning is unavailable.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    binding.cameraPreview.attachSurface();
                } else
                    ToastUtil.show( "已拒绝授权相机功能,无法扫描绑定");
            }
        }

    }

    /**
     * 物理按键--打开闪光灯
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up forces the torch on and volume down forces it off. Both return true, which
        // consumes the key event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                setFlashMode( Camera.Parameters.FLASH_MODE_TORCH );
                if (null != item) {
                    item.setIcon( R.drawable.menu_light_on );
                    item.setTitle("闪光灯(开)");
                }
            }
            return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN: {//物理按键--关闭闪光灯
                setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
                if (null != item) {
                    item.setIcon( R.drawable.menu_light_off );
                    item.setTitle("闪光灯(关)");
                }
            }
            return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Writes the parameters only when the requested mode differs from the current one, and does
     * nothing when there is no camera.
     */
    private void setFlashMode(String mode) {
        try {
            if (binding.cameraPreview.getCamera() == null) {
                return;
            }
            Camera.Parameters parameters = binding.cameraPreview.getCamera().getParameters();

            if ( !TextUtils.equals( mode , parameters.getFlashMode() ) ) {
                parameters.setFlashMode(mode);
                binding.cameraPreview.getCamera().setParameters(parameters);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    @Override
    public String getPageTitle() {
        return "扫描快递员二维码";
    }

    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

}
