/*
 * Static helpers shared by the screens. Alipay sign-in runs on a worker thread and hands its
 * result to a Handler. The WeChat calls build their api object with createWxApi and only send the
 * request. The other helpers read the stored account (appendParams, getDeviceInfo), change the
 * status bar flags, or format shelf numbers, URLs, rates, rounding and phone numbers, and none of
 * them keep state.
 */
package com.ixvoro.android.laiqu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.ixvoro.android.discovery.model.DeviceInfo;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.view.StatusBarModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Helpers around the payment and sign-in SDKs (Alipay, WeChat), the status bar, and the small
 * formatting rules of goods numbers and rates.
 */
public class AlipayUtil {
    /**
     * The what value of the message that auth sends, so the receiving handler can tell an Alipay
     * result apart from its other messages.
     */
    private static final int AUTH_REQUEST_CODE = 1;

    public static void applyStatusBarModel(Activity activity, StatusBarModel model) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags, so only the light status bar bit changes and every other
        // system UI flag on the window is kept.
        int flags = decorView.getSystemUiVisibility();
        if (model.isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Asks WeChat for an authorization code; the answer comes back through WXEntryActivity as
     * AppEvents.WechatAuthEvent. Returns whether the request went out.
     */
    public static boolean authorize() {
        IWXAPI api = createWxApi();
        // Without WeChat nothing is sent; the user sees a toast and false is returned.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user info scope. WeChat echoes the state string back with the answer, so
        // the reply can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "laiqu";
        return api.sendReq(req);
    }

    public static boolean isInstalled() {
        return createWxApi().isWXAppInstalled();
    }

    /**
     * Runs the Alipay authorization with the given request string off the main thread and hands the
     * result map to the handler (what = 1).
     */
    public static void auth(Activity activity, String authInfo, Handler handler) {
        new Thread(() -> {
            // authV2 blocks until the user finishes in the payment app, which is why it runs off
            // the main thread; true asks the SDK to show its loading view.
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            Message message = new Message();
            message.what = AUTH_REQUEST_CODE;
            message.obj = result;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * The url with the signed-in user's id and site code as query parameters.
     */
    public static String appendParams(String url) {
        UserInfo user = AccountUtil.getInstance().getUserInfo();
        SiteInfo site = AccountUtil.getInstance().getSiteInfo();
        // A missing user or site, or a null field, gives an empty value in the query instead of
        // the text "null".
        String userId = user == null || user.userId == null ? "" : user.userId;
        String siteCode = site == null || site.serviceSiteCode == null ? "" : site.serviceSiteCode;
        return url + (url.contains("?") ? "&" : "?") + "userId=" + userId + "&serviceSiteCode=" + siteCode;
    }

    /**
     * Trims the url and gives it an https scheme when it has none.
     */
    public static String formatUrl(String url) {
        String result = url.trim();
        if (!result.startsWith("http://") && !result.startsWith("https://")) {
            result = "https://" + result;
        }
        return result;
    }

    public static String buildGoodsNumber(String shelfName, String shelfNum) {
        return buildGoodsNumber(shelfName, shelfNum, false);
    }

    /**
     * Shelf name and number joined, with "-" between them when needSeparate and both are present.
     */
    public static String buildGoodsNumber(String shelfName, String shelfNum, boolean needSeparate) {
        String name = shelfName == null ? "" : shelfName;
        String num = shelfNum == null ? "" : shelfNum;
        // The separator needs both parts: ("A", "12", true) gives "A-12", but (null, "12", true)
        // gives "12".
        if (needSeparate && !name.isEmpty() && !num.isEmpty()) {
            return name + "-" + num;
        }
        return name + num;
    }

    public static DeviceInfo getDeviceInfo() {
        UserInfo user = AccountUtil.getInstance().getUserInfo();
        SiteInfo site = AccountUtil.getInstance().getSiteInfo();
        // Without a signed-in user and site there is nothing to report, so callers must handle
        // null.
        if (user == null || site == null) {
            return null;
        }
        Context context = AppConfig.getContext();
        DeviceInfo info = new DeviceInfo();
        info.userId = user.userId;
        info.userName = user.nickName;
        info.userCode = user.userCode;
        info.siteCode = site.serviceSiteCode;
        info.siteName = site.serviceSiteName;
        info.deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.appVersion = "6.7.6";
        info.deviceModel = Build.MODEL;
        info.brand = Build.BRAND;
        info.systemType = "android";
        info.systemVersion = String.valueOf(Build.VERSION.SDK_INT);
        info.phoneNumber = user.mobile;
        info.radio = getNetworkType(context);
        return info;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Both a missing connectivity service and no connected network give "NONE". Any connected
        // type other than Wi-Fi, such as Ethernet, counts as "MOBILE".
        if (network == null || !network.isConnected()) {
            return "NONE";
        }
        return network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * Whether the rate reaches the minimum rate; both are decimal texts, a bad number is not reached.
     */
    public static boolean isReached(String rate, String minRate) {
        try {
            // compareTo ignores scale, so "1.0" against "1" counts as reached. A null or a
            // non-number on either side gives false.
            return new BigDecimal(rate).compareTo(new BigDecimal(minRate)) >= 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static double round(double value, int scale) {
        // valueOf goes through the double's shortest text, so 2.675 at scale 2 gives 2.68. The
        // double's exact binary value would round to 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Saves the bitmap as a JPEG in the app's pictures folder and tells the user where.
     */
    public static void saveImage(String name, Bitmap bitmap) {
        File dir = AppConfig.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || bitmap == null) {
            ToastUtil.show("图片保存失败");
            return;
        }
        // An existing picture with the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            ToastUtil.show("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtil.show("图片保存失败");
        }
    }

    /**
     * A mobile number split for reading out, e.g. 13812345678 gives "138 1234 5678".
     */
    public static String splitPhone(String phone) {
        // Only 11-character values are split; null, empty and other lengths come back unchanged,
        // e.g. "12345" stays "12345".
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    private static IWXAPI createWxApi() {
        return WXAPIFactory.createWXAPI(AppConfig.getContext(), AppConfig.getWxAppId());
    }
}
