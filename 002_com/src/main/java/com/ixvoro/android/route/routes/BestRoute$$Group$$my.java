package com.ixvoro.android.route.routes;

import com.ixvoro.android.laiqu.ui.my.MyActivity;
import com.ixvoro.android.laiqu.ui.my.about.AboutActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountBindActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountBindOthersActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountBindResActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountBindScanActivity;
import com.ixvoro.android.laiqu.ui.my.accountbind.AccountHasBindActivity;
import com.ixvoro.android.laiqu.ui.my.device.LoginDeviceActivity;
import com.ixvoro.android.laiqu.ui.my.expresssiteinquiry.ExpressSiteInquiryActivity;
import com.ixvoro.android.laiqu.ui.my.expresssiteinquiry.sitedetail.SiteDetailActivity;
import com.ixvoro.android.laiqu.ui.my.help.HelpFunctionActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.SiteInfoActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.alliance.BindAllianceActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.alliance.qrcode.QRCodeActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.alliance.select.SelectExpressActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.edit.SiteEditActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.sort.SiteSortActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.UserInfoActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.manage.UserAddActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.manage.UserAddSuccessActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.manage.UserAuthActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.manage.UserManageActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.setting.UserCodeSettingActivity;
import com.ixvoro.android.laiqu.ui.my.info.user.setting.UserNameSettingActivity;
import com.ixvoro.android.laiqu.ui.my.purchase.LaiQuMallActivity;
import com.ixvoro.android.laiqu.ui.my.pwd.ModifyPwdActivity;
import com.ixvoro.android.laiqu.ui.my.setting.ExpDredgeSettingActivity;
import com.ixvoro.android.laiqu.ui.my.setting.GuoGuoPushActivity;
import com.ixvoro.android.laiqu.ui.my.setting.OtherExpPhoneActivity;
import com.ixvoro.android.laiqu.ui.my.setting.SettingActivity;
import com.ixvoro.android.laiqu.ui.my.setting.ShakeControlActivity;
import com.ixvoro.android.laiqu.ui.my.setting.SmsSignSettingActivity;
import com.ixvoro.android.laiqu.ui.my.setting.SpecialDispatchActivity;
import com.ixvoro.android.laiqu.ui.my.setting.VoiceAnnounceManageActivity;
import com.ixvoro.android.laiqu.ui.my.setting.WxNotifySettingActivity;
import com.ixvoro.android.laiqu.ui.my.setting.expmanage.ExpressManageActivity;
import com.ixvoro.android.laiqu.ui.my.setting.expmanage.add.AddCooExpressActivity;
import com.ixvoro.android.laiqu.ui.my.setting.myphone.ChangeMyPhoneNumberActivity;
import com.ixvoro.android.laiqu.ui.my.setting.myphone.MyPhoneNumberActivity;
import com.ixvoro.android.laiqu.ui.my.setting.rulemanage.CodeRuleManageActivity;
import com.ixvoro.android.laiqu.ui.my.setting.shortcut.ShortcutSettingActivity;
import com.ixvoro.android.laiqu.ui.my.signin.SignInRecodeActivity;
import com.ixvoro.android.laiqu.ui.my.update.UpdateActivity;
import com.ixvoro.android.laiqu.ui.my.update.UpdateExplainActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;

import java.util.Map;

/**
 * Route group "my" with forty-four activity routes, the largest group. Every entry passes group
 * "my" and starts with /my/. A new screen under this prefix must pass "my" too, or it will not
 * match the root key that points here.
 */
public class BestRoute$$Group$$my implements RouteGroup {
  public BestRoute$$Group$$my() {
  }

  /**
   * Keys are unique within this method, so no put overwrites another. Reusing a key would keep
   * only the later class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // ExpDredgeSettingActivity, GuoGuoPushActivity, OtherExpPhoneActivity, SettingActivity,
    // SmsSignSettingActivity and SpecialDispatchActivity come from my.setting but sit directly
    // under /my/. Other classes from that package use /my/setting/.
    routes.put("/my/ExpDredgeSettingActivity", RouteMeta.build("/my/expdredgesettingactivity", "my", ExpDredgeSettingActivity.class, RouteType.ACTIVITY));
    // ExpressSiteInquiryActivity also sits directly under /my/. SiteDetailActivity, from its
    // subpackage, is keyed under /my/setting/expresssiteinquiry/.
    routes.put("/my/ExpressSiteInquiryActivity", RouteMeta.build("/my/expresssiteinquiryactivity", "my", ExpressSiteInquiryActivity.class, RouteType.ACTIVITY));
    routes.put("/my/GuoGuoPushActivity", RouteMeta.build("/my/guoguopushactivity", "my", GuoGuoPushActivity.class, RouteType.ACTIVITY));
    // LaiQuMallActivity comes from the purchase package, but its key has no purchase folder.
    routes.put("/my/LaiQuMallActivity", RouteMeta.build("/my/laiqumallactivity", "my", LaiQuMallActivity.class, RouteType.ACTIVITY));
    routes.put("/my/MyActivity", RouteMeta.build("/my/myactivity", "my", MyActivity.class, RouteType.ACTIVITY));
    routes.put("/my/OtherExpPhoneActivity", RouteMeta.build("/my/otherexpphoneactivity", "my", OtherExpPhoneActivity.class, RouteType.ACTIVITY));
    routes.put("/my/SettingActivity", RouteMeta.build("/my/settingactivity", "my", SettingActivity.class, RouteType.ACTIVITY));
    routes.put("/my/SmsSignSettingActivity", RouteMeta.build("/my/smssignsettingactivity", "my", SmsSignSettingActivity.class, RouteType.ACTIVITY));
    routes.put("/my/SpecialDispatchActivity", RouteMeta.build("/my/specialdispatchactivity", "my", SpecialDispatchActivity.class, RouteType.ACTIVITY));
    routes.put("/my/about/AboutActivity", RouteMeta.build("/my/about/aboutactivity", "my", AboutActivity.class, RouteType.ACTIVITY));
    routes.put("/my/accountbind/AccountBindActivity", RouteMeta.build("/my/accountbind/accountbindactivity", "my", AccountBindActivity.class, RouteType.ACTIVITY));
    routes.put("/my/accountbind/AccountBindOthersActivity", RouteMeta.build("/my/accountbind/accountbindothersactivity", "my", AccountBindOthersActivity.class, RouteType.ACTIVITY));
    routes.put("/my/accountbind/AccountBindResActivity", RouteMeta.build("/my/accountbind/accountbindresactivity", "my", AccountBindResActivity.class, RouteType.ACTIVITY));
    routes.put("/my/accountbind/AccountBindScanActivity", RouteMeta.build("/my/accountbind/accountbindscanactivity", "my", AccountBindScanActivity.class, RouteType.ACTIVITY));
    // The key spells AccountHasbindActivity with a lowercase b, while the class is
    // AccountHasBindActivity. The lower-cased path is the same either way, but a String map key
    // matches only its exact text.
    routes.put("/my/accountbind/AccountHasbindActivity", RouteMeta.build("/my/accountbind/accounthasbindactivity", "my", AccountHasBindActivity.class, RouteType.ACTIVITY));
    routes.put("/my/device/LoginDeviceActivity", RouteMeta.build("/my/device/logindeviceactivity", "my", LoginDeviceActivity.class, RouteType.ACTIVITY));
    routes.put("/my/help/HelpFunctionActivity", RouteMeta.build("/my/help/helpfunctionactivity", "my", HelpFunctionActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/site/SiteInfoActivity", RouteMeta.build("/my/info/site/siteinfoactivity", "my", SiteInfoActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/site/edit/SiteEditActivity", RouteMeta.build("/my/info/site/edit/siteeditactivity", "my", SiteEditActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/site/sort/SiteSortActivity", RouteMeta.build("/my/info/site/sort/sitesortactivity", "my", SiteSortActivity.class, RouteType.ACTIVITY));
    // The three alliance screens are keyed under /my/info/site/union/, although their packages are
    // alliance, alliance.qrcode and alliance.select.
    routes.put("/my/info/site/union/BindAllianceActivity", RouteMeta.build("/my/info/site/union/bindallianceactivity", "my", BindAllianceActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/site/union/QRCodeActivity", RouteMeta.build("/my/info/site/union/qrcodeactivity", "my", QRCodeActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/site/union/SelectExpressActivity", RouteMeta.build("/my/info/site/union/selectexpressactivity", "my", SelectExpressActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/UserInfoActivity", RouteMeta.build("/my/info/user/userinfoactivity", "my", UserInfoActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/manage/UserAddActivity", RouteMeta.build("/my/info/user/manage/useraddactivity", "my", UserAddActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/manage/UserAddSuccessActivity", RouteMeta.build("/my/info/user/manage/useraddsuccessactivity", "my", UserAddSuccessActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/manage/UserAuthActivity", RouteMeta.build("/my/info/user/manage/userauthactivity", "my", UserAuthActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/manage/UserManageActivity", RouteMeta.build("/my/info/user/manage/usermanageactivity", "my", UserManageActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/setting/UserCodeSettingActivity", RouteMeta.build("/my/info/user/setting/usercodesettingactivity", "my", UserCodeSettingActivity.class, RouteType.ACTIVITY));
    routes.put("/my/info/user/setting/UserNameSettingActivity", RouteMeta.build("/my/info/user/setting/usernamesettingactivity", "my", UserNameSettingActivity.class, RouteType.ACTIVITY));
    routes.put("/my/pwd/ModifyPwdActivity", RouteMeta.build("/my/pwd/modifypwdactivity", "my", ModifyPwdActivity.class, RouteType.ACTIVITY));
    // ChangeMyPhoneNumberActivity and MyPhoneNumberActivity come from setting.myphone, but their
    // keys stop at /my/setting/.
    routes.put("/my/setting/ChangeMyPhoneNumberActivity", RouteMeta.build("/my/setting/changemyphonenumberactivity", "my", ChangeMyPhoneNumberActivity.class, RouteType.ACTIVITY));
    routes.put("/my/setting/MyPhoneNumberActivity", RouteMeta.build("/my/setting/myphonenumberactivity", "my", MyPhoneNumberActivity.class, RouteType.ACTIVITY));
    // ShakeControlActivity, ShortcutSettingActivity, VoiceAnnounceManageActivity and
    // WxNotifySettingActivity share /my/setting/. Only ShortcutSettingActivity sits in a
    // subpackage, shortcut, which its key leaves out.
    routes.put("/my/setting/ShakeControlActivity", RouteMeta.build("/my/setting/shakecontrolactivity", "my", ShakeControlActivity.class, RouteType.ACTIVITY));
    routes.put("/my/setting/ShortcutSettingActivity", RouteMeta.build("/my/setting/shortcutsettingactivity", "my", ShortcutSettingActivity.class, RouteType.ACTIVITY));
    routes.put("/my/setting/VoiceAnnounceManageActivity", RouteMeta.build("/my/setting/voiceannouncemanageactivity", "my", VoiceAnnounceManageActivity.class, RouteType.ACTIVITY));
    routes.put("/my/setting/WxNotifySettingActivity", RouteMeta.build("/my/setting/wxnotifysettingactivity", "my", WxNotifySettingActivity.class, RouteType.ACTIVITY));
    // The key says AddCooperateExpressActivity, while the class is AddCooExpressActivity. The key,
    // not the class name, is what callers pass.
    routes.put("/my/setting/expmanage/AddCooperateExpressActivity", RouteMeta.build("/my/setting/expmanage/addcooperateexpressactivity", "my", AddCooExpressActivity.class, RouteType.ACTIVITY));
    routes.put("/my/setting/expmanage/ExpressManageActivity", RouteMeta.build("/my/setting/expmanage/expressmanageactivity", "my", ExpressManageActivity.class, RouteType.ACTIVITY));
    // SiteDetailActivity belongs to the expresssiteinquiry package, yet its key is placed under
    // /my/setting/.
    routes.put("/my/setting/expresssiteinquiry/SiteDetailActivity", RouteMeta.build("/my/setting/expresssiteinquiry/sitedetailactivity", "my", SiteDetailActivity.class, RouteType.ACTIVITY));
    routes.put("/my/setting/rulemanage/CodeRuleManageActivity", RouteMeta.build("/my/setting/rulemanage/coderulemanageactivity", "my", CodeRuleManageActivity.class, RouteType.ACTIVITY));
    routes.put("/my/signin/SignInRecodeActivity", RouteMeta.build("/my/signin/signinrecodeactivity", "my", SignInRecodeActivity.class, RouteType.ACTIVITY));
    // Both update screens share the my.update package and the /my/update/ folder.
    routes.put("/my/update/UpdateActivity", RouteMeta.build("/my/update/updateactivity", "my", UpdateActivity.class, RouteType.ACTIVITY));
    routes.put("/my/update/UpdateExplainActivity", RouteMeta.build("/my/update/updateexplainactivity", "my", UpdateExplainActivity.class, RouteType.ACTIVITY));
  }
}
