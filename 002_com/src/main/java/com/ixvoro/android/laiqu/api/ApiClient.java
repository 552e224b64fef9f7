/*
 * Wraps the app's HTTP endpoints as callback-style methods. Each public method builds a request
 * body, usually JSON from buildJsonBody, and takes a Retrofit service from one of the factory
 * methods at the end of the class. It then subscribes through NetUtil with an observer that
 * forwards results to a ResultCallback. Each request's observer stores its Disposable in the
 * shared disposables set, and a CancelRequestEvent on RxBus, subscribed in the constructor,
 * disposes them all at once. Calls whose response body is ignored report success from onComplete
 * with a placeholder Object, while calls that return data report from onNext. Wallet payment calls
 * that fail with code 4001 fetch and store a new wallet token and run once more, tracked in
 * tokenRetried.
 */
package com.ixvoro.android.laiqu.api;

import android.graphics.BitmapFactory;
import android.os.Build;
import com.ixvoro.android.codec.CodecUtil;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.BillInterceptSwitch;
import com.ixvoro.android.laiqu.base.greendao.entity.BillTransfer;
import com.ixvoro.android.laiqu.base.greendao.entity.HomeFunction;
import com.ixvoro.android.laiqu.base.greendao.entity.InterceptTag;
import com.ixvoro.android.laiqu.base.greendao.entity.Tag;
import com.ixvoro.android.laiqu.base.greendao.helper.BillInterceptSwitchHelper;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.base.model.OCRImgUploadConfig;
import com.ixvoro.android.laiqu.base.model.ProblemTypeModel;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.CipherUtil;
import com.ixvoro.android.laiqu.base.util.CollectionUtils;
import com.ixvoro.android.laiqu.base.util.FileUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.NotifyFailRemoveReqModel;
import com.ixvoro.android.laiqu.model.request.AddCooExpReqModel;
import com.ixvoro.android.laiqu.model.request.AddressReqModel;
import com.ixvoro.android.laiqu.model.request.AgencyDispatchAndArrReqModel;
import com.ixvoro.android.laiqu.model.request.AllianceQrReqModel;
import com.ixvoro.android.laiqu.model.request.AllianceSetExpressCodesReqModel;
import com.ixvoro.android.laiqu.model.request.AllianceUserUnbindReqModel;
import com.ixvoro.android.laiqu.model.request.AmapRecord;
import com.ixvoro.android.laiqu.model.request.AppointmentDeleteReqModel;
import com.ixvoro.android.laiqu.model.request.AppointmentListReqModel;
import com.ixvoro.android.laiqu.model.request.AppointmentSaveReqModel;
import com.ixvoro.android.laiqu.model.request.AppointmentSiteCodeReqModel;
import com.ixvoro.android.laiqu.model.request.ArrangeScanItemReqModel;
import com.ixvoro.android.laiqu.model.request.AuthListReqModel;
import com.ixvoro.android.laiqu.model.request.AuthQueryReqModel;
import com.ixvoro.android.laiqu.model.request.AuthUpdateReqModel;
import com.ixvoro.android.laiqu.model.request.BaseSyncReqModel;
import com.ixvoro.android.laiqu.model.request.BatchAgencyReqModel;
import com.ixvoro.android.laiqu.model.request.BatchBillReceiverReqModel;
import com.ixvoro.android.laiqu.model.request.BatchMoveShelfReqModel;
import com.ixvoro.android.laiqu.model.request.BatchPhotoPickupReqModel;
import com.ixvoro.android.laiqu.model.request.BatchPickupReqModel;
import com.ixvoro.android.laiqu.model.request.BeforeCallReqModel;
import com.ixvoro.android.laiqu.model.request.BillHistoryReqModel;
import com.ixvoro.android.laiqu.model.request.BillInterceptReqModel;
import com.ixvoro.android.laiqu.model.request.BillReceiverReqModel;
import com.ixvoro.android.laiqu.model.request.BillSearchReqModel;
import com.ixvoro.android.laiqu.model.request.BindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.request.BindFilterSiteListReqModel;
import com.ixvoro.android.laiqu.model.request.BindTwinkleReqModel;
import com.ixvoro.android.laiqu.model.request.CallRecordsReqModel;
import com.ixvoro.android.laiqu.model.request.ChangeMobileReqModel;
import com.ixvoro.android.laiqu.model.request.CheckDispatchAreaReqModel;
import com.ixvoro.android.laiqu.model.request.CheckSiteCodeReqModel;
import com.ixvoro.android.laiqu.model.request.CommunHistoryDetailReqModel;
import com.ixvoro.android.laiqu.model.request.CommunHistoryReqModel;
import com.ixvoro.android.laiqu.model.request.ConsumeDetailReqModel;
import com.ixvoro.android.laiqu.model.request.CustomTitleReqModel;
import com.ixvoro.android.laiqu.model.request.DefaultTemplateReqModel;
import com.ixvoro.android.laiqu.model.request.DeleteLoginDeviceReqModel;
import com.ixvoro.android.laiqu.model.request.DeleteStaffReqModel;
import com.ixvoro.android.laiqu.model.request.DispListSubmitReqModel;
import com.ixvoro.android.laiqu.model.request.EditHomeFunctionReqModel;
import com.ixvoro.android.laiqu.model.request.EmployeeInfoByKeyReqModel;
import com.ixvoro.android.laiqu.model.request.FilterFailSmsReqModel;
import com.ixvoro.android.laiqu.model.request.GetBexrunnerUserInfoReqModel;
import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.model.request.InquireSitesReqModel;
import com.ixvoro.android.laiqu.model.request.InventoryBoundReqModel;
import com.ixvoro.android.laiqu.model.request.KDJLBindReqModel;
import com.ixvoro.android.laiqu.model.request.LQLifeBindReqModel;
import com.ixvoro.android.laiqu.model.request.LQLifeUnbindReqModel;
import com.ixvoro.android.laiqu.model.request.LastTemplateReqModel;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.MobileExistReqModel;
import com.ixvoro.android.laiqu.model.request.ModifyPwdReqModel;
import com.ixvoro.android.laiqu.model.request.MonthOperateReqModel;
import com.ixvoro.android.laiqu.model.request.NeedRemindReqModel;
import com.ixvoro.android.laiqu.model.request.NewCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.OrderHistoryRequest;
import com.ixvoro.android.laiqu.model.request.OrderStatusRequest;
import com.ixvoro.android.laiqu.model.request.OverTimeReqModel;
import com.ixvoro.android.laiqu.model.request.PackageListReqModel;
import com.ixvoro.android.laiqu.model.request.PeerBusinessReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneBatchModifyReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneBookReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneRecordReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.request.PhotoPickupReqModel;
import com.ixvoro.android.laiqu.model.request.PhotoSelectPickupReqModel;
import com.ixvoro.android.laiqu.model.request.PickupGoodsReqModel;
import com.ixvoro.android.laiqu.model.request.PickupListReqModel;
import com.ixvoro.android.laiqu.model.request.PickupNoticeReqModel;
import com.ixvoro.android.laiqu.model.request.ProblemBillSearchReqModel;
import com.ixvoro.android.laiqu.model.request.ProblemFinalReqModel;
import com.ixvoro.android.laiqu.model.request.ProblemImgGetReqModel;
import com.ixvoro.android.laiqu.model.request.ReadServiceSiteCheckInfoReqModel;
import com.ixvoro.android.laiqu.model.request.RegisterReqModel;
import com.ixvoro.android.laiqu.model.request.RegisterSiteReqModel;
import com.ixvoro.android.laiqu.model.request.RemarkAddReqModel;
import com.ixvoro.android.laiqu.model.request.RemoveCooExpReqModel;
import com.ixvoro.android.laiqu.model.request.ResendFailReqModel;
import com.ixvoro.android.laiqu.model.request.ResetPwdReqModel;
import com.ixvoro.android.laiqu.model.request.ResetStaffPwdReqModel;
import com.ixvoro.android.laiqu.model.request.ReturnPickReqModel;
import com.ixvoro.android.laiqu.model.request.RunOutAccountReqModel;
import com.ixvoro.android.laiqu.model.request.ScanPickupReqModel;
import com.ixvoro.android.laiqu.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.laiqu.model.request.SecretPhoneSwitchUploadReqModel;
import com.ixvoro.android.laiqu.model.request.ServiceSiteInfoResModel;
import com.ixvoro.android.laiqu.model.request.ServiceSiteSortReqModel;
import com.ixvoro.android.laiqu.model.request.SetRemindRuleReqModel;
import com.ixvoro.android.laiqu.model.request.ShelfEditReqModel;
import com.ixvoro.android.laiqu.model.request.ShelfNameReqModel;
import com.ixvoro.android.laiqu.model.request.SiteInfoByKeyReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaVerifyReqModel;
import com.ixvoro.android.laiqu.model.request.SmsSendReqModel;
import com.ixvoro.android.laiqu.model.request.SmsSignSettingReqModel;
import com.ixvoro.android.laiqu.model.request.SortCooExpReqModel;
import com.ixvoro.android.laiqu.model.request.StaffIsDelReqModel;
import com.ixvoro.android.laiqu.model.request.StorageReminderInfoReqModel;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.request.SyncHomeFunctionReqModel;
import com.ixvoro.android.laiqu.model.request.SyncSensitiveWordReqModel;
import com.ixvoro.android.laiqu.model.request.TemplateListReqModel;
import com.ixvoro.android.laiqu.model.request.TemplateSequenceReqModel;
import com.ixvoro.android.laiqu.model.request.TimePeriodsReqModel;
import com.ixvoro.android.laiqu.model.request.UnbindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.request.UpdateCodeRuleReqModel;
import com.ixvoro.android.laiqu.model.request.UploadImage2SPReqModel;
import com.ixvoro.android.laiqu.model.request.UserAddReqModel;
import com.ixvoro.android.laiqu.model.request.UserCodeSettingReqModel;
import com.ixvoro.android.laiqu.model.request.UserCodeVerifyReqModel;
import com.ixvoro.android.laiqu.model.request.UserManageReqModel;
import com.ixvoro.android.laiqu.model.request.UserNameSettingReqModel;
import com.ixvoro.android.laiqu.model.request.VirtualNumberReqModel;
import com.ixvoro.android.laiqu.model.request.VoiceSwitchModel;
import com.ixvoro.android.laiqu.model.request.WaitNotifyReqModel;
import com.ixvoro.android.laiqu.model.request.WaitNotifySendReqModel;
import com.ixvoro.android.laiqu.model.request.WalletTraceListReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillListReqModel;
import com.ixvoro.android.laiqu.model.request.WxNotifyReqModel;
import com.ixvoro.android.laiqu.model.request.YTOSiteInfoReqModel;
import com.ixvoro.android.laiqu.model.request.YhCustomOperationReqModel;
import com.ixvoro.android.laiqu.model.request.YunhuSettingTipsModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOCRIdCardReqModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOssReqModel;
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.CreateCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.CreateTagReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.DeleteCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.DeleteTagReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.OrderTagReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.UpdateCustomerReqModel;
import com.ixvoro.android.laiqu.model.request.customercare.UpdateTagReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.AddCusIntcptBillReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.AddInterceptTagReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.DeleteCusIntcptBillReqModel;
import com.ixvoro.android.laiqu.model.request.customintercept.DeleteInterceptTagReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.PossibleReceiverLast4ReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.ReceiverGunVerReqModel;
import com.ixvoro.android.laiqu.model.request.instorage.ReceiverNameReqModel;
import com.ixvoro.android.laiqu.model.request.template.TemplateBatchExistReqModel;
import com.ixvoro.android.laiqu.model.request.training.OperationConfigReqModel;
import com.ixvoro.android.laiqu.model.request.wallet.BindAlipayReq;
import com.ixvoro.android.laiqu.model.request.wallet.BindWechatReq;
import com.ixvoro.android.laiqu.model.request.wallet.CheckSmsReq;
import com.ixvoro.android.laiqu.model.request.wallet.CheckTransactionPwdReq;
import com.ixvoro.android.laiqu.model.request.wallet.CreateWithdrawOrderReq;
import com.ixvoro.android.laiqu.model.request.wallet.GetSmsReq;
import com.ixvoro.android.laiqu.model.request.wallet.GetWalletTokenReq;
import com.ixvoro.android.laiqu.model.request.wallet.PayByWalletReq;
import com.ixvoro.android.laiqu.model.request.wallet.SetTransactionPwdReq;
import com.ixvoro.android.laiqu.model.request.wallet.UnBindReq;
import com.ixvoro.android.laiqu.model.request.wallet.WithdrawReq;
import com.ixvoro.android.laiqu.model.request.wechat.WechatBindReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatLoginReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatUnbindReqModel;
import com.ixvoro.android.laiqu.model.response.AddressResModel;
import com.ixvoro.android.laiqu.model.response.AllianceQrResModel;
import com.ixvoro.android.laiqu.model.response.AllianceUserResModel;
import com.ixvoro.android.laiqu.model.response.AmapRecordResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentListResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentSavePopupResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentSaveResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentScanRateResModel;
import com.ixvoro.android.laiqu.model.response.ArrangeScanItemResModel;
import com.ixvoro.android.laiqu.model.response.AuthListResModel;
import com.ixvoro.android.laiqu.model.response.AuthQueryResModel;
import com.ixvoro.android.laiqu.model.response.BillInterceptResModel;
import com.ixvoro.android.laiqu.model.response.BillReceiverResModel;
import com.ixvoro.android.laiqu.model.response.BillStatusResModel;
import com.ixvoro.android.laiqu.model.response.BindSiteResModel;
import com.ixvoro.android.laiqu.model.response.BindSubAccountVerifyResModel;
import com.ixvoro.android.laiqu.model.response.CallRecordsResModel;
import com.ixvoro.android.laiqu.model.response.CheckSiteCodeResModel;
import com.ixvoro.android.laiqu.model.response.CodeRuleResModel;
import com.ixvoro.android.laiqu.model.response.CommunHistoryDetailResModel;
import com.ixvoro.android.laiqu.model.response.CommunHistoryResModel;
import com.ixvoro.android.laiqu.model.response.CommunShareShowStatus;
import com.ixvoro.android.laiqu.model.response.CommunShareStatusModel;
import com.ixvoro.android.laiqu.model.response.ConsumeDetailResModel;
import com.ixvoro.android.laiqu.model.response.DispListSubmitResModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.DistrictResModel;
import com.ixvoro.android.laiqu.model.response.GetBexrunnerUserInfoResModel;
import com.ixvoro.android.laiqu.model.response.GetOverTimeRuleResModel;
import com.ixvoro.android.laiqu.model.response.GetRemindRuleResModel;
import com.ixvoro.android.laiqu.model.response.InquireSitesResModel;
import com.ixvoro.android.laiqu.model.response.InventoryBoundResModel;
import com.ixvoro.android.laiqu.model.response.KDJLResModel;
import com.ixvoro.android.laiqu.model.response.LQLifeInfoResModel;
import com.ixvoro.android.laiqu.model.response.LastMsgCountModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.LogisticsDetailsModel;
import com.ixvoro.android.laiqu.model.response.MobileExistResModel;
import com.ixvoro.android.laiqu.model.response.MonthOperateResModel;
import com.ixvoro.android.laiqu.model.response.MonthOperateTotalResModel;
import com.ixvoro.android.laiqu.model.response.NewCustomerResModel;
import com.ixvoro.android.laiqu.model.response.NotifyReturnSmsResModel;
import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.model.response.OutboundPhotoOssResModel;
import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessErrorResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.model.response.PhoneBookResModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.PhoneRecordResModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.model.response.PickupListResModel;
import com.ixvoro.android.laiqu.model.response.PickupNoticeResModel;
import com.ixvoro.android.laiqu.model.response.PickupResModel;
import com.ixvoro.android.laiqu.model.response.ProblemBillSearchResModel;
import com.ixvoro.android.laiqu.model.response.ProblemDesProblemModel;
import com.ixvoro.android.laiqu.model.response.ProblemDetailResModel;
import com.ixvoro.android.laiqu.model.response.ProblemImagGetResModel;
import com.ixvoro.android.laiqu.model.response.ProviderResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.QrderQrInfoResModel;
import com.ixvoro.android.laiqu.model.response.ResendFilterNewResModel;
import com.ixvoro.android.laiqu.model.response.ReturnPickResModel;
import com.ixvoro.android.laiqu.model.response.ReturnTypeResModel;
import com.ixvoro.android.laiqu.model.response.SelectPickupResModel;
import com.ixvoro.android.laiqu.model.response.ServiceSiteSortResModel;
import com.ixvoro.android.laiqu.model.response.SignInResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.StaffIsDelResModel;
import com.ixvoro.android.laiqu.model.response.StorageReminderSettingResModel;
import com.ixvoro.android.laiqu.model.response.StoreGoodsResModel;
import com.ixvoro.android.laiqu.model.response.SyncExpressResModel;
import com.ixvoro.android.laiqu.model.response.SyncSensitiveWordResModel;
import com.ixvoro.android.laiqu.model.response.TodayOperateResModel;
import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.model.response.UserAddNoPhoneResModel;
import com.ixvoro.android.laiqu.model.response.UserDevicesResModel;
import com.ixvoro.android.laiqu.model.response.UserManageResModel;
import com.ixvoro.android.laiqu.model.response.VerifySmsCodeResultResModel;
import com.ixvoro.android.laiqu.model.response.VicunaResModel;
import com.ixvoro.android.laiqu.model.response.WaitNotifyListResModel;
import com.ixvoro.android.laiqu.model.response.WaitSendTemplateResModel;
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillOperateResModel;
import com.ixvoro.android.laiqu.model.response.YhCustomTemplateResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateStatusResModel;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncCustomerResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncCustomerTagResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncSysUserResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CreateCustomerResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CreateTagResModel;
import com.ixvoro.android.laiqu.model.response.customintercept.AddInterceptTagResModel;
import com.ixvoro.android.laiqu.model.response.customintercept.SyncCusIntcptBillResModel;
import com.ixvoro.android.laiqu.model.response.history.RechargeHistoryModel;
import com.ixvoro.android.laiqu.model.response.history.StatisticsResponse;
import com.ixvoro.android.laiqu.model.response.instorage.PossibleReceiverLast4ResModel;
import com.ixvoro.android.laiqu.model.response.instorage.ReceiverNameResModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateBatchExistResModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateRejectResModel;
import com.ixvoro.android.laiqu.model.response.training.AppNewsResModel;
import com.ixvoro.android.laiqu.model.response.training.AppPopupResModel;
import com.ixvoro.android.laiqu.model.response.training.AppSplashResModel;
import com.ixvoro.android.laiqu.model.response.wallet.SetWalletStatusResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletCreateResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletStatusResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletTokenResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp;
import com.ixvoro.android.laiqu.model.response.wechat.WechatBindStatusResModel;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.ixvoro.android.laiqu.ui.communication.activity.template.TemplateCheckResModel;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.greenrobot.greendao.database.Database;
import org.joda.time.DateTime;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

// Network calls for accounts, login, sites, shelves and sync.
public class ApiClient {
    /**
     * 网络请求结果回调
     *
     * @param <T> 数据
     */
    //-------------------------------------------网络请求结果回调---------------------------------
    public interface ResultCallback<T> {
        /**
         * Receives the decoded payload. Calls that discard the response body pass a fresh
         * placeholder Object instead. getAppSplash, getAppPopup, getAppNews and getLqLifeInfo pass
         * null when the stream completes without an item, and getVicunaInfo passes null when no
         * user is logged in.
         */
        void onSuccess(T data);
        /**
         * Receives every failure as a NetException. The observers here that do not go through
         * NetUtil build the code themselves: the HTTP status when there is one, and 8917
         * otherwise.
         */
        void onError(NetException e);
    }
    /**
     * 网络请求管理
     */
    private HashSet<Disposable> disposables = new HashSet<>();
    // Callbacks of wallet calls already sent again after a token refresh
    private final Set<ResultCallback> tokenRetried = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Continuation run by retryWithTokenAndRequest once a refreshed wallet token has been stored.
     * Each payment method passes a lambda that calls the same public method again with the same
     * request and callback.
     */
    interface TokenCallback {
        void onTokenResult();
    }
    //---------------------------------------数据相关接口-------------------------------------------

    public ApiClient() {
        // Each ApiClient subscribes to CancelRequestEvent once, at construction. This
        // subscription's own Disposable is dropped in onSubscribe, so it is not stored in
        // disposables, disposeAll does not cancel it, and it stays active as long as the bus
        // stream does.
        RxBus.getInstance().toObservable(LoadingUtil.CancelRequestEvent.class).subscribe(new Observer<LoadingUtil.CancelRequestEvent>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoadingUtil.CancelRequestEvent cancelRequestEvent) {
                onCancelRequest(cancelRequestEvent);
            }

            public void onCancelRequest(LoadingUtil.CancelRequestEvent cancelRequestEvent) {
                // Disposes every request this instance has registered so far. Requests started by
                // other ApiClient instances keep running, because each instance holds its own
                // disposables set.
                disposeAll();
                // The toast text says the request was cancelled. It appears once per event even
                // when nothing was pending, because disposeAll does not report whether it disposed
                // anything.
                ToastUtil.show("请求已取消");
            }

            // Bus errors and completion are ignored. After either one, RxJava delivers no more
            // cancel events to this observer, so later CancelRequestEvents would no longer dispose
            // anything.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //账户相关--------------------------------------------------------
    public void sendSmsCaptcha(SmsCaptchaReqModel smsCaptchaReqModel, final ResultCallback<Object> callback) {
        // Sends the captcha request as a JSON body through the LaiquApi2 service that getWalletApi
        // returns. Only the end of the stream matters to the caller, not its payload.
        Observable<BizResponse<Object>> observable = getWalletApi().getSmsCaptcha(buildJsonBody(smsCaptchaReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every request registers its Disposable here so that a cancel event can stop it.
                // Once disposed, the observer receives no further events, so neither onSuccess nor
                // onError is called for that request.
                disposables.add(d);
            }

            // The emitted value is dropped on purpose, because the caller is told about success
            // from onComplete.
            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                // This endpoint's body is ignored, and success is reported only in onComplete with
                // a fresh placeholder Object. If the stream ends in an error, only onError fires.
                // If it is disposed first, neither callback fires.
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * Posts the verification model to validateSmsCode and forwards the parsed
     * VerifySmsCodeResultResModel from onNext. onComplete adds nothing, so a stream that completes
     * without an item reaches neither callback method.
     */
    public void verifySmsCaptcha(SmsCaptchaVerifyReqModel smsCaptchaVerifyReqModel, final ResultCallback<VerifySmsCodeResultResModel> callback) {
        Observable<BizResponse<VerifySmsCodeResultResModel>> observable = getWalletApi().validateSmsCode(buildJsonBody(smsCaptchaVerifyReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<VerifySmsCodeResultResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(VerifySmsCodeResultResModel verifySmsCodeResultResModel) {
                handleSuccess(verifySmsCodeResultResModel);
            }

            // Plain helper on the anonymous observer, not an override. onNext is its only caller,
            // so renaming it affects nothing outside this observer.
            public void handleSuccess(VerifySmsCodeResultResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void checkMobileExist(MobileExistReqModel mobileExistReqModel, final ResultCallback<MobileExistResModel> callback) {
        // Existence is read from MobileExistResModel. A network failure arrives through onError,
        // never as a "not found" result.
        Observable<BizResponse<MobileExistResModel>> observable = getWalletApi().checkUserMobile(buildJsonBody(mobileExistReqModel));
        // Same single-value shape as verifySmsCaptcha: the MobileExistResModel from
        // checkUserMobile passes through handleSuccess to the caller unchanged.
        NetUtil.subscribeBiz(observable, new HttpObserver<MobileExistResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MobileExistResModel mobileExistResModel) {
                handleSuccess(mobileExistResModel);
            }

            public void handleSuccess(MobileExistResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Registers through LaiquApi2.register. The server's payload is discarded and the caller gets
     * a new Object from onComplete, so no registration details are available from this method.
     */
    public void register(RegisterReqModel registerReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().register(buildJsonBody(registerReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });

    }
    /**
     * Returns the LoginResModel from loginUser exactly as emitted. Nothing here writes tokens or
     * user data to AccountUtil, so storing the session is up to the caller.
     */
    public void login(LoginReqModel loginReqModel, final ResultCallback<LoginResModel> callback) {
        Observable<BizResponse<LoginResModel>> observable = getWalletApi().loginUser(buildJsonBody(loginReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<LoginResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginResModel loginResModel) {
                handleSuccess(loginResModel);
            }

            public void handleSuccess(LoginResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Completion-only call. Success means the stream finished without an error; no field of the
     * reply is checked.
     */
    public void resetPassword(ResetPwdReqModel resetPwdReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().resetPassword(buildJsonBody(resetPwdReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });

    }
    /**
     * Same shape as resetPassword but sent to modifyPassword. Both send their model as an
     * application/json body built by buildJsonBody.
     */
    public void modifyPassword(ModifyPwdReqModel modifyPwdReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().modifyPassword(buildJsonBody(modifyPwdReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });

    }
    /**
     * The request goes to addUserDeviceByCode on LaiquApi2. The outcome is reported only as
     * completion, with a placeholder Object.
     */
    public void verifyUserCode(UserCodeVerifyReqModel userCodeVerifyReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().addUserDeviceByCode(buildJsonBody(userCodeVerifyReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * Sends no body: getCurrentUserInfo takes no arguments. The emitted UserInfo is handed on
     * without being saved anywhere here.
     */
    public void getUserInfo(final ResultCallback<UserInfo> callback) {
        Observable<BizResponse<UserInfo>> observable = getWalletApi().getCurrentUserInfo();
        NetUtil.subscribeBiz(observable, new HttpObserver<UserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserInfo userInfo) {
                handleSuccess(userInfo);
            }

            public void handleSuccess(UserInfo data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Completion-only. The placeholder passed to onSuccess carries no server data, so callers must
     * already hold the code they sent.
     */
    public void setUserCode(UserCodeSettingReqModel userCodeSettingReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().setUserCode(buildJsonBody(userCodeSettingReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * Posts to changeMobilePhone and reports only completion. Nothing local is updated, so any
     * cached mobile number has to be changed by the caller.
     */
    public void changeMobile(ChangeMobileReqModel changeMobileReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().changeMobilePhone(buildJsonBody(changeMobileReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * Posts to removeUserDevice. No local list is touched, so the device list stays as it was
     * until getDevices is called again.
     */
    public void deleteLoginDevice(DeleteLoginDeviceReqModel deleteLoginDeviceReqModel, final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().removeUserDevice(buildJsonBody(deleteLoginDeviceReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * No request body. The UserDevicesResModel from getUserDevices is forwarded from onNext, and
     * an empty completion reaches no callback method.
     */
    public void getDevices(final ResultCallback<UserDevicesResModel> callback) {
        Observable<BizResponse<UserDevicesResModel>> observable = getWalletApi().getUserDevices();
        NetUtil.subscribeBiz(observable, new HttpObserver<UserDevicesResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserDevicesResModel userDevicesResModel) {
                handleSuccess(userDevicesResModel);
            }

            public void handleSuccess(UserDevicesResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Calls the server's logout only. Local session state is not cleared here, and success comes
     * from onComplete with a placeholder.
     */
    public void logout(final ResultCallback<Object> callback) {
        Observable<BizResponse<Object>> observable = getWalletApi().logout();
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    /**
     * Fetches the RSA public key model from getRsaPublicKey and returns it as received. Nothing is
     * cached, so each call makes a new request.
     */
    public void getPublicKey(final ResultCallback<PublickeyResModel> callback) {
        Observable<BizResponse<PublickeyResModel>> observable = getWalletApi().getRsaPublicKey();
        NetUtil.subscribeBiz(observable, new HttpObserver<PublickeyResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(PublickeyResModel publickeyResModel) {
                handleSuccess(publickeyResModel);
            }

            public void handleSuccess(PublickeyResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    //网点注册流程------------------------------------
    public void registerSite(RegisterSiteReqModel siteInfo, final ResultCallback<LoginResModel.LoginServiceSite> callback) {
        // The new site comes back as the nested LoginResModel.LoginServiceSite type, the same type
        // getRegisteredSite returns, so callers can treat both results alike.
        Observable<BizResponse<LoginResModel.LoginServiceSite>> observable = getWalletApi().registerServiceSite(buildJsonBody(siteInfo));
        NetUtil.subscribeBiz(observable, new HttpObserver<LoginResModel.LoginServiceSite>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginResModel.LoginServiceSite data) {
                handleSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            public void handleSuccess(LoginResModel.LoginServiceSite data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getDistricts(final ResultCallback<List<DistrictResModel>> callback) {
        // Uses the AreaApi service from getWalletAuthApi, which is built on the app URL, not the
        // LqApi URL. The whole district list is passed on.
        Observable<BizResponse<List<DistrictResModel>>> observable = getWalletAuthApi().getAllAreas();
        NetUtil.subscribeBiz(observable, new HttpObserver<List<DistrictResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<DistrictResModel> districtResModels) {
                handleSuccess(districtResModels);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            public void handleSuccess(List<DistrictResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getServiceSiteInfo(ServiceSiteInfoResModel serviceSiteInfoResModel, final ResultCallback<SiteInfo> callback) {
        // The parameter type is named ServiceSiteInfoResModel, but it is serialized as the request
        // body; the reply is parsed as SiteInfo.
        Observable<BizResponse<SiteInfo>> observable = getWalletApi().getServiceSiteInfo(buildJsonBody(serviceSiteInfoResModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<SiteInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SiteInfo siteInfo) {
                handleSuccess(siteInfo);
            }

            public void handleSuccess(SiteInfo data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void bindTwinkle(BindTwinkleReqModel model, final ResultCallback<Object> callback) {
        // Sends the model to bindServiceAccount. Completion alone counts as success, and the reply
        // body is not read.
        Observable<BizResponse<Object>> observable = getWalletApi().bindServiceAccount(buildJsonBody(model));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void updateSiteInfo(SiteInfo siteInfo, final ResultCallback<Object> callback) {
        // The SiteInfo object itself is serialized as the body, not a separate request model, so
        // whatever JsonUtils emits for its fields is sent.
        Observable<BizResponse<Object>> observable = getWalletApi().updateServiceSiteInfo(buildJsonBody(siteInfo));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void getSiteInfoByKey(SiteInfoByKeyReqModel siteInfoByKeyReqModel, final ResultCallback<SiteInfo> callback) {
        // Looks up a site by key through getServiceSiteInfoByKey and returns the same SiteInfo
        // type as getServiceSiteInfo.
        Observable<BizResponse<SiteInfo>> observable = getWalletApi().getServiceSiteInfoByKey(buildJsonBody(siteInfoByKeyReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<SiteInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SiteInfo siteInfo) {
                handleSuccess(siteInfo);
            }

            public void handleSuccess(SiteInfo data) {
                callback.onSuccess(data);
            }
            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getRegisteredSite(RegisterSiteReqModel registerSiteReqModel, final ResultCallback<LoginResModel.LoginServiceSite> callback) {
        // Takes the same RegisterSiteReqModel type as registerSite but posts it to
        // registerServiceSiteByKey. The reply is the same LoginServiceSite type.
        Observable<BizResponse<LoginResModel.LoginServiceSite>> observable = getWalletApi().registerServiceSiteByKey(buildJsonBody(registerSiteReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<LoginResModel.LoginServiceSite>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginResModel.LoginServiceSite loginServiceSite) {
                handleSuccess(loginServiceSite);
            }

            public void handleSuccess(LoginResModel.LoginServiceSite data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getProviders(final ResultCallback<List<ProviderResModel>> callback) {
        // Second AreaApi call, alongside getDistricts. The provider list is taken from
        // getServiceProviders without a body and forwarded as is.
        Observable<BizResponse<List<ProviderResModel>>> observable = getWalletAuthApi().getServiceProviders();
        NetUtil.subscribeBiz(observable, new HttpObserver<List<ProviderResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<ProviderResModel> providerResModels) {
                handleSuccess(providerResModels);
            }

            public void handleSuccess(List<ProviderResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void sortServiceSites(ServiceSiteSortReqModel serviceSiteSortReqModel, final ResultCallback<ServiceSiteSortResModel> callback) {
        // Posts the sort order to sortServiceSiteList and returns the ServiceSiteSortResModel the
        // server sends back, not the order the caller sent.
        Observable<BizResponse<ServiceSiteSortResModel>> observable = getWalletApi().sortServiceSiteList(buildJsonBody(serviceSiteSortReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<ServiceSiteSortResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ServiceSiteSortResModel serviceSiteSortResModel) {
                handleSuccess(serviceSiteSortResModel);
            }

            public void handleSuccess(ServiceSiteSortResModel data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void readServiceSiteCheckInfo(ReadServiceSiteCheckInfoReqModel reqModel, final ResultCallback<Object> callback) {
        // Marks site check information as read through readServiceSiteCheckInfo. Success comes
        // from onComplete with a placeholder.
        Observable<BizResponse<Object>> observable = getWalletApi().readServiceSiteCheckInfo(buildJsonBody(reqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }
    public void getAddresses(AddressReqModel reqModel, final ResultCallback<List<AddressResModel>> callback) {
        // Passes type 5 to getAccountApiWithType, which hands it to NetUtil.createService together
        // with the app URL. The AddressResModel list from getAreaByCode is forwarded unchanged.
        Observable<BizResponse<List<AddressResModel>>> observable = getAccountApiWithType(5).getAreaByCode(buildJsonBody(reqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<List<AddressResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<AddressResModel> addressResModels) {
                handleSuccess(addressResModels);
            }

            public void handleSuccess(List<AddressResModel> data) {
                callback.onSuccess(data);
            }
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 上传定位
     */
    public void uploadAmapRecords(List<AmapRecord> amapRecords, final ResultCallback<AmapRecordResModel> callback) {
        // Raw Map of identity headers, passed as an argument to uploadLocation, so this request
        // carries its own appName, userId, token, appVersion, systemVersion and package values.
        Map commonHeaders = new HashMap<>();
        commonHeaders.put("appName", "laiqu");
        try {
            // If getUserInfo() returns null, reading userId throws before either header is put, so
            // neither userId nor token is sent. If only getToken throws, userId is present and
            // token is absent. Either way the upload still goes out.
            commonHeaders.put("userId", AccountUtil.getInstance().getUserInfo().userId);
            commonHeaders.put("token", AccountUtil.getInstance().getToken());
        } catch (Exception e) {
            // The exception is only printed, and the caller is not told that headers are
            // incomplete.
            e.printStackTrace();
        }
        // appVersion is the fixed number 293 turned into text, not a value read from the installed
        // package.
        commonHeaders.put("appVersion", String.valueOf(293));
        // Joins a fixed prefix with the SDK level; on API level 29 the header reads android_29.
        commonHeaders.put("systemVersion", "android_" + Build.VERSION.SDK_INT);
        commonHeaders.put("package", "com.ixvoro.android.laiqu");
        // This observable emits AmapRecordResModel directly rather than a BizResponse, so it is
        // subscribed here with a plain Observer instead of through NetUtil.subscribeBiz.
        Observable<AmapRecordResModel> observable = getFileApi().uploadLocation(commonHeaders, buildJsonBody(amapRecords));
        Observer<AmapRecordResModel> subscriber = new Observer<AmapRecordResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(AmapRecordResModel amapRecordResModel) {
                handleSuccess(amapRecordResModel);
            }

            public void handleSuccess(AmapRecordResModel data) {
                // An exception thrown by the caller's own onSuccess is caught here and reported
                // through onError with code 8917. A caller can therefore see onError after its
                // onSuccess has started.
                try {
                    callback.onSuccess(data);
                } catch (Exception e) {
                    callback.onError(new NetException(e, 8917));
                }
            }
            @Override
            public void onError(Throwable e) {
                // An HTTP failure keeps the server's status, so a 500 response becomes a
                // NetException with code 500. Any other throwable gets 8917, including a failure
                // that has no HTTP response. onError is the only path that reaches the caller.
                callback.onError(new NetException(e, e instanceof HttpException ? ((HttpException) e).code() : 8917));
            }

            @Override
            public void onComplete() {

            }
        };

        // The request runs on the io scheduler and callbacks arrive on the Android main thread.
        // Disposal also unsubscribes on io, so cancelling from the main thread does not block it.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getShelves(final ResultCallback<List<String>> callback) {
        // Fetches shelf names as a plain list of strings from getShelves, with no request body.
        Observable<BizResponse<List<String>>> observable = getAccountApi().getShelves();
        NetUtil.subscribeBiz(observable, new HttpObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<String> strings) {
                handleSuccess(strings);
            }

            public void handleSuccess(List<String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void editShelf(ShelfEditReqModel model, final ResultCallback<List<String>> callback) {
        // Sends the edit to editShelves. The reply is parsed as a list of shelf name strings and
        // passed straight to the caller.
        Observable<BizResponse<List<String>>> observable = getAccountApi().editShelves(buildJsonBody(model));
        NetUtil.subscribeBiz(observable, new HttpObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<String> strings) {
                handleSuccess(strings);
            }

            public void handleSuccess(List<String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * * 同步
     * @param baseSyncReqModel {@link BaseSyncReqModel}
     * @param callback 返回结果{@link SyncExpressResModel}
     */
    public void syncExpress(BaseSyncReqModel baseSyncReqModel, final ResultCallback<SyncExpressResModel> callback) {
        // Posts the sync model to syncCompany and forwards the SyncExpressResModel. Merging it
        // into local data is left to the caller.
        Observable<BizResponse<SyncExpressResModel>> observable = getAccountApi().syncCompany(buildJsonBody(baseSyncReqModel));
        NetUtil.subscribeBiz(observable, new HttpObserver<SyncExpressResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SyncExpressResModel syncExpressResModel) {
                handleSuccess(syncExpressResModel);
            }

            public void handleSuccess(SyncExpressResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void addCooExp(AddCooExpReqModel addCooExpReqModel, final ResultCallback<Object> callback) {
        // The JSON body is built before subscribing, so a serialization failure in JsonUtils
        // surfaces here as an exception to the caller, not through onError.
        RequestBody requestBody = buildJsonBody(addCooExpReqModel);
        NetUtil.subscribeBiz(getAccountApi().companyCooperate(requestBody), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object resultModel = new Object();
                callback.onSuccess(resultModel);
            }
        });
    }


    public void removeCooExp(RemoveCooExpReqModel removeCooExpReqModel,  final ResultCallback<Object> callback) {
        // Same completion-only pattern as addCooExp, sent to unCooperate. The caller gets a new
        // Object on success.
        RequestBody requestBody = buildJsonBody(removeCooExpReqModel);
        NetUtil.subscribeBiz(getAccountApi().unCooperate(requestBody), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object resultModel = new Object();
                callback.onSuccess(resultModel);
            }
        });
    }


    public void sortCooExp(SortCooExpReqModel sortCooExpReqModel,  final ResultCallback<Object> callback) {
        // Posts the new order to sortCooperateCompany. Success is only the end of the stream; no
        // order is read back.
        RequestBody requestBody = buildJsonBody(sortCooExpReqModel);
        NetUtil.subscribeBiz(getAccountApi().sortCooperateCompany(requestBody), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object resultModel = new Object();
                callback.onSuccess(resultModel);
            }
        });
    }

    public void getAppConfig( final ResultCallback<OCRImgUploadConfig> callback) {
        // Reads the upload config from a fixed relative path through ImgUploadApi on the OSS base
        // URL. The reply is OCRImgUploadConfig itself, not a BizResponse, so a plain Observer is
        // used.
        Observable<OCRImgUploadConfig> netSource = getImageUploadApi().getUploadConfig("laiqu/sync/appconfig");
        Observer<OCRImgUploadConfig> netSubscriber = new Observer<OCRImgUploadConfig>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(OCRImgUploadConfig netResponse) {
                handleConfig(netResponse);
            }

            private void handleConfig(OCRImgUploadConfig netResponse) {
                // If the caller's onSuccess throws, it is called a second time with null. Callers
                // must accept null, and their code can run twice for a single reply.
                try {
                    callback.onSuccess(netResponse);
                } catch (Exception ex) {
                    callback.onSuccess( null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 8917 is reported when the failure carries no HTTP status
                int status = 8917;
                if (throwable instanceof HttpException) {
                    status = ((HttpException) throwable).code();
                }
                NetException e = new NetException(throwable, status);
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        };
        // Same scheduling as uploadAmapRecords: request on io, callbacks on the main thread.
        netSource
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netSubscriber);
    }


    public void uploadFile(String fileUrl, byte[] bmpBytes,  final ResultCallback<Object> callback) {
        // Delegates to the private uploadImage. That method executes the upload synchronously on
        // io and treats only status 200 as success.
        uploadImage(fileUrl, bmpBytes, callback);
    }


    public void getBillReceiver(BillReceiverReqModel billReceiverReqModel,  final ResultCallback<BillReceiverResModel> callback) {
        // Posts the bill receiver query to getBillReceiver on LaiquApi and forwards the single
        // BillReceiverResModel through deliver.
        RequestBody requestBody = buildJsonBody(billReceiverReqModel);
        NetUtil.subscribeBiz(getAccountApi().getBillReceiver(requestBody), new HttpObserver<BillReceiverResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(BillReceiverResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(BillReceiverResModel value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void getBatchBillReceiver(BatchBillReceiverReqModel billReceiverReqModel,  final ResultCallback<List<BillReceiverResModel>> callback) {
        RequestBody requestBody = buildJsonBody(billReceiverReqModel);
        // Passes type 180 to getAccountApiWithType. The batch model goes to getBatchBillReceiver
        // and the resulting list is forwarded from onNext.
        NetUtil.subscribeBiz(getAccountApiWithType(180).getBatchBillReceiver(requestBody), new HttpObserver<List<BillReceiverResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<BillReceiverResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<BillReceiverResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getBillIntercepts(BillInterceptReqModel billInterceptReqModel, int type,  final ResultCallback<List<BillInterceptResModel>> callback) {
        RequestBody requestBody = buildJsonBody(billInterceptReqModel);
        // The caller chooses the type given to getSmsApiWithType, a BillApi service on the LqApi
        // URL. The list from getBillProductInfos is passed on.
        NetUtil.subscribeBiz(getSmsApiWithType(type).getBillProductInfos(requestBody), new HttpObserver<List<BillInterceptResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<BillInterceptResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<BillInterceptResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void getVirtualNumber(VirtualNumberReqModel virtualNumberReqModel,  final ResultCallback<String> callback) {
        RequestBody requestBody = buildJsonBody(virtualNumberReqModel);
        // The virtual number arrives as a bare String payload and is forwarded without parsing.
        NetUtil.subscribeBiz(getSmsApi().getVirtualNumber(requestBody), new HttpObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(String netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(String value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void getCallRecords(CallRecordsReqModel callRecordsReqModel,  final ResultCallback<List<CallRecordsResModel>> callback) {
        RequestBody requestBody = buildJsonBody(callRecordsReqModel);
        // Posts to queryCourierAxb on BillApi and forwards the list of call records.
        NetUtil.subscribeBiz(getSmsApi().queryCourierAxb(requestBody), new HttpObserver<List<CallRecordsResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<CallRecordsResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<CallRecordsResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void getCount( final ResultCallback<Integer> callback) {
        // Calls getWaitNoticeSwitch with no body and forwards its Integer payload as the result,
        // whatever the method's name suggests.
        NetUtil.subscribeBiz(getAccountApi().getWaitNoticeSwitch(), new HttpObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(Integer netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(Integer value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void addNewCustomer(NewCustomerReqModel newCustomerReqModel,  final ResultCallback<NewCustomerResModel> callback) {
        RequestBody requestBody = buildJsonBody(newCustomerReqModel);
        // Type 1 goes to getAccountApiWithType and the model is posted to checkNewCustomer. The
        // NewCustomerResModel is forwarded as is.
        NetUtil.subscribeBiz(getAccountApiWithType(1).checkNewCustomer(requestBody), new HttpObserver<NewCustomerResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(NewCustomerResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(NewCustomerResModel value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void getVoiceSwitches( final ResultCallback<List<VoiceSwitchModel>> callback) {
        // Reads the pickup voice switches from getPickupVoiceSwitch with no body, as a list of
        // VoiceSwitchModel.
        NetUtil.subscribeBiz(getAccountApi().getPickupVoiceSwitch(), new HttpObserver<List<VoiceSwitchModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<VoiceSwitchModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<VoiceSwitchModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void updateVoiceSwitch(VoiceSwitchModel voiceSwitchModel,  final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(voiceSwitchModel);
        // Sends one VoiceSwitchModel to setPickupVoiceSwitch. The same model type is read back by
        // getVoiceSwitches, and success is reported from onComplete.
        NetUtil.subscribeBiz(getAccountApi().setPickupVoiceSwitch(requestBody), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onComplete() {
                Object netResponse = new Object();
                callback.onSuccess(netResponse);
            }
        });
    }


    public void getVicunaInfo(long branchId, final ResultCallback<VicunaResModel> callback) {
        // Only the branch id is sent, wrapped in a BaseSyncReqModel.
        BaseSyncReqModel reqModel = new BaseSyncReqModel(branchId);
        RequestBody requestBody = buildJsonBody(reqModel);
        // Uses subscribeBizOnIo instead of subscribeBiz. The observer is typed String because the
        // payload arrives encoded, and deliver turns it into VicunaResModel.
        NetUtil.subscribeBizOnIo(getAccountApi().syncRi(requestBody), new HttpObserver<String>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(String syncResponseModel) {
                deliver(syncResponseModel);
            }

            // The response is decrypted with the first 16 characters of the user id before parsing.
            private void deliver(String ri) {
                UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
                // Without a logged-in user there is no key to decrypt with, so the caller gets
                // null rather than an error.
                if (userInfo == null) {
                    callback.onSuccess(null);
                    return;
                }
                // CodecUtil.decode turns the payload text into bytes, and bytesToString turns them
                // back into the text that decrypt expects.
                byte[] mwd = CodecUtil.decode(ri);
                // userId must have at least 16 characters; a shorter one makes substring throw
                // inside onNext.
                String key = CipherUtil.decrypt(userInfo.userId.substring(0, 16), CipherUtil.bytesToString(mwd));
                // The decrypted text is parsed as JSON into VicunaResModel.
                VicunaResModel vicunaResModel = JsonUtils.fromJson(key, VicunaResModel.class);
                callback.onSuccess(vicunaResModel);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same request model as getBatchBillReceiver. Here the caller chooses the API type, and the
     * getBillInfo endpoint is used.
     */
    public void getBatchBillReceiverByType(BatchBillReceiverReqModel billReceiverReqModel, int type,  final ResultCallback<List<BillReceiverResModel>> callback) {
        RequestBody requestBody = buildJsonBody(billReceiverReqModel);
        // Caller-supplied type, BatchBillReceiverReqModel body, getBillInfo endpoint. The
        // List<BillReceiverResModel> from onNext goes to the caller.
        NetUtil.subscribeBiz(getAccountApiWithType(type).getBillInfo(requestBody), new HttpObserver<List<BillReceiverResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<BillReceiverResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<BillReceiverResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getInBoundGoods(InBoundReqModel inBoundReqModel,  final ResultCallback<List<StoreGoodsResModel>> callback) {
        RequestBody requestBody = buildJsonBody(inBoundReqModel);
        // Posts InBoundReqModel to storeGoods and forwards the list of StoreGoodsResModel.
        // getInBoundWaybills sends the same model type to a different endpoint.
        NetUtil.subscribeBiz(getAccountApi().storeGoods(requestBody), new HttpObserver<List<StoreGoodsResModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(List<StoreGoodsResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<StoreGoodsResModel> value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadImage2Sp(UploadImage2SPReqModel uploadImage2SPReqModel,  final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(uploadImage2SPReqModel);
        // Sends the OCR image model to uploadOcrImg. Only completion is reported, with a
        // placeholder Object.
        NetUtil.subscribeBiz(getAccountApi().uploadOcrImg(requestBody), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object netBaseResModel) {

            }

            @Override
            public void onComplete() {
                Object netResponse = new Object();
                callback.onSuccess(netResponse);
            }
        });
    }

    public void getPossibleReceiverLast4(PossibleReceiverLast4ReqModel possibleReceiverLast4ReqModel, final ResultCallback<PossibleReceiverLast4ResModel> callback) {
        RequestBody requestBody = buildJsonBody(possibleReceiverLast4ReqModel);
        // Type 2 goes to getAccountApiWithType. The PossibleReceiverLast4ResModel is forwarded
        // from onNext.
        NetUtil.subscribeBiz(getAccountApiWithType(2).getPossibleReceiverLast4(requestBody), new HttpObserver<PossibleReceiverLast4ResModel>() {
            @Override
            protected void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            private void deliver(PossibleReceiverLast4ResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onNext(PossibleReceiverLast4ResModel value) {
                deliver(value);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadSecretPhoneSwitch(SecretPhoneSwitchUploadReqModel secretPhoneSwitchUploadReqModel, final ResultCallback<Object> callback) {
        RequestBody requestBody = buildJsonBody(secretPhoneSwitchUploadReqModel);
        // Uploads the secret-phone switch state to uploadEncryptPhoneStatus. Completion alone
        // counts as success.
        NetUtil.subscribeBiz(getAccountApi().uploadEncryptPhoneStatus(requestBody), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext( Object netBaseResModel) {

            }

            @Override
            public void onComplete() {
                Object netResponse = new Object();
                callback.onSuccess(netResponse);
            }
        });
    }

    public void getPhoneSingle(PhoneSingleGetReqModel phoneSingleGetReqModel,  final ResultCallback<PhoneSingleGetResModel> callback) {
        RequestBody requestBody = buildJsonBody(phoneSingleGetReqModel);
        // Posts to getBillRealMobile and forwards the PhoneSingleGetResModel through deliver.
        NetUtil.subscribeBiz(getAccountApi().getBillRealMobile(requestBody), new HttpObserver<PhoneSingleGetResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(PhoneSingleGetResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(PhoneSingleGetResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getReceiverName(ReceiverNameReqModel receiverNameReqModel,  final ResultCallback<ReceiverNameResModel> callback) {
        RequestBody requestBody = buildJsonBody(receiverNameReqModel);
        // Type 1 goes to getAccountApiWithType and the model to getReceiverName. The result is
        // forwarded as is.
        NetUtil.subscribeBiz(getAccountApiWithType(1).getReceiverName(requestBody), new HttpObserver<ReceiverNameResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(ReceiverNameResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(ReceiverNameResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadReceiverGunVer(ReceiverGunVerReqModel receiverGunVerReqModel, String path,  final ResultCallback<BillReceiverResModel> callback) {
        RequestBody requestBody = buildJsonBody(receiverGunVerReqModel);
        // Temporary file path: the app's external files directory, a file subfolder, and the
        // current time in milliseconds plus .jpg as the name.
        String filePath = AppConfig.getContext().getExternalFilesDir(null).getPath() + File.separator + "file" + File.separator + DateTime.now().getMillis() + ".jpg";
        // The log lines around compression record start and end times in milliseconds; the format
        // text reads as quality compression start and end.
        AppLog.log("Http", String.format("质量压缩开始：%s", DateTime.now().getMillis()));
        // Decodes the image at path and writes it to filePath at quality 80, on the calling thread
        // and before any network work, so the caller waits for the compression.
        FileUtils.compressImage(filePath, BitmapFactory.decodeFile(path), 80);
        AppLog.log("Http", String.format("质量压缩结束：%s", DateTime.now().getMillis()));

        final File bmpFile = new File(filePath);
        // The compressed temp file, not the image at path, is streamed as the part body with media
        // type image/jpg.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/jpg"), bmpFile);
        // The multipart field is named file and carries the temp file's name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", bmpFile.getName(), imgBody);

        // The JSON fields and the image part are sent together to getYtks. The reply is a
        // BillReceiverResModel, forwarded from onNext.
        NetUtil.subscribeBiz(getAccountApi().getYtks(requestBody, part), new HttpObserver<BillReceiverResModel>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(BillReceiverResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(BillReceiverResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {
                // The temp file is removed only when the stream completes. After an error or a
                // dispose it stays on disk.
                FileUtils.delete(filePath);
            }
        });
    }

    public void getScanPickup(ScanPickupReqModel scanPickupReqModel,  final ResultCallback<PickupResModel> callback) {
        RequestBody requestBody = buildJsonBody(scanPickupReqModel);
        // Posts the scan model to optionalPickup and returns the PickupResModel through deliver.
        NetUtil.subscribeBiz(getAccountApi().optionalPickup(requestBody), new HttpObserver<PickupResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(PickupResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(PickupResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getScanSelectPickup(ScanSelectPickupReqModel scanSelectPickupReqModel,  final ResultCallback<SelectPickupResModel> callback) {
        RequestBody requestBody = buildJsonBody(scanSelectPickupReqModel);
        // Posts to confirmPickup, the confirming step after getScanPickup, and forwards the
        // SelectPickupResModel.
        NetUtil.subscribeBiz(getAccountApi().confirmPickup(requestBody), new HttpObserver<SelectPickupResModel>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(SelectPickupResModel netResponse) {
                deliver(netResponse);
            }

            private void deliver(SelectPickupResModel netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getPickupList(PickupListReqModel pickupListReqModel,  final ResultCallback<List<PickupListResModel>> callback) {
        RequestBody requestBody = buildJsonBody(pickupListReqModel);
        // Posts the filter model to getPickupList and forwards the list unchanged.
        NetUtil.subscribeBiz(getAccountApi().getPickupList(requestBody), new HttpObserver<List<PickupListResModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<PickupListResModel> netResponse) {
                deliver(netResponse);
            }

            private void deliver(List<PickupListResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getPickupGoods(PickupGoodsReqModel pickupGoodsReqModel,  final ResultCallback<List<PhonePickupResModel>> callback) {
        RequestBody requestBody = buildJsonBody(pickupGoodsReqModel);
        // Posts to pickupGoods. The reply is a list of PhonePickupResModel, the same element type
        // batchPickup returns.
        NetUtil.subscribeBiz(getAccountApi().pickupGoods(requestBody), new HttpObserver<List<PhonePickupResModel>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void handleError(NetException ex) {
                callback.onError(ex);
            }

            @Override
            public void onNext(List<PhonePickupResModel> netResponse) {
                deliver(netResponse);
            }

            private void deliver(List<PhonePickupResModel> netResponse) {
                callback.onSuccess(netResponse);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void batchPickup(BatchPickupReqModel reqModel, final ResultCallback<List<PhonePickupResModel>> callback) {
        // The observer is typed Object, so subscribeBiz accepts any payload, and the list type is
        // applied by a cast in onNext.
        NetUtil.subscribeBiz(getAccountApi().batchPickupGoods(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            // onComplete does nothing here. If the stream completes without emitting, the callback
            // gets neither onSuccess nor onError. This applies to every method that reports from
            // onNext.
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                // The cast is unchecked: generic types are erased, so only the outer List is
                // checked here and a wrong element type appears later in the caller.
                List<PhonePickupResModel> result = (List<PhonePickupResModel>) o;
                callback.onSuccess(result);
            }
        });
    }

    public void photoPickup(PhotoPickupReqModel model, final ResultCallback<PickupResModel> callback) {
        // Posts to photoPickup. The payload is cast to PickupResModel, so another type throws
        // ClassCastException inside onNext instead of reaching handleError.
        NetUtil.subscribeBiz(getAccountApi().photoPickup(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                PickupResModel result = (PickupResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void photoSelectPickup(PhotoSelectPickupReqModel model, final ResultCallback<SelectPickupResModel> callback) {
        // Posts to confirmPhotoPickup, the photo counterpart of getScanSelectPickup, and casts the
        // payload to SelectPickupResModel.
        NetUtil.subscribeBiz(getAccountApi().confirmPhotoPickup(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                SelectPickupResModel result = (SelectPickupResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void batchPhotoPickup(BatchPhotoPickupReqModel model, final ResultCallback<List<PickupResModel>> callback) {
        // Type 60 goes to getAccountApiWithType for batchPhotoPickupGoods. The reply is cast to a
        // list of PickupResModel.
        NetUtil.subscribeBiz(getAccountApiWithType(60).batchPhotoPickupGoods(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<PickupResModel> result = (List<PickupResModel>) o;
                callback.onSuccess(result);
            }
        });
    }

    public Observable<BizResponse<OutboundPhotoOssResModel>> outboundPhotoOss(WaybillDetailReqModel params) {
        // Returns the raw observable without subscribing. The caller subscribes, and because its
        // Disposable never reaches disposables, disposeAll cannot cancel it.
        return getAccountApi().getPhotoPickupUrl(buildJsonBody(params));
    }

    public Call<ResponseBody> uploadImage(String url, byte[] fileBytes) {
        // Returns an unexecuted Retrofit Call for putImage with the bytes as
        // application/octet-stream. The caller must execute or enqueue it, and it is not tracked
        // in disposables.
        return getImageUploadApi().putImage(url, buildOctetStreamBody(fileBytes));
    }

    public void scanPickup(ScanPickupReqModel reqModel, final ResultCallback<List<WaybillListItemResModel>> callback) {
        // Looks up waybills by scanned bill through searchRemindByScanBill and casts the reply to
        // a list of WaybillListItemResModel.
        NetUtil.subscribeBiz(getAccountApi().searchRemindByScanBill(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<WaybillListItemResModel> result = (List<WaybillListItemResModel>) o;
                callback.onSuccess(result);
            }
        });
    }

    public void waybillList(WaybillListReqModel reqModel, final ResultCallback<WaybillListResModel> callback) {
        // Type 30 goes to getAccountApiWithType for listGoods. The reply is cast to
        // WaybillListResModel, the same type searchBills returns.
        NetUtil.subscribeBiz(getAccountApiWithType(30).listGoods(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaybillListResModel result = (WaybillListResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void queryStatus(final ResultCallback<Boolean> callback) {
        // No body. The getPickupTimeQuerySwitch payload is cast to Boolean, so a numeric flag from
        // the server throws ClassCastException instead of converting.
        NetUtil.subscribeBiz(getAccountApi().getPickupTimeQuerySwitch(), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                Boolean result = (Boolean) o;
                callback.onSuccess(result);
            }
        });
    }

    public void waybillDetail(final WaybillDetailReqModel reqModel, final ResultCallback<WaybillDetailResModel> callback) {
        // Served by LaiquApi2 through getWalletApi rather than LaiquApi, unlike the other waybill
        // calls nearby. The payload is cast to WaybillDetailResModel.
        NetUtil.subscribeBiz(getWalletApi().getWaybillDetail(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaybillDetailResModel result = (WaybillDetailResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void storeGoods(StoreGoodsReqModel reqModel, final ResultCallback<BillStatusResModel> callback) {
        // Posts StoreGoodsReqModel to editBillInfo and casts the reply to BillStatusResModel.
        NetUtil.subscribeBiz(getAccountApi().editBillInfo(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                BillStatusResModel result = (BillStatusResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    public void searchBills(BillSearchReqModel reqModel, final ResultCallback<WaybillListResModel> callback) {
        // Posts the search model to searchBills. The reply has the same WaybillListResModel shape
        // as waybillList.
        NetUtil.subscribeBiz(getAccountApi().searchBills(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaybillListResModel result = (WaybillListResModel) o;
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The emitted value is cast to Boolean. A payload of another type throws ClassCastException
     * inside onNext instead of reaching onError through handleError.
     */
    public void checkWaybill(WaybillDetailReqModel reqModel, final ResultCallback<Boolean> callback) {
        // Posts to checkBillInstorage and passes the Boolean on.
        NetUtil.subscribeBiz(getAccountApi().checkBillInstorage(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                Boolean result = (Boolean) o;
                callback.onSuccess(result);
            }
        });
    }

    public void logisticsDetails(WaybillDetailReqModel reqModel, final ResultCallback<LogisticsDetailsModel> callback) {
        // Fetches the order trace through getOrderTrace and casts it to LogisticsDetailsModel.
        NetUtil.subscribeBiz(getAccountApi().getOrderTrace(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onNext(Object o) {
                LogisticsDetailsModel result = (LogisticsDetailsModel) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void beforeCall(BeforeCallReqModel reqModel, final ResultCallback<Object> callback) {
        // Uploads call details to uploadCallInfo before a call is made. The reply body is dropped.
        NetUtil.subscribeBiz(getAccountApi().uploadCallInfo(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
                // Success is reported here rather than in onNext, because this request's payload
                // is ignored. RxJava never calls onComplete after an error, so onSuccess and
                // onError cannot both fire for one beforeCall.
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    public void waybillOperate(WaybillDetailReqModel reqModel, final ResultCallback<WaybillOperateResModel> callback) {
        // Fetches the operation record for a waybill through getOperateRecord and casts it to
        // WaybillOperateResModel.
        NetUtil.subscribeBiz(getAccountApi().getOperateRecord(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onNext(Object o) {
                WaybillOperateResModel result = (WaybillOperateResModel) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void billHistory(BillHistoryReqModel reqModel, final ResultCallback<List<WaybillListItemResModel>> callback) {
        // Posts to searchHistoryData. The reply uses the same list element type as scanPickup and
        // the overtime and urge lists.
        NetUtil.subscribeBiz(getAccountApi().searchHistoryData(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<WaybillListItemResModel> result = (List<WaybillListItemResModel>) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void todayOperate(final ResultCallback<TodayOperateResModel> callback) {
        // No body. The counts from getTodayOperateCounts are cast to TodayOperateResModel.
        NetUtil.subscribeBiz(getAccountApi().getTodayOperateCounts(), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                TodayOperateResModel model = (TodayOperateResModel) o;
                callback.onSuccess(model);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void monthOperate(MonthOperateReqModel reqModel, final ResultCallback<List<MonthOperateResModel>> callback) {
        // Posts the month model and casts the reply to a list of MonthOperateResModel. The cast
        // checks only the List itself.
        NetUtil.subscribeBiz(getAccountApi().getMonthOperateCounts(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<MonthOperateResModel> models = (List<MonthOperateResModel>) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void monthOperateTotal(TimePeriodsReqModel reqModel, final ResultCallback<MonthOperateTotalResModel> callback) {
        // Sends TimePeriodsReqModel to getOperateCountsByDay. periodOperateTotal sends the same
        // model type to a different endpoint and gets the same result type back.
        NetUtil.subscribeBiz(getAccountApi().getOperateCountsByDay(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                MonthOperateTotalResModel models = (MonthOperateTotalResModel) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void periodOperateTotal(TimePeriodsReqModel reqModel, final ResultCallback<MonthOperateTotalResModel> callback) {
        // Same request and result types as monthOperateTotal, but sent to
        // getOperateCountsByExpress, so the totals come back grouped differently.
        NetUtil.subscribeBiz(getAccountApi().getOperateCountsByExpress(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                MonthOperateTotalResModel models = (MonthOperateTotalResModel) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void templateList(TemplateListReqModel reqModel, final ResultCallback<List<MessageTemplate>> callback) {
        // Posts to getTemplateList and casts the reply to a list of MessageTemplate.
        NetUtil.subscribeBiz(getAccountApi().getTemplateList(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<MessageTemplate> models = (List<MessageTemplate>) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void defaultTemplate(DefaultTemplateReqModel reqModel, final ResultCallback<MessageTemplate> callback) {
        // Posts to getDefaultTemplate and casts the reply to a single MessageTemplate.
        NetUtil.subscribeBiz(getAccountApi().getDefaultTemplate(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                MessageTemplate models = (MessageTemplate) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void statistics(final ResultCallback<StatisticsResponse> callback) {
        // No body. The reply of getTodayMessageCounts is cast to StatisticsResponse.
        NetUtil.subscribeBiz(getAccountApi().getTodayMessageCounts(), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                StatisticsResponse response = (StatisticsResponse) o;
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void phoneBatchModify(PhoneBatchModifyReqModel reqModel, final ResultCallback<List<SmsSendResModel>> callback) {
        // Posts the phone changes to editBillReceiverPhone. The reply is a list of
        // SmsSendResModel, the same type the SMS send calls return.
        NetUtil.subscribeBiz(getAccountApi().editBillReceiverPhone(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<SmsSendResModel> models = (List<SmsSendResModel>) o;
                callback.onSuccess(models);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void smsSignSetting(SmsSignSettingReqModel reqModel, final ResultCallback<Object> callback) {
        // Sends the signature setting to setSignature. queryText reads it back, and this call only
        // reports completion.
        NetUtil.subscribeBiz(getAccountApi().setSignature(buildJsonBody(reqModel)), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void queryText(final ResultCallback<String> callback) {
        // No body. The getSignature payload is cast to String, the value smsSignSetting writes.
        NetUtil.subscribeBiz(getAccountApi().getSignature(), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                String text = (String) o;
                callback.onSuccess(text);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void lastMsgCount(final ResultCallback<LastMsgCountModel> callback) {
        // No body. The getSendRemainder reply is cast to LastMsgCountModel.
        NetUtil.subscribeBiz(getAccountApi().getSendRemainder(), new HttpObserver<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                LastMsgCountModel model = (LastMsgCountModel) o;
                callback.onSuccess(model);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void waitNotify(WaitNotifyReqModel reqModel, final ResultCallback<WaitNotifyListResModel> callback, int accountApiType) {
        // The API type is the caller's third argument, passed to getAccountApiWithType, and the
        // model goes to searchWaitSendSms. Note the argument order: the callback comes before the
        // type.
        NetUtil.subscribeBiz(getAccountApiWithType(accountApiType).searchWaitSendSms(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                WaitNotifyListResModel result = (WaitNotifyListResModel) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void waitNotifySend(WaitNotifySendReqModel reqModel, final ResultCallback<List<SmsSendResModel>> callback) {
        // Posts the send request to sendWaitSms. The per-message results come back as a list of
        // SmsSendResModel.
        NetUtil.subscribeBiz(getAccountApi().sendWaitSms(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<SmsSendResModel> result = (List<SmsSendResModel>) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void resendFail(ResendFailReqModel reqModel, final ResultCallback<List<SmsSendResModel>> callback) {
        // Posts to resendFailSms and casts the reply to the same list type as waitNotifySend.
        NetUtil.subscribeBiz(getAccountApi().resendFailSms(buildJsonBody(reqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                List<SmsSendResModel> result = (List<SmsSendResModel>) o;
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void saveTemplateSequence(TemplateSequenceReqModel model, final ResultCallback<Object> callback) {
        // Posts the template order to editTemplateSort. Success comes from onComplete with a
        // placeholder.
        NetUtil.subscribeBiz(getAccountApi().editTemplateSort(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }


    public void checkTemplateBatchExist(TemplateBatchExistReqModel model, final ResultCallback<TemplateBatchExistResModel> callback) {
        // Type 1 goes to getAccountApiWithType for checkTemplateBatchExist. The observer is typed,
        // so no cast is needed.
        NetUtil.subscribeBiz(getAccountApiWithType(1).checkTemplateBatchExist(buildJsonBody(model)), new HttpObserver<TemplateBatchExistResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TemplateBatchExistResModel data) {
                deliverResult(data);
            }

            public void deliverResult(TemplateBatchExistResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void sendSms(SmsSendReqModel model, final ResultCallback<List<SmsSendResModel>> callback) {
        // Sets uptoStandard to true on the caller's own model before serializing. The flag stays
        // true on that object afterwards, and any value the caller set is replaced.
        model.uptoStandard=true;
        NetUtil.subscribeBiz(getAccountApi().sendSms(buildJsonBody(model)), new HttpObserver<List<SmsSendResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<SmsSendResModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<SmsSendResModel> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchOpenService(RunOutAccountReqModel model, final ResultCallback<UserInfo.OpenService> callback) {
        // Posts to getArrearsShareAccount and forwards the nested UserInfo.OpenService type.
        NetUtil.subscribeBiz(getAccountApi().getArrearsShareAccount(buildJsonBody(model)), new HttpObserver<UserInfo.OpenService>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserInfo.OpenService data) {
                deliverResult(data);
            }

            public void deliverResult(UserInfo.OpenService result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchSensitiveWords(long version, final ResultCallback<SyncSensitiveWordResModel> callback) {
        // Wraps the caller's version number in SyncSensitiveWordReqModel before posting to
        // getSensitiveWords.
        SyncSensitiveWordReqModel m = new SyncSensitiveWordReqModel(version);
        NetUtil.subscribeBiz(getAccountApi().getSensitiveWords(buildJsonBody(m)), new HttpObserver<SyncSensitiveWordResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SyncSensitiveWordResModel data) {
                deliverResult(data);
            }

            public void deliverResult(SyncSensitiveWordResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchCommunicationTemplate(final ResultCallback<TemplateCheckResModel> callback) {
        // No body. The TemplateCheckResModel from checkTemplate is forwarded from onNext.
        NetUtil.subscribeBiz(getAccountApi().checkTemplate(), new HttpObserver<TemplateCheckResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TemplateCheckResModel data) {
                deliverResult(data);
            }

            public void deliverResult(TemplateCheckResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchPackageList(PackageListReqModel model, final ResultCallback<List<PackageListModel>> callback) {
        // Uses LaiquApi2 for getAllPackageList and forwards the list of PackageListModel.
        NetUtil.subscribeBiz(getWalletApi().getAllPackageList(buildJsonBody(model)), new HttpObserver<List<PackageListModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<PackageListModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<PackageListModel> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchRechargeHistory(OrderHistoryRequest request, final ResultCallback<RechargeHistoryModel> callback) {
        // Posts the history request to getRechargeOrderList on LaiquApi2 and forwards
        // RechargeHistoryModel.
        NetUtil.subscribeBiz(getWalletApi().getRechargeOrderList(buildJsonBody(request)), new HttpObserver<RechargeHistoryModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(RechargeHistoryModel data) {
                deliverResult(data);
            }

            public void deliverResult(RechargeHistoryModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchOrderStatus(OrderStatusRequest request, final ResultCallback<OrderStatusResponse> callback) {
        // Posts to getRechargeStatus and forwards the OrderStatusResponse unchanged.
        NetUtil.subscribeBiz(getWalletApi().getRechargeStatus(buildJsonBody(request)), new HttpObserver<OrderStatusResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(OrderStatusResponse data) {
                deliverResult(data);
            }

            public void deliverResult(OrderStatusResponse result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void syncCareSysUser(BaseSyncReqModel model, final ResultCallback<CareSyncSysUserResModel> callback) {
        // Sync call that sends a BaseSyncReqModel to getLatestSysUserData and forwards
        // CareSyncSysUserResModel. Applying the data locally is the caller's job.
        NetUtil.subscribeBiz(getWalletApi().getLatestSysUserData(buildJsonBody(model)), new HttpObserver<CareSyncSysUserResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CareSyncSysUserResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CareSyncSysUserResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void syncCareCustomer(BaseSyncReqModel model, final ResultCallback<CareSyncCustomerResModel> callback) {
        // Same sync pattern for customers, through getLatestCustomerData.
        NetUtil.subscribeBiz(getWalletApi().getLatestCustomerData(buildJsonBody(model)), new HttpObserver<CareSyncCustomerResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CareSyncCustomerResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CareSyncCustomerResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void syncCareCustomerTag(BaseSyncReqModel model, final ResultCallback<CareSyncCustomerTagResModel> callback) {
        // Same sync pattern for customer tags, through getLatestCustomerTagData.
        NetUtil.subscribeBiz(getWalletApi().getLatestCustomerTagData(buildJsonBody(model)), new HttpObserver<CareSyncCustomerTagResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CareSyncCustomerTagResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CareSyncCustomerTagResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }



    public void fetchTags(final ResultCallback<List<Tag>> callback) {
        // No body. The full tag list from getTagList is forwarded as entity Tag objects.
        NetUtil.subscribeBiz(getWalletApi().getTagList(), new HttpObserver<List<Tag>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<Tag> data) {
                deliverResult(data);
            }

            public void deliverResult(List<Tag> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void createCustomer(CreateCustomerReqModel req, final ResultCallback<CreateCustomerResModel> callback) {
        // Posts to addCustomer and returns CreateCustomerResModel from onNext, unlike
        // updateCustomer and deleteCustomer, which only report completion.
        NetUtil.subscribeBiz(getWalletApi().addCustomer(buildJsonBody(req)), new HttpObserver<CreateCustomerResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CreateCustomerResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CreateCustomerResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void updateCustomer(UpdateCustomerReqModel req, final ResultCallback<Object> callback) {
        // Posts to editCustomerDetail. The reply body is dropped and success comes with a
        // placeholder.
        NetUtil.subscribeBiz(getWalletApi().editCustomerDetail(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void deleteCustomer(DeleteCustomerReqModel req, final ResultCallback<Object> callback) {
        // Posts to deleteCustomer. Completion only, with nothing removed locally here.
        NetUtil.subscribeBiz(getWalletApi().deleteCustomer(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void createTag(CreateTagReqModel req, final ResultCallback<CreateTagResModel> callback) {
        // Posts to addTag and forwards CreateTagResModel.
        NetUtil.subscribeBiz(getWalletApi().addTag(buildJsonBody(req)), new HttpObserver<CreateTagResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CreateTagResModel data) {
                deliverResult(data);
            }

            public void deliverResult(CreateTagResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void updateTag(UpdateTagReqModel req, final ResultCallback<Object> callback) {
        // Posts to editTag. Success comes from onComplete.
        NetUtil.subscribeBiz(getWalletApi().editTag(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void deleteTag(DeleteTagReqModel req, final ResultCallback<Object> callback) {
        // Posts to deleteTag. Success comes from onComplete.
        NetUtil.subscribeBiz(getWalletApi().deleteTag(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void updateOrderTags(OrderTagReqModel req, final ResultCallback<Object> callback) {
        // Despite the method's name, the model goes to sortTags. Success comes from onComplete.
        NetUtil.subscribeBiz(getWalletApi().sortTags(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchSignInList(final ResultCallback<List<SignInResModel>> callback) {
        // No body. The list from getSignHistory is forwarded from onNext.
        NetUtil.subscribeBiz(getWalletApi().getSignHistory(), new HttpObserver<List<SignInResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<SignInResModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<SignInResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchTemplateReject(TemplateRejectResModel req, final ResultCallback<TemplateRejectResModel> callback) {
        // The request and reply share the TemplateRejectResModel type. The model is sent to
        // addRejectTemplate and the server's version is returned.
        NetUtil.subscribeBiz(getWalletApi().addRejectTemplate(buildJsonBody(req)), new HttpObserver<TemplateRejectResModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TemplateRejectResModel data) {
                deliverResult(data);
            }

            public void deliverResult(TemplateRejectResModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void reviseTemplate(TemplateRejectResModel req, final ResultCallback<Object> callback) {
        // Sends the same model type to editRejectTemplate. Success comes from onComplete with a
        // placeholder.
        NetUtil.subscribeBiz(getWalletApi().editRejectTemplate(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void withdrawTemplate(TemplateRejectResModel req, final ResultCallback<Object> callback) {
        // Sends the model to deleteRejectTemplate. Completion only.
        NetUtil.subscribeBiz(getWalletApi().deleteRejectTemplate(buildJsonBody(req)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchPeerBusinessStatus(final PeerBusinessReqModel guoGuoType, final ResultCallback<Integer> callback) {
        // Posts to openPeerBusiness and reports an int derived from the payload rather than the
        // payload itself.
        NetUtil.subscribeBiz(getAccountApi().openPeerBusiness(buildJsonBody(guoGuoType)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
                // non-integer results fall back to 1
                int signValue = 1;
                // Examples: Integer 0 gives 0, Integer 2 gives 2, null gives 1, and a Double 2.0
                // gives 1, because instanceof fails for both null and Double.
                if (result instanceof Integer) {
                    signValue = (int) result;
                }

                callback.onSuccess(signValue);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void updatePeerBusiness(PeerBusinessReqModel model, final ResultCallback<Object> callback) {
        // Posts the model to closePeerBusiness. Completion only.
        NetUtil.subscribeBiz(getAccountApi().closePeerBusiness(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchPendingCount(final ResultCallback<Integer> callback) {
        // No body. The Integer from getGuoGuoStatus is forwarded as the count.
        NetUtil.subscribeBiz(getAccountApi().getGuoGuoStatus(), new HttpObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Integer data) {
                deliverResult(data);
            }

            public void deliverResult(Integer count) {
                callback.onSuccess(count);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void sendWxNotify(WxNotifyReqModel model, final ResultCallback<Object> callback) {
        // Sends the model to setMsgSwitchStatus. fetchIntegerSetting reads the same switch back.
        NetUtil.subscribeBiz(getAccountApi().setMsgSwitchStatus(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchIntegerSetting(final ResultCallback<Integer> callback) {
        // No body. The Integer from getMsgSwitchStatus is forwarded as it is.
        NetUtil.subscribeBiz(getAccountApi().getMsgSwitchStatus(), new HttpObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Integer data) {
                deliverResult(data);
            }

            public void deliverResult(Integer flag) {
                callback.onSuccess(flag);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void fetchPeerBusinessList(final ResultCallback<List<PeerBusinessToGuoGuoResModel>> callback) {
        // No body. The list from getPeerBusinessToGuoGuoStatus is forwarded, and its element type
        // is what updatePeerBusinessGuoGuo sends back.
        NetUtil.subscribeBiz(getAccountApi().getPeerBusinessToGuoGuoStatus(), new HttpObserver<List<PeerBusinessToGuoGuoResModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<PeerBusinessToGuoGuoResModel> data) {
                deliverResult(data);
            }

            public void deliverResult(List<PeerBusinessToGuoGuoResModel> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void updatePeerBusinessGuoGuo(PeerBusinessToGuoGuoResModel model, final ResultCallback<Object> callback) {
        // Sends one PeerBusinessToGuoGuoResModel to setPeerBusinessToGuoGuoStatus. Completion
        // only.
        NetUtil.subscribeBiz(getAccountApi().setPeerBusinessToGuoGuoStatus(buildJsonBody(model)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object result) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void getPeerBusinessErrorMsgs(final ResultCallback<List<PeerBusinessErrorResModel>> callback) {
        // No body. The error messages list from getPeerBusinessErrorMsgs goes straight from onNext
        // to the caller.
        NetUtil.subscribeBiz(
                getAccountApi().getPeerBusinessErrorMsgs(),
                new HttpObserver<List<PeerBusinessErrorResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<PeerBusinessErrorResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getPeerBusinesses(final ResultCallback<List<PeerBusinessResModel>> callback) {
        // No body. The list of PeerBusinessResModel from getPeerBusinesses is forwarded unchanged.
        NetUtil.subscribeBiz(
                getAccountApi().getPeerBusinesses(),
                new HttpObserver<List<PeerBusinessResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<PeerBusinessResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getDispatchAndArrInfo(final ResultCallback<DispatchAndArrInfoResModel> callback) {
        // No body. getDispAndArrInfo on LaiquApi2 returns the DispatchAndArrInfoResModel type that
        // the agency and employee calls below also return.
        NetUtil.subscribeBiz(
                getWalletApi().getDispAndArrInfo(),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getAgencyDispatchAndArrInfo(AgencyDispatchAndArrReqModel model, final ResultCallback<DispatchAndArrInfoResModel> callback) {
        // Posts to setAgencyDispAndArr and returns the updated DispatchAndArrInfoResModel, not a
        // placeholder.
        NetUtil.subscribeBiz(
                getWalletApi().setAgencyDispAndArr(buildJsonBody(model)),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getEmployeeInfoByKey(EmployeeInfoByKeyReqModel model, final ResultCallback<DispatchAndArrInfoResModel> callback) {
        // Posts the key model to getEmployeeInfoByKey. The reply is parsed as
        // DispatchAndArrInfoResModel, the same type as the dispatch info.
        NetUtil.subscribeBiz(
                getWalletApi().getEmployeeInfoByKey(buildJsonBody(model)),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void bindEmployee(BindEmployeeReqModel model, final ResultCallback<DispatchAndArrInfoResModel> callback) {
        // Posts to bindAgency and forwards the DispatchAndArrInfoResModel from the reply.
        NetUtil.subscribeBiz(
                getWalletApi().bindAgency(buildJsonBody(model)),
                new HttpObserver<DispatchAndArrInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(DispatchAndArrInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void unbindEmployee(UnbindEmployeeReqModel model, final ResultCallback<Object> callback) {
        // Posts to unbindAgency. Unlike bindEmployee, it returns no model, only a placeholder on
        // completion.
        NetUtil.subscribeBiz(
                getWalletApi().unbindAgency(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void checkSiteCode(CheckSiteCodeReqModel model, final ResultCallback<CheckSiteCodeResModel> callback) {
        // Posts to validateSiteCode and forwards CheckSiteCodeResModel. checkDispatchArea returns
        // the same type.
        NetUtil.subscribeBiz(
                getWalletApi().validateSiteCode(buildJsonBody(model)),
                new HttpObserver<CheckSiteCodeResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(CheckSiteCodeResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void checkDispatchArea(CheckDispatchAreaReqModel model, final ResultCallback<CheckSiteCodeResModel> callback) {
        // Posts to validateDispatchAreaCode and parses the reply as CheckSiteCodeResModel.
        NetUtil.subscribeBiz(
                getWalletApi().validateDispatchAreaCode(buildJsonBody(model)),
                new HttpObserver<CheckSiteCodeResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(CheckSiteCodeResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getUnBindServiceSites(final ResultCallback<List<UnBindServiceSiteResModel>> callback) {
        // No body. The list from getUnboundServiceSiteList shares its element type with
        // getBindFilterSiteList.
        NetUtil.subscribeBiz(
                getWalletApi().getUnboundServiceSiteList(),
                new HttpObserver<List<UnBindServiceSiteResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<UnBindServiceSiteResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void batchAgency(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        // BatchAgencyReqModel goes to batchBindCourier. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().batchBindCourier(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void batchAgencyReject(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        // Same request type as batchAgency, sent to batchCancelBind. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().batchCancelBind(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getBindFilterSiteList(BindFilterSiteListReqModel model, final ResultCallback<List<UnBindServiceSiteResModel>> callback) {
        // Posts the filter to getBoundServiceSiteList and forwards the list of
        // UnBindServiceSiteResModel.
        NetUtil.subscribeBiz(
                getWalletApi().getBoundServiceSiteList(buildJsonBody(model)),
                new HttpObserver<List<UnBindServiceSiteResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<UnBindServiceSiteResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void batchAgencyConfirm(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        // Same request type as batchAgency, sent to batchAgencyDispatch. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().batchAgencyDispatch(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void batchAgencyDelete(BatchAgencyReqModel model, final ResultCallback<Object> callback) {
        // Despite the method's name, the model goes to batchAgencyArrival. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().batchAgencyArrival(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getBexrunnerUserInfo(GetBexrunnerUserInfoReqModel model, final ResultCallback<GetBexrunnerUserInfoResModel> callback) {
        // Posts to getCourierUserInfo and forwards GetBexrunnerUserInfoResModel.
        NetUtil.subscribeBiz(
                getWalletApi().getCourierUserInfo(buildJsonBody(model)),
                new HttpObserver<GetBexrunnerUserInfoResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(GetBexrunnerUserInfoResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getPhoneBook(PhoneBookReqModel model, final ResultCallback<PhoneBookResModel> callback) {
        // Posts to getPhoneStatics on LaiquApi and forwards PhoneBookResModel.
        NetUtil.subscribeBiz(
                getAccountApi().getPhoneStatics(buildJsonBody(model)),
                new HttpObserver<PhoneBookResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(PhoneBookResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void addRemark(RemarkAddReqModel model, final ResultCallback<Object> callback) {
        // Posts the remark to setStatisticsRemark. getRemarkList reads remarks back as strings.
        NetUtil.subscribeBiz(
                getAccountApi().setStatisticsRemark(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getPhoneRecord(PhoneRecordReqModel model, final ResultCallback<PhoneRecordResModel> callback) {
        // Posts to getPhoneRecord and forwards PhoneRecordResModel from onNext.
        NetUtil.subscribeBiz(
                getAccountApi().getPhoneRecord(buildJsonBody(model)),
                new HttpObserver<PhoneRecordResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(PhoneRecordResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getRemarkList(final ResultCallback<List<String>> callback) {
        // No body. Remarks arrive as a list of plain strings from getStatisticsRemarkList.
        NetUtil.subscribeBiz(
                getAccountApi().getStatisticsRemarkList(),
                new HttpObserver<List<String>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<String> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void setOverTimeRule(GetOverTimeRuleResModel model, final ResultCallback<Object> callback) {
        // The request body uses the GetOverTimeRuleResModel type, the same type getOverTimeRule
        // returns, so a fetched rule can be edited and sent back.
        NetUtil.subscribeBiz(
                getAccountApi().setOverTimeRule(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getOverTimeRule(final ResultCallback<GetOverTimeRuleResModel> callback) {
        // No body. Reads the rule that setOverTimeRule writes.
        NetUtil.subscribeBiz(
                getAccountApi().getOverTimeRule(),
                new HttpObserver<GetOverTimeRuleResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(GetOverTimeRuleResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getTimeOverList(OverTimeReqModel model, final ResultCallback<List<WaybillListItemResModel>> callback) {
        // Posts to getTimeOverList and forwards the list of waybill items.
        NetUtil.subscribeBiz(
                getAccountApi().getTimeOverList(buildJsonBody(model)),
                new HttpObserver<List<WaybillListItemResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<WaybillListItemResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void setHurryRule(SetRemindRuleReqModel model, final ResultCallback<Object> callback) {
        // Posts to setHurryRule. getRemindRule reads the rule back through getUrgeRule, a
        // different endpoint name.
        NetUtil.subscribeBiz(
                getAccountApi().setHurryRule(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    public void getRemindRule(final ResultCallback<GetRemindRuleResModel> callback) {
        // No body. Reads GetRemindRuleResModel from getUrgeRule.
        NetUtil.subscribeBiz(
                getAccountApi().getUrgeRule(),
                new HttpObserver<GetRemindRuleResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(GetRemindRuleResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getUrgeList(NeedRemindReqModel model, final ResultCallback<List<WaybillListItemResModel>> callback) {
        // Posts NeedRemindReqModel to getUrgeList and forwards the waybill list.
        NetUtil.subscribeBiz(
                getAccountApi().getUrgeList(buildJsonBody(model)),
                new HttpObserver<List<WaybillListItemResModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<WaybillListItemResModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    // ===================== Problem bill APIs =====================

    /**
     * 获取问题类型列表
     */
    public void getProblemTypes(final ResultCallback<List<ProblemTypeModel>> callback) {
        // No body. syncProblemTypes on LaiquApi2 returns the full type list.
        NetUtil.subscribeBiz(
                getWalletApi().syncProblemTypes(),
                new HttpObserver<List<ProblemTypeModel>>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<ProblemTypeModel> dataList) {
                        callback.onSuccess(dataList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * 获取问题图片
     */
    public void getProblemImage(ProblemImgGetReqModel model, final ResultCallback<ProblemImagGetResModel> callback) {
        // Posts to getProblemImageUploadUrl. The result model describes the image upload target
        // and is forwarded as is.
        NetUtil.subscribeBiz(
                getWalletApi().getProblemImageUploadUrl(buildJsonBody(model)),
                new HttpObserver<ProblemImagGetResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(ProblemImagGetResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    /**
     * 提交问题件最终结果
     */
    public void submitProblemFinal(ProblemFinalReqModel model, final ResultCallback<Object> callback) {
        // Posts to uploadProblemBill. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().uploadProblemBill(buildJsonBody(model)),
                new HttpObserver<Object>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }

                    @Override
                    public void onNext(Object o) {}
                }
        );
    }

    /**
     * 问题件搜索
     */
    public void searchProblemBills(ProblemBillSearchReqModel model, final ResultCallback<ProblemBillSearchResModel> callback) {
        // Posts to searchProblemBill and forwards ProblemBillSearchResModel.
        NetUtil.subscribeBiz(
                getWalletApi().searchProblemBill(buildJsonBody(model)),
                new HttpObserver<ProblemBillSearchResModel>() {
                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(ProblemBillSearchResModel response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {}
                }
        );
    }

    public void getProblemDetail(WaybillDetailReqModel reqModel, final ResultCallback<ProblemDetailResModel> callback) {
        // Posts WaybillDetailReqModel to getLastProblemBillLog and forwards ProblemDetailResModel.
        NetUtil.subscribeBiz(
                getWalletApi().getLastProblemBillLog(buildJsonBody(reqModel)),
                new HttpObserver<ProblemDetailResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(ProblemDetailResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getBillTransfersByShelf(final ShelfNameReqModel reqModel, final ResultCallback<List<BillTransfer>> callback) {
        // Posts the shelf name to getWaitTakeByShelfName. The reply is parsed straight into
        // greenDAO BillTransfer entities, and nothing here saves them.
        NetUtil.subscribeBiz(
                getAccountApi().getWaitTakeByShelfName(buildJsonBody(reqModel)),
                new HttpObserver<List<BillTransfer>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<BillTransfer> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void queryPhonePickups(final BatchMoveShelfReqModel reqModel, final ResultCallback<List<PhonePickupResModel>> callback) {
        // Despite the method's name, BatchMoveShelfReqModel is posted to moveShelf. The reply is a
        // list of PhonePickupResModel.
        NetUtil.subscribeBiz(
                getAccountApi().moveShelf(buildJsonBody(reqModel)),
                new HttpObserver<List<PhonePickupResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<PhonePickupResModel> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //====================================取件码规则Start====================================

    public void getCodeRules(final ResultCallback<List<CodeRuleResModel>> callback) {
        // No body. syncPickCode returns the code rule list.
        NetUtil.subscribeBiz(
                getAccountApi().syncPickCode(),
                new HttpObserver<List<CodeRuleResModel>>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<CodeRuleResModel> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updateCodeRule(final UpdateCodeRuleReqModel updateCodeRuleReqModel, final ResultCallback<Object> callback) {
        // Posts the rule to updateCodeRule. Nothing local changes here, so getCodeRules must be
        // called again to see the result.
        NetUtil.subscribeBiz(
                getAccountApi().updateCodeRule(buildJsonBody(updateCodeRuleReqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        // A new placeholder Object is passed, never null, and callers should not
                        // read it; an Rx stream that failed does not complete, so this never
                        // follows onError.
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================取件码规则End====================================

    //====================================自定义模板Start====================================

    public void getCustomTemplates(final ResultCallback<List<YhCustomTemplateResModel>> callback) {
        // No body. listYunhu returns the template list.
        NetUtil.subscribeBiz(
                getAccountApi().listYunhu(),
                new HttpObserver<List<YhCustomTemplateResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<YhCustomTemplateResModel> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void runCustomOperation(final YhCustomOperationReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts the operation model to editYunhu. Completion only.
        NetUtil.subscribeBiz(
                getAccountApi().editYunhu(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================自定义模板End====================================

    //====================================运单问题件Start====================================

    public void getProblemDescriptions(final ResultCallback<List<ProblemDesProblemModel>> callback) {
        // No body. getProblemDescribeTemplates on LaiquApi2 returns the descriptions.
        NetUtil.subscribeBiz(
                getWalletApi().getProblemDescribeTemplates(),
                new HttpObserver<List<ProblemDesProblemModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<ProblemDesProblemModel> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void processProblemDes(final ProblemDesProblemModel reqModel, final ResultCallback<Object> callback) {
        // Despite the method's name, the model goes to addProblemDescribeTemplate. Completion
        // only.
        NetUtil.subscribeBiz(
                getWalletApi().addProblemDescribeTemplate(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    public void cancelProblemDes(final ProblemDesProblemModel reqModel, final ResultCallback<Object> callback) {
        // Despite the method's name, the model goes to editProblemDescribeTemplate. Completion
        // only.
        NetUtil.subscribeBiz(
                getWalletApi().editProblemDescribeTemplate(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    public void deleteProblemDes(final ProblemDesProblemModel reqModel, final ResultCallback<Object> callback) {
        // Sends the model to deleteProblemDescribeTemplate. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().deleteProblemDescribeTemplate(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================运单问题件End====================================

    //====================================自定义文字拦截标签Start====================================

    public void getInterceptTags(final ResultCallback<List<InterceptTag>> callback) {
        // No body. syncInterceptLabels returns greenDAO InterceptTag entities, and nothing here
        // stores them.
        NetUtil.subscribeBiz(
                getAccountApi().syncInterceptLabels(),
                new HttpObserver<List<InterceptTag>>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<InterceptTag> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void addInterceptTag(final AddInterceptTagReqModel reqModel, final ResultCallback<AddInterceptTagResModel> callback) {
        // Posts to saveInterceptLabel and forwards AddInterceptTagResModel, unlike the delete
        // call, which only completes.
        NetUtil.subscribeBiz(
                getAccountApi().saveInterceptLabel(buildJsonBody(reqModel)),
                new HttpObserver<AddInterceptTagResModel>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(AddInterceptTagResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void deleteInterceptTag(final DeleteInterceptTagReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts to deleteInterceptLabel. Completion only.
        NetUtil.subscribeBiz(
                getAccountApi().deleteInterceptLabel(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================自定义文字拦截标签End====================================

    //====================================自定义单号拦截标签Start====================================

    public void syncCustomInterceptBills(final BaseSyncReqModel reqModel, final ResultCallback<SyncCusIntcptBillResModel> callback) {
        // Posts BaseSyncReqModel to syncInterceptGoods and forwards SyncCusIntcptBillResModel.
        NetUtil.subscribeBiz(
                getAccountApi().syncInterceptGoods(buildJsonBody(reqModel)),
                new HttpObserver<SyncCusIntcptBillResModel>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(SyncCusIntcptBillResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void addCustomInterceptBill(final AddCusIntcptBillReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts to saveInterceptGoods. Completion only.
        NetUtil.subscribeBiz(
                getAccountApi().saveInterceptGoods(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    public void deleteCustomInterceptBill(final DeleteCusIntcptBillReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts to deleteInterceptGoods. Completion only.
        NetUtil.subscribeBiz(
                getAccountApi().deleteInterceptGoods(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================自定义单号拦截标签End====================================

    //====================================查址Start====================================

    public void inquireSites(final InquireSitesReqModel reqModel, final ResultCallback<List<InquireSitesResModel>> callback) {
        // Posts to searchSites on LaiquApi2 and forwards the list of InquireSitesResModel.
        NetUtil.subscribeBiz(
                getWalletApi().searchSites(buildJsonBody(reqModel)),
                new HttpObserver<List<InquireSitesResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<InquireSitesResModel> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //====================================查址End====================================

    //====================================短信记录Start====================================

    public void getCommunHistory(final CommunHistoryReqModel reqModel, final ResultCallback<CommunHistoryResModel> callback) {
        // Posts to getSmsRecord and forwards CommunHistoryResModel.
        NetUtil.subscribeBiz(
                getAccountApi().getSmsRecord(buildJsonBody(reqModel)),
                new HttpObserver<CommunHistoryResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(CommunHistoryResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCommunHistoryDetail(final CommunHistoryDetailReqModel reqModel, final ResultCallback<CommunHistoryDetailResModel> callback) {
        // Posts to getSmsRecordDetails and forwards the detail model.
        NetUtil.subscribeBiz(
                getAccountApi().getSmsRecordDetails(buildJsonBody(reqModel)),
                new HttpObserver<CommunHistoryDetailResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(CommunHistoryDetailResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //====================================短信记录End====================================

    public void getAllianceQr(final AllianceQrReqModel reqModel, final ResultCallback<AllianceQrResModel> callback) {
        // Posts to getAllianceQrCode on LaiquApi2 and forwards AllianceQrResModel.
        NetUtil.subscribeBiz(
                getWalletApi().getAllianceQrCode(buildJsonBody(reqModel)),
                new HttpObserver<AllianceQrResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(AllianceQrResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getAllianceUsers(final ResultCallback<List<AllianceUserResModel>> callback) {
        // No body. getAllianceUserList returns the user list.
        NetUtil.subscribeBiz(
                getWalletApi().getAllianceUserList(),
                new HttpObserver<List<AllianceUserResModel>>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<AllianceUserResModel> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void unbindAllianceUser(final AllianceUserUnbindReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts to unbindAlliance. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().unbindAlliance(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    public void setAllianceExpressCodes(final AllianceSetExpressCodesReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts to setAllianceExpressCodes. Completion only.
        NetUtil.subscribeBiz(
                getWalletApi().setAllianceExpressCodes(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================短信发送结果查询Start====================================

    public void filterFailSms(final FilterFailSmsReqModel reqModel, final ResultCallback<ResendFilterNewResModel> callback) {
        // Posts to getSmsNoticeFailList and forwards ResendFilterNewResModel.
        NetUtil.subscribeBiz(
                getAccountApi().getSmsNoticeFailList(buildJsonBody(reqModel)),
                new HttpObserver<ResendFilterNewResModel>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(ResendFilterNewResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void notifyFailRemove(final NotifyFailRemoveReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts NotifyFailRemoveReqModel to removeSmsFailNotice. Completion only.
        NetUtil.subscribeBiz(
                getAccountApi().removeSmsFailNotice(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================短信发送结果查询End====================================

    //====================================盘点展示Start====================================

    public void getInventoryBound(final InventoryBoundReqModel reqModel, final ResultCallback<InventoryBoundResModel> callback) {
        // Posts to getStockTaking and forwards InventoryBoundResModel.
        NetUtil.subscribeBiz(
                getAccountApi().getStockTaking(buildJsonBody(reqModel)),
                new HttpObserver<InventoryBoundResModel>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(InventoryBoundResModel result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //====================================盘点展示End====================================

    //====================================首页功能展示Start====================================

    public void syncHomeFunctions(final SyncHomeFunctionReqModel reqModel, final ResultCallback<List<HomeFunction>> callback) {
        // Posts to syncHomePage. The reply is parsed into greenDAO HomeFunction entities, and
        // nothing here stores them.
        NetUtil.subscribeBiz(
                getAccountApi().syncHomePage(buildJsonBody(reqModel)),
                new HttpObserver<List<HomeFunction>>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(List<HomeFunction> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void editHomeFunction(final EditHomeFunctionReqModel reqModel, final ResultCallback<Object> callback) {
        // Posts to editHomePage. Completion only.
        NetUtil.subscribeBiz(
                getAccountApi().editHomePage(buildJsonBody(reqModel)),
                new HttpObserver<Object>() {

                    @Override
                    public void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess(new Object());
                    }
                });
    }

    //====================================首页功能展示End====================================

    //====================================开屏广告Start====================================

    public void getAppSplash(final ResultCallback<AppSplashResModel> callback) {
        // A fresh OperationConfigReqModel is built for each call, so callers cannot set its
        // fields.
        final OperationConfigReqModel reqModel = new OperationConfigReqModel();
        // Sends two multipart-labelled bodies to getSplash on AppOperateService: the model's JSON,
        // and the JSON of the RequestSignature built from the same model.
        NetUtil.subscribeBiz(
                getSettingsApi().getSplash(buildMultipartBody(reqModel), buildMultipartBody(RequestSignature.build(reqModel))),
                new HttpObserver<AppSplashResModel>() {
                    // Records whether onNext ran, so onComplete can tell an empty stream apart
                    // from one that delivered a splash.
                    AppSplashResModel splash = null;

                    @Override
                    protected void handleError(NetException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(AppSplashResModel result) {
                        splash = result;
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Completing without any result still reports to the caller
                    @Override
                    public void onComplete() {
                        // Example: one item then completion gives onSuccess(item) only once.
                        // Completion with no item gives onSuccess(null). A failure gives only
                        // onError. RxJava 2 forbids null items, so a null field here means no item
                        // was emitted.
                        if (splash == null)
                            callback.onSuccess(null);
                    }
                });
    }

    //====================================开屏广告End====================================

    // --------------------------------------------------------------
    // 统一回调接口
    // --------------------------------------------------------------

    /**
     * 获取活动推广显示
     *
     * @param callback 结果回调
     */
    public void getAppPopup(final ResultCallback<AppPopupResModel> callback) {
        OperationConfigReqModel configReqModel = new OperationConfigReqModel();
        // Same two-body request as getAppSplash, sent to getPopup.
        NetUtil.subscribeBiz(getSettingsApi().getPopup(buildMultipartBody(configReqModel), buildMultipartBody(RequestSignature.build(configReqModel))), new HttpObserver<AppPopupResModel>() {

            // Set in onNext and checked in onComplete, so the caller gets exactly one onSuccess
            // whether or not the stream emits.
            AppPopupResModel result = null;

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(AppPopupResModel data) {
                result = data;
                callback.onSuccess(data);
            }

            @Override
            public void onComplete() {
                // 没有收到数据时也回调一次空结果
                if (result == null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 获取最新推广活动
     *
     * @param callback 结果回调
     */
    public void getAppNews(final ResultCallback<List<AppNewsResModel>> callback) {
        OperationConfigReqModel configReqModel = new OperationConfigReqModel();
        // Same two-body request as getAppSplash, sent to getNews.
        NetUtil.subscribeBiz(getSettingsApi().getNews(buildMultipartBody(configReqModel), buildMultipartBody(RequestSignature.build(configReqModel))), new HttpObserver<List<AppNewsResModel>>() {

            List<AppNewsResModel> result = null;

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<AppNewsResModel> data) {
                callback.onSuccess(data);
                // Here the field is set after the callback, unlike getAppPopup. The onComplete
                // check still sees it, because onNext has finished by then.
                result = data;
            }

            @Override
            public void onComplete() {
                // 没有收到数据时也回调一次空结果
                if (result == null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 站点登录接口
     *
     * @param siteLoginReqModel 请求模型
     * @param callback    结果回调
     */
    public void siteLogin(SiteLoginReqModel siteLoginReqModel, final ResultCallback<SiteLoginResModel> callback) {
        // Posts to loginServiceSite on LaiquApi2 and forwards SiteLoginResModel unchanged.
        NetUtil.subscribeBiz(getWalletApi().loginServiceSite(buildJsonBody(siteLoginReqModel)), new HttpObserver<SiteLoginResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(SiteLoginResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void bindSubAccountVerify(SmsCaptchaVerifyReqModel smsCaptchaVerifyReqModel, final ResultCallback<BindSubAccountVerifyResModel> callback) {
        // Reuses SmsCaptchaVerifyReqModel, the model verifySmsCaptcha sends, but posts it to
        // checkStaffMobile.
        NetUtil.subscribeBiz(getWalletApi().checkStaffMobile(buildJsonBody(smsCaptchaVerifyReqModel)), new HttpObserver<BindSubAccountVerifyResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(BindSubAccountVerifyResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void addUser(UserAddReqModel userAddReqModel, final ResultCallback<Object> callback) {
        // Posts to addStaff. Completion only, unlike addUserNoPhone, which returns a model.
        NetUtil.subscribeBiz(getWalletApi().addStaff(buildJsonBody(userAddReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {

            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    public void manageUser(UserManageReqModel userManageReqModel, final ResultCallback<UserManageResModel> callback) {
        // Posts the query model to getStaffList and forwards UserManageResModel.
        NetUtil.subscribeBiz(getWalletApi().getStaffList(buildJsonBody(userManageReqModel)), new HttpObserver<UserManageResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(UserManageResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void deleteStaff(DeleteStaffReqModel staffReqModel, final ResultCallback<Object> callback) {
        // Posts to deleteStaff. Completion only.
        NetUtil.subscribeBiz(getWalletApi().deleteStaff(buildJsonBody(staffReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    public void getAuthList(AuthListReqModel authListReqModel, final ResultCallback<List<AuthListResModel>> callback) {
        // Posts to getStaffFuncList and forwards the list of AuthListResModel.
        NetUtil.subscribeBiz(getWalletApi().getStaffFuncList(buildJsonBody(authListReqModel)), new HttpObserver<List<AuthListResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<AuthListResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void updateAuth(AuthUpdateReqModel authUpdateReqModel, final ResultCallback<Object> callback) {
        // Posts to setStaffFunc. Completion only.
        NetUtil.subscribeBiz(getWalletApi().setStaffFunc(buildJsonBody(authUpdateReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {

            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    public void setUserName(UserNameSettingReqModel userNameSettingReqModel, final ResultCallback<Object> callback) {
        // Posts the name setting to editUserInfo. Completion only.
        NetUtil.subscribeBiz(getWalletApi().editUserInfo(buildJsonBody(userNameSettingReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    public void queryAuth(AuthQueryReqModel authQueryReqModel, final ResultCallback<AuthQueryResModel> callback) {
        // Uses getWalletApiWithType(1) for queryUserFuncStatus. This is the only call here with a
        // fixed type on LaiquApi2.
        NetUtil.subscribeBiz(getWalletApiWithType(1).queryUserFuncStatus(buildJsonBody(authQueryReqModel)), new HttpObserver<AuthQueryResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(AuthQueryResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the same UserAddReqModel type as addUser but to addNoPhoneStaff. Unlike addUser, the
     * response is passed on through onNext rather than replaced by a placeholder.
     */
    public void addUserNoPhone(UserAddReqModel userAddReqModel, final ResultCallback<UserAddNoPhoneResModel> callback) {
        // The UserAddNoPhoneResModel from addNoPhoneStaff goes to the caller as it arrives.
        NetUtil.subscribeBiz(getWalletApi().addNoPhoneStaff(buildJsonBody(userAddReqModel)), new HttpObserver<UserAddNoPhoneResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(UserAddNoPhoneResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void resetStaffPassword(ResetStaffPwdReqModel resetStaffPwdReqModel, final ResultCallback<Object> callback) {
        // Posts to resetStaffPassword. Completion only.
        NetUtil.subscribeBiz(getWalletApi().resetStaffPassword(buildJsonBody(resetStaffPwdReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }
        });
    }

    /**
     * 获取绑定站点信息
     */
    public void getBindSite(final ResultCallback<BindSiteResModel> callback) {
        // No body. getServiceSiteBindList returns BindSiteResModel.
        NetUtil.subscribeBiz(getWalletApi().getServiceSiteBindList(), new HttpObserver<BindSiteResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(BindSiteResModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void checkStaffDeleted(StaffIsDelReqModel staffIsDelReqModel, final ResultCallback<StaffIsDelResModel> callback) {
        // Posts to getStaff and forwards StaffIsDelResModel.
        NetUtil.subscribeBiz(getWalletApi().getStaff(buildJsonBody(staffIsDelReqModel)), new HttpObserver<StaffIsDelResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(StaffIsDelResModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getArrangeScanItems(String scanBillCode, final ResultCallback<List<ArrangeScanItemResModel>> callback) {
        // Builds the request from the scanned bill code alone before posting to arrangeWaitSend.
        ArrangeScanItemReqModel arrangeScanItemReqModel = new ArrangeScanItemReqModel(scanBillCode);
        NetUtil.subscribeBiz(getAccountApi().arrangeWaitSend(buildJsonBody(arrangeScanItemReqModel)), new HttpObserver<List<ArrangeScanItemResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<ArrangeScanItemResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getInBoundWaybills(InBoundReqModel inBoundReqModel, final ResultCallback<List<WaybillListItemResModel>> callback) {
        // Posts InBoundReqModel to editWaitSendSms. The reply is a list of waybill items.
        NetUtil.subscribeBiz(getAccountApi().editWaitSendSms(buildJsonBody(inBoundReqModel)), new HttpObserver<List<WaybillListItemResModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<WaybillListItemResModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getLastTemplate(LastTemplateReqModel lastTemplateReqModel, final ResultCallback<WaitSendTemplateResModel> callback) {
        // Posts to getWaitSendTemplate and forwards WaitSendTemplateResModel.
        NetUtil.subscribeBiz(getAccountApi().getWaitSendTemplate(buildJsonBody(lastTemplateReqModel)), new HttpObserver<WaitSendTemplateResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(WaitSendTemplateResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getCommunShareShowStatus(final ResultCallback<CommunShareShowStatus> callback) {
        // No body. Read through LaiquApi2, while the share status below is read and written
        // through LaiquApi.
        NetUtil.subscribeBiz(getWalletApi().getCommunityShareStatus(), new HttpObserver<CommunShareShowStatus>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(CommunShareShowStatus data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void updateCommunShareStatus(CommunShareStatusModel communShareStatusModel, final ResultCallback<Object> callback) {
        // Sends CommunShareStatusModel to setSmsShareStatus. getCommunShareStatus reads the same
        // type back.
        NetUtil.subscribeBiz(getAccountApi().setSmsShareStatus(buildJsonBody(communShareStatusModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    public void getCommunShareStatus(final ResultCallback<CommunShareStatusModel> callback) {
        // No body. getSmsShareStatus returns CommunShareStatusModel.
        NetUtil.subscribeBiz(getAccountApi().getSmsShareStatus(), new HttpObserver<CommunShareStatusModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(CommunShareStatusModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getConsumeDetail(ConsumeDetailReqModel consumeDetailReqModel, final ResultCallback<ConsumeDetailResModel> callback) {
        // Posts to getTraceStatistics and forwards ConsumeDetailResModel.
        NetUtil.subscribeBiz(getAccountApi().getTraceStatistics(buildJsonBody(consumeDetailReqModel)), new HttpObserver<ConsumeDetailResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(ConsumeDetailResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getDispListSubmit(final ResultCallback<DispListSubmitReqModel> callback) {
        // No body. The reply is parsed as DispListSubmitReqModel, the type submitDispList sends,
        // so it can be edited and submitted back.
        NetUtil.subscribeBiz(getWalletApi().getToBeDispatchedExpressList(), new HttpObserver<DispListSubmitReqModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(DispListSubmitReqModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void submitDispList(DispListSubmitReqModel dispListSubmitReqModel, final ResultCallback<DispListSubmitResModel> callback) {
        // Posts the list to submitDispList and forwards DispListSubmitResModel.
        NetUtil.subscribeBiz(getWalletApi().submitDispList(buildJsonBody(dispListSubmitReqModel)), new HttpObserver<DispListSubmitResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(DispListSubmitResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

   public void submitYunhuSettingTips(YunhuSettingTipsModel tipsModel, final ResultCallback<Object> callback) {
        // Sends YunhuSettingTipsModel to setYunhuRemindPhone. The getter reads the same type back.
        NetUtil.subscribeBiz(getAccountApi().setYunhuRemindPhone(buildJsonBody(tipsModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

   public void getYunhuSettingTips(final ResultCallback<YunhuSettingTipsModel> callback) {
        // No body. getYunhuRemindPhone returns YunhuSettingTipsModel.
        NetUtil.subscribeBiz(getAccountApi().getYunhuRemindPhone(), new HttpObserver<YunhuSettingTipsModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(YunhuSettingTipsModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取小程序码
     */
    public void getQrderQrInfo(final ResultCallback<QrderQrInfoResModel> callback) {
        // No body. getSmallAppQrCodeUrl returns QrderQrInfoResModel.
        NetUtil.subscribeBiz(getAccountApi().getSmallAppQrCodeUrl(), new HttpObserver<QrderQrInfoResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(QrderQrInfoResModel data) {
                callback.onSuccess(data);
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 提交副标题
     */
    public void submitCustomTitle(CustomTitleReqModel customTitleReqModel, final ResultCallback<Object> callback) {
        // Posts the title model to setAdTitle. Completion only.
        NetUtil.subscribeBiz(getAccountApi().setAdTitle(buildJsonBody(customTitleReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 绑定 KDJL
     */
    public void bindKdjl(KDJLBindReqModel bindReqModel, final ResultCallback<Object> callback) {
        // Uses KdjlBoxApi from getAppConfigApi and sends the bind model to bindKdjlBox. Completion
        // only.
        NetUtil.subscribeBiz(getAppConfigApi().bindKdjlBox(buildJsonBody(bindReqModel)), new HttpObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onComplete() {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 获取 KDJL 信息
     */
    public void getKdjlBoxInfo(final ResultCallback<KDJLResModel> callback) {
        // No body. getKdjlBoxList on KdjlBoxApi returns KDJLResModel.
        NetUtil.subscribeBiz(getAppConfigApi().getKdjlBoxList(), new HttpObserver<KDJLResModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(KDJLResModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void handleError(NetException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void bindLqLife(LQLifeBindReqModel model, ResultCallback<Object> callback)
    {
        // Posts to bindLifeStore on LaiquApi2. The reply body is dropped.
        NetUtil.subscribeBiz(getWalletApi().bindLifeStore(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                // A fresh Object stands in for a result because the response body is discarded.
                // RxJava ends a stream with either onComplete or onError, never both, so the
                // callback gets exactly one of onSuccess or onError.
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    public void getLqLifeInfo(ResultCallback<LQLifeInfoResModel> callback)
    {
        NetUtil.subscribeBiz(getWalletApi().getLifeStoreInfo(), new HttpObserver<LQLifeInfoResModel>()
        {
            // Holds the result from onNext, so onComplete can report null when the stream ends
            // empty.
            LQLifeInfoResModel info;

            @Override
            public void onNext(LQLifeInfoResModel o)
            {
                handleResult(o);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(LQLifeInfoResModel r)
            {
                info = r;
                // The caller is told at once. onComplete then adds nothing, because info is set.
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
                // Example: empty completion gives onSuccess(null), and completion after one item
                // gives nothing more.
                if (info == null)
                {
                    callback.onSuccess(null);
                }
            }
        });
    }


    public void unbindLqLife(LQLifeUnbindReqModel model, ResultCallback<Object> callback)
    {
        // Posts to unbindLifeStore. Completion only.
        NetUtil.subscribeBiz(getWalletApi().unbindLifeStore(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    public void submitPickupNotice(PickupNoticeReqModel model, ResultCallback<Object> callback)
    {
        // Posts to setPushOutOfStorageSwitch. getPickupNotice reads the same switch back.
        NetUtil.subscribeBiz(getWalletApi().setPushOutOfStorageSwitch(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    public void getPickupNotice(ResultCallback<PickupNoticeResModel> callback)
    {
        // No body. getPushOutOfStorageSwitch returns PickupNoticeResModel.
        NetUtil.subscribeBiz(getWalletApi().getPushOutOfStorageSwitch(), new HttpObserver<PickupNoticeResModel>()
        {
            @Override
            public void onNext(PickupNoticeResModel pickupNoticeResModel)
            {
                handleResult(pickupNoticeResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(PickupNoticeResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }


    /**
     * Appointment calls go through getAccountApi instead of getWalletApi.
     */
    public void getAppointmentList(AppointmentListReqModel model, ResultCallback<AppointmentListResModel> callback)
    {
        // Posts to getAppointmentList and forwards AppointmentListResModel.
        NetUtil.subscribeBiz(getAccountApi().getAppointmentList(buildJsonBody(model)), new HttpObserver<AppointmentListResModel>()
        {
            @Override
            public void onNext(AppointmentListResModel appointmentListResModel)
            {
                handleResult(appointmentListResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentListResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void deleteAppointment(AppointmentDeleteReqModel model, ResultCallback<Object> callback)
    {
        // Posts to removeAppointment. Completion only.
        NetUtil.subscribeBiz(getAccountApi().removeAppointment(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    public void getAppointmentScanRate(ResultCallback<AppointmentScanRateResModel> callback)
    {
        // No body. getAppointmentScanRate returns the overall rate, and the BySite variant narrows
        // it by site code.
        NetUtil.subscribeBiz(getAccountApi().getAppointmentScanRate(), new HttpObserver<AppointmentScanRateResModel>()
        {
            @Override
            public void onNext(AppointmentScanRateResModel appointmentScanRateResModel)
            {
                handleResult(appointmentScanRateResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentScanRateResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getAppointmentScanRateBySite(AppointmentSiteCodeReqModel model, ResultCallback<AppointmentScanRateResModel> callback)
    {
        // Posts the site code model to getAppointmentScanRateBySsCode. The result type is the same
        // as the unfiltered rate.
        NetUtil.subscribeBiz(getAccountApi().getAppointmentScanRateBySsCode(buildJsonBody(model)), new HttpObserver<AppointmentScanRateResModel>()
        {
            @Override
            public void onNext(AppointmentScanRateResModel appointmentScanRateResModel)
            {
                handleResult(appointmentScanRateResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentScanRateResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getAppointmentSavePopup(ResultCallback<AppointmentSavePopupResModel> callback)
    {
        // No body. getSmsRepayRemind returns AppointmentSavePopupResModel.
        NetUtil.subscribeBiz(getAccountApi().getSmsRepayRemind(), new HttpObserver<AppointmentSavePopupResModel>()
        {
            @Override
            public void onNext(AppointmentSavePopupResModel appointmentSavePopupResModel)
            {
                handleResult(appointmentSavePopupResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentSavePopupResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void saveAppointment(AppointmentSaveReqModel model, ResultCallback<AppointmentSaveResModel> callback)
    {
        // Despite the method's name, the model goes to getSmsRepayDisplay. AppointmentSaveResModel
        // is forwarded.
        NetUtil.subscribeBiz(getAccountApi().getSmsRepayDisplay(buildJsonBody(model)), new HttpObserver<AppointmentSaveResModel>()
        {
            @Override
            public void onNext(AppointmentSaveResModel appointmentSaveResModel)
            {
                handleResult(appointmentSaveResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(AppointmentSaveResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getNotifyReturnSms(ResultCallback<NotifyReturnSmsResModel> callback)
    {
        // No body. checkRepayRecord returns NotifyReturnSmsResModel.
        NetUtil.subscribeBiz(getAccountApi().checkRepayRecord(), new HttpObserver<NotifyReturnSmsResModel>()
        {
            @Override
            public void onNext(NotifyReturnSmsResModel notifyReturnSmsResModel)
            {
                handleResult(notifyReturnSmsResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(NotifyReturnSmsResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getReturnType(ResultCallback<ReturnTypeResModel> callback)
    {
        // No body. getRejectReasonCodes returns ReturnTypeResModel.
        NetUtil.subscribeBiz(getAccountApi().getRejectReasonCodes(), new HttpObserver<ReturnTypeResModel>()
        {
            @Override
            public void onNext(ReturnTypeResModel returnTypeResModel)
            {
                handleResult(returnTypeResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(ReturnTypeResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void returnPick(ReturnPickReqModel model, ResultCallback<ReturnPickResModel> callback)
    {
        // Posts to exceptionalOutStorage and forwards ReturnPickResModel.
        NetUtil.subscribeBiz(getAccountApi().exceptionalOutStorage(buildJsonBody(model)), new HttpObserver<ReturnPickResModel>()
        {
            @Override
            public void onNext(ReturnPickResModel returnPickResModel)
            {
                handleResult(returnPickResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(ReturnPickResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getStorageReminderSetting(ResultCallback<StorageReminderSettingResModel> callback)
    {
        // No body. Besides forwarding the reply, handleResult replaces the local
        // BillInterceptSwitch table with the server's settings.
        NetUtil.subscribeBiz(getWalletApi().getStorageReminderSetting(), new HttpObserver<StorageReminderSettingResModel>()
        {
            @Override
            public void onNext(StorageReminderSettingResModel storageReminderSettingResModel)
            {
                handleResult(storageReminderSettingResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(StorageReminderSettingResModel r)
            {
                // Skipped when CollectionUtils.isEmpty reports the list empty, so an empty reply
                // leaves the local switches as they were instead of clearing them.
                if (!CollectionUtils.isEmpty(r.expressStorageReminders))
                {
                    // Replace the locally stored switches with the server's settings in one transaction
                    Database database = DaoManager.getDaoSession().getBillInterceptSwitchDao().getDatabase();
                    // Any exception before setTransactionSuccessful makes endTransaction roll
                    // back, so clearAll is undone and the old rows survive.
                    database.beginTransaction();
                    try
                    {
                    // Clearing first means express codes absent from the reply also disappear
                    // locally.
                    BillInterceptSwitchHelper.clearAll();

                    List<BillInterceptSwitch> bisList = new ArrayList<>();
                    // One row per express code and tag: two express codes with 3 and 2 tags give 5
                    // rows.
                    for (StorageReminderSettingResModel.StorageReminderSettingDTO s : r.expressStorageReminders)
                    {
                        String expressCode = s.expressCode;
                        for (StorageReminderSettingResModel.StorageReminderSettingDTO.billTagStatusList billTag : s.billTagStatusList)
                        {
                            bisList.add(new BillInterceptSwitch(expressCode, billTag.billTagCode, billTag.status));
                        }
                    }
                    // Saved in one batch inside the same transaction as the clear.
                    BillInterceptSwitchHelper.saveAll(bisList);

                    database.setTransactionSuccessful();
                    }
                    finally
                    {
                        database.endTransaction();
                    }
                }

                // The caller hears about success only after the local table has been updated, and
                // gets the whole reply.
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void saveStorageReminderInfo(StorageReminderInfoReqModel model, ResultCallback<Object> callback)
    {
        // Posts to setStorageReminder. On success, one change may also be mirrored into the local
        // switch table.
        NetUtil.subscribeBiz(getWalletApi().setStorageReminder(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
                // Mirrors the change locally only for a one-item list, saving its express code,
                // tag code and status. An empty list or one with two or more entries leaves the
                // local table unchanged, and success is reported anyway.
                if (model != null && !CollectionUtils.isEmpty(model.StorageReminderInfos) && model.StorageReminderInfos.size() == 1)
                {
                    BillInterceptSwitchHelper.save(
                            model.StorageReminderInfos.get(0).ExpressCode,
                            model.StorageReminderInfos.get(0).BillTagCode,
                            model.StorageReminderInfos.get(0).Status
                    );
                }

                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    public void submitYtoSiteInfo(YTOSiteInfoReqModel model, ResultCallback<Object> callback)
    {
        // Posts to setYtoSiteInfo. Completion only.
        NetUtil.subscribeBiz(getWalletApi().setYtoSiteInfo(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    public void getCertificateStatus(int apiType, ResultCallback<CertificateStatusResModel> callback)
    {
        // The caller picks the type for getWalletApiWithType. The CertificateStatusResModel is
        // forwarded.
        NetUtil.subscribeBiz(getWalletApiWithType(apiType).getCertificateStatus(), new HttpObserver<CertificateStatusResModel>()
        {
            @Override
            public void onNext(CertificateStatusResModel certificateStatusResModel)
            {
                handleResult(certificateStatusResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateStatusResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }


    public void getCertificateOss(CertificateOssReqModel model, ResultCallback<CertificateOssResModel> callback)
    {
        // Posts to getCertificateUploadUrl. The result describes where the certificate upload
        // goes.
        NetUtil.subscribeBiz(getWalletApi().getCertificateUploadUrl(buildJsonBody(model)), new HttpObserver<CertificateOssResModel>()
        {
            @Override
            public void onNext(CertificateOssResModel certificateOssResModel)
            {
                handleResult(certificateOssResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateOssResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void recognizeIdCard(CertificateOCRIdCardReqModel model, ResultCallback<CertificateOCRIdCardResModel> callback)
    {
        // Posts to getIdCardFrontInfo and forwards the recognized fields as
        // CertificateOCRIdCardResModel.
        NetUtil.subscribeBiz(getWalletApi().getIdCardFrontInfo(buildJsonBody(model)), new HttpObserver<CertificateOCRIdCardResModel>()
        {
            @Override
            public void onNext(CertificateOCRIdCardResModel certificateOCRIdCardResModel)
            {
                handleResult(certificateOCRIdCardResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateOCRIdCardResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void submitCertificate(CertificateSubmitReqModel model, ResultCallback<CertificateSubmitResModel> callback)
    {
        // Posts to submitCertificate and forwards CertificateSubmitResModel.
        NetUtil.subscribeBiz(getWalletApi().submitCertificate(buildJsonBody(model)), new HttpObserver<CertificateSubmitResModel>()
        {
            @Override
            public void onNext(CertificateSubmitResModel certificateSubmitResModel)
            {
                handleResult(certificateSubmitResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateSubmitResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getCertificateDetail(ResultCallback<CertificateDetailResModel> callback)
    {
        // No body. getCertificateInfo returns CertificateDetailResModel.
        NetUtil.subscribeBiz(getWalletApi().getCertificateInfo(), new HttpObserver<CertificateDetailResModel>()
        {
            @Override
            public void onNext(CertificateDetailResModel certificateDetailResModel)
            {
                handleResult(certificateDetailResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(CertificateDetailResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void checkWechatBind(WechatLoginReqModel model, ResultCallback<WechatBindStatusResModel> callback)
    {
        // Sends WechatLoginReqModel to getWxBindStatus. getWechatBindStatus gets the same result
        // type without a body.
        NetUtil.subscribeBiz(getWalletApi().getWxBindStatus(buildJsonBody(model)), new HttpObserver<WechatBindStatusResModel>()
        {
            @Override
            public void onNext(WechatBindStatusResModel wechatBindStatusResModel)
            {
                handleResult(wechatBindStatusResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(WechatBindStatusResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void bindWechat(WechatBindReqModel model, ResultCallback<Object> callback)
    {
        // This overload takes WechatBindReqModel and posts to bindWxLqUser on LaiquApi2. The
        // overload taking BindWechatReq goes to the payment service instead.
        NetUtil.subscribeBiz(getWalletApi().bindWxLqUser(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    public void wechatLogin(WechatLoginReqModel model, ResultCallback<LoginResModel> callback)
    {
        // Posts to loginWithWx and returns the same LoginResModel type as login.
        NetUtil.subscribeBiz(getWalletApi().loginWithWx(buildJsonBody(model)), new HttpObserver<LoginResModel>()
        {
            @Override
            public void onNext(LoginResModel loginResModel)
            {
                handleResult(loginResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(LoginResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void getWechatBindStatus(ResultCallback<WechatBindStatusResModel> callback)
    {
        // No body. isWxBound returns the same status type as checkWechatBind.
        NetUtil.subscribeBiz(getWalletApi().isWxBound(), new HttpObserver<WechatBindStatusResModel>()
        {
            @Override
            public void onNext(WechatBindStatusResModel wechatBindStatusResModel)
            {
                handleResult(wechatBindStatusResModel);
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            public void handleResult(WechatBindStatusResModel r)
            {
                callback.onSuccess(r);
            }

            @Override
            protected void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    public void rebindWechat(WechatBindReqModel model, ResultCallback<Object> callback)
    {
        // Same model type as bindWechat but posted to bindWxUser. Completion only.
        NetUtil.subscribeBiz(getWalletApi().bindWxUser(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    public void unbindWechat(WechatUnbindReqModel model, ResultCallback<Object> callback)
    {
        // Posts to unbindWxUser. Completion only.
        NetUtil.subscribeBiz(getWalletApi().unbindWxUser(buildJsonBody(model)), new HttpObserver<Object>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                disposables.add(d);
            }

            @Override
            public void handleError(NetException e)
            {
                callback.onError(e);
            }

            @Override
            public void onComplete()
            {
                callback.onSuccess(new Object());
            }

            @Override
            public void onNext(Object o)
            {
            }
        });
    }

    public void queryTraceList(WalletTraceListReqModel model, ResultCallback<WalletTraceListResModel> resultCallback) {
        // The model is handed to getWalletTraceList as is, not wrapped by buildJsonBody. The raw
        // HttpObserver's Object is cast to WalletTraceListResModel.
        NetUtil.subscribeBiz(getWalletApi().getWalletTraceList(model), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletTraceListResModel) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletTraceListResModel o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void requestWalletToken(final ResultCallback<WalletTokenResp> resultCallback) {
        // Requests a token with GetWalletTokenReq(null), the same request retryWithToken uses for
        // its refresh.
        fetchWalletToken(resultCallback, new GetWalletTokenReq(null));
    }

    public void fetchWalletToken(final ResultCallback<WalletTokenResp> resultCallback, GetWalletTokenReq request) {
        // Raw HttpObserver through subscribeBiz on LaiquApi2. The token reply is cast and
        // forwarded, and nothing is stored here; retryWithTokenAndRequest does the storing.
        NetUtil.subscribeBiz(getWalletApi().getWalletToken(buildJsonBody(request)), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletTokenResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletTokenResp o) {
                resultCallback.onSuccess(o);

            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getWalletStatus(final ResultCallback<WalletStatusResp> resultCallback) {
        // No body. getWalletStatus returns WalletStatusResp. getWalletStatusSummary gets the same
        // type from a different endpoint.
        NetUtil.subscribeBiz(getWalletApi().getWalletStatus(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletStatusResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletStatusResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getWalletStatusSummary(final ResultCallback<WalletStatusResp> resultCallback) {
        // No body. getWalletOpenStatus is parsed into the same WalletStatusResp type as
        // getWalletStatus.
        NetUtil.subscribeBiz(getWalletApi().getWalletOpenStatus(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletStatusResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletStatusResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getSetWalletStatus(final ResultCallback<SetWalletStatusResp> resultCallback) {
        // Despite the method's name, this calls registerWallet and casts the reply to
        // SetWalletStatusResp.
        NetUtil.subscribeBiz(getWalletApi().registerWallet(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((SetWalletStatusResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(SetWalletStatusResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void getWithdrawRate(final ResultCallback<WalletWithdrawRateResp> resultCallback) {
        // No body. getWithdrawRate returns WalletWithdrawRateResp.
        NetUtil.subscribeBiz(getWalletApi().getWithdrawRate(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletWithdrawRateResp) o);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletWithdrawRateResp o) {
                resultCallback.onSuccess(o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void createWithdrawOrder(CreateWithdrawOrderReq request, final ResultCallback<WalletCreateResp> resultCallback) {
        // Uses LaiquApi2 through subscribeBiz with a JSON body, not the payment service. It has no
        // 4001 retry, so failures go straight to the caller.
        NetUtil.subscribeBiz(getWalletApi().createWalletOrder(buildJsonBody(request)), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletCreateResp) o);
            }

            @Override
            protected void handleError(NetException e) {
                resultCallback.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletCreateResp walletCreateResp) {
                resultCallback.onSuccess(walletCreateResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Payment calls share one pattern. The request is serialized to a JSON string. onNext is
     * ignored and success is reported from onComplete. On code 4001 a new token is fetched and
     * stored, then the whole public method runs again as a new subscription. A 4001 to that rerun
     * reaches the caller (retryWithTokenAndRequest).
     */
    public void setTransactionPwd(SetTransactionPwdReq request, final ResultCallback<Object> resultCallback) {
        NetUtil.subscribeWallet(getWalletPaymentApi().updatePassword(JsonUtils.toJson(request)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                // Example for code 4001: retryWithToken adds this callback to tokenRetried,
                // fetches and stores a token, and calls setTransactionPwd again. If that call gets
                // 4001 too, the callback is already in tokenRetried, so it is removed and given
                // the error.
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(request, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(SetTransactionPwdReq request, ResultCallback resultCallback) {
                setTransactionPwd(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void getWalletInfo(final ResultCallback<WalletInfoResp> resultCallback) {
        // Plain entry point. A 4001 triggers the default refresh with GetWalletTokenReq(null).
        getWalletInfoWithRetry(resultCallback, false);
    }

    /**
     * When retryWithToken is true, the refresh uses GetWalletTokenReq(0), otherwise
     * GetWalletTokenReq(null). Either way the retry goes through getWalletInfo, and a 4001 to it
     * reaches the caller.
     */
    public void getWalletInfoWithRetry(final ResultCallback<WalletInfoResp> resultCallback, boolean retryWithToken) {
        NetUtil.subscribeWallet(getWalletPaymentApi().getUserInfo(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((WalletInfoResp) o);
            }

            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    if (retryWithToken) {
                        retryWithTokenAndRequest(e, resultCallback, () -> retryWalletInfoAfterToken(resultCallback), new GetWalletTokenReq(0));
                    } else {
                        retryWithToken(e, resultCallback, () -> retryWalletInfo(resultCallback));
                    }
                } else {
                    resultCallback.onError(e);
                }
            }

            // Both helpers rerun through getWalletInfo. A rerun that gets 4001 finds the callback
            // already in tokenRetried and reports the error, so no second token fetch happens
            // whichever helper ran.
            private void retryWalletInfoAfterToken(ResultCallback<WalletInfoResp> resultCallback) {
                getWalletInfo(resultCallback);
            }

            private void retryWalletInfo(ResultCallback<WalletInfoResp> resultCallback) {
                getWalletInfo(resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(WalletInfoResp walletInfoResp) {
                resultCallback.onSuccess(walletInfoResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void withdraw(WithdrawReq withdrawReq, final ResultCallback<Object> resultCallback) {
        // Serializes the request to a JSON string for withdraw. A 4001 refreshes the token with
        // the default request and calls withdraw again once.
        NetUtil.subscribeWallet(getWalletPaymentApi().withdraw(JsonUtils.toJson(withdrawReq)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(withdrawReq, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(WithdrawReq request, ResultCallback resultCallback) {
                withdraw(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void checkTransactionPwd(CheckTransactionPwdReq request, final ResultCallback<Object> resultCallback) {
        // checkPassword takes the serialized request. The 4001 handling is the same as
        // setTransactionPwd.
        NetUtil.subscribeWallet(getWalletPaymentApi().checkPassword(JsonUtils.toJson(request)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(request, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(CheckTransactionPwdReq request, ResultCallback resultCallback) {
                checkTransactionPwd(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void sendSms(final ResultCallback<Object> resultCallback) {
        // This overload takes only a callback and sends a new, empty GetSmsReq each time. The
        // rerun builds a fresh one as well.
        NetUtil.subscribeWallet(getWalletPaymentApi().sendSms(JsonUtils.toJson(new GetSmsReq())), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(ResultCallback resultCallback) {
                sendSms(resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void checkSms(CheckSmsReq request, final ResultCallback<Object> resultCallback) {
        // Sends the code check to checkSms. A 4001 leads to one token refresh and one rerun with
        // the same request.
        NetUtil.subscribeWallet(getWalletPaymentApi().checkSms(JsonUtils.toJson(request)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(request, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(CheckSmsReq request, ResultCallback resultCallback) {
                checkSms(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void bindWechat(BindWechatReq bindWechatReq, final ResultCallback<Object> resultCallback) {
        // Payment overload of bindWechat: it takes BindWechatReq and calls bindWeixin on
        // WalletApi. Java picks it over the LaiquApi2 overload by the parameter type.
        NetUtil.subscribeWallet(getWalletPaymentApi().bindWeixin(JsonUtils.toJson(bindWechatReq)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(bindWechatReq, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(BindWechatReq request, ResultCallback resultCallback) {
                bindWechat(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void getWalletNotice(final ResultCallback<String> resultCallback) {
        // No body. The String payload of getAlipayAuthSignStr is cast and forwarded. A 4001 reruns
        // the same method once after a refresh.
        NetUtil.subscribeWallet(getWalletPaymentApi().getAlipayAuthSignStr(), new HttpObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(ResultCallback resultCallback) {
                getWalletNotice(resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            public void handleResult(String s) {
                resultCallback.onSuccess(s);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindAlipay(BindAlipayReq bindAlipayReq, final ResultCallback<Object> resultCallback) {
        // Sends the serialized request to bindAlipay with the same single-refresh handling.
        NetUtil.subscribeWallet(getWalletPaymentApi().bindAlipay(JsonUtils.toJson(bindAlipayReq)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(bindAlipayReq, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(BindAlipayReq request, ResultCallback resultCallback) {
                bindAlipay(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void unbindAccount(UnBindReq req, final ResultCallback<Object> resultCallback) {
        // Sends the serialized request to unbindPayment with the same single-refresh handling.
        NetUtil.subscribeWallet(getWalletPaymentApi().unbindPayment(JsonUtils.toJson(req)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithToken(e, resultCallback, () -> retry(req, resultCallback));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(UnBindReq request, ResultCallback resultCallback) {
                unbindAccount(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    public void payByWallet(PayByWalletReq req, final ResultCallback<Object> resultCallback) {
        // The only payment call that always refreshes with GetWalletTokenReq(0) instead of the
        // default null request.
        NetUtil.subscribeWallet(getWalletPaymentApi().payWallet(JsonUtils.toJson(req)), new HttpObserver<Object>() {
            @Override
            protected void handleError(NetException e) {
                if (e.getCode() == 4001) {
                    retryWithTokenAndRequest(e, resultCallback, () -> retry(req, resultCallback), new GetWalletTokenReq(0));
                } else {
                    resultCallback.onError(e);
                }
            }

            private void retry(PayByWalletReq request, ResultCallback resultCallback) {
                payByWallet(request, resultCallback);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                resultCallback.onSuccess(new Object());
            }
        });
    }

    // Used when a wallet call fails with code 4001: fetches and stores a new token, then runs the callback.
    private void retryWithToken(NetException e, ResultCallback resultCallback, TokenCallback callback) {
        // Default refresh: passes a GetWalletTokenReq built with null. payByWallet and
        // getWalletInfoWithRetry(true) pass one built with 0 instead.
        retryWithTokenAndRequest(e, resultCallback, callback, new GetWalletTokenReq(null));
    }

    private void retryWithTokenAndRequest(NetException e, ResultCallback resultCallback, TokenCallback callback, GetWalletTokenReq request) {
        // One refresh per call: the rerun hands the same callback back here, and its 4001 goes to it.
        if (!tokenRetried.add(resultCallback)) {
            // A second 4001 for the same callback lands here. The entry is removed and the rerun's
            // error goes to the caller. The keys are weak, so an entry also goes away once the
            // callback object is no longer referenced.
            tokenRetried.remove(resultCallback);
            resultCallback.onError(e);
            return;
        }
        // The refresh goes through fetchWalletToken. If the refresh itself fails, the caller's
        // onError gets that failure, for example a network error, instead of the first 4001.
        fetchWalletToken(new ResultCallback<WalletTokenResp>() {
            @Override
            public void onSuccess(WalletTokenResp result) {
                // Storing the token and running the continuation both need a non-null reply.
                if (result != null) {
                    // Overwrites the stored wallet token for every later wallet request, not just the one being
                    // retried.
                    AccountUtil.getInstance().setWalletToken(result.getToken());
                    // Runs the rerun lambda, which calls the public method again with the same
                    // request and callback, giving it a new subscription and Disposable.
                    callback.onTokenResult();
                }
            }

            @Override
            public void onError(NetException e) {
                resultCallback.onError(e);
            }
        }, request);
    }

    private void uploadImage(String fileName, byte[] bytes, final ResultCallback<Object> resultCallback) {
        // Observable.just builds the Call on the calling thread as this line runs.
        // map(Call::execute) then runs the blocking request on the io scheduler chosen by
        // subscribeOn.
        Observable.just(getImageUploadApi().uploadImage(fileName, buildOctetStreamBody(bytes)))
                .map(Call::execute)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ResponseBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                handleResponse(response);
            }

            public void handleResponse(Response<ResponseBody> response) {
                // Only status 200 counts as success. Any other status, such as 201 or 403, is
                // reported with that status as the code, because Retrofit's execute returns
                // non-2xx responses instead of throwing.
                if (response.code() != 200) {
                    // The message text says the image upload failed.
                    resultCallback.onError(new NetException(new Throwable("图片上传失败"), response.code()));
                    return;
                }
                resultCallback.onSuccess(new Object());
            }

            @Override
            public void onError(Throwable e) {
                // Exceptions from execute, such as IO failures, lose their cause here: the caller
                // gets a new throwable with the upload-failed message and code 8917.
                resultCallback.onError(new NetException(new Throwable("图片上传失败"), 8917));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void disposeAll() {
        // Walks with the iterator and removes through it, so entries are dropped during the loop
        // without ConcurrentModificationException. The set is empty afterwards.
        Iterator<Disposable> it = disposables.iterator();
        while (it.hasNext()) {
            Disposable item = it.next();
            // The set also holds requests that already finished, because completion never removes
            // them. Disposing those has no further effect on callbacks that have already run.
            item.dispose();
            it.remove();
        }
    }

    public RequestBody buildMultipartBody(Object object) {
        String json = JsonUtils.toJson(object);
        // MultipartBody.create resolves to the static RequestBody.create, so the body is the JSON
        // text itself labelled multipart/form-data, with no parts or boundary.
        return MultipartBody.create(MediaType.parse("multipart/form-data"), json);
    }

    public RequestBody buildJsonBody(Object object) {
        // Serializes with JsonUtils and labels the body application/json. Nearly every request in
        // this class goes through here.
        String json = JsonUtils.toJson(object);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public RequestBody buildOctetStreamBody(byte[] body) {
        // Raw bytes labelled application/octet-stream, used by both image upload paths.
        return RequestBody.create(MediaType.parse("application/octet-stream"), body);
    }

    public LaiquApi2 getWalletApi() {
        // Returns LaiquApi2 on the LqApi URL. Despite its name, it serves accounts, sites,
        // customers, certificates and more, not only wallet calls.
        return NetUtil.createService(LaiquApi2.class, UrlConfig.getLqApiUrl());
    }

    public LaiquApi2 getWalletApiWithType(int type) {
        // Same service, with a type value forwarded to NetUtil.createService. It gets 1 from
        // queryAuth and a caller value from getCertificateStatus.
        return NetUtil.createService(LaiquApi2.class, UrlConfig.getLqApiUrl(), type);
    }

    private AreaApi getWalletAuthApi() {
        // AreaApi on the app URL, used by getDistricts and getProviders.
        return NetUtil.createService(AreaApi.class, UrlConfig.getAppUrl());
    }

    public LaiquApi getAccountApi() {
        // LaiquApi on the app URL, the service behind most bill, shelf, SMS, statistics and
        // appointment calls here.
        return NetUtil.createService(LaiquApi.class, UrlConfig.getAppUrl());
    }

    public KdjlBoxApi getAppConfigApi() {
        // KdjlBoxApi on the Kdjl URL, used by bindKdjl and getKdjlBoxInfo.
        return NetUtil.createService(KdjlBoxApi.class, UrlConfig.getLqKdjlApiUrl());
    }

    public LaiquApi getAccountApiWithType(int type) {
        // LaiquApi with a type forwarded to createService. Callers here pass 1, 2, 5, 30, 60 or
        // 180, or a value they were given.
        return NetUtil.createService(LaiquApi.class, UrlConfig.getAppUrl(), type);
    }

    public BillApi getSmsApi() {
        // BillApi on the LqApi URL, used by getVirtualNumber and getCallRecords.
        return NetUtil.createService(BillApi.class, UrlConfig.getLqApiUrl());
    }

    public BillApi getSmsApiWithType(int type) {
        // BillApi with a caller-chosen type, used by getBillIntercepts.
        return NetUtil.createService(BillApi.class, UrlConfig.getLqApiUrl(), type);
    }

    private ImgUploadApi getImageUploadApi() {
        // ImgUploadApi on the OSS base URL, used for the upload config fetch and for byte uploads.
        return NetUtil.createService(ImgUploadApi.class, UrlConfig.getOssBaseUrl());
    }

    private LocationApi getFileApi() {
        // LocationApi on the GPS upload URL, used only by uploadAmapRecords.
        return NetUtil.createService(LocationApi.class, UrlConfig.getGpsUploadUrl());
    }

    public AppOperateService getSettingsApi() {
        // AppOperateService on the Px URL, used by getAppSplash, getAppPopup and getAppNews.
        return NetUtil.createService(AppOperateService.class, UrlConfig.getPxApiUrl());
    }

    public WalletApi getWalletPaymentApi() {
        // WalletApi on the fund URL. The payment calls that take JSON strings and retry on code
        // 4001 use it.
        return NetUtil.createService(WalletApi.class, UrlConfig.getFundApiUrl());
    }
}
