/*
 * Finds the generated binding class for a data-bound layout at run time. The single-view
 * getDataBinder turns the caller's R.layout value into a dense index from 1 to 403 through
 * LAYOUT_IDS. It then picks one of nine block methods by (index - 1) / 50, and that block checks
 * the root view's tag against one expected string before it builds the binding. getLayoutId goes
 * the other way, from a tag string through LayoutIdMap back to the R.layout value.
 * convertBrIdToString names binding variables by number, and collectDependencies lists two more
 * mappers. Every table is static and is filled once by a static initializer.
 */
package com.ixvoro.android.laiqu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.databinding.AboutBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindOthersBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityAppointmentSaveDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityBatchProblemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityCallBeforeHisBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityChangePwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityChargeHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityEditTransactionPwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityExpDredgeSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityExpressSiteInquiryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityGuoguoStatusBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityHasAccountBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityHelpFunctionBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityImportDispatchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityInboundTipsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityInventoryBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityInventoryBoundListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityLogisticsDetailsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityMyOrderCodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityNeedDispatchExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityNotifyDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOpenWalletBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOrderQrcodeListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOtherExpPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityOverTimeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityPhoneCallHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemMainBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityProblemTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityQrcodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRealNameNextBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRechargeHistoryDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRejectTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityRemindScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySelectExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySendSmsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySetRulesBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityShortcutSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySigninRecodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySiteDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySiteSortBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivitySmssignSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTempProblemEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTempRejectEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityTransferShelfBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWaitNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWaitNotifyEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWalletMainBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWithdrawBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWithdrawResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityWxNotifySettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ActivityYhCustomAddBindingImpl;
import com.ixvoro.android.laiqu.databinding.AdFailDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.AdMainDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.AdSuccessDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.AddCooExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.AddTemplateActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.AllianceUserListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentFullPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentListBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentListItemBillInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentPickupBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentPickupListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentScanRateBindingImpl;
import com.ixvoro.android.laiqu.databinding.AppointmentScanRateListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrangeNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrangeScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrangeScanListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ArrowFooterViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.BarChartHorizonalBindingImpl;
import com.ixvoro.android.laiqu.databinding.BatchPickupBindingImpl;
import com.ixvoro.android.laiqu.databinding.BindAllianceBindingImpl;
import com.ixvoro.android.laiqu.databinding.BindTwinkleBindingImpl;
import com.ixvoro.android.laiqu.databinding.BindWxAccountBindingImpl;
import com.ixvoro.android.laiqu.databinding.BluetoothDeviceItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.BscanBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtDeviceListBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtEofDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtEofDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.BtSettingsBindingImpl;
import com.ixvoro.android.laiqu.databinding.CameraCertificateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChangeMyPhoneNumberBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChargeActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChargeHistoryItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChargeResultLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.ChatPoilistItemLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.CodeRuleManageListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CommHistoryItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ConsumeDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ConsumeDetailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CooperateExpressListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CrashPageBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.CustomerSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogAgreementBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogArriveSitecodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogBindYtoBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogBluetoothTypeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCertificateStatusBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogChangeSiteBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogChooseNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCommStyleBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCommunicationSiteShareBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogCustomTimeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogDispatchAreaBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogEditPhonenumBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogFragmentInputBillCodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogGuoguoPushRuleBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogHomePopupBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogInboundNotifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogInventoryMultipleChoiceBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogMessageTypeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogNewVersionBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogNotifyFailRemoveBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogOtherExpDredgeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogPossibleReceiverBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogProblemAddBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogRecordYunhuBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogRejectAddBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogScanRateNotPassBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSecretPhoneConfirmBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSelectTimeBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSendTransferMsgBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSiteLimitWarnBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSiteLockedBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSiteReviewResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogSyncSiteInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogTransactionPwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogVideoBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogWebTipBindingImpl;
import com.ixvoro.android.laiqu.databinding.DialogYunhuPhoneCallTipsBindingImpl;
import com.ixvoro.android.laiqu.databinding.DiscoveryBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewDeviceBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewNoStaffBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewRechargeBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewSadBindingImpl;
import com.ixvoro.android.laiqu.databinding.EmptyViewSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ErrorViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.ErrorViewLogisticsDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ErrorViewSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ExoCustomPlaybackControlViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.ExpressCenterBindingImpl;
import com.ixvoro.android.laiqu.databinding.ExpressManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.FooterViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentBindAllianceSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentContainerBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentInventoryNotOutBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentMessageTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentPackageBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentPendingHandleBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentProblemPhotoBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentProblemScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentQrcodeEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentRealNameBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentSplashBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillLogisticsBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillOperateBindingImpl;
import com.ixvoro.android.laiqu.databinding.FragmentYhcustomRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.FullWidthPhotoBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistoryDetailFragmentBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistoryIndexLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistoryResendDialogLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.HistorySearchResultActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.HomeBindingImpl;
import com.ixvoro.android.laiqu.databinding.HomeFunctionEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundFailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundListBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundRecordDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.InBoundScanV2BindingImpl;
import com.ixvoro.android.laiqu.databinding.InboundListFooterBindingImpl;
import com.ixvoro.android.laiqu.databinding.InboundSendSmsDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptDetailDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptDetailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptListBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptManualAddBindingImpl;
import com.ixvoro.android.laiqu.databinding.InterceptTagManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBannerBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBannerPromotionBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBatchProblemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemBindOthersBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemCallBeforeHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemCommunHistoryDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemDialogInventoryMultipleChoiceBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemExpressSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemExpressSelectedBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemExpressSiteInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemGroupInteceptSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemInteceptSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemInventoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemLogisticsDetailsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemNeedDispatchExpressBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemOperateRecordDetailsBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemOrderQrcodeListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemOtherExpSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPhoneCallHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPhoneCheckedBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPushGuoguoBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemPushTaobaoMoreBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemRelatedAllianceBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemSaveDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemServiceSiteChangeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemSiteRechargeShareBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemTemplateRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemTransferRecordListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ItemWalletTraceBindingImpl;
import com.ixvoro.android.laiqu.databinding.KdjlBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.KdjlListBindingImpl;
import com.ixvoro.android.laiqu.databinding.KdjlListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaCustomInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaPrintSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiQuMaTemplateListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LaiquMallBindingImpl;
import com.ixvoro.android.laiqu.databinding.LayoutPackageItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LifeBindBindingImpl;
import com.ixvoro.android.laiqu.databinding.LifeInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.LifePromoteBindingImpl;
import com.ixvoro.android.laiqu.databinding.ListPopItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.LoginBindingImpl;
import com.ixvoro.android.laiqu.databinding.LoginDeviceBindingImpl;
import com.ixvoro.android.laiqu.databinding.LoginDeviceListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.MainBindingImpl;
import com.ixvoro.android.laiqu.databinding.MapBindingImpl;
import com.ixvoro.android.laiqu.databinding.MessageTemplatePreviewBindingImpl;
import com.ixvoro.android.laiqu.databinding.ModifyPwdBindingImpl;
import com.ixvoro.android.laiqu.databinding.MultipleChoiceDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.MultipleChoiceDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.MyBindingImpl;
import com.ixvoro.android.laiqu.databinding.MyBtDeviceBindingImpl;
import com.ixvoro.android.laiqu.databinding.MyPhoneNumberBindingImpl;
import com.ixvoro.android.laiqu.databinding.NeedRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.NoCooperateExpressListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.NoMoreDataFooterViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.NotMissListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.NotifyFailBindingImpl;
import com.ixvoro.android.laiqu.databinding.NotifyFailWaybillDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OrderCustomTitleBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundListBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundManualBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundNewBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoListBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundPhotoSingleBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutBoundScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutboundPhotoFailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OutboundPhotoFailDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.OvertimeListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PackageLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhoneBatchModifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhoneBatchModifyListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhoneRegisterBindingImpl;
import com.ixvoro.android.laiqu.databinding.PhotoFailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopChooseWithdrawTypeBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopChooseWithdrawTypeItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopCommFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopItemChildViewBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopItemLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.PopupCopyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemHistoryDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemRecordDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemUploadListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ProblemUploadRecordBindingImpl;
import com.ixvoro.android.laiqu.databinding.PwdSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.RechargeIntroductionLayoutBindingImpl;
import com.ixvoro.android.laiqu.databinding.RegisterLaiquBindingImpl;
import com.ixvoro.android.laiqu.databinding.RegisterScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.RejectScanBindingImpl;
import com.ixvoro.android.laiqu.databinding.ScanListItemInBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.ScanListItemOutBoundBindingImpl;
import com.ixvoro.android.laiqu.databinding.SearchLocationBindingImpl;
import com.ixvoro.android.laiqu.databinding.SettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.SettingSpecialDispatchBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShakeControlBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShelfEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShelfListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ShelfListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.SingleChoiceDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.SingleChoiceDialogItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.SiteEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.SiteInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.SiteRegisterSuccessBindingImpl;
import com.ixvoro.android.laiqu.databinding.SmsHistoryActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.SmsSearchActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.SmsVerifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.SplashBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticsBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticsDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.StatisticsDetailListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagListBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagSortBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagSortListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TagUpdateBindingImpl;
import com.ixvoro.android.laiqu.databinding.TempRejectItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplateActivityBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplateFragmentBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplateItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.TemplatePreviewItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ToolbarBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateDialogBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateExplainBindingImpl;
import com.ixvoro.android.laiqu.databinding.UpdateExplainListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddStep1BindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddStep2BindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAddSuccessBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAuthBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserAuthListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserCodeSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserCodeVerifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserManageListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.UserNameSettingBindingImpl;
import com.ixvoro.android.laiqu.databinding.VicunaPopupBindingImpl;
import com.ixvoro.android.laiqu.databinding.VicunaPopupListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAddBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAddCustomerBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAddReceiverBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewAppointmentSaveBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewArrangeModifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBatchModifyPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBillCodeSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBillCodeSelectItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewBillProblemSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewCancelSignBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewChangeShelfBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewCloseCollectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewDecodeBitmapFailBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewExpressErrorBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewFilterConsumeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewFilterInterceptBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewHomeFunctionEditItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewHomeFunctionItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewInBoundSelectBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewInboundAddResultBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewInterceptInboundRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewModifyProblemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewNotShowBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewOvertimeFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPhoneModifyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPhotoPickConfirmBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPickUpBillBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewPossibleReceiverSelectItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewProgressWithCancelBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewScanProblemResultSingleBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewScanResultListBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewScanResultSingleBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewSecondaryInboundRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewShakeAnimateMaskBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewSingleModifyPhoneBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaBarcodeBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaCustomInfoBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaOnlyBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewTemplateLaiQuMaTagBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewVirtualTagBindingImpl;
import com.ixvoro.android.laiqu.databinding.ViewWayBillRelatedHintBindingImpl;
import com.ixvoro.android.laiqu.databinding.VoiceAnnounceManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillDetailBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillDetailEditBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillFilterBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillHistoryBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillManageBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillRemindBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillRemindListItemBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillSearchBindingImpl;
import com.ixvoro.android.laiqu.databinding.WaybillTransferListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls its overrides. The
 * class has no instance fields, so every instance gives the same answers from the shared static
 * tables. The nine createBindingForIds methods are private and are reached only through the
 * single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each data-bound layout resource id to its binding index.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(403);

  static {
    // Index 1 starts the range and no layout is given 0. SparseIntArray.get returns 0 for a key
    // that was never put, and getDataBinder reads 0 as a layout this mapper does not handle.
    // Starting at 1 keeps a real index from looking like that answer.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.about, 1);
    // activity_account_bind gets 2. getDataBinder works out (2 - 1) / 50 = 0, so
    // createBindingForIds1To50 receives 2 and matches it against LAYOUT_ACTIVITYACCOUNTBIND, which
    // holds the same value.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_account_bind, 2);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_account_bind_others, 3);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_account_bind_result, 4);
    // The value 5 must stay in step with case LAYOUT_ACTIVITYACCOUNTBINDSCAN. If only this number
    // changed, a view inflated from activity_account_bind_scan would reach whichever case now
    // holds 5 and fail that case's tag check with IllegalArgumentException.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_account_bind_scan, 5);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_appointment_save_detail, 6);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_batch_problem, 7);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_call_before_his, 8);
    // The table is keyed by the R.layout value, not by name. Layouts with similar names, such as
    // activity_change_pwd here and modify_pwd at 251, stay fully separate entries.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_change_pwd, 9);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_charge_history, 10);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_edit_transaction_pwd, 11);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_exp_dredge_setting, 12);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_express_site_inquiry, 13);
    // 14 falls in block (14 - 1) / 50 = 0. Case LAYOUT_ACTIVITYGUOGUOSTATUS then requires the tag
    // "layout/activity_guoguo_status_0" before it builds ActivityGuoguoStatusBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_guoguo_status, 14);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_has_account_bind, 15);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_help_function, 16);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_import_dispatch, 17);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_inbound_tips, 18);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_inventory_bound, 19);
    // activity_inventory_bound_list (20) and activity_inventory_bound (19) are separate keys with
    // separate indices. The tag check compares whole strings, so a view of one layout never
    // satisfies the other's case.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_inventory_bound_list, 20);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_logistics_details, 21);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_my_order_code, 22);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_need_dispatch_express, 23);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_notify_detail, 24);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_open_wallet, 25);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_order_qrcode_list, 26);
    // Index 27 is read only through getDataBinder. No other method in this class looks up
    // LAYOUT_IDS, so getLayoutId and convertBrIdToString do not depend on this value.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_other_exp_phone, 27);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_over_time, 28);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_phone_call_history, 29);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_problem_edit, 30);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_problem_history, 31);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_problem_list, 32);
    // A put for a key that is already present replaces the earlier value in a SparseIntArray
    // instead of adding a second entry. So each R.layout value holds one index, and the 403 puts
    // give 403 entries only while every key differs.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_problem_main, 33);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_problem_template, 34);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_qrcode, 35);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_real_name, 36);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_real_name_detail, 37);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_real_name_next, 38);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_recharge_history_detail, 39);
    // For activity_reject_template the full chain is: the tag "layout/activity_reject_template_0"
    // goes through getLayoutId to R.layout.activity_reject_template, this table gives 40, block 0
    // is chosen, and ActivityRejectTemplateBindingImpl is built.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_reject_template, 40);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_remind_scan, 41);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_select_express, 42);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_send_sms, 43);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_set_rules, 44);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_shortcut_setting, 45);
    // 46 is still in the first block, because (46 - 1) / 50 = 0 once integer division drops the
    // 0.9.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_signin_recode, 46);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_site_detail, 47);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_site_sort, 48);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_smssign_setting, 49);
    // Last index of the first block: (50 - 1) / 50 = 0, so createBindingForIds1To50 handles
    // activity_temp_problem_edit, and LAYOUT_ACTIVITYTEMPPROBLEMEDIT is the last constant there.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_temp_problem_edit, 50);
    // First index of the second block: (51 - 1) / 50 = 1, so activity_temp_reject_edit goes to
    // createBindingForIds51To100, which matches it with the literal case 51 instead of a named
    // constant.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_temp_reject_edit, 51);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_transfer_detail, 52);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_transfer_list, 53);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_transfer_record, 54);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_transfer_scan, 55);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_transfer_shelf, 56);
    // 57 has no named constant. The literal case 57 in createBindingForIds51To100 is the only
    // place that must agree with this value.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_wait_notify, 57);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_wait_notify_edit, 58);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_wallet_main, 59);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_withdraw, 60);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_withdraw_result, 61);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_wx_notify_setting, 62);
    // activity_yh_custom_add maps to 63, and (63 - 1) / 50 = 1 selects the second block method.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.activity_yh_custom_add, 63);
    // From ad_fail_dialog on, the names no longer start with activity_, but the numbering carries
    // on without a gap: 64 follows 63.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.ad_fail_dialog, 64);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.ad_main_dialog, 65);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.ad_success_dialog, 66);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.add_coo_express, 67);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.add_template_activity, 68);
    // 69 goes to block (69 - 1) / 50 = 1 and case 69, which needs the tag
    // "layout/alliance_user_list_item_0" and builds AllianceUserListItemBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.alliance_user_list_item, 69);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_full_phone, 70);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_list, 71);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_list_item, 72);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_list_item_bill_info, 73);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_pickup, 74);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_pickup_list_item, 75);
    // appointment_scan_rate (76) and appointment_scan_rate_list_item (77) differ only by a suffix.
    // Their tags are compared whole, so each index accepts only its own.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_scan_rate, 76);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.appointment_scan_rate_list_item, 77);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.arrange_notify, 78);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.arrange_scan, 79);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.arrange_scan_list_item, 80);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.arrow_footer_view, 81);
    // Index 82 leads to case 82, which accepts only "layout/bar_chart_horizonal_0". The tag has to
    // match the layout name exactly as it is spelled here.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bar_chart_horizonal, 82);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.batch_pickup, 83);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bind_alliance, 84);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bind_twinkle, 85);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bind_wx_account, 86);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bluetooth_device_item, 87);
    // The name bscan is short, but the tag check is a full-string equals, so a tag such as
    // "layout/bscan_1" would still be rejected by case 88.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bscan, 88);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bt_device_list, 89);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bt_eof_dialog, 90);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bt_eof_dialog_item, 91);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.bt_settings, 92);
    // camera_certificate is 93, and (93 - 1) / 50 = 1 sends it to createBindingForIds51To100.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.camera_certificate, 93);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.change_my_phone_number, 94);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.charge_activity, 95);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.charge_history_item, 96);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.charge_result_layout, 97);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.chat_poilist_item_layout, 98);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.code_rule_dialog, 99);
    // Last index of the second block: (100 - 1) / 50 = 1, so createBindingForIds51To100 still
    // handles code_rule_dialog_item.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.code_rule_dialog_item, 100);
    // First index of the third block: (101 - 1) / 50 = 2, so code_rule_manage goes to
    // createBindingForIds101To150.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.code_rule_manage, 101);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.code_rule_manage_list_item, 102);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.comm_history_item, 103);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.consume_detail, 104);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.consume_detail_list_item, 105);
    // 106 gives (106 - 1) / 50 = 2, so it reaches case 106, which builds
    // CooperateExpressListItemBindingImpl once the tag reads
    // "layout/cooperate_express_list_item_0".
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.cooperate_express_list_item, 106);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.crash_page, 107);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.customer_detail, 108);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.customer_edit, 109);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.customer_list_item, 110);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.customer_search, 111);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_agreement, 112);
    // dialog_arrive_sitecode is 113, and the third block handles it because (113 - 1) / 50 = 2.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_arrive_sitecode, 113);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_bind_yto, 114);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_bluetooth_type, 115);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_certificate_status, 116);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_change_site, 117);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_choose_notify, 118);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_comm_style, 119);
    // Index 120 lies in the middle of the third block, and only case 120 in
    // createBindingForIds101To150 reads it.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_communication_site_share, 120);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_custom_time, 121);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_dispatch_area, 122);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_edit_phonenum, 123);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_fragment_input_bill_code, 124);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_guoguo_push_rule, 125);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_home_popup, 126);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_inbound_notify, 127);
    // dialog_inventory_multiple_choice (128) and item_dialog_inventory_multiple_choice (208) share
    // a stem but fall in different blocks, 2 and 4, since (128 - 1) / 50 = 2 and (208 - 1) / 50 =
    // 4.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_inventory_multiple_choice, 128);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_message_type, 129);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_new_version, 130);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_notify_fail_remove, 131);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_other_exp_dredge, 132);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_possible_receiver, 133);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_problem_add_bill, 134);
    // 135 goes to the third block, which needs the tag "layout/dialog_record_yunhu_0" and builds
    // DialogRecordYunhuBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_record_yunhu, 135);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_reject_add_bill, 136);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_scan_rate_not_pass, 137);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_secret_phone_confirm, 138);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_select_time, 139);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_send_transfer_msg, 140);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_site_limit_warn, 141);
    // dialog_site_locked gets 142, and (142 - 1) / 50 = 2 keeps it in the third block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_site_locked, 142);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_site_review_result, 143);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_sync_site_info, 144);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_transaction_pwd, 145);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_video, 146);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_web_tip, 147);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.dialog_yunhu_phone_call_tips, 148);
    // discovery is 149, one below the last index of the third block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.discovery, 149);
    // Last index of the third block: (150 - 1) / 50 = 2, so createBindingForIds101To150 handles
    // empty_view, while its sibling layouts from 151 on go elsewhere.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.empty_view, 150);
    // First index of the fourth block: (151 - 1) / 50 = 3, so empty_view_device goes to
    // createBindingForIds151To200, even though empty_view itself went to the third.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.empty_view_device, 151);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.empty_view_no_staff, 152);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.empty_view_recharge, 153);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.empty_view_sad, 154);
    // 155 goes to block 3, which needs the tag "layout/empty_view_search_0". error_view_search at
    // 158 is a different key with its own index.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.empty_view_search, 155);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.error_view, 156);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.error_view_logistics_detail, 157);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.error_view_search, 158);
    // exo_custom_playback_control_view is mapped like every other layout in this table. The mapper
    // reads only its index and its tag.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.exo_custom_playback_control_view, 159);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.express_center, 160);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.express_manage, 161);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.footer_view, 162);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_bind_alliance_setting, 163);
    // fragment_container is 164, and (164 - 1) / 50 = 3 leads to case 164 in the fourth block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_container, 164);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_inventory_not_out_bound, 165);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_message_template, 166);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_package, 167);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_pending_handle, 168);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_problem_photo, 169);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_problem_scan, 170);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_qrcode_edit, 171);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_real_name, 172);
    // fragment_splash (173) and splash (315) are separate keys. Their tags,
    // "layout/fragment_splash_0" and "layout/splash_0", are compared whole, so neither case
    // accepts the other's view.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_splash, 173);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_waybill_detail, 174);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_waybill_logistics, 175);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_waybill_operate, 176);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.fragment_yhcustom_record, 177);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.full_width_photo, 178);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.history_detail_fragment, 179);
    // 180 goes to the fourth block, which builds HistoryIndexLayoutBindingImpl when the view is
    // tagged "layout/history_index_layout_0".
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.history_index_layout, 180);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.history_resend_dialog_layout, 181);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.history_search_result_activity, 182);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.home, 183);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.home_function_edit, 184);
    // in_bound starts a run, 185 to 193, whose tags all begin with "layout/in_bound". Each is its
    // own key here, and only the full tag decides which case a view matches.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound, 185);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_edit, 186);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_fail_list_item, 187);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_list, 188);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_list_item, 189);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_record, 190);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_record_detail, 191);
    // in_bound_scan is 192 and in_bound_scan_v2 is 193. Both are in block 3, and the tag
    // "layout/in_bound_scan_0" does not match case 193.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_scan, 192);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.in_bound_scan_v2, 193);
    // The spelling changes to inbound_ here, with no underscore in the middle. Tags must follow
    // the layout name exactly, so case 194 would reject "layout/in_bound_list_footer_0".
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.inbound_list_footer, 194);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.inbound_send_sms_dialog, 195);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.intercept_detail_dialog, 196);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.intercept_detail_list_item, 197);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.intercept_list, 198);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.intercept_list_item, 199);
    // Last index of the fourth block: (200 - 1) / 50 = 3, so createBindingForIds151To200 handles
    // intercept_manual_add.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.intercept_manual_add, 200);
    // First index of the fifth block: (201 - 1) / 50 = 4, so intercept_tag_manage goes to
    // createBindingForIds201To250 and matches LAYOUT_INTERCEPTTAGMANAGE.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.intercept_tag_manage, 201);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_banner, 202);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_banner_promotion, 203);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_batch_problem, 204);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_bind_others, 205);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_call_before_history, 206);
    // 207 goes to block 4, where the constant LAYOUT_ITEMCOMMUNHISTORYDETAIL must also hold 207.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_commun_history_detail, 207);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_dialog_inventory_multiple_choice, 208);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_express_select, 209);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_express_selected, 210);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_express_site_info, 211);
    // item_group_intecept_setting (212) and item_intecept_setting (213) spell intecept differently
    // from the intercept_ names at 196 to 201. The tags copy this spelling exactly, and a tag with
    // the other spelling would fail the check.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_group_intecept_setting, 212);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_intecept_setting, 213);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_inventory, 214);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_logistics_details, 215);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_need_dispatch_express, 216);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_operate_record_details, 217);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_order_qrcode_list, 218);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_other_exp_setting, 219);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_phone_call_history, 220);
    // 221 gives (221 - 1) / 50 = 4, which leads to case LAYOUT_ITEMPHONECHECKED.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_phone_checked, 221);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_push_guoguo, 222);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_push_taobao_more, 223);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_related_alliance, 224);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_save_detail, 225);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_service_site_change, 226);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_site_recharge_share, 227);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_template_record, 228);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_transfer_record_list, 229);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.item_wallet_trace, 230);
    // kdjl_bind starts three neighbouring indices, 231 to 233. Each of the LAYOUT_KDJL constants
    // in the fifth block holds the matching value.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.kdjl_bind, 231);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.kdjl_list, 232);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.kdjl_list_item, 233);
    // lai_qu_ma_custom_info (234) and view_template_lai_qu_ma_custom_info (388) are separate keys.
    // They fall in blocks 4 and 7.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.lai_qu_ma_custom_info, 234);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.lai_qu_ma_print_setting, 235);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.lai_qu_ma_select, 236);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.lai_qu_ma_template, 237);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.lai_qu_ma_template_list_item, 238);
    // laiqu_mall is written without the underscores of the lai_qu_ma entries just above it. Its
    // constant is LAYOUT_LAIQUMALL.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.laiqu_mall, 239);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.layout_package_item, 240);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.life_bind, 241);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.life_info, 242);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.life_promote, 243);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.list_pop_item, 244);
    // login is 245 and goes to block 4, which builds LoginBindingImpl when the tag is
    // "layout/login_0". A view tagged "layout/login_device_0" would fail this case.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.login, 245);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.login_device, 246);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.login_device_list_item, 247);
    // main gets 248, which is still in the fifth block since (248 - 1) / 50 = 4.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.main, 248);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.map, 249);
    // Last index of the fifth block: (250 - 1) / 50 = 4, so createBindingForIds201To250 handles
    // message_template_preview, matching LAYOUT_MESSAGETEMPLATEPREVIEW.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.message_template_preview, 250);
    // First index of the sixth block: (251 - 1) / 50 = 5, so modify_pwd goes to
    // createBindingForIds251To300, where it is the literal case 251.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.modify_pwd, 251);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.multiple_choice_dialog, 252);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.multiple_choice_dialog_item, 253);
    // my is the shortest name in the table. Case 254 still requires the full string "layout/my_0",
    // which the tags of my_bt_device and my_phone_number, at 255 and 256, do not equal.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.my, 254);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.my_bt_device, 255);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.my_phone_number, 256);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.need_remind, 257);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.no_cooperate_express_list_item, 258);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.no_more_data_footer_view, 259);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.not_miss_list_item, 260);
    // notify_fail is 261 and notify_fail_waybill_detail is 262; both are in block 5.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.notify_fail, 261);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.notify_fail_waybill_detail, 262);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.order_custom_title, 263);
    // out_bound opens the out_bound_ group from 264 to 274. The outbound_photo_fail entries at 275
    // and 276 use a different spelling and need their own tags.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound, 264);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_list, 265);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_list_item, 266);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_manual, 267);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_new, 268);
    // 269 gives (269 - 1) / 50 = 5, so it reaches case 269, which builds OutBoundPhotoBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_photo, 269);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_photo_detail, 270);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_photo_list, 271);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_photo_list_item, 272);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_photo_single, 273);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.out_bound_scan, 274);
    // outbound_photo_fail has no inner underscore, unlike out_bound_photo at 269. Case 275 checks
    // for "layout/outbound_photo_fail_0".
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.outbound_photo_fail, 275);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.outbound_photo_fail_detail, 276);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.overtime_list_item, 277);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.package_layout, 278);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.phone_batch_modify, 279);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.phone_batch_modify_list_item, 280);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.phone_register, 281);
    // photo_fail_list_item is 282 and goes to the sixth block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.photo_fail_list_item, 282);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.pop_choose_withdraw_type, 283);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.pop_choose_withdraw_type_item, 284);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.pop_comm_filter, 285);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.pop_item_child_view, 286);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.pop_item_layout, 287);
    // popup_copy is 288. Its tag begins "layout/popup", while the pop_ entries at 283 to 287 begin
    // "layout/pop_".
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.popup_copy, 288);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.problem_history_detail, 289);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.problem_record_detail, 290);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.problem_upload_list_item, 291);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.problem_upload_record, 292);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.pwd_setting, 293);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.recharge_introduction_layout, 294);
    // register_laiqu is 295, and (295 - 1) / 50 = 5 keeps it in the sixth block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.register_laiqu, 295);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.register_scan, 296);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.reject_scan, 297);
    // scan_list_item_in_bound and scan_list_item_out_bound (298, 299) differ only in the middle of
    // the name, and each case compares the whole tag.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.scan_list_item_in_bound, 298);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.scan_list_item_out_bound, 299);
    // Last index of the sixth block: (300 - 1) / 50 = 5, so createBindingForIds251To300 still
    // handles search_location.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.search_location, 300);
    // First index of the seventh block: (301 - 1) / 50 = 6, so setting goes to
    // createBindingForIds301To350.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.setting, 301);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.setting_special_dispatch, 302);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.shake_control, 303);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.shelf_edit, 304);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.shelf_list, 305);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.shelf_list_item, 306);
    // single_choice_dialog is 307 in block 6, and its item layout at 308 is in the same block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.single_choice_dialog, 307);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.single_choice_dialog_item, 308);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.site_edit, 309);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.site_info, 310);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.site_register_success, 311);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.sms_history_activity, 312);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.sms_search_activity, 313);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.sms_verify, 314);
    // splash is 315, and (315 - 1) / 50 = 6 leads to the case that builds SplashBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.splash, 315);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.statistic_list_item, 316);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.statistics, 317);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.statistics_detail, 318);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.statistics_detail_list_item, 319);
    // tag_list starts six tag_ entries, 320 to 325. Here tag_ is part of the layout name, so the
    // view tags read "layout/tag_list_0" and so on.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.tag_list, 320);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.tag_list_item, 321);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.tag_manage, 322);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.tag_sort, 323);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.tag_sort_list_item, 324);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.tag_update, 325);
    // temp_reject_item is 326, in block 6.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.temp_reject_item, 326);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.template_activity, 327);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.template_fragment, 328);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.template_item, 329);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.template_preview_item, 330);
    // toolbar is 331 and reaches case 331 in createBindingForIds301To350.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.toolbar, 331);
    // update (332) has the shortest name of the update_ group. "layout/update_0" does not equal
    // "layout/update_dialog_0", so views of the two layouts cannot be mixed up.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.update, 332);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.update_dialog, 333);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.update_explain, 334);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.update_explain_list_item, 335);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_add, 336);
    // user_add_step1 and user_add_step2 (337, 338) have digits in their names, and the tags keep
    // them, as in "layout/user_add_step1_0".
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_add_step1, 337);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_add_step2, 338);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_add_success, 339);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_auth, 340);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_auth_list_item, 341);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_code_setting, 342);
    // 343 gives (343 - 1) / 50 = 6, which leads to UserCodeVerifyBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_code_verify, 343);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_info, 344);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_manage, 345);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_manage_list_item, 346);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.user_name_setting, 347);
    // vicuna_popup is 348 and its list item is 349; both are in block 6.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.vicuna_popup, 348);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.vicuna_popup_list_item, 349);
    // Last index of the seventh block: (350 - 1) / 50 = 6, so createBindingForIds301To350 handles
    // view_add_bill, while view_add_customer just below goes elsewhere.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_add_bill, 350);
    // First index of the eighth block: (351 - 1) / 50 = 7, so view_add_customer goes to
    // createBindingForIds351To400.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_add_customer, 351);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_add_receiver, 352);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_appointment_save, 353);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_arrange_modify, 354);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_batch_modify_phone, 355);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_bill_code_select, 356);
    // view_bill_code_select_item is 357, in block 7.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_bill_code_select_item, 357);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_bill_problem_select, 358);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_cancel_sign, 359);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_change_shelf, 360);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_close_collect, 361);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_decode_bitmap_fail, 362);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_express_error, 363);
    // view_filter opens three filter entries, 364 to 366. The tag "layout/view_filter_0" matches
    // only case 364.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_filter, 364);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_filter_consume, 365);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_filter_intercept, 366);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_home_function_edit_item, 367);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_home_function_item, 368);
    // view_in_bound_select (369) keeps the in_bound spelling, while view_inbound_add_result (370)
    // uses inbound. Both tags must be written exactly as the layout names are.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_in_bound_select, 369);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_inbound_add_result, 370);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_intercept_inbound_remind, 371);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_modify_problem, 372);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_not_show, 373);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_overtime_filter, 374);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_phone_modify, 375);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_photo_pick_confirm, 376);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_pick_up_bill, 377);
    // 378 gives (378 - 1) / 50 = 7, which leads to ViewPossibleReceiverSelectItemBindingImpl.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_possible_receiver_select_item, 378);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_progress_with_cancel, 379);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_scan_problem_result_single, 380);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_scan_result_list, 381);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_scan_result_single, 382);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_secondary_inbound_remind, 383);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_shake_animate_mask, 384);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_single_modify_phone, 385);
    // view_template starts five view_template entries, 386 to 390, all in block 7.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_template, 386);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_template_lai_qu_ma_barcode, 387);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_template_lai_qu_ma_custom_info, 388);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_template_lai_qu_ma_only, 389);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_template_lai_qu_ma_tag, 390);
    // view_virtual_tag is 391, still handled by the eighth block.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_virtual_tag, 391);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.view_way_bill_related_hint, 392);
    // voice_announce_manage is 393, and (393 - 1) / 50 = 7.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.voice_announce_manage, 393);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_detail, 394);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_detail_edit, 395);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_filter, 396);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_history, 397);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_list_item, 398);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_manage, 399);
    // Last index of the eighth block: (400 - 1) / 50 = 7, so createBindingForIds351To400 handles
    // waybill_remind.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_remind, 400);
    // First index of the ninth and smallest block: (401 - 1) / 50 = 8, so waybill_remind_list_item
    // goes to createBindingForIds401To403.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_remind_list_item, 401);
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_search, 402);
    // Highest index. The ninth block holds only 401 to 403. A new layout added here as 404 would
    // still give (404 - 1) / 50 = 8, so it would need a case 404 in that same method.
    LAYOUT_IDS.put(com.ixvoro.android.laiqu.R.layout.waybill_transfer_list_item, 403);
  }

  /*
   * Maps each of the internal layout ids below to its binding class. The ids are private and only
   * createBindingForIds1To50 reads them, so their numbers mean something only inside that switch.
   */
  private static final int LAYOUT_ABOUT = 1;

  /**
   * Equals the value LAYOUT_IDS gives activity_account_bind. The switch compares against this
   * constant and never reads the map, so the shared number 2 is the only link between them.
   * Changing one without the other sends views to the wrong case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTBIND = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTBINDOTHERS = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTBINDRESULT = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTBINDSCAN = 5;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTSAVEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBATCHPROBLEM = 7;

  private static final int LAYOUT_ACTIVITYCALLBEFOREHIS = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 9;

  /**
   * 10 is the index of activity_charge_history in LAYOUT_IDS. A view of that layout reaches the
   * case for this constant because (10 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYCHARGEHISTORY = 10;

  private static final int LAYOUT_ACTIVITYEDITTRANSACTIONPWD = 11;

  private static final int LAYOUT_ACTIVITYEXPDREDGESETTING = 12;

  private static final int LAYOUT_ACTIVITYEXPRESSSITEINQUIRY = 13;

  /**
   * 14 matches the LAYOUT_IDS entry for activity_guoguo_status. The name of the constant is only a
   * label; the switch matches on its value.
   */
  private static final int LAYOUT_ACTIVITYGUOGUOSTATUS = 14;

  private static final int LAYOUT_ACTIVITYHASACCOUNTBIND = 15;

  private static final int LAYOUT_ACTIVITYHELPFUNCTION = 16;

  private static final int LAYOUT_ACTIVITYIMPORTDISPATCH = 17;

  private static final int LAYOUT_ACTIVITYINBOUNDTIPS = 18;

  private static final int LAYOUT_ACTIVITYINVENTORYBOUND = 19;

  /**
   * 20 is the index given to activity_inventory_bound_list. Constants 19 and 20 differ by one, so
   * swapping them would send each of those two layouts to the other's case.
   */
  private static final int LAYOUT_ACTIVITYINVENTORYBOUNDLIST = 20;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAILS = 21;

  private static final int LAYOUT_ACTIVITYMYORDERCODE = 22;

  private static final int LAYOUT_ACTIVITYNEEDDISPATCHEXPRESS = 23;

  private static final int LAYOUT_ACTIVITYNOTIFYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYOPENWALLET = 25;

  private static final int LAYOUT_ACTIVITYORDERQRCODELIST = 26;

  private static final int LAYOUT_ACTIVITYOTHEREXPPHONE = 27;

  private static final int LAYOUT_ACTIVITYOVERTIME = 28;

  private static final int LAYOUT_ACTIVITYPHONECALLHISTORY = 29;

  /**
   * 30 belongs to activity_problem_edit. Ids 30 to 34 cover the activity_problem_ layouts one by
   * one, each with its own case.
   */
  private static final int LAYOUT_ACTIVITYPROBLEMEDIT = 30;

  private static final int LAYOUT_ACTIVITYPROBLEMHISTORY = 31;

  private static final int LAYOUT_ACTIVITYPROBLEMLIST = 32;

  private static final int LAYOUT_ACTIVITYPROBLEMMAIN = 33;

  private static final int LAYOUT_ACTIVITYPROBLEMTEMPLATE = 34;

  private static final int LAYOUT_ACTIVITYQRCODE = 35;

  private static final int LAYOUT_ACTIVITYREALNAME = 36;

  private static final int LAYOUT_ACTIVITYREALNAMEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYREALNAMENEXT = 38;

  private static final int LAYOUT_ACTIVITYRECHARGEHISTORYDETAIL = 39;

  /**
   * 40 belongs to activity_reject_template, matching the value put in LAYOUT_IDS.
   */
  private static final int LAYOUT_ACTIVITYREJECTTEMPLATE = 40;

  private static final int LAYOUT_ACTIVITYREMINDSCAN = 41;

  private static final int LAYOUT_ACTIVITYSELECTEXPRESS = 42;

  private static final int LAYOUT_ACTIVITYSENDSMS = 43;

  private static final int LAYOUT_ACTIVITYSETRULES = 44;

  private static final int LAYOUT_ACTIVITYSHORTCUTSETTING = 45;

  private static final int LAYOUT_ACTIVITYSIGNINRECODE = 46;

  private static final int LAYOUT_ACTIVITYSITEDETAIL = 47;

  private static final int LAYOUT_ACTIVITYSITESORT = 48;

  private static final int LAYOUT_ACTIVITYSMSSIGNSETTING = 49;

  /**
   * Highest constant in this group. LAYOUT_ABOUT through this one cover exactly 1 to 50, the range
   * getDataBinder sends to createBindingForIds1To50.
   */
  private static final int LAYOUT_ACTIVITYTEMPPROBLEMEDIT = 50;

  // Picks the binding implementation for an internal layout id after checking the root view's tag;
  // returns null for ids this block does not cover.
  private final ViewDataBinding createBindingForIds1To50(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case is a braced block that ends in return or throw, so no case falls through to the
    // next.
    switch(internalId) {
      // Chosen for index 1, which LAYOUT_IDS gives R.layout.about. The expected string comes first
      // in the equals call, so the comparison works whatever type the tag is. getDataBinder has
      // already thrown for a null tag before this method runs.
      case  LAYOUT_ABOUT: {
        if ("layout/about_0".equals(tag)) {
          // The binding gets the same component and view that getDataBinder received; this method
          // passes them on unchanged.
          return new AboutBindingImpl(component, view);
        }
        // Reached for any tag that is not exactly "layout/about_0", such as a string with another
        // suffix or an object of another type. String concatenation calls the tag's toString, so
        // the message shows what the view actually carried.
        throw new IllegalArgumentException("The tag for about is invalid. Received: " + tag);
      }
      // Index 2. Cases in this block use named constants, while the blocks for 51 to 200 and from
      // 251 up use bare numbers. Both forms compile to the same int comparison.
      case  LAYOUT_ACTIVITYACCOUNTBIND: {
        if ("layout/activity_account_bind_0".equals(tag)) {
          return new ActivityAccountBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBINDOTHERS: {
        if ("layout/activity_account_bind_others_0".equals(tag)) {
          return new ActivityAccountBindOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBINDRESULT: {
        if ("layout/activity_account_bind_result_0".equals(tag)) {
          return new ActivityAccountBindResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTBINDSCAN: {
        if ("layout/activity_account_bind_scan_0".equals(tag)) {
          return new ActivityAccountBindScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_bind_scan is invalid. Received: " + tag);
      }
      // For activity_appointment_save_detail, index 6. A view inflated from some other layout but
      // passed in with this layout's id carries a different tag and ends at the throw below.
      case  LAYOUT_ACTIVITYAPPOINTMENTSAVEDETAIL: {
        if ("layout/activity_appointment_save_detail_0".equals(tag)) {
          return new ActivityAppointmentSaveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_save_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHPROBLEM: {
        if ("layout/activity_batch_problem_0".equals(tag)) {
          return new ActivityBatchProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLBEFOREHIS: {
        if ("layout/activity_call_before_his_0".equals(tag)) {
          return new ActivityCallBeforeHisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_before_his is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGEHISTORY: {
        if ("layout/activity_charge_history_0".equals(tag)) {
          return new ActivityChargeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_history is invalid. Received: " + tag);
      }
      // Index 11. The expected tag is the layout name placed between "layout/" and "_0", here
      // activity_edit_transaction_pwd.
      case  LAYOUT_ACTIVITYEDITTRANSACTIONPWD: {
        if ("layout/activity_edit_transaction_pwd_0".equals(tag)) {
          return new ActivityEditTransactionPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_transaction_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPDREDGESETTING: {
        if ("layout/activity_exp_dredge_setting_0".equals(tag)) {
          return new ActivityExpDredgeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exp_dredge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSSITEINQUIRY: {
        if ("layout/activity_express_site_inquiry_0".equals(tag)) {
          return new ActivityExpressSiteInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_site_inquiry is invalid. Received: " + tag);
      }
      // Index 14. String.equals is case sensitive, so a tag reading
      // "Layout/activity_guoguo_status_0" would also end in the exception.
      case  LAYOUT_ACTIVITYGUOGUOSTATUS: {
        if ("layout/activity_guoguo_status_0".equals(tag)) {
          return new ActivityGuoguoStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guoguo_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHASACCOUNTBIND: {
        if ("layout/activity_has_account_bind_0".equals(tag)) {
          return new ActivityHasAccountBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_has_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFUNCTION: {
        if ("layout/activity_help_function_0".equals(tag)) {
          return new ActivityHelpFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPORTDISPATCH: {
        if ("layout/activity_import_dispatch_0".equals(tag)) {
          return new ActivityImportDispatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_import_dispatch is invalid. Received: " + tag);
      }
      // Index 18. String.equals returns true only for another String, so a StringBuilder holding
      // the same characters would still be rejected.
      case  LAYOUT_ACTIVITYINBOUNDTIPS: {
        if ("layout/activity_inbound_tips_0".equals(tag)) {
          return new ActivityInboundTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbound_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYBOUND: {
        if ("layout/activity_inventory_bound_0".equals(tag)) {
          return new ActivityInventoryBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_bound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYBOUNDLIST: {
        if ("layout/activity_inventory_bound_list_0".equals(tag)) {
          return new ActivityInventoryBoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_bound_list is invalid. Received: " + tag);
      }
      // Index 21, activity_logistics_details. ItemLogisticsDetailsBindingImpl at 215 is a
      // different binding for a different tag.
      case  LAYOUT_ACTIVITYLOGISTICSDETAILS: {
        if ("layout/activity_logistics_details_0".equals(tag)) {
          return new ActivityLogisticsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERCODE: {
        if ("layout/activity_my_order_code_0".equals(tag)) {
          return new ActivityMyOrderCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEEDDISPATCHEXPRESS: {
        if ("layout/activity_need_dispatch_express_0".equals(tag)) {
          return new ActivityNeedDispatchExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_need_dispatch_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYDETAIL: {
        if ("layout/activity_notify_detail_0".equals(tag)) {
          return new ActivityNotifyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_detail is invalid. Received: " + tag);
      }
      // Index 25. Renaming activity_open_wallet would mean changing this tag string, the exception
      // text, the import, the LAYOUT_IDS key and the LayoutIdMap entry together.
      case  LAYOUT_ACTIVITYOPENWALLET: {
        if ("layout/activity_open_wallet_0".equals(tag)) {
          return new ActivityOpenWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERQRCODELIST: {
        if ("layout/activity_order_qrcode_list_0".equals(tag)) {
          return new ActivityOrderQrcodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_qrcode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHEREXPPHONE: {
        if ("layout/activity_other_exp_phone_0".equals(tag)) {
          return new ActivityOtherExpPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_exp_phone is invalid. Received: " + tag);
      }
      // Index 28. The tag here is "layout/activity_over_time_0", which is different from
      // "layout/overtime_list_item_0" at 277.
      case  LAYOUT_ACTIVITYOVERTIME: {
        if ("layout/activity_over_time_0".equals(tag)) {
          return new ActivityOverTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_over_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECALLHISTORY: {
        if ("layout/activity_phone_call_history_0".equals(tag)) {
          return new ActivityPhoneCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMEDIT: {
        if ("layout/activity_problem_edit_0".equals(tag)) {
          return new ActivityProblemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMHISTORY: {
        if ("layout/activity_problem_history_0".equals(tag)) {
          return new ActivityProblemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMLIST: {
        if ("layout/activity_problem_list_0".equals(tag)) {
          return new ActivityProblemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_list is invalid. Received: " + tag);
      }
      // Index 33, activity_problem_main, one of five activity_problem_ cases that each check their
      // own tag.
      case  LAYOUT_ACTIVITYPROBLEMMAIN: {
        if ("layout/activity_problem_main_0".equals(tag)) {
          return new ActivityProblemMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMTEMPLATE: {
        if ("layout/activity_problem_template_0".equals(tag)) {
          return new ActivityProblemTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_template is invalid. Received: " + tag);
      }
      // Index 35. activity_qrcode and activity_order_qrcode_list (26) share part of a name but
      // have separate cases and separate tags.
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEDETAIL: {
        if ("layout/activity_real_name_detail_0".equals(tag)) {
          return new ActivityRealNameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_detail is invalid. Received: " + tag);
      }
      // Index 38, activity_real_name_next. A view tagged "layout/activity_real_name_0" reaching
      // this case would throw.
      case  LAYOUT_ACTIVITYREALNAMENEXT: {
        if ("layout/activity_real_name_next_0".equals(tag)) {
          return new ActivityRealNameNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEHISTORYDETAIL: {
        if ("layout/activity_recharge_history_detail_0".equals(tag)) {
          return new ActivityRechargeHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREJECTTEMPLATE: {
        if ("layout/activity_reject_template_0".equals(tag)) {
          return new ActivityRejectTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reject_template is invalid. Received: " + tag);
      }
      // Index 41. IllegalArgumentException is unchecked, so a tag mismatch here passes straight
      // out through getDataBinder to its caller.
      case  LAYOUT_ACTIVITYREMINDSCAN: {
        if ("layout/activity_remind_scan_0".equals(tag)) {
          return new ActivityRemindScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTEXPRESS: {
        if ("layout/activity_select_express_0".equals(tag)) {
          return new ActivitySelectExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDSMS: {
        if ("layout/activity_send_sms_0".equals(tag)) {
          return new ActivitySendSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETRULES: {
        if ("layout/activity_set_rules_0".equals(tag)) {
          return new ActivitySetRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_rules is invalid. Received: " + tag);
      }
      // Index 45, activity_shortcut_setting, built as ActivityShortcutSettingBindingImpl after the
      // tag matches.
      case  LAYOUT_ACTIVITYSHORTCUTSETTING: {
        if ("layout/activity_shortcut_setting_0".equals(tag)) {
          return new ActivityShortcutSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shortcut_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNINRECODE: {
        if ("layout/activity_signin_recode_0".equals(tag)) {
          return new ActivitySigninRecodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin_recode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITEDETAIL: {
        if ("layout/activity_site_detail_0".equals(tag)) {
          return new ActivitySiteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_detail is invalid. Received: " + tag);
      }
      // Index 48. The layout name activity_site_sort appears twice in this case, once in the tag
      // and once in the message.
      case  LAYOUT_ACTIVITYSITESORT: {
        if ("layout/activity_site_sort_0".equals(tag)) {
          return new ActivitySiteSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSSIGNSETTING: {
        if ("layout/activity_smssign_setting_0".equals(tag)) {
          return new ActivitySmssignSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smssign_setting is invalid. Received: " + tag);
      }
      // Index 50, the last case of this block, matching LAYOUT_ACTIVITYTEMPPROBLEMEDIT.
      case  LAYOUT_ACTIVITYTEMPPROBLEMEDIT: {
        if ("layout/activity_temp_problem_edit_0".equals(tag)) {
          return new ActivityTempProblemEditBindingImpl(component, view);
        }
        // The message gives the bare layout name, without the "layout/" prefix or the "_0" suffix
        // the check needed.
        throw new IllegalArgumentException("The tag for activity_temp_problem_edit is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never passes such a value,
    // since it picks this method only when (id - 1) / 50 is 0.
    return null;
  }

  /**
   * Builds bindings for the indices 51 to 100 from LAYOUT_IDS. getDataBinder calls it when (id -
   * 1) / 50 equals 1.
   */
  private final ViewDataBinding createBindingForIds51To100(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The case labels here are plain int literals that must equal the values put in LAYOUT_IDS for
    // the same layouts.
    switch(layoutId) {
      // Index 51, the first of this block. (51 - 1) / 50 = 1 is what routes
      // activity_temp_reject_edit here and not to the first block.
      case 51: {
        if ("layout/activity_temp_reject_edit_0".equals(tag)) {
          return new ActivityTempRejectEditBindingImpl(bindingComponent, view);
        }
        // A view whose tag is any object other than the exact string
        // "layout/activity_temp_reject_edit_0" ends here, with the tag's toString in the message.
        throw new IllegalArgumentException("The tag for activity_temp_reject_edit is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_transfer_detail_0".equals(tag)) {
          return new ActivityTransferDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_detail is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_transfer_list_0".equals(tag)) {
          return new ActivityTransferListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_list is invalid. Received: " + tag);
      }
      // Index 54. The four activity_transfer_ layouts from 52 to 56 each have their own case.
      case 54: {
        if ("layout/activity_transfer_record_0".equals(tag)) {
          return new ActivityTransferRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_record is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_transfer_scan_0".equals(tag)) {
          return new ActivityTransferScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_scan is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_transfer_shelf_0".equals(tag)) {
          return new ActivityTransferShelfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_shelf is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_wait_notify_0".equals(tag)) {
          return new ActivityWaitNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_notify is invalid. Received: " + tag);
      }
      // Index 58, activity_wait_notify_edit. "layout/activity_wait_notify_0", the tag of index 57,
      // does not satisfy it.
      case 58: {
        if ("layout/activity_wait_notify_edit_0".equals(tag)) {
          return new ActivityWaitNotifyEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_notify_edit is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_wallet_main_0".equals(tag)) {
          return new ActivityWalletMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_main is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_withdraw_result_0".equals(tag)) {
          return new ActivityWithdrawResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_result is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_wx_notify_setting_0".equals(tag)) {
          return new ActivityWxNotifySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_notify_setting is invalid. Received: " + tag);
      }
      // Index 63, the last layout whose name begins activity_.
      case 63: {
        if ("layout/activity_yh_custom_add_0".equals(tag)) {
          return new ActivityYhCustomAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_yh_custom_add is invalid. Received: " + tag);
      }
      // Index 64, ad_fail_dialog, the first of three ad_ dialog cases, 64 to 66.
      case 64: {
        if ("layout/ad_fail_dialog_0".equals(tag)) {
          return new AdFailDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_fail_dialog is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/ad_main_dialog_0".equals(tag)) {
          return new AdMainDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_main_dialog is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/ad_success_dialog_0".equals(tag)) {
          return new AdSuccessDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_success_dialog is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/add_coo_express_0".equals(tag)) {
          return new AddCooExpressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_coo_express is invalid. Received: " + tag);
      }
      // Index 68. add_template_activity ends in activity but does not start with it; only the
      // exact string matters here.
      case 68: {
        if ("layout/add_template_activity_0".equals(tag)) {
          return new AddTemplateActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_template_activity is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/alliance_user_list_item_0".equals(tag)) {
          return new AllianceUserListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for alliance_user_list_item is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/appointment_full_phone_0".equals(tag)) {
          return new AppointmentFullPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_full_phone is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/appointment_list_0".equals(tag)) {
          return new AppointmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list is invalid. Received: " + tag);
      }
      // Index 72, appointment_list_item. "layout/appointment_list_0" belongs to case 71 and fails
      // here.
      case 72: {
        if ("layout/appointment_list_item_0".equals(tag)) {
          return new AppointmentListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_item is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/appointment_list_item_bill_info_0".equals(tag)) {
          return new AppointmentListItemBillInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_item_bill_info is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/appointment_pickup_0".equals(tag)) {
          return new AppointmentPickupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_pickup is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/appointment_pickup_list_item_0".equals(tag)) {
          return new AppointmentPickupListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_pickup_list_item is invalid. Received: " + tag);
      }
      // Index 76, appointment_scan_rate. Its list item, 77, is the next case.
      case 76: {
        if ("layout/appointment_scan_rate_0".equals(tag)) {
          return new AppointmentScanRateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_scan_rate is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/appointment_scan_rate_list_item_0".equals(tag)) {
          return new AppointmentScanRateListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for appointment_scan_rate_list_item is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/arrange_notify_0".equals(tag)) {
          return new ArrangeNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrange_notify is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/arrange_scan_0".equals(tag)) {
          return new ArrangeScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrange_scan is invalid. Received: " + tag);
      }
      // Index 80, arrange_scan_list_item. This and arrange_scan (79) each have their own binding
      // class.
      case 80: {
        if ("layout/arrange_scan_list_item_0".equals(tag)) {
          return new ArrangeScanListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrange_scan_list_item is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/arrow_footer_view_0".equals(tag)) {
          return new ArrowFooterViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for arrow_footer_view is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/bar_chart_horizonal_0".equals(tag)) {
          return new BarChartHorizonalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bar_chart_horizonal is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/batch_pickup_0".equals(tag)) {
          return new BatchPickupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for batch_pickup is invalid. Received: " + tag);
      }
      // Index 84, bind_alliance, the first of three bind_ cases.
      case 84: {
        if ("layout/bind_alliance_0".equals(tag)) {
          return new BindAllianceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bind_alliance is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/bind_twinkle_0".equals(tag)) {
          return new BindTwinkleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bind_twinkle is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/bind_wx_account_0".equals(tag)) {
          return new BindWxAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bind_wx_account is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/bluetooth_device_item_0".equals(tag)) {
          return new BluetoothDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_device_item is invalid. Received: " + tag);
      }
      // Index 88, bscan. The short name still has to match in full: "layout/bscan_0".
      case 88: {
        if ("layout/bscan_0".equals(tag)) {
          return new BscanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bscan is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/bt_device_list_0".equals(tag)) {
          return new BtDeviceListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_device_list is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/bt_eof_dialog_0".equals(tag)) {
          return new BtEofDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_eof_dialog is invalid. Received: " + tag);
      }
      // Index 91, bt_eof_dialog_item. Its parent layout bt_eof_dialog at 90 uses the tag
      // "layout/bt_eof_dialog_0".
      case 91: {
        if ("layout/bt_eof_dialog_item_0".equals(tag)) {
          return new BtEofDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_eof_dialog_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/bt_settings_0".equals(tag)) {
          return new BtSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bt_settings is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/camera_certificate_0".equals(tag)) {
          return new CameraCertificateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for camera_certificate is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/change_my_phone_number_0".equals(tag)) {
          return new ChangeMyPhoneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for change_my_phone_number is invalid. Received: " + tag);
      }
      // Index 95, charge_activity. The tag does not start with "layout/activity_", so it is not
      // grouped with the activity_ layouts.
      case 95: {
        if ("layout/charge_activity_0".equals(tag)) {
          return new ChargeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for charge_activity is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/charge_history_item_0".equals(tag)) {
          return new ChargeHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for charge_history_item is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/charge_result_layout_0".equals(tag)) {
          return new ChargeResultLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for charge_result_layout is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/chat_poilist_item_layout_0".equals(tag)) {
          return new ChatPoilistItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_poilist_item_layout is invalid. Received: " + tag);
      }
      // Index 99, code_rule_dialog. The next case, 100, is its item layout.
      case 99: {
        if ("layout/code_rule_dialog_0".equals(tag)) {
          return new CodeRuleDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for code_rule_dialog is invalid. Received: " + tag);
      }
      // Index 100, the last case of this block, since (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/code_rule_dialog_item_0".equals(tag)) {
          return new CodeRuleDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for code_rule_dialog_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Builds bindings for the indices 101 to 150. getDataBinder calls it when (id - 1) / 50 equals
   * 2.
   */
  private final ViewDataBinding createBindingForIds101To150(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The parameter holds the dense index from LAYOUT_IDS, not the R.layout value the caller
    // started with.
    switch (localizedLayoutId) {
      // Index 101, the first of this block, for code_rule_manage.
      case 101: {
        if ("layout/code_rule_manage_0".equals(tag)) {
          return new CodeRuleManageBindingImpl(bindingComponent, view);
        }
        // Reached when the view's tag is not "layout/code_rule_manage_0". Like every throw in this
        // class, it stops binding before any object is built.
        throw new IllegalArgumentException("The tag for code_rule_manage is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/code_rule_manage_list_item_0".equals(tag)) {
          return new CodeRuleManageListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for code_rule_manage_list_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/comm_history_item_0".equals(tag)) {
          return new CommHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_history_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/consume_detail_0".equals(tag)) {
          return new ConsumeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consume_detail is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/consume_detail_list_item_0".equals(tag)) {
          return new ConsumeDetailListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for consume_detail_list_item is invalid. Received: " + tag);
      }
      // Index 106, cooperate_express_list_item. The similar no_cooperate_express_list_item at 258
      // is handled by another block.
      case 106: {
        if ("layout/cooperate_express_list_item_0".equals(tag)) {
          return new CooperateExpressListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cooperate_express_list_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/crash_page_0".equals(tag)) {
          return new CrashPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for crash_page is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/customer_detail_0".equals(tag)) {
          return new CustomerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_detail is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/customer_edit_0".equals(tag)) {
          return new CustomerEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_edit is invalid. Received: " + tag);
      }
      // Index 110, customer_list_item, one of four customer_ cases from 108 to 111.
      case 110: {
        if ("layout/customer_list_item_0".equals(tag)) {
          return new CustomerListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_list_item is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/customer_search_0".equals(tag)) {
          return new CustomerSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for customer_search is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_arrive_sitecode_0".equals(tag)) {
          return new DialogArriveSitecodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_arrive_sitecode is invalid. Received: " + tag);
      }
      // Index 114, dialog_bind_yto. The name is used as it stands in both the tag and the message.
      case 114: {
        if ("layout/dialog_bind_yto_0".equals(tag)) {
          return new DialogBindYtoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_yto is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_bluetooth_type_0".equals(tag)) {
          return new DialogBluetoothTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_type is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_certificate_status_0".equals(tag)) {
          return new DialogCertificateStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_certificate_status is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_change_site_0".equals(tag)) {
          return new DialogChangeSiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_site is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_choose_notify_0".equals(tag)) {
          return new DialogChooseNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_notify is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_comm_style_0".equals(tag)) {
          return new DialogCommStyleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_style is invalid. Received: " + tag);
      }
      // Index 120, dialog_communication_site_share, one of the longer tags in this block; it must
      // match character for character.
      case 120: {
        if ("layout/dialog_communication_site_share_0".equals(tag)) {
          return new DialogCommunicationSiteShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_communication_site_share is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_custom_time_0".equals(tag)) {
          return new DialogCustomTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_time is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_dispatch_area_0".equals(tag)) {
          return new DialogDispatchAreaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispatch_area is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_edit_phonenum_0".equals(tag)) {
          return new DialogEditPhonenumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_phonenum is invalid. Received: " + tag);
      }
      // Index 124. The tag "layout/dialog_fragment_input_bill_code_0" contains the word fragment,
      // but only the whole string is compared.
      case 124: {
        if ("layout/dialog_fragment_input_bill_code_0".equals(tag)) {
          return new DialogFragmentInputBillCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_input_bill_code is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_guoguo_push_rule_0".equals(tag)) {
          return new DialogGuoguoPushRuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guoguo_push_rule is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_home_popup_0".equals(tag)) {
          return new DialogHomePopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_popup is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_inbound_notify_0".equals(tag)) {
          return new DialogInboundNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inbound_notify is invalid. Received: " + tag);
      }
      // Index 128, dialog_inventory_multiple_choice. Its item layout is index 208 and is handled
      // by createBindingForIds201To250.
      case 128: {
        if ("layout/dialog_inventory_multiple_choice_0".equals(tag)) {
          return new DialogInventoryMultipleChoiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_multiple_choice is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_message_type_0".equals(tag)) {
          return new DialogMessageTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_type is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_notify_fail_remove_0".equals(tag)) {
          return new DialogNotifyFailRemoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_fail_remove is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_other_exp_dredge_0".equals(tag)) {
          return new DialogOtherExpDredgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_exp_dredge is invalid. Received: " + tag);
      }
      // Index 133, dialog_possible_receiver. Its select item, view_possible_receiver_select_item
      // at 378, is in the eighth block.
      case 133: {
        if ("layout/dialog_possible_receiver_0".equals(tag)) {
          return new DialogPossibleReceiverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_possible_receiver is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_problem_add_bill_0".equals(tag)) {
          return new DialogProblemAddBillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_problem_add_bill is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_record_yunhu_0".equals(tag)) {
          return new DialogRecordYunhuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_yunhu is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_reject_add_bill_0".equals(tag)) {
          return new DialogRejectAddBillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reject_add_bill is invalid. Received: " + tag);
      }
      // Index 137, dialog_scan_rate_not_pass, whose tag holds four underscores between the words.
      case 137: {
        if ("layout/dialog_scan_rate_not_pass_0".equals(tag)) {
          return new DialogScanRateNotPassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_rate_not_pass is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_secret_phone_confirm_0".equals(tag)) {
          return new DialogSecretPhoneConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_secret_phone_confirm is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_select_time_0".equals(tag)) {
          return new DialogSelectTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_send_transfer_msg_0".equals(tag)) {
          return new DialogSendTransferMsgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_transfer_msg is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_site_limit_warn_0".equals(tag)) {
          return new DialogSiteLimitWarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_site_limit_warn is invalid. Received: " + tag);
      }
      // Index 142, dialog_site_locked, one of four dialog_site_ and dialog_sync_ cases from 141 to
      // 144.
      case 142: {
        if ("layout/dialog_site_locked_0".equals(tag)) {
          return new DialogSiteLockedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_site_locked is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_site_review_result_0".equals(tag)) {
          return new DialogSiteReviewResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_site_review_result is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/dialog_sync_site_info_0".equals(tag)) {
          return new DialogSyncSiteInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sync_site_info is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/dialog_transaction_pwd_0".equals(tag)) {
          return new DialogTransactionPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transaction_pwd is invalid. Received: " + tag);
      }
      // Index 146, dialog_video, built as DialogVideoBindingImpl.
      case 146: {
        if ("layout/dialog_video_0".equals(tag)) {
          return new DialogVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/dialog_web_tip_0".equals(tag)) {
          return new DialogWebTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_tip is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_yunhu_phone_call_tips_0".equals(tag)) {
          return new DialogYunhuPhoneCallTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yunhu_phone_call_tips is invalid. Received: " + tag);
      }
      // Index 149, discovery, the last name in this block that does not start with empty_.
      case 149: {
        if ("layout/discovery_0".equals(tag)) {
          return new DiscoveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery is invalid. Received: " + tag);
      }
      // Index 150, empty_view, the last case here. The other empty_view_ layouts start at 151 in
      // the next block.
      case 150: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150; getDataBinder's block arithmetic keeps other ids
    // away.
    return null;
  }

  /*
   * Turns a numeric layout id plus the tag found on a view into the matching binding class. Each
   * binding is built from the component and view passed in. Nothing is cached, so every successful
   * call creates a new instance.
   */
  // Creates the binding for internal layout ids 151..200 after checking the view's tag.
  private final ViewDataBinding createBindingForIds151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases here are indented more deeply than in the other blocks; the layout has no effect on
    // how the switch runs.
    switch(internalId) {
        // Index 151, the first of this block. (151 - 1) / 50 = 3 sends empty_view_device here.
        case  151: {
          if ("layout/empty_view_device_0".equals(tag)) {
            return new EmptyViewDeviceBindingImpl(component, view);
          }
          // The message names empty_view_device and shows the tag that was actually found.
          throw new IllegalArgumentException("The tag for empty_view_device is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/empty_view_no_staff_0".equals(tag)) {
            return new EmptyViewNoStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_no_staff is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/empty_view_recharge_0".equals(tag)) {
            return new EmptyViewRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_recharge is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/empty_view_sad_0".equals(tag)) {
            return new EmptyViewSadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_sad is invalid. Received: " + tag);
        }
        // Index 155, empty_view_search, the last of the empty_view_ group.
        case  155: {
          if ("layout/empty_view_search_0".equals(tag)) {
            return new EmptyViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_search is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/error_view_0".equals(tag)) {
            return new ErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/error_view_logistics_detail_0".equals(tag)) {
            return new ErrorViewLogisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view_logistics_detail is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/error_view_search_0".equals(tag)) {
            return new ErrorViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view_search is invalid. Received: " + tag);
        }
        // Index 159, exo_custom_playback_control_view. Its binding is built like every other, from
        // the component and the view.
        case  159: {
          if ("layout/exo_custom_playback_control_view_0".equals(tag)) {
            return new ExoCustomPlaybackControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_custom_playback_control_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/express_center_0".equals(tag)) {
            return new ExpressCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_center is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/express_manage_0".equals(tag)) {
            return new ExpressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_manage is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/footer_view_0".equals(tag)) {
            return new FooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_view is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/fragment_bind_alliance_setting_0".equals(tag)) {
            return new FragmentBindAllianceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_alliance_setting is invalid. Received: " + tag);
        }
        // Index 164, fragment_container, the second of fifteen fragment_ cases running from 163 to
        // 177.
        case  164: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/fragment_inventory_not_out_bound_0".equals(tag)) {
            return new FragmentInventoryNotOutBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_not_out_bound is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/fragment_message_template_0".equals(tag)) {
            return new FragmentMessageTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_template is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/fragment_package_0".equals(tag)) {
            return new FragmentPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package is invalid. Received: " + tag);
        }
        // Index 168, fragment_pending_handle, built as FragmentPendingHandleBindingImpl.
        case  168: {
          if ("layout/fragment_pending_handle_0".equals(tag)) {
            return new FragmentPendingHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_handle is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/fragment_problem_photo_0".equals(tag)) {
            return new FragmentProblemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem_photo is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/fragment_problem_scan_0".equals(tag)) {
            return new FragmentProblemScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem_scan is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/fragment_qrcode_edit_0".equals(tag)) {
            return new FragmentQrcodeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_edit is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/fragment_real_name_0".equals(tag)) {
            return new FragmentRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_name is invalid. Received: " + tag);
        }
        // Index 173, fragment_splash. A view tagged "layout/splash_0" would fail here, because
        // that tag belongs to case 315.
        case  173: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/fragment_waybill_detail_0".equals(tag)) {
            return new FragmentWaybillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_detail is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/fragment_waybill_logistics_0".equals(tag)) {
            return new FragmentWaybillLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_logistics is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/fragment_waybill_operate_0".equals(tag)) {
            return new FragmentWaybillOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_operate is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/fragment_yhcustom_record_0".equals(tag)) {
            return new FragmentYhcustomRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yhcustom_record is invalid. Received: " + tag);
        }
        // Index 178, full_width_photo, the first case after the fragment_ group.
        case  178: {
          if ("layout/full_width_photo_0".equals(tag)) {
            return new FullWidthPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_width_photo is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/history_detail_fragment_0".equals(tag)) {
            return new HistoryDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_fragment is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/history_index_layout_0".equals(tag)) {
            return new HistoryIndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_index_layout is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/history_resend_dialog_layout_0".equals(tag)) {
            return new HistoryResendDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_resend_dialog_layout is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/history_search_result_activity_0".equals(tag)) {
            return new HistorySearchResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_search_result_activity is invalid. Received: " + tag);
        }
        // Index 183, home. "layout/home_function_edit_0" belongs to case 184 and fails here.
        case  183: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/home_function_edit_0".equals(tag)) {
            return new HomeFunctionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_function_edit is invalid. Received: " + tag);
        }
        // Index 185, in_bound, the start of the in_bound_ group. Only "layout/in_bound_0" matches.
        case  185: {
          if ("layout/in_bound_0".equals(tag)) {
            return new InBoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/in_bound_edit_0".equals(tag)) {
            return new InBoundEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_edit is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/in_bound_fail_list_item_0".equals(tag)) {
            return new InBoundFailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_fail_list_item is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/in_bound_list_0".equals(tag)) {
            return new InBoundListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_list is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/in_bound_list_item_0".equals(tag)) {
            return new InBoundListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_list_item is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/in_bound_record_0".equals(tag)) {
            return new InBoundRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_record is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/in_bound_record_detail_0".equals(tag)) {
            return new InBoundRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_record_detail is invalid. Received: " + tag);
        }
        // Index 192, in_bound_scan. A view tagged with the _v2 name goes to case 193, not here.
        case  192: {
          if ("layout/in_bound_scan_0".equals(tag)) {
            return new InBoundScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_scan is invalid. Received: " + tag);
        }
        // Index 193, in_bound_scan_v2. The v2 is part of the layout name, so the tag is
        // "layout/in_bound_scan_v2_0".
        case  193: {
          if ("layout/in_bound_scan_v2_0".equals(tag)) {
            return new InBoundScanV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_bound_scan_v2 is invalid. Received: " + tag);
        }
        // Index 194, inbound_list_footer, where the spelling changes from in_bound to inbound.
        case  194: {
          if ("layout/inbound_list_footer_0".equals(tag)) {
            return new InboundListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbound_list_footer is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/inbound_send_sms_dialog_0".equals(tag)) {
            return new InboundSendSmsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbound_send_sms_dialog is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/intercept_detail_dialog_0".equals(tag)) {
            return new InterceptDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_detail_dialog is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/intercept_detail_list_item_0".equals(tag)) {
            return new InterceptDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_detail_list_item is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/intercept_list_0".equals(tag)) {
            return new InterceptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_list is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/intercept_list_item_0".equals(tag)) {
            return new InterceptListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_list_item is invalid. Received: " + tag);
        }
        // Index 200, intercept_manual_add, the last case of this block.
        case  200: {
          if ("layout/intercept_manual_add_0".equals(tag)) {
            return new InterceptManualAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercept_manual_add is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }

  /*
   * Maps each internal layout id from 201 to 250 to its binding class, checking the root view tag
   * before constructing it. The id constants exist only for the switch in createBindingForIds201To250.
   */
  private static final int LAYOUT_INTERCEPTTAGMANAGE = 201;

  /**
   * 202 belongs to item_banner. The constant group starts one lower, at LAYOUT_INTERCEPTTAGMANAGE
   * = 201, just like the range handled by createBindingForIds201To250.
   */
  private static final int LAYOUT_ITEMBANNER = 202;

  private static final int LAYOUT_ITEMBANNERPROMOTION = 203;

  private static final int LAYOUT_ITEMBATCHPROBLEM = 204;

  private static final int LAYOUT_ITEMBINDOTHERS = 205;

  private static final int LAYOUT_ITEMCALLBEFOREHISTORY = 206;

  private static final int LAYOUT_ITEMCOMMUNHISTORYDETAIL = 207;

  private static final int LAYOUT_ITEMDIALOGINVENTORYMULTIPLECHOICE = 208;

  private static final int LAYOUT_ITEMEXPRESSSELECT = 209;

  private static final int LAYOUT_ITEMEXPRESSSELECTED = 210;

  private static final int LAYOUT_ITEMEXPRESSSITEINFO = 211;

  /**
   * 212 belongs to item_group_intecept_setting. The constant name keeps the same spelling as the
   * layout name.
   */
  private static final int LAYOUT_ITEMGROUPINTECEPTSETTING = 212;

  /**
   * 213, item_intecept_setting, must differ from 212 so that the two layouts reach different
   * cases.
   */
  private static final int LAYOUT_ITEMINTECEPTSETTING = 213;

  private static final int LAYOUT_ITEMINVENTORY = 214;

  private static final int LAYOUT_ITEMLOGISTICSDETAILS = 215;

  private static final int LAYOUT_ITEMNEEDDISPATCHEXPRESS = 216;

  private static final int LAYOUT_ITEMOPERATERECORDDETAILS = 217;

  private static final int LAYOUT_ITEMORDERQRCODELIST = 218;

  private static final int LAYOUT_ITEMOTHEREXPSETTING = 219;

  private static final int LAYOUT_ITEMPHONECALLHISTORY = 220;

  private static final int LAYOUT_ITEMPHONECHECKED = 221;

  private static final int LAYOUT_ITEMPUSHGUOGUO = 222;

  private static final int LAYOUT_ITEMPUSHTAOBAOMORE = 223;

  private static final int LAYOUT_ITEMRELATEDALLIANCE = 224;

  private static final int LAYOUT_ITEMSAVEDETAIL = 225;

  private static final int LAYOUT_ITEMSERVICESITECHANGE = 226;

  private static final int LAYOUT_ITEMSITERECHARGESHARE = 227;

  private static final int LAYOUT_ITEMTEMPLATERECORD = 228;

  private static final int LAYOUT_ITEMTRANSFERRECORDLIST = 229;

  private static final int LAYOUT_ITEMWALLETTRACE = 230;

  /**
   * 231 starts the three kdjl constants. Their values run 231, 232 and 233, matching LAYOUT_IDS.
   */
  private static final int LAYOUT_KDJLBIND = 231;

  private static final int LAYOUT_KDJLLIST = 232;

  private static final int LAYOUT_KDJLLISTITEM = 233;

  private static final int LAYOUT_LAIQUMACUSTOMINFO = 234;

  private static final int LAYOUT_LAIQUMAPRINTSETTING = 235;

  private static final int LAYOUT_LAIQUMASELECT = 236;

  private static final int LAYOUT_LAIQUMATEMPLATE = 237;

  private static final int LAYOUT_LAIQUMATEMPLATELISTITEM = 238;

  /**
   * 239 is laiqu_mall. The constant name drops the underscores, which the switch does not care
   * about.
   */
  private static final int LAYOUT_LAIQUMALL = 239;

  private static final int LAYOUT_LAYOUTPACKAGEITEM = 240;

  private static final int LAYOUT_LIFEBIND = 241;

  private static final int LAYOUT_LIFEINFO = 242;

  private static final int LAYOUT_LIFEPROMOTE = 243;

  private static final int LAYOUT_LISTPOPITEM = 244;

  /**
   * 245 is login. LAYOUT_LOGINDEVICE and LAYOUT_LOGINDEVICELISTITEM follow as 246 and 247.
   */
  private static final int LAYOUT_LOGIN = 245;

  private static final int LAYOUT_LOGINDEVICE = 246;

  private static final int LAYOUT_LOGINDEVICELISTITEM = 247;

  private static final int LAYOUT_MAIN = 248;

  private static final int LAYOUT_MAP = 249;

  /**
   * 250 is the highest constant in this group and the last index handled by
   * createBindingForIds201To250.
   */
  private static final int LAYOUT_MESSAGETEMPLATEPREVIEW = 250;

  /*
   * Builds the binding for a layout id in the range 201 to 250, checking the
   * layout tag of the view first; other ids yield null.
   */
  private final ViewDataBinding createBindingForIds201To250(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is the LAYOUT_IDS index. Every value from 201 to 250 has a case here.
    switch(internalId) {
      // Index 201, intercept_tag_manage, reached through (201 - 1) / 50 = 4.
      case  LAYOUT_INTERCEPTTAGMANAGE: {
        if ("layout/intercept_tag_manage_0".equals(tag)) {
          return new InterceptTagManageBindingImpl(component, view);
        }
        // Any tag but "layout/intercept_tag_manage_0" ends here, and no binding object is created.
        throw new IllegalArgumentException("The tag for intercept_tag_manage is invalid. Received: " + tag);
      }
      // Index 202, item_banner. "layout/item_banner_promotion_0" belongs to the next case and
      // fails here.
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERPROMOTION: {
        if ("layout/item_banner_promotion_0".equals(tag)) {
          return new ItemBannerPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATCHPROBLEM: {
        if ("layout/item_batch_problem_0".equals(tag)) {
          return new ItemBatchProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batch_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDOTHERS: {
        if ("layout/item_bind_others_0".equals(tag)) {
          return new ItemBindOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bind_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLBEFOREHISTORY: {
        if ("layout/item_call_before_history_0".equals(tag)) {
          return new ItemCallBeforeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_before_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNHISTORYDETAIL: {
        if ("layout/item_commun_history_detail_0".equals(tag)) {
          return new ItemCommunHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commun_history_detail is invalid. Received: " + tag);
      }
      // Index 208, item_dialog_inventory_multiple_choice, paired by name with the dialog at 128
      // but handled separately.
      case  LAYOUT_ITEMDIALOGINVENTORYMULTIPLECHOICE: {
        if ("layout/item_dialog_inventory_multiple_choice_0".equals(tag)) {
          return new ItemDialogInventoryMultipleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_inventory_multiple_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSSELECT: {
        if ("layout/item_express_select_0".equals(tag)) {
          return new ItemExpressSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSSELECTED: {
        if ("layout/item_express_selected_0".equals(tag)) {
          return new ItemExpressSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPRESSSITEINFO: {
        if ("layout/item_express_site_info_0".equals(tag)) {
          return new ItemExpressSiteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_express_site_info is invalid. Received: " + tag);
      }
      // Index 212. The tag must use the intecept spelling: "layout/item_group_intecept_setting_0".
      case  LAYOUT_ITEMGROUPINTECEPTSETTING: {
        if ("layout/item_group_intecept_setting_0".equals(tag)) {
          return new ItemGroupInteceptSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_intecept_setting is invalid. Received: " + tag);
      }
      // Index 213, item_intecept_setting. Without the group_ part, it is a separate tag from case
      // 212.
      case  LAYOUT_ITEMINTECEPTSETTING: {
        if ("layout/item_intecept_setting_0".equals(tag)) {
          return new ItemInteceptSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intecept_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORY: {
        if ("layout/item_inventory_0".equals(tag)) {
          return new ItemInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGISTICSDETAILS: {
        if ("layout/item_logistics_details_0".equals(tag)) {
          return new ItemLogisticsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEEDDISPATCHEXPRESS: {
        if ("layout/item_need_dispatch_express_0".equals(tag)) {
          return new ItemNeedDispatchExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_need_dispatch_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATERECORDDETAILS: {
        if ("layout/item_operate_record_details_0".equals(tag)) {
          return new ItemOperateRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operate_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERQRCODELIST: {
        if ("layout/item_order_qrcode_list_0".equals(tag)) {
          return new ItemOrderQrcodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_qrcode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHEREXPSETTING: {
        if ("layout/item_other_exp_setting_0".equals(tag)) {
          return new ItemOtherExpSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_exp_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECALLHISTORY: {
        if ("layout/item_phone_call_history_0".equals(tag)) {
          return new ItemPhoneCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECHECKED: {
        if ("layout/item_phone_checked_0".equals(tag)) {
          return new ItemPhoneCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_checked is invalid. Received: " + tag);
      }
      // Index 222, item_push_guoguo, built as ItemPushGuoguoBindingImpl.
      case  LAYOUT_ITEMPUSHGUOGUO: {
        if ("layout/item_push_guoguo_0".equals(tag)) {
          return new ItemPushGuoguoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_guoguo is invalid. Received: " + tag);
      }
      // Index 223, item_push_taobao_more. The tag carries the name exactly as written.
      case  LAYOUT_ITEMPUSHTAOBAOMORE: {
        if ("layout/item_push_taobao_more_0".equals(tag)) {
          return new ItemPushTaobaoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_taobao_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDALLIANCE: {
        if ("layout/item_related_alliance_0".equals(tag)) {
          return new ItemRelatedAllianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_alliance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVEDETAIL: {
        if ("layout/item_save_detail_0".equals(tag)) {
          return new ItemSaveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_save_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICESITECHANGE: {
        if ("layout/item_service_site_change_0".equals(tag)) {
          return new ItemServiceSiteChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_site_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSITERECHARGESHARE: {
        if ("layout/item_site_recharge_share_0".equals(tag)) {
          return new ItemSiteRechargeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_site_recharge_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPLATERECORD: {
        if ("layout/item_template_record_0".equals(tag)) {
          return new ItemTemplateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSFERRECORDLIST: {
        if ("layout/item_transfer_record_list_0".equals(tag)) {
          return new ItemTransferRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETTRACE: {
        if ("layout/item_wallet_trace_0".equals(tag)) {
          return new ItemWalletTraceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_trace is invalid. Received: " + tag);
      }
      // Index 231, kdjl_bind. Its neighbours kdjl_list and kdjl_list_item are 232 and 233.
      case  LAYOUT_KDJLBIND: {
        if ("layout/kdjl_bind_0".equals(tag)) {
          return new KdjlBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kdjl_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_KDJLLIST: {
        if ("layout/kdjl_list_0".equals(tag)) {
          return new KdjlListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kdjl_list is invalid. Received: " + tag);
      }
      case  LAYOUT_KDJLLISTITEM: {
        if ("layout/kdjl_list_item_0".equals(tag)) {
          return new KdjlListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kdjl_list_item is invalid. Received: " + tag);
      }
      // Index 234, lai_qu_ma_custom_info, the first of five lai_qu_ma_ cases from 234 to 238.
      case  LAYOUT_LAIQUMACUSTOMINFO: {
        if ("layout/lai_qu_ma_custom_info_0".equals(tag)) {
          return new LaiQuMaCustomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_custom_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMAPRINTSETTING: {
        if ("layout/lai_qu_ma_print_setting_0".equals(tag)) {
          return new LaiQuMaPrintSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_print_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMASELECT: {
        if ("layout/lai_qu_ma_select_0".equals(tag)) {
          return new LaiQuMaSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMATEMPLATE: {
        if ("layout/lai_qu_ma_template_0".equals(tag)) {
          return new LaiQuMaTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LAIQUMATEMPLATELISTITEM: {
        if ("layout/lai_qu_ma_template_list_item_0".equals(tag)) {
          return new LaiQuMaTemplateListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lai_qu_ma_template_list_item is invalid. Received: " + tag);
      }
      // Index 239, laiqu_mall. Its tag has no underscores inside laiqu, unlike the lai_qu_ma_ tags
      // above.
      case  LAYOUT_LAIQUMALL: {
        if ("layout/laiqu_mall_0".equals(tag)) {
          return new LaiquMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for laiqu_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGEITEM: {
        if ("layout/layout_package_item_0".equals(tag)) {
          return new LayoutPackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFEBIND: {
        if ("layout/life_bind_0".equals(tag)) {
          return new LifeBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFEINFO: {
        if ("layout/life_info_0".equals(tag)) {
          return new LifeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LIFEPROMOTE: {
        if ("layout/life_promote_0".equals(tag)) {
          return new LifePromoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for life_promote is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPOPITEM: {
        if ("layout/list_pop_item_0".equals(tag)) {
          return new ListPopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_pop_item is invalid. Received: " + tag);
      }
      // Index 245, login. Only "layout/login_0" passes. Tags for login_device and
      // login_device_list_item go to their own cases.
      case  LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDEVICE: {
        if ("layout/login_device_0".equals(tag)) {
          return new LoginDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDEVICELISTITEM: {
        if ("layout/login_device_list_item_0".equals(tag)) {
          return new LoginDeviceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_device_list_item is invalid. Received: " + tag);
      }
      // Index 248, main, built as MainBindingImpl.
      case  LAYOUT_MAIN: {
        if ("layout/main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
      }
      case  LAYOUT_MAP: {
        if ("layout/map_0".equals(tag)) {
          return new MapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map is invalid. Received: " + tag);
      }
      // Index 250, message_template_preview, the last case of this block.
      case  LAYOUT_MESSAGETEMPLATEPREVIEW: {
        if ("layout/message_template_preview_0".equals(tag)) {
          return new MessageTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_template_preview is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 250.
    return null;
  }

  /*
   * This mapper turns an internal layout id plus the view's tag into a concrete binding class. This
   * part covers only ids 251 to 300. Each id is tied to exactly one layout name, and that layout has
   * exactly one binding class.
   */
  // Creates the binding for layout ids 251..300 after checking the view's layout tag.
  @SuppressWarnings("unchecked")
  private final ViewDataBinding createBindingForIds251To300(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId here runs from 251 to 300, and every value in that range has a literal case.
    switch(internalId) {
          // Index 251, modify_pwd, the first case of this block.
          case  251: {
            if ("layout/modify_pwd_0".equals(tag)) {
              return new ModifyPwdBindingImpl(component, view);
            }
            // The message names modify_pwd and shows the tag the view held.
            throw new IllegalArgumentException("The tag for modify_pwd is invalid. Received: " + tag);
          }
          case  252: {
            if ("layout/multiple_choice_dialog_0".equals(tag)) {
              return new MultipleChoiceDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for multiple_choice_dialog is invalid. Received: " + tag);
          }
          case  253: {
            if ("layout/multiple_choice_dialog_item_0".equals(tag)) {
              return new MultipleChoiceDialogItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for multiple_choice_dialog_item is invalid. Received: " + tag);
          }
          // Index 254, my. The shortest tag, "layout/my_0", still has to match in full.
          case  254: {
            if ("layout/my_0".equals(tag)) {
              return new MyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my is invalid. Received: " + tag);
          }
          case  255: {
            if ("layout/my_bt_device_0".equals(tag)) {
              return new MyBtDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_bt_device is invalid. Received: " + tag);
          }
          case  256: {
            if ("layout/my_phone_number_0".equals(tag)) {
              return new MyPhoneNumberBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_phone_number is invalid. Received: " + tag);
          }
          case  257: {
            if ("layout/need_remind_0".equals(tag)) {
              return new NeedRemindBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for need_remind is invalid. Received: " + tag);
          }
          case  258: {
            if ("layout/no_cooperate_express_list_item_0".equals(tag)) {
              return new NoCooperateExpressListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for no_cooperate_express_list_item is invalid. Received: " + tag);
          }
          // Index 259, no_more_data_footer_view, built as NoMoreDataFooterViewBindingImpl.
          case  259: {
            if ("layout/no_more_data_footer_view_0".equals(tag)) {
              return new NoMoreDataFooterViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for no_more_data_footer_view is invalid. Received: " + tag);
          }
          case  260: {
            if ("layout/not_miss_list_item_0".equals(tag)) {
              return new NotMissListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for not_miss_list_item is invalid. Received: " + tag);
          }
          case  261: {
            if ("layout/notify_fail_0".equals(tag)) {
              return new NotifyFailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notify_fail is invalid. Received: " + tag);
          }
          case  262: {
            if ("layout/notify_fail_waybill_detail_0".equals(tag)) {
              return new NotifyFailWaybillDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notify_fail_waybill_detail is invalid. Received: " + tag);
          }
          case  263: {
            if ("layout/order_custom_title_0".equals(tag)) {
              return new OrderCustomTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_custom_title is invalid. Received: " + tag);
          }
          // Index 264, out_bound, the first of the out_bound_ cases.
          case  264: {
            if ("layout/out_bound_0".equals(tag)) {
              return new OutBoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound is invalid. Received: " + tag);
          }
          case  265: {
            if ("layout/out_bound_list_0".equals(tag)) {
              return new OutBoundListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_list is invalid. Received: " + tag);
          }
          case  266: {
            if ("layout/out_bound_list_item_0".equals(tag)) {
              return new OutBoundListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_list_item is invalid. Received: " + tag);
          }
          case  267: {
            if ("layout/out_bound_manual_0".equals(tag)) {
              return new OutBoundManualBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_manual is invalid. Received: " + tag);
          }
          case  268: {
            if ("layout/out_bound_new_0".equals(tag)) {
              return new OutBoundNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_new is invalid. Received: " + tag);
          }
          // Index 269, out_bound_photo. The photo layouts from 270 to 273 each have their own
          // case.
          case  269: {
            if ("layout/out_bound_photo_0".equals(tag)) {
              return new OutBoundPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo is invalid. Received: " + tag);
          }
          case  270: {
            if ("layout/out_bound_photo_detail_0".equals(tag)) {
              return new OutBoundPhotoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_detail is invalid. Received: " + tag);
          }
          case  271: {
            if ("layout/out_bound_photo_list_0".equals(tag)) {
              return new OutBoundPhotoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_list is invalid. Received: " + tag);
          }
          case  272: {
            if ("layout/out_bound_photo_list_item_0".equals(tag)) {
              return new OutBoundPhotoListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_list_item is invalid. Received: " + tag);
          }
          case  273: {
            if ("layout/out_bound_photo_single_0".equals(tag)) {
              return new OutBoundPhotoSingleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_photo_single is invalid. Received: " + tag);
          }
          case  274: {
            if ("layout/out_bound_scan_0".equals(tag)) {
              return new OutBoundScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for out_bound_scan is invalid. Received: " + tag);
          }
          // Index 275, outbound_photo_fail, whose spelling differs from the out_bound_photo cases
          // just before it.
          case  275: {
            if ("layout/outbound_photo_fail_0".equals(tag)) {
              return new OutboundPhotoFailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outbound_photo_fail is invalid. Received: " + tag);
          }
          case  276: {
            if ("layout/outbound_photo_fail_detail_0".equals(tag)) {
              return new OutboundPhotoFailDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for outbound_photo_fail_detail is invalid. Received: " + tag);
          }
          case  277: {
            if ("layout/overtime_list_item_0".equals(tag)) {
              return new OvertimeListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for overtime_list_item is invalid. Received: " + tag);
          }
          // Index 278, package_layout. fragment_package at 167 and layout_package_item at 240 are
          // separate layouts in other blocks.
          case  278: {
            if ("layout/package_layout_0".equals(tag)) {
              return new PackageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for package_layout is invalid. Received: " + tag);
          }
          case  279: {
            if ("layout/phone_batch_modify_0".equals(tag)) {
              return new PhoneBatchModifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_batch_modify is invalid. Received: " + tag);
          }
          case  280: {
            if ("layout/phone_batch_modify_list_item_0".equals(tag)) {
              return new PhoneBatchModifyListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_batch_modify_list_item is invalid. Received: " + tag);
          }
          case  281: {
            if ("layout/phone_register_0".equals(tag)) {
              return new PhoneRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_register is invalid. Received: " + tag);
          }
          case  282: {
            if ("layout/photo_fail_list_item_0".equals(tag)) {
              return new PhotoFailListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_fail_list_item is invalid. Received: " + tag);
          }
          // Index 283, pop_choose_withdraw_type. Its item layout is the next case, 284.
          case  283: {
            if ("layout/pop_choose_withdraw_type_0".equals(tag)) {
              return new PopChooseWithdrawTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_choose_withdraw_type is invalid. Received: " + tag);
          }
          case  284: {
            if ("layout/pop_choose_withdraw_type_item_0".equals(tag)) {
              return new PopChooseWithdrawTypeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_choose_withdraw_type_item is invalid. Received: " + tag);
          }
          case  285: {
            if ("layout/pop_comm_filter_0".equals(tag)) {
              return new PopCommFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_comm_filter is invalid. Received: " + tag);
          }
          case  286: {
            if ("layout/pop_item_child_view_0".equals(tag)) {
              return new PopItemChildViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_item_child_view is invalid. Received: " + tag);
          }
          case  287: {
            if ("layout/pop_item_layout_0".equals(tag)) {
              return new PopItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pop_item_layout is invalid. Received: " + tag);
          }
          // Index 288, popup_copy, which begins "layout/popup" and not "layout/pop_".
          case  288: {
            if ("layout/popup_copy_0".equals(tag)) {
              return new PopupCopyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_copy is invalid. Received: " + tag);
          }
          case  289: {
            if ("layout/problem_history_detail_0".equals(tag)) {
              return new ProblemHistoryDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_history_detail is invalid. Received: " + tag);
          }
          case  290: {
            if ("layout/problem_record_detail_0".equals(tag)) {
              return new ProblemRecordDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_record_detail is invalid. Received: " + tag);
          }
          case  291: {
            if ("layout/problem_upload_list_item_0".equals(tag)) {
              return new ProblemUploadListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_upload_list_item is invalid. Received: " + tag);
          }
          case  292: {
            if ("layout/problem_upload_record_0".equals(tag)) {
              return new ProblemUploadRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for problem_upload_record is invalid. Received: " + tag);
          }
          case  293: {
            if ("layout/pwd_setting_0".equals(tag)) {
              return new PwdSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pwd_setting is invalid. Received: " + tag);
          }
          case  294: {
            if ("layout/recharge_introduction_layout_0".equals(tag)) {
              return new RechargeIntroductionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recharge_introduction_layout is invalid. Received: " + tag);
          }
          // Index 295, register_laiqu, built as RegisterLaiquBindingImpl.
          case  295: {
            if ("layout/register_laiqu_0".equals(tag)) {
              return new RegisterLaiquBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_laiqu is invalid. Received: " + tag);
          }
          case  296: {
            if ("layout/register_scan_0".equals(tag)) {
              return new RegisterScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_scan is invalid. Received: " + tag);
          }
          case  297: {
            if ("layout/reject_scan_0".equals(tag)) {
              return new RejectScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reject_scan is invalid. Received: " + tag);
          }
          // Index 298, scan_list_item_in_bound. Case 299 is its out_bound counterpart.
          case  298: {
            if ("layout/scan_list_item_in_bound_0".equals(tag)) {
              return new ScanListItemInBoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for scan_list_item_in_bound is invalid. Received: " + tag);
          }
          case  299: {
            if ("layout/scan_list_item_out_bound_0".equals(tag)) {
              return new ScanListItemOutBoundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for scan_list_item_out_bound is invalid. Received: " + tag);
          }
          // Index 300, search_location, the last case of this block.
          case  300: {
            if ("layout/search_location_0".equals(tag)) {
              return new SearchLocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_location is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 251 to 300.
    return null;
  }

  /*
   * Maps a layout id, together with the tag found on the view, to the binding class for that layout.
   * Only ids 301 to 350 are handled here, and each id accepts exactly one tag.
   */
  // Creates the binding for layout ids 301 to 350; returns null for any other id.
  private final ViewDataBinding createBindingForIds301To350(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // layoutId here is the LAYOUT_IDS index, not the R.layout value. The name matches
    // getDataBinder's parameter, but the value is different.
    switch(layoutId) {
      // Index 301, setting, the first case of this block. (301 - 1) / 50 = 6.
      case 301: {
        if ("layout/setting_0".equals(tag)) {
          return new SettingBindingImpl(component, view);
        }
        // Only the exact "layout/setting_0" passes. "layout/setting_special_dispatch_0" belongs to
        // case 302.
        throw new IllegalArgumentException("The tag for setting is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/setting_special_dispatch_0".equals(tag)) {
          return new SettingSpecialDispatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_special_dispatch is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/shake_control_0".equals(tag)) {
          return new ShakeControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shake_control is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/shelf_edit_0".equals(tag)) {
          return new ShelfEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_edit is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/shelf_list_0".equals(tag)) {
          return new ShelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list is invalid. Received: " + tag);
      }
      // Index 306, shelf_list_item, the last of three shelf_ cases.
      case 306: {
        if ("layout/shelf_list_item_0".equals(tag)) {
          return new ShelfListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list_item is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/single_choice_dialog_0".equals(tag)) {
          return new SingleChoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_choice_dialog is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/single_choice_dialog_item_0".equals(tag)) {
          return new SingleChoiceDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_choice_dialog_item is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/site_edit_0".equals(tag)) {
          return new SiteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for site_edit is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/site_info_0".equals(tag)) {
          return new SiteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for site_info is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/site_register_success_0".equals(tag)) {
          return new SiteRegisterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for site_register_success is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/sms_history_activity_0".equals(tag)) {
          return new SmsHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_history_activity is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/sms_search_activity_0".equals(tag)) {
          return new SmsSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_search_activity is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/sms_verify_0".equals(tag)) {
          return new SmsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_verify is invalid. Received: " + tag);
      }
      // Index 315, splash. fragment_splash at 173 has its own case in the fourth block.
      case 315: {
        if ("layout/splash_0".equals(tag)) {
          return new SplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/statistic_list_item_0".equals(tag)) {
          return new StatisticListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistic_list_item is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/statistics_0".equals(tag)) {
          return new StatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/statistics_detail_0".equals(tag)) {
          return new StatisticsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics_detail is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/statistics_detail_list_item_0".equals(tag)) {
          return new StatisticsDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics_detail_list_item is invalid. Received: " + tag);
      }
      // Index 320, tag_list, whose view tag reads "layout/tag_list_0".
      case 320: {
        if ("layout/tag_list_0".equals(tag)) {
          return new TagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/tag_list_item_0".equals(tag)) {
          return new TagListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list_item is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/tag_manage_0".equals(tag)) {
          return new TagManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_manage is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/tag_sort_0".equals(tag)) {
          return new TagSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_sort is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/tag_sort_list_item_0".equals(tag)) {
          return new TagSortListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_sort_list_item is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/tag_update_0".equals(tag)) {
          return new TagUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_update is invalid. Received: " + tag);
      }
      // Index 326, temp_reject_item. activity_temp_reject_edit at 51 is a separate layout.
      case 326: {
        if ("layout/temp_reject_item_0".equals(tag)) {
          return new TempRejectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_reject_item is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/template_activity_0".equals(tag)) {
          return new TemplateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/template_fragment_0".equals(tag)) {
          return new TemplateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/template_item_0".equals(tag)) {
          return new TemplateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/template_preview_item_0".equals(tag)) {
          return new TemplatePreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_preview_item is invalid. Received: " + tag);
      }
      // Index 331, toolbar, built as ToolbarBindingImpl.
      case 331: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // Index 332, update. The update_dialog and update_explain tags do not match here.
      case 332: {
        if ("layout/update_0".equals(tag)) {
          return new UpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/update_dialog_0".equals(tag)) {
          return new UpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_dialog is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/update_explain_0".equals(tag)) {
          return new UpdateExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_explain is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/update_explain_list_item_0".equals(tag)) {
          return new UpdateExplainListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_explain_list_item is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/user_add_0".equals(tag)) {
          return new UserAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add is invalid. Received: " + tag);
      }
      // Index 337, user_add_step1. The digit is part of the tag: "layout/user_add_step1_0".
      case 337: {
        if ("layout/user_add_step1_0".equals(tag)) {
          return new UserAddStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_step1 is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/user_add_step2_0".equals(tag)) {
          return new UserAddStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_step2 is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/user_add_success_0".equals(tag)) {
          return new UserAddSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_add_success is invalid. Received: " + tag);
      }
      // Index 340, user_auth. Its list item is case 341.
      case 340: {
        if ("layout/user_auth_0".equals(tag)) {
          return new UserAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_auth is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/user_auth_list_item_0".equals(tag)) {
          return new UserAuthListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_auth_list_item is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/user_code_setting_0".equals(tag)) {
          return new UserCodeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_code_setting is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/user_code_verify_0".equals(tag)) {
          return new UserCodeVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_code_verify is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/user_info_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info is invalid. Received: " + tag);
      }
      // Index 345, user_manage. Its list item is case 346.
      case 345: {
        if ("layout/user_manage_0".equals(tag)) {
          return new UserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_manage is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/user_manage_list_item_0".equals(tag)) {
          return new UserManageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_manage_list_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/user_name_setting_0".equals(tag)) {
          return new UserNameSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_name_setting is invalid. Received: " + tag);
      }
      // Index 348, vicuna_popup, built as VicunaPopupBindingImpl.
      case 348: {
        if ("layout/vicuna_popup_0".equals(tag)) {
          return new VicunaPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vicuna_popup is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/vicuna_popup_list_item_0".equals(tag)) {
          return new VicunaPopupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vicuna_popup_list_item is invalid. Received: " + tag);
      }
      // Index 350, view_add_bill, the last case of this block. view_add_customer at 351 goes to
      // the next block.
      case 350: {
        if ("layout/view_add_bill_0".equals(tag)) {
          return new ViewAddBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_bill is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 301 to 350.
    return null;
  }

    /**
     * Builds bindings for the indices 351 to 400. getDataBinder calls it when (id - 1) / 50 equals
     * 7.
     */
    private final ViewDataBinding createBindingForIds351To400(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Every value from 351 to 400 has a literal case in this switch.
        switch(localizedLayoutId) {
                // Index 351, view_add_customer, the first case of this block.
                case 351: {
                    if ("layout/view_add_customer_0".equals(tag)) {
                        return new ViewAddCustomerBindingImpl(bindingComponent, view);
                    }
                    // Reached when the tag is not exactly "layout/view_add_customer_0"; the
                    // exception leaves through getDataBinder.
                    throw new IllegalArgumentException("The tag for view_add_customer is invalid. Received: " + tag);
                }
                case 352: {
                    if ("layout/view_add_receiver_0".equals(tag)) {
                        return new ViewAddReceiverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_add_receiver is invalid. Received: " + tag);
                }
                case 353: {
                    if ("layout/view_appointment_save_0".equals(tag)) {
                        return new ViewAppointmentSaveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_appointment_save is invalid. Received: " + tag);
                }
                case 354: {
                    if ("layout/view_arrange_modify_0".equals(tag)) {
                        return new ViewArrangeModifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_arrange_modify is invalid. Received: " + tag);
                }
                case 355: {
                    if ("layout/view_batch_modify_phone_0".equals(tag)) {
                        return new ViewBatchModifyPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_batch_modify_phone is invalid. Received: " + tag);
                }
                // Index 356, view_bill_code_select. Its item layout is case 357.
                case 356: {
                    if ("layout/view_bill_code_select_0".equals(tag)) {
                        return new ViewBillCodeSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bill_code_select is invalid. Received: " + tag);
                }
                case 357: {
                    if ("layout/view_bill_code_select_item_0".equals(tag)) {
                        return new ViewBillCodeSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bill_code_select_item is invalid. Received: " + tag);
                }
                case 358: {
                    if ("layout/view_bill_problem_select_0".equals(tag)) {
                        return new ViewBillProblemSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bill_problem_select is invalid. Received: " + tag);
                }
                case 359: {
                    if ("layout/view_cancel_sign_0".equals(tag)) {
                        return new ViewCancelSignBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_cancel_sign is invalid. Received: " + tag);
                }
                case 360: {
                    if ("layout/view_change_shelf_0".equals(tag)) {
                        return new ViewChangeShelfBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_change_shelf is invalid. Received: " + tag);
                }
                case 361: {
                    if ("layout/view_close_collect_0".equals(tag)) {
                        return new ViewCloseCollectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_close_collect is invalid. Received: " + tag);
                }
                case 362: {
                    if ("layout/view_decode_bitmap_fail_0".equals(tag)) {
                        return new ViewDecodeBitmapFailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_decode_bitmap_fail is invalid. Received: " + tag);
                }
                case 363: {
                    if ("layout/view_express_error_0".equals(tag)) {
                        return new ViewExpressErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_express_error is invalid. Received: " + tag);
                }
                // Index 364, view_filter. view_filter_consume and view_filter_intercept are 365
                // and 366.
                case 364: {
                    if ("layout/view_filter_0".equals(tag)) {
                        return new ViewFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter is invalid. Received: " + tag);
                }
                case 365: {
                    if ("layout/view_filter_consume_0".equals(tag)) {
                        return new ViewFilterConsumeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_consume is invalid. Received: " + tag);
                }
                case 366: {
                    if ("layout/view_filter_intercept_0".equals(tag)) {
                        return new ViewFilterInterceptBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_filter_intercept is invalid. Received: " + tag);
                }
                case 367: {
                    if ("layout/view_home_function_edit_item_0".equals(tag)) {
                        return new ViewHomeFunctionEditItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_function_edit_item is invalid. Received: " + tag);
                }
                case 368: {
                    if ("layout/view_home_function_item_0".equals(tag)) {
                        return new ViewHomeFunctionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_function_item is invalid. Received: " + tag);
                }
                // Index 369, view_in_bound_select, which keeps the in_bound spelling in its tag.
                case 369: {
                    if ("layout/view_in_bound_select_0".equals(tag)) {
                        return new ViewInBoundSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_in_bound_select is invalid. Received: " + tag);
                }
                // Index 370, view_inbound_add_result, which uses the inbound spelling in its tag.
                case 370: {
                    if ("layout/view_inbound_add_result_0".equals(tag)) {
                        return new ViewInboundAddResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_inbound_add_result is invalid. Received: " + tag);
                }
                case 371: {
                    if ("layout/view_intercept_inbound_remind_0".equals(tag)) {
                        return new ViewInterceptInboundRemindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_intercept_inbound_remind is invalid. Received: " + tag);
                }
                case 372: {
                    if ("layout/view_modify_problem_0".equals(tag)) {
                        return new ViewModifyProblemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_modify_problem is invalid. Received: " + tag);
                }
                case 373: {
                    if ("layout/view_not_show_0".equals(tag)) {
                        return new ViewNotShowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_not_show is invalid. Received: " + tag);
                }
                case 374: {
                    if ("layout/view_overtime_filter_0".equals(tag)) {
                        return new ViewOvertimeFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_overtime_filter is invalid. Received: " + tag);
                }
                case 375: {
                    if ("layout/view_phone_modify_0".equals(tag)) {
                        return new ViewPhoneModifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_phone_modify is invalid. Received: " + tag);
                }
                // Index 376, view_photo_pick_confirm, built as ViewPhotoPickConfirmBindingImpl.
                case 376: {
                    if ("layout/view_photo_pick_confirm_0".equals(tag)) {
                        return new ViewPhotoPickConfirmBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_photo_pick_confirm is invalid. Received: " + tag);
                }
                case 377: {
                    if ("layout/view_pick_up_bill_0".equals(tag)) {
                        return new ViewPickUpBillBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pick_up_bill is invalid. Received: " + tag);
                }
                case 378: {
                    if ("layout/view_possible_receiver_select_item_0".equals(tag)) {
                        return new ViewPossibleReceiverSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_possible_receiver_select_item is invalid. Received: " + tag);
                }
                // Index 379, view_progress_with_cancel, whose tag reads
                // "layout/view_progress_with_cancel_0".
                case 379: {
                    if ("layout/view_progress_with_cancel_0".equals(tag)) {
                        return new ViewProgressWithCancelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_progress_with_cancel is invalid. Received: " + tag);
                }
                case 380: {
                    if ("layout/view_scan_problem_result_single_0".equals(tag)) {
                        return new ViewScanProblemResultSingleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scan_problem_result_single is invalid. Received: " + tag);
                }
                case 381: {
                    if ("layout/view_scan_result_list_0".equals(tag)) {
                        return new ViewScanResultListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scan_result_list is invalid. Received: " + tag);
                }
                case 382: {
                    if ("layout/view_scan_result_single_0".equals(tag)) {
                        return new ViewScanResultSingleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scan_result_single is invalid. Received: " + tag);
                }
                case 383: {
                    if ("layout/view_secondary_inbound_remind_0".equals(tag)) {
                        return new ViewSecondaryInboundRemindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_secondary_inbound_remind is invalid. Received: " + tag);
                }
                case 384: {
                    if ("layout/view_shake_animate_mask_0".equals(tag)) {
                        return new ViewShakeAnimateMaskBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_shake_animate_mask is invalid. Received: " + tag);
                }
                case 385: {
                    if ("layout/view_single_modify_phone_0".equals(tag)) {
                        return new ViewSingleModifyPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_single_modify_phone is invalid. Received: " + tag);
                }
                // Index 386, view_template. The four longer view_template_ names, 387 to 390, each
                // have their own case.
                case 386: {
                    if ("layout/view_template_0".equals(tag)) {
                        return new ViewTemplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template is invalid. Received: " + tag);
                }
                // Index 387, view_template_lai_qu_ma_barcode, one of the longer tags, which must
                // match in full.
                case 387: {
                    if ("layout/view_template_lai_qu_ma_barcode_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaBarcodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_barcode is invalid. Received: " + tag);
                }
                case 388: {
                    if ("layout/view_template_lai_qu_ma_custom_info_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaCustomInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_custom_info is invalid. Received: " + tag);
                }
                case 389: {
                    if ("layout/view_template_lai_qu_ma_only_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaOnlyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_only is invalid. Received: " + tag);
                }
                case 390: {
                    if ("layout/view_template_lai_qu_ma_tag_0".equals(tag)) {
                        return new ViewTemplateLaiQuMaTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_template_lai_qu_ma_tag is invalid. Received: " + tag);
                }
                case 391: {
                    if ("layout/view_virtual_tag_0".equals(tag)) {
                        return new ViewVirtualTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_virtual_tag is invalid. Received: " + tag);
                }
                case 392: {
                    if ("layout/view_way_bill_related_hint_0".equals(tag)) {
                        return new ViewWayBillRelatedHintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_way_bill_related_hint is invalid. Received: " + tag);
                }
                // Index 393, voice_announce_manage, the only name in this block that does not
                // start with view_ or waybill_.
                case 393: {
                    if ("layout/voice_announce_manage_0".equals(tag)) {
                        return new VoiceAnnounceManageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for voice_announce_manage is invalid. Received: " + tag);
                }
                case 394: {
                    if ("layout/waybill_detail_0".equals(tag)) {
                        return new WaybillDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_detail is invalid. Received: " + tag);
                }
                case 395: {
                    if ("layout/waybill_detail_edit_0".equals(tag)) {
                        return new WaybillDetailEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_detail_edit is invalid. Received: " + tag);
                }
                case 396: {
                    if ("layout/waybill_filter_0".equals(tag)) {
                        return new WaybillFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_filter is invalid. Received: " + tag);
                }
                case 397: {
                    if ("layout/waybill_history_0".equals(tag)) {
                        return new WaybillHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_history is invalid. Received: " + tag);
                }
                // Index 398, waybill_list_item. waybill_remind_list_item and
                // waybill_transfer_list_item are in the ninth block.
                case 398: {
                    if ("layout/waybill_list_item_0".equals(tag)) {
                        return new WaybillListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_list_item is invalid. Received: " + tag);
                }
                case 399: {
                    if ("layout/waybill_manage_0".equals(tag)) {
                        return new WaybillManageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_manage is invalid. Received: " + tag);
                }
                // Index 400, waybill_remind, the last case of this block. Its list item is 401.
                case 400: {
                    if ("layout/waybill_remind_0".equals(tag)) {
                        return new WaybillRemindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_remind is invalid. Received: " + tag);
                }
        }
        // Reached only for ids outside 351 to 400.
        return null;
    }

    /**
     * Holds only three cases, because LAYOUT_IDS stops at 403. getDataBinder calls it when (id -
     * 1) / 50 equals 8.
     */
    private final ViewDataBinding createBindingForIds401To403(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Only 401, 402 and 403 have cases here.
        switch(localizedLayoutId) {
                // Index 401, waybill_remind_list_item. (401 - 1) / 50 = 8 sends it here and not to
                // the eighth block.
                case 401: {
                    if ("layout/waybill_remind_list_item_0".equals(tag)) {
                        return new WaybillRemindListItemBindingImpl(bindingComponent, view);
                    }
                    // Any tag but "layout/waybill_remind_list_item_0" ends here.
                    throw new IllegalArgumentException("The tag for waybill_remind_list_item is invalid. Received: " + tag);
                }
                // Index 402, waybill_search, built as WaybillSearchBindingImpl.
                case 402: {
                    if ("layout/waybill_search_0".equals(tag)) {
                        return new WaybillSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for waybill_search is invalid. Received: " + tag);
                }
                // Index 403, waybill_transfer_list_item, the highest index in the table.
                case 403: {
                    if ("layout/waybill_transfer_list_item_0".equals(tag)) {
                        return new WaybillTransferListItemBindingImpl(bindingComponent, view);
                    }
                    // The message names waybill_transfer_list_item and shows the tag found on the
                    // view.
                    throw new IllegalArgumentException("The tag for waybill_transfer_list_item is invalid. Received: " + tag);
                }
        }
        // Reached only for ids outside 401 to 403; LAYOUT_IDS holds no value above 403.
        return null;
    }

    /**
     * Main entry point for a single root view. It maps the caller's R.layout value to a LAYOUT_IDS
     * index and returns null if none exists. Otherwise it requires a non-null tag and hands the
     * index to one of nine block methods, which either build the binding or throw on a tag
     * mismatch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a key that was never put. So for a layout outside this
      // module, localizedLayoutId is 0, not an exception.
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      // Every index put in LAYOUT_IDS is at least 1, so this test separates known layouts from
      // unknown ones.
      if(localizedLayoutId > 0) {
        // The tag is read only after the layout is known, so a view of an unknown layout is never
        // touched.
        final Object tag = view.getTag();
        // A null tag is rejected here, before any block method runs. This is why the block methods
        // never see null.
        if(tag == null) {
          // Thrown as a plain RuntimeException, while a wrong but non-null tag produces
          // IllegalArgumentException inside the block method.
          throw new RuntimeException("view must have a tag");
        }
        // Layout ids are split into blocks of 50, each handled by its own method
        switch((localizedLayoutId - 1) / 50) {
          // Quotient 0 covers indices 1 to 50. For example, index 37 gives (37 - 1) / 50 = 0.
          case 0: {
            return  createBindingForIds1To50(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 1 covers 51 to 100. For example, index 88 gives 87 / 50 = 1.
          case 1: {
            return  createBindingForIds51To100(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 2 covers 101 to 150. For example, index 128 gives 127 / 50 = 2.
          case 2: {
            return  createBindingForIds101To150(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 3 covers 151 to 200. For example, index 193 gives 192 / 50 = 3.
          case 3: {
            return  createBindingForIds151To200(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 4 covers 201 to 250. For example, index 237 gives 236 / 50 = 4.
          case 4: {
            return  createBindingForIds201To250(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 5 covers 251 to 300. For example, index 275 gives 274 / 50 = 5.
          case 5: {
            return  createBindingForIds251To300(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 6 covers 301 to 350. For example, index 315 gives 314 / 50 = 6.
          case 6: {
            return  createBindingForIds301To350(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 7 covers 351 to 400. For example, index 386 gives 385 / 50 = 7.
          case 7: {
            return  createBindingForIds351To400(bindingComponent, view, localizedLayoutId, tag);
          }
          // Quotient 8 covers 401 to 403. For example, index 403 gives 402 / 50 = 8. With indices
          // 1 to 403, the quotient never goes past 8.
          case 8: {
            return  createBindingForIds401To403(bindingComponent, view, localizedLayoutId, tag);
          }
        }
      }
      // Reached only when LAYOUT_IDS has no entry for layoutId. The null result tells the caller
      // that this mapper does not know the layout.
      return null;
    }

    /**
     * Overload for a layout given as several root views. It returns null for a null or empty array
     * and for an unknown layout. For a known layout it throws if the first view has no tag, and
     * otherwise also returns null, so no path through it builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
      // Checking for null and length 0 first means views[0] below is never read from an empty
      // array.
      if(views == null || views.length == 0) {
        return null;
      }
      // Uses the same LAYOUT_IDS lookup as the single-view overload, where 0 means unknown.
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is examined; the rest of the array is never read.
        final Object tag = views[0].getTag();
        // A null tag on the first view of a known layout ends the call with a RuntimeException.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
        // The result of every call that gets past the checks above.
        return null;
    }

    /**
     * Turns a tag string into an R.layout value through LayoutIdMap, giving 0 for a null tag or
     * one that is not in the map. For example, "layout/about_0" returns R.layout.about, which
     * LAYOUT_IDS then maps to 1 in getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
      // HashMap.get(null) would also find nothing here, since no null key is ever put, so this
      // early return gives the same 0 without the lookup.
      if (tag == null) {
        return 0;
      }
      // Kept as an Integer so that a failed lookup shows up as null.
      Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
      // The conditional unboxes tmpVal only when it is not null, so a tag missing from the map
      // gives 0 and not a NullPointerException.
      return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up a binding variable's name by its number in BindingVariableMap. For example, 5
     * returns "model". SparseArray.get returns null for a key that was never put, so any number
     * outside 0 to 7 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
      // No default is supplied, so null passes straight through to the caller.
      String tmpVal = BindingVariableMap.variableNames.get(localId);
      // Returned as found, whether it is a name or null.
      return tmpVal;
    }

    /**
     * Returns a new list on each call, holding two mappers that this one depends on, in a fixed
     * order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The capacity of 2 matches the two adds that follow.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      // The mapper from the data binding library's base adapters package.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      // The mapper from the com.ixvoro.android.kit package. Its class name is the same as this
      // one, but the package differs.
      result.add(new com.ixvoro.android.kit.DataBinderMapperImpl());
      // The caller gets its own ArrayList, so changes to it do not affect later calls.
      return result;
    }

    // Maps layout resource names to layout IDs and binding variable IDs to variable names.
    private static class LayoutIdMap {
        /**
         * Holds 403 entries, keyed by the tag string "layout/<name>_0" and mapped to that layout's
         * R.layout value. Each key is the exact string one switch case compares against, and each
         * value is a key of LAYOUT_IDS. The unqualified R resolves to the same class that
         * LAYOUT_IDS names in full, since this file is in that package and imports no other R.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(403);

        static {
            // Inverse of the first case: getLayoutId("layout/about_0") returns R.layout.about, and
            // getDataBinder maps that to 1, which accepts this same string as the tag.
            layoutIds.put("layout/about_0", R.layout.about);
            // The key matches the string checked in case LAYOUT_ACTIVITYACCOUNTBIND, so a tag that
            // resolves here also passes that case.
            layoutIds.put("layout/activity_account_bind_0", R.layout.activity_account_bind);
            layoutIds.put("layout/activity_account_bind_others_0", R.layout.activity_account_bind_others);
            layoutIds.put("layout/activity_account_bind_result_0", R.layout.activity_account_bind_result);
            layoutIds.put("layout/activity_account_bind_scan_0", R.layout.activity_account_bind_scan);
            layoutIds.put("layout/activity_appointment_save_detail_0", R.layout.activity_appointment_save_detail);
            layoutIds.put("layout/activity_batch_problem_0", R.layout.activity_batch_problem);
            layoutIds.put("layout/activity_call_before_his_0", R.layout.activity_call_before_his);
            layoutIds.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
            layoutIds.put("layout/activity_charge_history_0", R.layout.activity_charge_history);
            layoutIds.put("layout/activity_edit_transaction_pwd_0", R.layout.activity_edit_transaction_pwd);
            layoutIds.put("layout/activity_exp_dredge_setting_0", R.layout.activity_exp_dredge_setting);
            layoutIds.put("layout/activity_express_site_inquiry_0", R.layout.activity_express_site_inquiry);
            layoutIds.put("layout/activity_guoguo_status_0", R.layout.activity_guoguo_status);
            layoutIds.put("layout/activity_has_account_bind_0", R.layout.activity_has_account_bind);
            layoutIds.put("layout/activity_help_function_0", R.layout.activity_help_function);
            layoutIds.put("layout/activity_import_dispatch_0", R.layout.activity_import_dispatch);
            layoutIds.put("layout/activity_inbound_tips_0", R.layout.activity_inbound_tips);
            layoutIds.put("layout/activity_inventory_bound_0", R.layout.activity_inventory_bound);
            layoutIds.put("layout/activity_inventory_bound_list_0", R.layout.activity_inventory_bound_list);
            layoutIds.put("layout/activity_logistics_details_0", R.layout.activity_logistics_details);
            layoutIds.put("layout/activity_my_order_code_0", R.layout.activity_my_order_code);
            layoutIds.put("layout/activity_need_dispatch_express_0", R.layout.activity_need_dispatch_express);
            layoutIds.put("layout/activity_notify_detail_0", R.layout.activity_notify_detail);
            // "layout/activity_open_wallet_0" leads to R.layout.activity_open_wallet, index 25,
            // block 0.
            layoutIds.put("layout/activity_open_wallet_0", R.layout.activity_open_wallet);
            layoutIds.put("layout/activity_order_qrcode_list_0", R.layout.activity_order_qrcode_list);
            layoutIds.put("layout/activity_other_exp_phone_0", R.layout.activity_other_exp_phone);
            layoutIds.put("layout/activity_over_time_0", R.layout.activity_over_time);
            layoutIds.put("layout/activity_phone_call_history_0", R.layout.activity_phone_call_history);
            layoutIds.put("layout/activity_problem_edit_0", R.layout.activity_problem_edit);
            layoutIds.put("layout/activity_problem_history_0", R.layout.activity_problem_history);
            layoutIds.put("layout/activity_problem_list_0", R.layout.activity_problem_list);
            layoutIds.put("layout/activity_problem_main_0", R.layout.activity_problem_main);
            layoutIds.put("layout/activity_problem_template_0", R.layout.activity_problem_template);
            layoutIds.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
            layoutIds.put("layout/activity_real_name_0", R.layout.activity_real_name);
            layoutIds.put("layout/activity_real_name_detail_0", R.layout.activity_real_name_detail);
            layoutIds.put("layout/activity_real_name_next_0", R.layout.activity_real_name_next);
            layoutIds.put("layout/activity_recharge_history_detail_0", R.layout.activity_recharge_history_detail);
            layoutIds.put("layout/activity_reject_template_0", R.layout.activity_reject_template);
            layoutIds.put("layout/activity_remind_scan_0", R.layout.activity_remind_scan);
            layoutIds.put("layout/activity_select_express_0", R.layout.activity_select_express);
            layoutIds.put("layout/activity_send_sms_0", R.layout.activity_send_sms);
            layoutIds.put("layout/activity_set_rules_0", R.layout.activity_set_rules);
            layoutIds.put("layout/activity_shortcut_setting_0", R.layout.activity_shortcut_setting);
            layoutIds.put("layout/activity_signin_recode_0", R.layout.activity_signin_recode);
            layoutIds.put("layout/activity_site_detail_0", R.layout.activity_site_detail);
            layoutIds.put("layout/activity_site_sort_0", R.layout.activity_site_sort);
            layoutIds.put("layout/activity_smssign_setting_0", R.layout.activity_smssign_setting);
            // The last key of the first block's layouts, for activity_temp_problem_edit at index
            // 50.
            layoutIds.put("layout/activity_temp_problem_edit_0", R.layout.activity_temp_problem_edit);
            // Key for index 51. Its value sends getDataBinder to the second block, where case 51
            // checks this same string.
            layoutIds.put("layout/activity_temp_reject_edit_0", R.layout.activity_temp_reject_edit);
            layoutIds.put("layout/activity_transfer_detail_0", R.layout.activity_transfer_detail);
            layoutIds.put("layout/activity_transfer_list_0", R.layout.activity_transfer_list);
            layoutIds.put("layout/activity_transfer_record_0", R.layout.activity_transfer_record);
            layoutIds.put("layout/activity_transfer_scan_0", R.layout.activity_transfer_scan);
            layoutIds.put("layout/activity_transfer_shelf_0", R.layout.activity_transfer_shelf);
            layoutIds.put("layout/activity_wait_notify_0", R.layout.activity_wait_notify);
            layoutIds.put("layout/activity_wait_notify_edit_0", R.layout.activity_wait_notify_edit);
            layoutIds.put("layout/activity_wallet_main_0", R.layout.activity_wallet_main);
            layoutIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            layoutIds.put("layout/activity_withdraw_result_0", R.layout.activity_withdraw_result);
            layoutIds.put("layout/activity_wx_notify_setting_0", R.layout.activity_wx_notify_setting);
            layoutIds.put("layout/activity_yh_custom_add_0", R.layout.activity_yh_custom_add);
            layoutIds.put("layout/ad_fail_dialog_0", R.layout.ad_fail_dialog);
            layoutIds.put("layout/ad_main_dialog_0", R.layout.ad_main_dialog);
            layoutIds.put("layout/ad_success_dialog_0", R.layout.ad_success_dialog);
            layoutIds.put("layout/add_coo_express_0", R.layout.add_coo_express);
            layoutIds.put("layout/add_template_activity_0", R.layout.add_template_activity);
            layoutIds.put("layout/alliance_user_list_item_0", R.layout.alliance_user_list_item);
            layoutIds.put("layout/appointment_full_phone_0", R.layout.appointment_full_phone);
            layoutIds.put("layout/appointment_list_0", R.layout.appointment_list);
            layoutIds.put("layout/appointment_list_item_0", R.layout.appointment_list_item);
            layoutIds.put("layout/appointment_list_item_bill_info_0", R.layout.appointment_list_item_bill_info);
            layoutIds.put("layout/appointment_pickup_0", R.layout.appointment_pickup);
            layoutIds.put("layout/appointment_pickup_list_item_0", R.layout.appointment_pickup_list_item);
            // "layout/appointment_scan_rate_0" is a different key from
            // "layout/appointment_scan_rate_list_item_0" two entries below. A HashMap matches
            // whole keys, not prefixes.
            layoutIds.put("layout/appointment_scan_rate_0", R.layout.appointment_scan_rate);
            layoutIds.put("layout/appointment_scan_rate_list_item_0", R.layout.appointment_scan_rate_list_item);
            layoutIds.put("layout/arrange_notify_0", R.layout.arrange_notify);
            layoutIds.put("layout/arrange_scan_0", R.layout.arrange_scan);
            layoutIds.put("layout/arrange_scan_list_item_0", R.layout.arrange_scan_list_item);
            layoutIds.put("layout/arrow_footer_view_0", R.layout.arrow_footer_view);
            layoutIds.put("layout/bar_chart_horizonal_0", R.layout.bar_chart_horizonal);
            layoutIds.put("layout/batch_pickup_0", R.layout.batch_pickup);
            layoutIds.put("layout/bind_alliance_0", R.layout.bind_alliance);
            layoutIds.put("layout/bind_twinkle_0", R.layout.bind_twinkle);
            layoutIds.put("layout/bind_wx_account_0", R.layout.bind_wx_account);
            layoutIds.put("layout/bluetooth_device_item_0", R.layout.bluetooth_device_item);
            layoutIds.put("layout/bscan_0", R.layout.bscan);
            layoutIds.put("layout/bt_device_list_0", R.layout.bt_device_list);
            layoutIds.put("layout/bt_eof_dialog_0", R.layout.bt_eof_dialog);
            layoutIds.put("layout/bt_eof_dialog_item_0", R.layout.bt_eof_dialog_item);
            layoutIds.put("layout/bt_settings_0", R.layout.bt_settings);
            layoutIds.put("layout/camera_certificate_0", R.layout.camera_certificate);
            layoutIds.put("layout/change_my_phone_number_0", R.layout.change_my_phone_number);
            layoutIds.put("layout/charge_activity_0", R.layout.charge_activity);
            layoutIds.put("layout/charge_history_item_0", R.layout.charge_history_item);
            layoutIds.put("layout/charge_result_layout_0", R.layout.charge_result_layout);
            layoutIds.put("layout/chat_poilist_item_layout_0", R.layout.chat_poilist_item_layout);
            layoutIds.put("layout/code_rule_dialog_0", R.layout.code_rule_dialog);
            // Key for code_rule_dialog_item, index 100, the last one handled by the second block.
            layoutIds.put("layout/code_rule_dialog_item_0", R.layout.code_rule_dialog_item);
            // Key for code_rule_manage, index 101, the first one handled by the third block.
            layoutIds.put("layout/code_rule_manage_0", R.layout.code_rule_manage);
            layoutIds.put("layout/code_rule_manage_list_item_0", R.layout.code_rule_manage_list_item);
            layoutIds.put("layout/comm_history_item_0", R.layout.comm_history_item);
            layoutIds.put("layout/consume_detail_0", R.layout.consume_detail);
            layoutIds.put("layout/consume_detail_list_item_0", R.layout.consume_detail_list_item);
            layoutIds.put("layout/cooperate_express_list_item_0", R.layout.cooperate_express_list_item);
            layoutIds.put("layout/crash_page_0", R.layout.crash_page);
            layoutIds.put("layout/customer_detail_0", R.layout.customer_detail);
            layoutIds.put("layout/customer_edit_0", R.layout.customer_edit);
            layoutIds.put("layout/customer_list_item_0", R.layout.customer_list_item);
            layoutIds.put("layout/customer_search_0", R.layout.customer_search);
            layoutIds.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            layoutIds.put("layout/dialog_arrive_sitecode_0", R.layout.dialog_arrive_sitecode);
            layoutIds.put("layout/dialog_bind_yto_0", R.layout.dialog_bind_yto);
            layoutIds.put("layout/dialog_bluetooth_type_0", R.layout.dialog_bluetooth_type);
            layoutIds.put("layout/dialog_certificate_status_0", R.layout.dialog_certificate_status);
            layoutIds.put("layout/dialog_change_site_0", R.layout.dialog_change_site);
            layoutIds.put("layout/dialog_choose_notify_0", R.layout.dialog_choose_notify);
            layoutIds.put("layout/dialog_comm_style_0", R.layout.dialog_comm_style);
            layoutIds.put("layout/dialog_communication_site_share_0", R.layout.dialog_communication_site_share);
            layoutIds.put("layout/dialog_custom_time_0", R.layout.dialog_custom_time);
            layoutIds.put("layout/dialog_dispatch_area_0", R.layout.dialog_dispatch_area);
            layoutIds.put("layout/dialog_edit_phonenum_0", R.layout.dialog_edit_phonenum);
            // The key contains the word fragment but resolves only to
            // R.layout.dialog_fragment_input_bill_code, index 124.
            layoutIds.put("layout/dialog_fragment_input_bill_code_0", R.layout.dialog_fragment_input_bill_code);
            layoutIds.put("layout/dialog_guoguo_push_rule_0", R.layout.dialog_guoguo_push_rule);
            layoutIds.put("layout/dialog_home_popup_0", R.layout.dialog_home_popup);
            layoutIds.put("layout/dialog_inbound_notify_0", R.layout.dialog_inbound_notify);
            layoutIds.put("layout/dialog_inventory_multiple_choice_0", R.layout.dialog_inventory_multiple_choice);
            layoutIds.put("layout/dialog_message_type_0", R.layout.dialog_message_type);
            layoutIds.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
            layoutIds.put("layout/dialog_notify_fail_remove_0", R.layout.dialog_notify_fail_remove);
            layoutIds.put("layout/dialog_other_exp_dredge_0", R.layout.dialog_other_exp_dredge);
            layoutIds.put("layout/dialog_possible_receiver_0", R.layout.dialog_possible_receiver);
            layoutIds.put("layout/dialog_problem_add_bill_0", R.layout.dialog_problem_add_bill);
            layoutIds.put("layout/dialog_record_yunhu_0", R.layout.dialog_record_yunhu);
            layoutIds.put("layout/dialog_reject_add_bill_0", R.layout.dialog_reject_add_bill);
            layoutIds.put("layout/dialog_scan_rate_not_pass_0", R.layout.dialog_scan_rate_not_pass);
            layoutIds.put("layout/dialog_secret_phone_confirm_0", R.layout.dialog_secret_phone_confirm);
            layoutIds.put("layout/dialog_select_time_0", R.layout.dialog_select_time);
            layoutIds.put("layout/dialog_send_transfer_msg_0", R.layout.dialog_send_transfer_msg);
            layoutIds.put("layout/dialog_site_limit_warn_0", R.layout.dialog_site_limit_warn);
            layoutIds.put("layout/dialog_site_locked_0", R.layout.dialog_site_locked);
            layoutIds.put("layout/dialog_site_review_result_0", R.layout.dialog_site_review_result);
            layoutIds.put("layout/dialog_sync_site_info_0", R.layout.dialog_sync_site_info);
            layoutIds.put("layout/dialog_transaction_pwd_0", R.layout.dialog_transaction_pwd);
            layoutIds.put("layout/dialog_video_0", R.layout.dialog_video);
            layoutIds.put("layout/dialog_web_tip_0", R.layout.dialog_web_tip);
            layoutIds.put("layout/dialog_yunhu_phone_call_tips_0", R.layout.dialog_yunhu_phone_call_tips);
            layoutIds.put("layout/discovery_0", R.layout.discovery);
            // "layout/empty_view_0" resolves to index 150, the third block's last. Its siblings
            // below resolve to 151 and above.
            layoutIds.put("layout/empty_view_0", R.layout.empty_view);
            // Key for empty_view_device, index 151, the first of the fourth block.
            layoutIds.put("layout/empty_view_device_0", R.layout.empty_view_device);
            layoutIds.put("layout/empty_view_no_staff_0", R.layout.empty_view_no_staff);
            layoutIds.put("layout/empty_view_recharge_0", R.layout.empty_view_recharge);
            layoutIds.put("layout/empty_view_sad_0", R.layout.empty_view_sad);
            layoutIds.put("layout/empty_view_search_0", R.layout.empty_view_search);
            layoutIds.put("layout/error_view_0", R.layout.error_view);
            layoutIds.put("layout/error_view_logistics_detail_0", R.layout.error_view_logistics_detail);
            layoutIds.put("layout/error_view_search_0", R.layout.error_view_search);
            layoutIds.put("layout/exo_custom_playback_control_view_0", R.layout.exo_custom_playback_control_view);
            layoutIds.put("layout/express_center_0", R.layout.express_center);
            layoutIds.put("layout/express_manage_0", R.layout.express_manage);
            layoutIds.put("layout/footer_view_0", R.layout.footer_view);
            layoutIds.put("layout/fragment_bind_alliance_setting_0", R.layout.fragment_bind_alliance_setting);
            layoutIds.put("layout/fragment_container_0", R.layout.fragment_container);
            layoutIds.put("layout/fragment_inventory_not_out_bound_0", R.layout.fragment_inventory_not_out_bound);
            layoutIds.put("layout/fragment_message_template_0", R.layout.fragment_message_template);
            layoutIds.put("layout/fragment_package_0", R.layout.fragment_package);
            layoutIds.put("layout/fragment_pending_handle_0", R.layout.fragment_pending_handle);
            layoutIds.put("layout/fragment_problem_photo_0", R.layout.fragment_problem_photo);
            layoutIds.put("layout/fragment_problem_scan_0", R.layout.fragment_problem_scan);
            layoutIds.put("layout/fragment_qrcode_edit_0", R.layout.fragment_qrcode_edit);
            layoutIds.put("layout/fragment_real_name_0", R.layout.fragment_real_name);
            // Key for fragment_splash, index 173. "layout/splash_0" is a separate key further
            // down.
            layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
            layoutIds.put("layout/fragment_waybill_detail_0", R.layout.fragment_waybill_detail);
            layoutIds.put("layout/fragment_waybill_logistics_0", R.layout.fragment_waybill_logistics);
            layoutIds.put("layout/fragment_waybill_operate_0", R.layout.fragment_waybill_operate);
            layoutIds.put("layout/fragment_yhcustom_record_0", R.layout.fragment_yhcustom_record);
            layoutIds.put("layout/full_width_photo_0", R.layout.full_width_photo);
            layoutIds.put("layout/history_detail_fragment_0", R.layout.history_detail_fragment);
            layoutIds.put("layout/history_index_layout_0", R.layout.history_index_layout);
            layoutIds.put("layout/history_resend_dialog_layout_0", R.layout.history_resend_dialog_layout);
            layoutIds.put("layout/history_search_result_activity_0", R.layout.history_search_result_activity);
            // "layout/home_0" resolves to R.layout.home, index 183. home_function_edit has its own
            // key on the next line.
            layoutIds.put("layout/home_0", R.layout.home);
            layoutIds.put("layout/home_function_edit_0", R.layout.home_function_edit);
            layoutIds.put("layout/in_bound_0", R.layout.in_bound);
            layoutIds.put("layout/in_bound_edit_0", R.layout.in_bound_edit);
            layoutIds.put("layout/in_bound_fail_list_item_0", R.layout.in_bound_fail_list_item);
            layoutIds.put("layout/in_bound_list_0", R.layout.in_bound_list);
            layoutIds.put("layout/in_bound_list_item_0", R.layout.in_bound_list_item);
            layoutIds.put("layout/in_bound_record_0", R.layout.in_bound_record);
            layoutIds.put("layout/in_bound_record_detail_0", R.layout.in_bound_record_detail);
            // Key for in_bound_scan, index 192.
            layoutIds.put("layout/in_bound_scan_0", R.layout.in_bound_scan);
            // Key for in_bound_scan_v2, index 193. The v2 makes it a separate key from the line
            // above.
            layoutIds.put("layout/in_bound_scan_v2_0", R.layout.in_bound_scan_v2);
            // The inbound spelling starts here. "layout/in_bound_list_footer_0" is not a key, so
            // getLayoutId would return 0 for it.
            layoutIds.put("layout/inbound_list_footer_0", R.layout.inbound_list_footer);
            layoutIds.put("layout/inbound_send_sms_dialog_0", R.layout.inbound_send_sms_dialog);
            layoutIds.put("layout/intercept_detail_dialog_0", R.layout.intercept_detail_dialog);
            layoutIds.put("layout/intercept_detail_list_item_0", R.layout.intercept_detail_list_item);
            layoutIds.put("layout/intercept_list_0", R.layout.intercept_list);
            layoutIds.put("layout/intercept_list_item_0", R.layout.intercept_list_item);
            // Key for intercept_manual_add, index 200, the last of the fourth block.
            layoutIds.put("layout/intercept_manual_add_0", R.layout.intercept_manual_add);
            // Key for intercept_tag_manage, index 201, the first of the fifth block.
            layoutIds.put("layout/intercept_tag_manage_0", R.layout.intercept_tag_manage);
            layoutIds.put("layout/item_banner_0", R.layout.item_banner);
            layoutIds.put("layout/item_banner_promotion_0", R.layout.item_banner_promotion);
            layoutIds.put("layout/item_batch_problem_0", R.layout.item_batch_problem);
            layoutIds.put("layout/item_bind_others_0", R.layout.item_bind_others);
            layoutIds.put("layout/item_call_before_history_0", R.layout.item_call_before_history);
            layoutIds.put("layout/item_commun_history_detail_0", R.layout.item_commun_history_detail);
            layoutIds.put("layout/item_dialog_inventory_multiple_choice_0", R.layout.item_dialog_inventory_multiple_choice);
            layoutIds.put("layout/item_express_select_0", R.layout.item_express_select);
            layoutIds.put("layout/item_express_selected_0", R.layout.item_express_selected);
            layoutIds.put("layout/item_express_site_info_0", R.layout.item_express_site_info);
            // The key spells intecept the same way the layout name does, so a tag spelled
            // intercept_setting would return 0.
            layoutIds.put("layout/item_group_intecept_setting_0", R.layout.item_group_intecept_setting);
            layoutIds.put("layout/item_intecept_setting_0", R.layout.item_intecept_setting);
            layoutIds.put("layout/item_inventory_0", R.layout.item_inventory);
            layoutIds.put("layout/item_logistics_details_0", R.layout.item_logistics_details);
            layoutIds.put("layout/item_need_dispatch_express_0", R.layout.item_need_dispatch_express);
            layoutIds.put("layout/item_operate_record_details_0", R.layout.item_operate_record_details);
            layoutIds.put("layout/item_order_qrcode_list_0", R.layout.item_order_qrcode_list);
            layoutIds.put("layout/item_other_exp_setting_0", R.layout.item_other_exp_setting);
            layoutIds.put("layout/item_phone_call_history_0", R.layout.item_phone_call_history);
            layoutIds.put("layout/item_phone_checked_0", R.layout.item_phone_checked);
            layoutIds.put("layout/item_push_guoguo_0", R.layout.item_push_guoguo);
            layoutIds.put("layout/item_push_taobao_more_0", R.layout.item_push_taobao_more);
            layoutIds.put("layout/item_related_alliance_0", R.layout.item_related_alliance);
            layoutIds.put("layout/item_save_detail_0", R.layout.item_save_detail);
            layoutIds.put("layout/item_service_site_change_0", R.layout.item_service_site_change);
            layoutIds.put("layout/item_site_recharge_share_0", R.layout.item_site_recharge_share);
            layoutIds.put("layout/item_template_record_0", R.layout.item_template_record);
            layoutIds.put("layout/item_transfer_record_list_0", R.layout.item_transfer_record_list);
            layoutIds.put("layout/item_wallet_trace_0", R.layout.item_wallet_trace);
            layoutIds.put("layout/kdjl_bind_0", R.layout.kdjl_bind);
            layoutIds.put("layout/kdjl_list_0", R.layout.kdjl_list);
            layoutIds.put("layout/kdjl_list_item_0", R.layout.kdjl_list_item);
            layoutIds.put("layout/lai_qu_ma_custom_info_0", R.layout.lai_qu_ma_custom_info);
            layoutIds.put("layout/lai_qu_ma_print_setting_0", R.layout.lai_qu_ma_print_setting);
            layoutIds.put("layout/lai_qu_ma_select_0", R.layout.lai_qu_ma_select);
            layoutIds.put("layout/lai_qu_ma_template_0", R.layout.lai_qu_ma_template);
            layoutIds.put("layout/lai_qu_ma_template_list_item_0", R.layout.lai_qu_ma_template_list_item);
            // Key for laiqu_mall, index 239. The lai_qu_ma_ keys above it are spelled differently.
            layoutIds.put("layout/laiqu_mall_0", R.layout.laiqu_mall);
            layoutIds.put("layout/layout_package_item_0", R.layout.layout_package_item);
            layoutIds.put("layout/life_bind_0", R.layout.life_bind);
            layoutIds.put("layout/life_info_0", R.layout.life_info);
            layoutIds.put("layout/life_promote_0", R.layout.life_promote);
            layoutIds.put("layout/list_pop_item_0", R.layout.list_pop_item);
            layoutIds.put("layout/login_0", R.layout.login);
            layoutIds.put("layout/login_device_0", R.layout.login_device);
            layoutIds.put("layout/login_device_list_item_0", R.layout.login_device_list_item);
            // "layout/main_0" resolves to index 248 in the fifth block.
            layoutIds.put("layout/main_0", R.layout.main);
            layoutIds.put("layout/map_0", R.layout.map);
            // Key for message_template_preview, index 250, the last of the fifth block.
            layoutIds.put("layout/message_template_preview_0", R.layout.message_template_preview);
            // Key for modify_pwd, index 251, the first of the sixth block.
            layoutIds.put("layout/modify_pwd_0", R.layout.modify_pwd);
            layoutIds.put("layout/multiple_choice_dialog_0", R.layout.multiple_choice_dialog);
            layoutIds.put("layout/multiple_choice_dialog_item_0", R.layout.multiple_choice_dialog_item);
            // "layout/my_0" is a key of its own. The my_bt_device and my_phone_number keys below
            // do not overlap with it.
            layoutIds.put("layout/my_0", R.layout.my);
            layoutIds.put("layout/my_bt_device_0", R.layout.my_bt_device);
            layoutIds.put("layout/my_phone_number_0", R.layout.my_phone_number);
            layoutIds.put("layout/need_remind_0", R.layout.need_remind);
            layoutIds.put("layout/no_cooperate_express_list_item_0", R.layout.no_cooperate_express_list_item);
            layoutIds.put("layout/no_more_data_footer_view_0", R.layout.no_more_data_footer_view);
            layoutIds.put("layout/not_miss_list_item_0", R.layout.not_miss_list_item);
            layoutIds.put("layout/notify_fail_0", R.layout.notify_fail);
            layoutIds.put("layout/notify_fail_waybill_detail_0", R.layout.notify_fail_waybill_detail);
            layoutIds.put("layout/order_custom_title_0", R.layout.order_custom_title);
            layoutIds.put("layout/out_bound_0", R.layout.out_bound);
            layoutIds.put("layout/out_bound_list_0", R.layout.out_bound_list);
            layoutIds.put("layout/out_bound_list_item_0", R.layout.out_bound_list_item);
            layoutIds.put("layout/out_bound_manual_0", R.layout.out_bound_manual);
            layoutIds.put("layout/out_bound_new_0", R.layout.out_bound_new);
            layoutIds.put("layout/out_bound_photo_0", R.layout.out_bound_photo);
            layoutIds.put("layout/out_bound_photo_detail_0", R.layout.out_bound_photo_detail);
            layoutIds.put("layout/out_bound_photo_list_0", R.layout.out_bound_photo_list);
            layoutIds.put("layout/out_bound_photo_list_item_0", R.layout.out_bound_photo_list_item);
            layoutIds.put("layout/out_bound_photo_single_0", R.layout.out_bound_photo_single);
            layoutIds.put("layout/out_bound_scan_0", R.layout.out_bound_scan);
            // Key for outbound_photo_fail, index 275. The out_bound_photo keys above are spelled
            // with the extra underscore.
            layoutIds.put("layout/outbound_photo_fail_0", R.layout.outbound_photo_fail);
            layoutIds.put("layout/outbound_photo_fail_detail_0", R.layout.outbound_photo_fail_detail);
            layoutIds.put("layout/overtime_list_item_0", R.layout.overtime_list_item);
            layoutIds.put("layout/package_layout_0", R.layout.package_layout);
            layoutIds.put("layout/phone_batch_modify_0", R.layout.phone_batch_modify);
            layoutIds.put("layout/phone_batch_modify_list_item_0", R.layout.phone_batch_modify_list_item);
            layoutIds.put("layout/phone_register_0", R.layout.phone_register);
            layoutIds.put("layout/photo_fail_list_item_0", R.layout.photo_fail_list_item);
            layoutIds.put("layout/pop_choose_withdraw_type_0", R.layout.pop_choose_withdraw_type);
            layoutIds.put("layout/pop_choose_withdraw_type_item_0", R.layout.pop_choose_withdraw_type_item);
            layoutIds.put("layout/pop_comm_filter_0", R.layout.pop_comm_filter);
            layoutIds.put("layout/pop_item_child_view_0", R.layout.pop_item_child_view);
            layoutIds.put("layout/pop_item_layout_0", R.layout.pop_item_layout);
            // Key for popup_copy, index 288, after the five pop_ keys.
            layoutIds.put("layout/popup_copy_0", R.layout.popup_copy);
            layoutIds.put("layout/problem_history_detail_0", R.layout.problem_history_detail);
            layoutIds.put("layout/problem_record_detail_0", R.layout.problem_record_detail);
            layoutIds.put("layout/problem_upload_list_item_0", R.layout.problem_upload_list_item);
            layoutIds.put("layout/problem_upload_record_0", R.layout.problem_upload_record);
            layoutIds.put("layout/pwd_setting_0", R.layout.pwd_setting);
            layoutIds.put("layout/recharge_introduction_layout_0", R.layout.recharge_introduction_layout);
            layoutIds.put("layout/register_laiqu_0", R.layout.register_laiqu);
            layoutIds.put("layout/register_scan_0", R.layout.register_scan);
            layoutIds.put("layout/reject_scan_0", R.layout.reject_scan);
            layoutIds.put("layout/scan_list_item_in_bound_0", R.layout.scan_list_item_in_bound);
            layoutIds.put("layout/scan_list_item_out_bound_0", R.layout.scan_list_item_out_bound);
            // Key for search_location, index 300, the last of the sixth block.
            layoutIds.put("layout/search_location_0", R.layout.search_location);
            // Key for setting, index 301, the first of the seventh block.
            layoutIds.put("layout/setting_0", R.layout.setting);
            layoutIds.put("layout/setting_special_dispatch_0", R.layout.setting_special_dispatch);
            layoutIds.put("layout/shake_control_0", R.layout.shake_control);
            layoutIds.put("layout/shelf_edit_0", R.layout.shelf_edit);
            layoutIds.put("layout/shelf_list_0", R.layout.shelf_list);
            layoutIds.put("layout/shelf_list_item_0", R.layout.shelf_list_item);
            layoutIds.put("layout/single_choice_dialog_0", R.layout.single_choice_dialog);
            layoutIds.put("layout/single_choice_dialog_item_0", R.layout.single_choice_dialog_item);
            layoutIds.put("layout/site_edit_0", R.layout.site_edit);
            layoutIds.put("layout/site_info_0", R.layout.site_info);
            layoutIds.put("layout/site_register_success_0", R.layout.site_register_success);
            layoutIds.put("layout/sms_history_activity_0", R.layout.sms_history_activity);
            layoutIds.put("layout/sms_search_activity_0", R.layout.sms_search_activity);
            layoutIds.put("layout/sms_verify_0", R.layout.sms_verify);
            // "layout/splash_0" resolves to index 315. fragment_splash has its own key at 173.
            layoutIds.put("layout/splash_0", R.layout.splash);
            layoutIds.put("layout/statistic_list_item_0", R.layout.statistic_list_item);
            layoutIds.put("layout/statistics_0", R.layout.statistics);
            layoutIds.put("layout/statistics_detail_0", R.layout.statistics_detail);
            layoutIds.put("layout/statistics_detail_list_item_0", R.layout.statistics_detail_list_item);
            layoutIds.put("layout/tag_list_0", R.layout.tag_list);
            layoutIds.put("layout/tag_list_item_0", R.layout.tag_list_item);
            layoutIds.put("layout/tag_manage_0", R.layout.tag_manage);
            layoutIds.put("layout/tag_sort_0", R.layout.tag_sort);
            layoutIds.put("layout/tag_sort_list_item_0", R.layout.tag_sort_list_item);
            layoutIds.put("layout/tag_update_0", R.layout.tag_update);
            layoutIds.put("layout/temp_reject_item_0", R.layout.temp_reject_item);
            layoutIds.put("layout/template_activity_0", R.layout.template_activity);
            layoutIds.put("layout/template_fragment_0", R.layout.template_fragment);
            layoutIds.put("layout/template_item_0", R.layout.template_item);
            layoutIds.put("layout/template_preview_item_0", R.layout.template_preview_item);
            layoutIds.put("layout/toolbar_0", R.layout.toolbar);
            // Key for update, index 332. The update_dialog and update_explain keys are separate.
            layoutIds.put("layout/update_0", R.layout.update);
            layoutIds.put("layout/update_dialog_0", R.layout.update_dialog);
            layoutIds.put("layout/update_explain_0", R.layout.update_explain);
            layoutIds.put("layout/update_explain_list_item_0", R.layout.update_explain_list_item);
            layoutIds.put("layout/user_add_0", R.layout.user_add);
            // The digit stays in the key: "layout/user_add_step1_0" resolves to index 337.
            layoutIds.put("layout/user_add_step1_0", R.layout.user_add_step1);
            layoutIds.put("layout/user_add_step2_0", R.layout.user_add_step2);
            layoutIds.put("layout/user_add_success_0", R.layout.user_add_success);
            layoutIds.put("layout/user_auth_0", R.layout.user_auth);
            layoutIds.put("layout/user_auth_list_item_0", R.layout.user_auth_list_item);
            layoutIds.put("layout/user_code_setting_0", R.layout.user_code_setting);
            layoutIds.put("layout/user_code_verify_0", R.layout.user_code_verify);
            layoutIds.put("layout/user_info_0", R.layout.user_info);
            layoutIds.put("layout/user_manage_0", R.layout.user_manage);
            layoutIds.put("layout/user_manage_list_item_0", R.layout.user_manage_list_item);
            layoutIds.put("layout/user_name_setting_0", R.layout.user_name_setting);
            layoutIds.put("layout/vicuna_popup_0", R.layout.vicuna_popup);
            layoutIds.put("layout/vicuna_popup_list_item_0", R.layout.vicuna_popup_list_item);
            // Key for view_add_bill, index 350, the last of the seventh block.
            layoutIds.put("layout/view_add_bill_0", R.layout.view_add_bill);
            // Key for view_add_customer, index 351, the first of the eighth block.
            layoutIds.put("layout/view_add_customer_0", R.layout.view_add_customer);
            layoutIds.put("layout/view_add_receiver_0", R.layout.view_add_receiver);
            layoutIds.put("layout/view_appointment_save_0", R.layout.view_appointment_save);
            layoutIds.put("layout/view_arrange_modify_0", R.layout.view_arrange_modify);
            layoutIds.put("layout/view_batch_modify_phone_0", R.layout.view_batch_modify_phone);
            layoutIds.put("layout/view_bill_code_select_0", R.layout.view_bill_code_select);
            layoutIds.put("layout/view_bill_code_select_item_0", R.layout.view_bill_code_select_item);
            layoutIds.put("layout/view_bill_problem_select_0", R.layout.view_bill_problem_select);
            layoutIds.put("layout/view_cancel_sign_0", R.layout.view_cancel_sign);
            layoutIds.put("layout/view_change_shelf_0", R.layout.view_change_shelf);
            layoutIds.put("layout/view_close_collect_0", R.layout.view_close_collect);
            layoutIds.put("layout/view_decode_bitmap_fail_0", R.layout.view_decode_bitmap_fail);
            layoutIds.put("layout/view_express_error_0", R.layout.view_express_error);
            layoutIds.put("layout/view_filter_0", R.layout.view_filter);
            layoutIds.put("layout/view_filter_consume_0", R.layout.view_filter_consume);
            layoutIds.put("layout/view_filter_intercept_0", R.layout.view_filter_intercept);
            layoutIds.put("layout/view_home_function_edit_item_0", R.layout.view_home_function_edit_item);
            layoutIds.put("layout/view_home_function_item_0", R.layout.view_home_function_item);
            // Key for view_in_bound_select, index 369, spelled with in_bound.
            layoutIds.put("layout/view_in_bound_select_0", R.layout.view_in_bound_select);
            // Key for view_inbound_add_result, index 370, spelled with inbound.
            layoutIds.put("layout/view_inbound_add_result_0", R.layout.view_inbound_add_result);
            layoutIds.put("layout/view_intercept_inbound_remind_0", R.layout.view_intercept_inbound_remind);
            layoutIds.put("layout/view_modify_problem_0", R.layout.view_modify_problem);
            layoutIds.put("layout/view_not_show_0", R.layout.view_not_show);
            layoutIds.put("layout/view_overtime_filter_0", R.layout.view_overtime_filter);
            layoutIds.put("layout/view_phone_modify_0", R.layout.view_phone_modify);
            layoutIds.put("layout/view_photo_pick_confirm_0", R.layout.view_photo_pick_confirm);
            layoutIds.put("layout/view_pick_up_bill_0", R.layout.view_pick_up_bill);
            layoutIds.put("layout/view_possible_receiver_select_item_0", R.layout.view_possible_receiver_select_item);
            layoutIds.put("layout/view_progress_with_cancel_0", R.layout.view_progress_with_cancel);
            layoutIds.put("layout/view_scan_problem_result_single_0", R.layout.view_scan_problem_result_single);
            layoutIds.put("layout/view_scan_result_list_0", R.layout.view_scan_result_list);
            layoutIds.put("layout/view_scan_result_single_0", R.layout.view_scan_result_single);
            layoutIds.put("layout/view_secondary_inbound_remind_0", R.layout.view_secondary_inbound_remind);
            layoutIds.put("layout/view_shake_animate_mask_0", R.layout.view_shake_animate_mask);
            layoutIds.put("layout/view_single_modify_phone_0", R.layout.view_single_modify_phone);
            // Key for view_template, index 386. The four longer view_template_ keys follow.
            layoutIds.put("layout/view_template_0", R.layout.view_template);
            layoutIds.put("layout/view_template_lai_qu_ma_barcode_0", R.layout.view_template_lai_qu_ma_barcode);
            layoutIds.put("layout/view_template_lai_qu_ma_custom_info_0", R.layout.view_template_lai_qu_ma_custom_info);
            layoutIds.put("layout/view_template_lai_qu_ma_only_0", R.layout.view_template_lai_qu_ma_only);
            layoutIds.put("layout/view_template_lai_qu_ma_tag_0", R.layout.view_template_lai_qu_ma_tag);
            layoutIds.put("layout/view_virtual_tag_0", R.layout.view_virtual_tag);
            layoutIds.put("layout/view_way_bill_related_hint_0", R.layout.view_way_bill_related_hint);
            layoutIds.put("layout/voice_announce_manage_0", R.layout.voice_announce_manage);
            layoutIds.put("layout/waybill_detail_0", R.layout.waybill_detail);
            layoutIds.put("layout/waybill_detail_edit_0", R.layout.waybill_detail_edit);
            layoutIds.put("layout/waybill_filter_0", R.layout.waybill_filter);
            layoutIds.put("layout/waybill_history_0", R.layout.waybill_history);
            layoutIds.put("layout/waybill_list_item_0", R.layout.waybill_list_item);
            layoutIds.put("layout/waybill_manage_0", R.layout.waybill_manage);
            // Key for waybill_remind, index 400, the last of the eighth block.
            layoutIds.put("layout/waybill_remind_0", R.layout.waybill_remind);
            // Key for waybill_remind_list_item, index 401, the first of the ninth block.
            layoutIds.put("layout/waybill_remind_list_item_0", R.layout.waybill_remind_list_item);
            layoutIds.put("layout/waybill_search_0", R.layout.waybill_search);
            // The last of the 403 keys, for waybill_transfer_list_item at index 403, the same
            // count as LAYOUT_IDS.
            layoutIds.put("layout/waybill_transfer_list_item_0", R.layout.waybill_transfer_list_item);
        }
    }

    /**
     * Holds the name of each binding variable number. convertBrIdToString is its only reader.
     */
    private static class BindingVariableMap {
        /**
         * Filled with eight names at 0 to 7. The 9 only sets the initial capacity and adds no
         * entry, so a lookup for 8 still returns null.
         */
        static final SparseArray<String> variableNames = new SparseArray<>(9);

        static {
            // Number 0 holds "_all"; convertBrIdToString(0) returns that string.
            variableNames.put(0, "_all");
            // Numbers 1 to 7 follow without gaps, so every key from 0 to 7 returns a name.
            variableNames.put(1, "template");
            variableNames.put(2, "originalPrice");
            // convertBrIdToString(3) returns "listener".
            variableNames.put(3, "listener");
            variableNames.put(4, "discount");
            // convertBrIdToString(5) returns "model".
            variableNames.put(5, "model");
            variableNames.put(6, "itemPrice");
            // 7 is the highest key put, so convertBrIdToString returns null for any number above 7
            // and for any negative number.
            variableNames.put(7, "message");
        }
    }
}
