/*
 * Declares the Retrofit endpoints the app calls for waybill storage and pickup, SMS sending and
 * templates, shelves, statistics, intercept labels, cooperating companies and related settings.
 * Each method maps to one POST path relative to the Retrofit base URL. Each returns an RxJava
 * Observable of BizResponse wrapping a typed model, a List, a scalar, or Object where no payload
 * model is declared. Most calls take a single prebuilt RequestBody, so callers serialize the
 * request themselves. The calls without parameters send an empty body, and getYtks is the only one
 * that sends a multipart form, with an otherParam part plus a file part.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.greendao.entity.BillTransfer;
import com.ixvoro.android.laiqu.base.greendao.entity.HomeFunction;
import com.ixvoro.android.laiqu.base.greendao.entity.InterceptTag;
import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.model.request.VoiceSwitchModel;
import com.ixvoro.android.laiqu.model.request.YunhuSettingTipsModel;
import com.ixvoro.android.laiqu.model.response.AddressResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentListResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentSavePopupResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentSaveResModel;
import com.ixvoro.android.laiqu.model.response.AppointmentScanRateResModel;
import com.ixvoro.android.laiqu.model.response.ArrangeScanItemResModel;
import com.ixvoro.android.laiqu.model.response.BillReceiverResModel;
import com.ixvoro.android.laiqu.model.response.BillStatusResModel;
import com.ixvoro.android.laiqu.model.response.CodeRuleResModel;
import com.ixvoro.android.laiqu.model.response.CommunHistoryDetailResModel;
import com.ixvoro.android.laiqu.model.response.CommunHistoryResModel;
import com.ixvoro.android.laiqu.model.response.CommunShareStatusModel;
import com.ixvoro.android.laiqu.model.response.ConsumeDetailResModel;
import com.ixvoro.android.laiqu.model.response.GetOverTimeRuleResModel;
import com.ixvoro.android.laiqu.model.response.GetRemindRuleResModel;
import com.ixvoro.android.laiqu.model.response.InventoryBoundResModel;
import com.ixvoro.android.laiqu.model.response.LastMsgCountModel;
import com.ixvoro.android.laiqu.model.response.LogisticsDetailsModel;
import com.ixvoro.android.laiqu.model.response.MonthOperateResModel;
import com.ixvoro.android.laiqu.model.response.MonthOperateTotalResModel;
import com.ixvoro.android.laiqu.model.response.NewCustomerResModel;
import com.ixvoro.android.laiqu.model.response.NotifyReturnSmsResModel;
import com.ixvoro.android.laiqu.model.response.OutboundPhotoOssResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessErrorResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.model.response.PhoneBookResModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.PhoneRecordResModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.model.response.PickupListResModel;
import com.ixvoro.android.laiqu.model.response.PickupResModel;
import com.ixvoro.android.laiqu.model.response.QrderQrInfoResModel;
import com.ixvoro.android.laiqu.model.response.ResendFilterNewResModel;
import com.ixvoro.android.laiqu.model.response.ReturnPickResModel;
import com.ixvoro.android.laiqu.model.response.ReturnTypeResModel;
import com.ixvoro.android.laiqu.model.response.SelectPickupResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.StoreGoodsResModel;
import com.ixvoro.android.laiqu.model.response.SyncExpressResModel;
import com.ixvoro.android.laiqu.model.response.SyncSensitiveWordResModel;
import com.ixvoro.android.laiqu.model.response.TodayOperateResModel;
import com.ixvoro.android.laiqu.model.response.WaitNotifyListResModel;
import com.ixvoro.android.laiqu.model.response.WaitSendTemplateResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillOperateResModel;
import com.ixvoro.android.laiqu.model.response.YhCustomTemplateResModel;
import com.ixvoro.android.laiqu.model.response.customintercept.AddInterceptTagResModel;
import com.ixvoro.android.laiqu.model.response.customintercept.SyncCusIntcptBillResModel;
import com.ixvoro.android.laiqu.model.response.history.StatisticsResponse;
import com.ixvoro.android.laiqu.model.response.instorage.PossibleReceiverLast4ResModel;
import com.ixvoro.android.laiqu.model.response.instorage.ReceiverNameResModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateBatchExistResModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateModifyResponse;
import com.ixvoro.android.laiqu.ui.communication.activity.model.KeyWord;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.ixvoro.android.laiqu.ui.communication.activity.template.TemplateCheckResModel;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than at
 * the host root; with a base path ending in app/, lq/api/shelves becomes app/lq/api/shelves. A
 * RequestBody argument goes out exactly as the caller built it, with the caller's content type,
 * because Retrofit runs no converter on it. Each returned Observable is cold: nothing is sent
 * until subscription, and every new subscription repeats the POST. This matters for calls that
 * change server state, such as sendSms or pickupGoods. Returning Observable needs an RxJava 2 call
 * adapter on the Retrofit instance that creates this interface.
 */
public interface LaiquApi {
    /**
     * 检查赊购充值记录接口(sMs)
     */
    @POST("lq/api/checkRepayRecord")
    Observable<BizResponse<NotifyReturnSmsResModel>> checkRepayRecord();

    /**
     * 拍照出库获取OSS上传Token
     */
    @POST("lq/api/getPhotoPickupUrl")
    Observable<BizResponse<OutboundPhotoOssResModel>> getPhotoPickupUrl(@Body RequestBody data);

    /**
     * 获取退回类型
     */
    @POST("lq/api/rejectReasonsCodeAndName")
    Observable<BizResponse<ReturnTypeResModel>> getRejectReasonCodes();

    /**
     * 根据运单号搜索是否是通知记录
     */
    @POST("lq/api/remindSearchByScanBill")
    Observable<BizResponse<List<WaybillListItemResModel>>> searchRemindByScanBill(@Body RequestBody data);

    /**
     * 运单列表（在库/出库）
     */
    @POST("lq/api/goodsList")
    Observable<BizResponse<WaybillListResModel>> listGoods(@Body RequestBody data);

    /**
     * 运单编辑接口
     */
    @POST("lq/api/billInfoEdit")
    Observable<BizResponse<BillStatusResModel>> editBillInfo(@Body RequestBody data);

    /**
     * 运单查询
     */
    @POST("lq/api/billSearch")
    Observable<BizResponse<WaybillListResModel>> searchBills(@Body RequestBody data);

    /**
     * 检查运单是否已在库
     */
    @POST("lq/api/checkBillInstorage")
    Observable<BizResponse<Boolean>> checkBillInstorage(@Body RequestBody data);

    /**
     * 获取物流轨迹详情
     */
    @POST("lq/api/getOrderTrace")
    Observable<BizResponse<LogisticsDetailsModel>> getOrderTrace(@Body RequestBody data);

    /**
     * 通话记录记录
     */
    @POST("lq/api/uploadCallInfo")
    Observable<BizResponse<Object>> uploadCallInfo(@Body RequestBody data);

    /**
     * 获取运单操作记录
     */
    @POST("lq/api/operateRecord")
    Observable<BizResponse<WaybillOperateResModel>> getOperateRecord(@Body RequestBody data);

    /**
     * 历史查询
     */
    @POST("lq/api/historyDataSearch")
    Observable<BizResponse<List<WaybillListItemResModel>>> searchHistoryData(@Body RequestBody data);

    /**
     * 月份操作数量
     */
    @POST("lq/api/statistics/monthOperateCounts")
    Observable<BizResponse<List<MonthOperateResModel>>> getMonthOperateCounts(@Body RequestBody data);

    /**
     * 按天查看操作量统计信息
     */
    @POST("lq/api/statistics/operateCountsByDay")
    Observable<BizResponse<MonthOperateTotalResModel>> getOperateCountsByDay(@Body RequestBody data);

    /**
     * 按照快递公司统计操作量
     */
    @POST("lq/api/statistics/operateCountsByExpress")
    Observable<BizResponse<MonthOperateTotalResModel>> getOperateCountsByExpress(@Body RequestBody data);

    /**
     * 获取消息模板
     */
    @POST("lq/api/getTemplateList")
    Observable<BizResponse<List<MessageTemplate>>> getTemplateList(@Body RequestBody data);

    /**
     * 获取默认模板
     */
    @POST("lq/api/getDefaultTemplate")
    Observable<BizResponse<MessageTemplate>> getDefaultTemplate(@Body RequestBody data);

    /**
     * 赊购短信运单修改手机号后提交
     */
    @POST("lq/api/billInfoReceiverPhoneEdit")
    Observable<BizResponse<List<SmsSendResModel>>> editBillReceiverPhone(@Body RequestBody data);

    /**
     * 短信签名信息提交
     */
    @POST("lq/api/setSignature")
    Observable<BizResponse<Object>> setSignature(@Body RequestBody data);

    /**
     * Posts the caller-built body to lq/api/yunhuTest. The reply's data is typed as Object, so
     * callers get no model class for it and rely on the BizResponse wrapper and the Observable's
     * success or error. As with the other calls here, subscribing again sends the request again.
     */
    @POST("lq/api/yunhuTest")
    Observable<BizResponse<Object>> testYunhu(@Body RequestBody data);

    /**
     * 获取待发送短信列表
     */
    @POST("lq/api/waitSendSmsSearch")
    Observable<BizResponse<WaitNotifyListResModel>> searchWaitSendSms(@Body RequestBody data);

    /**
     * 新版发送短信接口
     */
    @POST("lq/api/sendWaitSms")
    Observable<BizResponse<List<SmsSendResModel>>> sendWaitSms(@Body RequestBody data);

    /**
     * 重发失败短信新接口
     */
    @POST("lq/api/reSendFailSms")
    Observable<BizResponse<List<SmsSendResModel>>> resendFailSms(@Body RequestBody data);

    /**
     * 修改模板排序/置顶
     */
    @POST("lq/api/editTemplateSort")
    Observable<BizResponse<Object>> editTemplateSort(@Body RequestBody data);

    /**
     * 批量发送短信验证模板
     */
    @POST("lq/api/isExistTemplateBatch")
    Observable<BizResponse<TemplateBatchExistResModel>> checkTemplateBatchExist(@Body RequestBody data);

    /**
     * 新版赊购短信发送接口
     */
    @POST("lq/api/sendSmsNew")
    Observable<BizResponse<List<SmsSendResModel>>> sendSms(@Body RequestBody data);

    /**
     * 获取赊购分享账号
     */
    @POST("lq/api/getArrearsShareAccount")
    Observable<BizResponse<UserInfo.OpenService>> getArrearsShareAccount(@Body RequestBody data);

    /**
     * 同步系统敏感词
     */
    @POST("lq/api/getSensitiveWords")
    Observable<BizResponse<SyncSensitiveWordResModel>> getSensitiveWords(@Body RequestBody data);

    /**
     * 获取已经设置过的所有货架
     */
    @POST("lq/api/shelves")
    Observable<BizResponse<List<String>>> getShelves();

    /**
     * 获取区域信息
     */
    @POST("lq/api/area/getAreaByCode")
    Observable<BizResponse<List<AddressResModel>>> getAreaByCode(@Body RequestBody data);

    /**
     * 上传图片获取地址
     */
    @Multipart
    @POST("lq/api/getYtks")
    Observable<BizResponse<BillReceiverResModel>> getYtks(@Part("otherParam") RequestBody params, @Part MultipartBody.Part file);

    /**
     * 盘点获取盘点的已入库的运单
     */
    @POST("lq/api/stockTaking")
    Observable<BizResponse<InventoryBoundResModel>> getStockTaking(@Body RequestBody data);

    /**
     * 功能排版
     */
    @POST("lq/api/syncHomePage")
    Observable<BizResponse<List<HomeFunction>>> syncHomePage(@Body RequestBody data);

    /**
     * 功能排版更新
     */
    @POST("lq/api/editHomePage")
    Observable<BizResponse<Object>> editHomePage(@Body RequestBody data);

    /**
     * 待发送箱安检
     */
    @POST("lq/api/arrangeWaitSend")
    Observable<BizResponse<List<ArrangeScanItemResModel>>> arrangeWaitSend(@Body RequestBody data);

    /**
     * 批量修改待发送短信
     */
    @POST("lq/api/editWaitSendSmsNew")
    Observable<BizResponse<List<WaybillListItemResModel>>> editWaitSendSms(@Body RequestBody data);

    /**
     * 获取待发送模板
     */
    @POST("lq/api/waitSendTemplateGetNew")
    Observable<BizResponse<WaitSendTemplateResModel>> getWaitSendTemplate(@Body RequestBody data);

    /**
     * 设置短信模板分享状态
     */
    @POST("lq/api/setSmsShareStatus")
    Observable<BizResponse<Object>> setSmsShareStatus(@Body RequestBody data);

    /**
     * 根据跟踪信息，获取消费明细
     */
    @POST("lq/api/TraceStatistics")
    Observable<BizResponse<ConsumeDetailResModel>> getTraceStatistics(@Body RequestBody data);

    /**
     * 设置接收催领短信手机号
     */
    @POST("lq/api/serviceSite/setYunhuRemindPhone")
    Observable<BizResponse<Object>> setYunhuRemindPhone(@Body RequestBody data);

    /**
     * 设置短信广告
     */
    @POST("lq/api/serviceSite/setAdTitle")
    Observable<BizResponse<Object>> setAdTitle(@Body RequestBody data);

    /**
     * 快递员获取预约交易信息
     */
    @POST("lq/api/getAppointmentList")
    Observable<BizResponse<AppointmentListResModel>> getAppointmentList(@Body RequestBody data);

    /**
     * 取消预约订单
     */
    @POST("lq/api/removeAppointment")
    Observable<BizResponse<Object>> removeAppointment(@Body RequestBody data);

    /**
     * 获取每日预约流程信息
     */
    @POST("lq/api/getAppointmentScanRateBySsCode")
    Observable<BizResponse<AppointmentScanRateResModel>> getAppointmentScanRateBySsCode(@Body RequestBody data);

    /**
     * 获取充值弹窗信息
     */
    @POST("lq/api/smsRepayDisplay")
    Observable<BizResponse<AppointmentSaveResModel>> getSmsRepayDisplay(@Body RequestBody data);

    /**
     * 批量运单异常出库
     */
    @POST("lq/api/exceptionalOutStorage")
    Observable<BizResponse<ReturnPickResModel>> exceptionalOutStorage(@Body RequestBody data);

    /**
     * 修改模板
     */
    @POST("lq/api/editTemplate")
    Observable<BizResponse<TemplateModifyResponse>> editTemplate(@Body RequestBody data);

    /**
     * 设置默认模板
     */
    @POST("lq/api/setDefaultTemplate")
    Observable<BizResponse<Object>> setDefaultTemplate(@Body RequestBody data);

    /**
     * 开通同业业务
     */
    @POST("lq/api/openPeerBusiness")
    Observable<BizResponse<Object>> openPeerBusiness(@Body RequestBody data);

    /**
     * 关闭同业业务
     */
    @POST("lq/api/closePeerBusiness")
    Observable<BizResponse<Object>> closePeerBusiness(@Body RequestBody data);

    /**
     * 消息通知总开关状态
     */
    @POST("lq/api/setMsgSwitchStatus")
    Observable<BizResponse<Object>> setMsgSwitchStatus(@Body RequestBody data);

    /**
     * 发送给蝈蝈ka同业开关状态
     */
    @POST("lq/api/setPeerBusinessToGuoGuoStatus")
    Observable<BizResponse<Object>> setPeerBusinessToGuoGuoStatus(@Body RequestBody data);

    /**
     * 获取手机管理统计数据
     */
    @POST("lq/api/statistics/phoneStatics")
    Observable<BizResponse<PhoneBookResModel>> getPhoneStatics(@Body RequestBody data);

    /**
     * 添加/移除备注
     */
    @POST("lq/api/statistics/setRemark")
    Observable<BizResponse<Object>> setStatisticsRemark(@Body RequestBody data);

    /**
     * 获取电话录入/修改记录信息
     */
    @POST("lq/api/statistics/getPhoneRecord")
    Observable<BizResponse<PhoneRecordResModel>> getPhoneRecord(@Body RequestBody data);

    /**
     * 设置超期滞留/异常超过几天无操作
     */
    @POST("lq/api/rule/setOverTimeRule")
    Observable<BizResponse<Object>> setOverTimeRule(@Body RequestBody data);

    /**
     * 获取长时滞留列表
     */
    @POST("lq/api/rule/getTimeOverList")
    Observable<BizResponse<List<WaybillListItemResModel>>> getTimeOverList(@Body RequestBody data);

    /**
     * 获取催领列表
     */
    @POST("lq/api/rule/getUrgeList")
    Observable<BizResponse<List<WaybillListItemResModel>>> getUrgeList(@Body RequestBody data);

    /**
     * 设置自动发送通知规则是否开启/关闭
     */
    @POST("lq/api/rule/setHurryRuleNew")
    Observable<BizResponse<Object>> setHurryRule(@Body RequestBody data);

    /**
     * 根据货架名称获取在库的运单列表
     */
    @POST("lq/api/getWaitTakeByShelfName")
    Observable<BizResponse<List<BillTransfer>>> getWaitTakeByShelfName(@Body RequestBody data);

    /**
     * 货架调整
     */
    @POST("lq/api/moveShelf")
    Observable<BizResponse<List<PhonePickupResModel>>> moveShelf(@Body RequestBody data);

    /**
     * 更新取件码规则
     */
    @POST("lq/api/serviceSite/updateCodeRule")
    Observable<BizResponse<Object>> updateCodeRule(@Body RequestBody data);

    /**
     * 运费更新
     */
    @POST("lq/api/editYunhu")
    Observable<BizResponse<Object>> editYunhu(@Body RequestBody data);

    /**
     * 保存标签
     */
    @POST("lq/api/intercept/saveLabel")
    Observable<BizResponse<AddInterceptTagResModel>> saveInterceptLabel(@Body RequestBody data);

    /**
     * 删除标签
     */
    @POST("lq/api/intercept/deleteLabel")
    Observable<BizResponse<Object>> deleteInterceptLabel(@Body RequestBody data);

    /**
     * 同步拦截运单
     */
    @POST("lq/api/intercept/syncGoods")
    Observable<BizResponse<SyncCusIntcptBillResModel>> syncInterceptGoods(@Body RequestBody data);

    /**
     * 保存拦截运单
     */
    @POST("lq/api/intercept/saveGoods")
    Observable<BizResponse<Object>> saveInterceptGoods(@Body RequestBody data);

    /**
     * 删除拦截运单
     */
    @POST("lq/api/intercept/deleteGoods")
    Observable<BizResponse<Object>> deleteInterceptGoods(@Body RequestBody data);

    /**
     * 获取发送记录
     */
    @POST("lq/api/getSmsRecord")
    Observable<BizResponse<CommunHistoryResModel>> getSmsRecord(@Body RequestBody data);

    /**
     * 获取短信发送记录详情
     */
    @POST("lq/api/getSmsRecordDetails")
    Observable<BizResponse<CommunHistoryDetailResModel>> getSmsRecordDetails(@Body RequestBody data);

    /**
     * 获取重发列表
     */
    @POST("lq/api/getSmsNoticeFailListNew")
    Observable<BizResponse<ResendFilterNewResModel>> getSmsNoticeFailList(@Body RequestBody data);

    /**
     * 从重发列表删除短信
     */
    @POST("lq/api/removeSmsFailNotice")
    Observable<BizResponse<Object>> removeSmsFailNotice(@Body RequestBody data);

    /**
     * 获取待发短信后台开关
     */
    @POST("lq/api/getWaitNoticeSwitch")
    Observable<BizResponse<Integer>> getWaitNoticeSwitch();

    /**
     * 修改常用货架
     */
    @POST("lq/api/shelvesEdit")
    Observable<BizResponse<List<String>>> editShelves(@Body RequestBody data);

    /**
     * 取件语音开关GET
     */
    @POST("lq/api/pickupVoiceSwitchGet")
    Observable<BizResponse<List<VoiceSwitchModel>>> getPickupVoiceSwitch();

    /**
     * 同步公司的规则
     */
    @POST("lq/api/cooperate/syncCompany")
    Observable<BizResponse<SyncExpressResModel>> syncCompany(@Body RequestBody data);

    /**
     * 获取取件系统时间开关
     */
    @POST("lq/api/pickupTimeQuerySwitch")
    Observable<BizResponse<Boolean>> getPickupTimeQuerySwitch();

    /**
     * 合作公司
     */
    @POST("lq/api/cooperate/companyCooperate")
    Observable<BizResponse<Object>> companyCooperate(@Body RequestBody data);

    /**
     * 今天操作量统计信息
     */
    @POST("lq/api/statistics/todayOperateCounts")
    Observable<BizResponse<TodayOperateResModel>> getTodayOperateCounts();

    /**
     * 取消合作公司
     */
    @POST("lq/api/cooperate/unCooperate")
    Observable<BizResponse<Object>> unCooperate(@Body RequestBody data);

    /**
     * 今天通知相关信息
     */
    @POST("lq/api/todayMessageCounts")
    Observable<BizResponse<StatisticsResponse>> getTodayMessageCounts();

    /**
     * 合作公司的规则权重排序
     */
    @POST("lq/api/cooperate/sortCooperateCompany")
    Observable<BizResponse<Object>> sortCooperateCompany(@Body RequestBody data);

    /**
     * 获取签名
     */
    @POST("lq/api/getSignature")
    Observable<BizResponse<String>> getSignature();

    /**
     * 根据运单号和手机号码，返回单号、手机号码、接收人、运费和收件时间
     */
    @POST("lq/api/billReceiver")
    Observable<BizResponse<BillReceiverResModel>> getBillReceiver(@Body RequestBody data);

    /**
     * 短信用户剩余条数
     */
    @POST("lq/api/getSendRemainder")
    Observable<BizResponse<LastMsgCountModel>> getSendRemainder();

    /**
     * 根据单号和手机号解析数据
     */
    @POST("lq/api/batchBillReceiver")
    Observable<BizResponse<List<BillReceiverResModel>>> getBatchBillReceiver(@Body RequestBody data);

    /**
     * 短信模板验证
     */
    @POST("lq/api/checkTemplate")
    Observable<BizResponse<TemplateCheckResModel>> checkTemplate();

    /**
     * 判断是否是新客户
     */
    @POST("lq/api/isNewCustomer")
    Observable<BizResponse<NewCustomerResModel>> checkNewCustomer(@Body RequestBody data);

    /**
     * 获取模板关键字
     */
    @POST("lq/api/getTemplateKeywords")
    Observable<BizResponse<List<KeyWord>>> getTemplateKeywords();

    /**
     * 取件语音开关SET
     */
    @POST("lq/api/pickupVoiceSwitchSet")
    Observable<BizResponse<Object>> setPickupVoiceSwitch(@Body RequestBody data);

    /**
     * 获取蝈蝈开通狀態
     */
    @POST("lq/api/getGuoGuoStatus")
    Observable<BizResponse<Integer>> getGuoGuoStatus();

    /**
     * 获取运费及其他黄色统计, 优惠金额, 支付通知数据
     */
    @POST("lq/api/syncri")
    Observable<BizResponse<String>> syncRi(@Body RequestBody data);

    /**
     * 获取消息通知总开关状态
     */
    @POST("lq/api/getMsgSwitchStatus")
    Observable<BizResponse<Integer>> getMsgSwitchStatus();

    /**
     * 获取运单信息
     */
    @POST("lq/api/getBillInfoNew")
    Observable<BizResponse<List<BillReceiverResModel>>> getBillInfo(@Body RequestBody data);

    /**
     * 获取同步到蝈蝈ka的同业状态
     */
    @POST("lq/api/getPeerBusinessToGuoGuoStatus")
    Observable<BizResponse<List<PeerBusinessToGuoGuoResModel>>> getPeerBusinessToGuoGuoStatus();

    /**
     * 按手机号获取多个订单信息
     */
    @POST("lq/api/storeGoodsNew")
    Observable<BizResponse<List<StoreGoodsResModel>>> storeGoods(@Body RequestBody data);

    /**
     * 获取推广错误列表
     */
    @POST("lq/api/getPeerBusinessErrorMsg")
    Observable<BizResponse<List<PeerBusinessErrorResModel>>> getPeerBusinessErrorMsgs();

    /**
     * 上传ocr识别图片
     */
    @POST("lq/api/uploadOcrImg")
    Observable<BizResponse<Object>> uploadOcrImg(@Body RequestBody data);

    /**
     * 查询同业推广信息
     */
    @POST("lq/api/getPeerBusinessNew")
    Observable<BizResponse<List<PeerBusinessResModel>>> getPeerBusinesses();

    /**
     * 自动返回收件人手机号
     */
    @POST("lq/api/getInfo1")
    Observable<BizResponse<PossibleReceiverLast4ResModel>> getPossibleReceiverLast4(@Body RequestBody data);

    /**
     * 获取统计页所有备注列表
     */
    @POST("lq/api/statistics/getRemarkList")
    Observable<BizResponse<List<String>>> getStatisticsRemarkList();

    /**
     * 查看加密手机号
     */
    @POST("lq/api/uploadEncryptPhoneStatus")
    Observable<BizResponse<Object>> uploadEncryptPhoneStatus(@Body RequestBody data);

    /**
     * 获取超期滞留/异常超过几天无操作
     */
    @POST("lq/api/rule/getOverTimeRule")
    Observable<BizResponse<GetOverTimeRuleResModel>> getOverTimeRule();

    /**
     * 获取单号正确的收件人手机号
     */
    @POST("lq/api/getBillRealMobile")
    Observable<BizResponse<PhoneSingleGetResModel>> getBillRealMobile(@Body RequestBody data);

    /**
     * 获取当前催领规则
     */
    @POST("lq/api/rule/getUrgeRuleNew")
    Observable<BizResponse<GetRemindRuleResModel>> getUrgeRule();

    /**
     * 根据手机号返回收件人姓名
     */
    @POST("lq/api/getInfo2")
    Observable<BizResponse<ReceiverNameResModel>> getReceiverName(@Body RequestBody data);

    /**
     * 同步系统取件码规则
     */
    @POST("lq/api/serviceSite/syncPickCode")
    Observable<BizResponse<List<CodeRuleResModel>>> syncPickCode();

    /**
     * 取件可选
     */
    @POST("lq/api/optionalPickup")
    Observable<BizResponse<PickupResModel>> optionalPickup(@Body RequestBody data);

    /**
     * 查看已选择的运费模板
     */
    @POST("lq/api/listyunhu")
    Observable<BizResponse<List<YhCustomTemplateResModel>>> listYunhu();

    /**
     * 取件可选确认
     */
    @POST("lq/api/confirmPickup")
    Observable<BizResponse<SelectPickupResModel>> confirmPickup(@Body RequestBody data);

    /**
     * 同步拦截标签
     */
    @POST("lq/api/intercept/syncLabel")
    Observable<BizResponse<List<InterceptTag>>> syncInterceptLabels();

    /**
     * 获取取件有效期内的运单
     */
    @POST("lq/api/pickupList")
    Observable<BizResponse<List<PickupListResModel>>> getPickupList(@Body RequestBody data);

    /**
     * 获取短信分享状态
     */
    @POST("lq/api/getSmsShareStatus")
    Observable<BizResponse<CommunShareStatusModel>> getSmsShareStatus();

    /**
     * 手机号取件
     */
    @POST("lq/api/pickupGoods")
    Observable<BizResponse<List<PhonePickupResModel>>> pickupGoods(@Body RequestBody data);

    /**
     * 获取接收催领短信手机号
     */
    @POST("lq/api/serviceSite/getYunhuRemindPhone")
    Observable<BizResponse<YunhuSettingTipsModel>> getYunhuRemindPhone();

    /**
     * 批量取件
     */
    @POST("lq/api/batchPickupGoods")
    Observable<BizResponse<List<PhonePickupResModel>>> batchPickupGoods(@Body RequestBody data);

    /**
     * 取件小程序二维码
     */
    @POST("lq/api/serviceSite/getSmallAppQrCodeUrl")
    Observable<BizResponse<QrderQrInfoResModel>> getSmallAppQrCodeUrl();

    /**
     * 手机号拍照取件
     */
    @POST("lq/api/photoPickup")
    Observable<BizResponse<PickupResModel>> photoPickup(@Body RequestBody data);

    /**
     * 获取每日预约流程信息
     */
    @POST("lq/api/getAppointmentScanRate")
    Observable<BizResponse<AppointmentScanRateResModel>> getAppointmentScanRate();

    /**
     * 确认拍照取件
     */
    @POST("lq/api/confirmPhotoPickup")
    Observable<BizResponse<SelectPickupResModel>> confirmPhotoPickup(@Body RequestBody data);

    /**
     * 获取码猪充值标题[签到设置]
     */
    @POST("lq/api/smsRepayRemind")
    Observable<BizResponse<AppointmentSavePopupResModel>> getSmsRepayRemind();

    /**
     * 批量拍照取件货架录入
     */
    @POST("lq/api/batchPhotoPickupGoods")
    Observable<BizResponse<List<PickupResModel>>> batchPhotoPickupGoods(@Body RequestBody data);
}
