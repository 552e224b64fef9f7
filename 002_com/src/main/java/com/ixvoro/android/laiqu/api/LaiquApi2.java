/*
 * Declares the client contract for the main business backend. Each Java method maps to one HTTP
 * POST on a relative path, and Retrofit generates the implementation at runtime. Every call
 * returns an RxJava Observable of a BizResponse envelope, and its type argument fixes how the
 * reply payload is converted; endpoints whose payload is not modelled use Object. Most methods
 * take an already-built okhttp RequestBody that is sent unchanged, so the caller chooses its
 * encoding and content type. getWalletTraceList instead takes a model that the configured
 * converter serializes, and parameterless methods post an empty body.
 */
package com.ixvoro.android.laiqu.api;

import com.ixvoro.android.laiqu.base.greendao.entity.Tag;
import com.ixvoro.android.laiqu.base.model.BizResponse;
import com.ixvoro.android.laiqu.base.model.ProblemTypeModel;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.model.request.DispListSubmitReqModel;
import com.ixvoro.android.laiqu.model.request.WalletTraceListReqModel;
import com.ixvoro.android.laiqu.model.response.AllianceQrResModel;
import com.ixvoro.android.laiqu.model.response.AllianceUserResModel;
import com.ixvoro.android.laiqu.model.response.AuthListResModel;
import com.ixvoro.android.laiqu.model.response.AuthQueryResModel;
import com.ixvoro.android.laiqu.model.response.BindSiteResModel;
import com.ixvoro.android.laiqu.model.response.BindSubAccountVerifyResModel;
import com.ixvoro.android.laiqu.model.response.CheckSiteCodeResModel;
import com.ixvoro.android.laiqu.model.response.CommunShareShowStatus;
import com.ixvoro.android.laiqu.model.response.DispListSubmitResModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.GetBexrunnerUserInfoResModel;
import com.ixvoro.android.laiqu.model.response.InquireSitesResModel;
import com.ixvoro.android.laiqu.model.response.LQLifeInfoResModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.MobileExistResModel;
import com.ixvoro.android.laiqu.model.response.OrderInfoModel;
import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.model.response.PickupNoticeResModel;
import com.ixvoro.android.laiqu.model.response.ProblemBillSearchResModel;
import com.ixvoro.android.laiqu.model.response.ProblemDesProblemModel;
import com.ixvoro.android.laiqu.model.response.ProblemDetailResModel;
import com.ixvoro.android.laiqu.model.response.ProblemImagGetResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.ServiceSiteSortResModel;
import com.ixvoro.android.laiqu.model.response.SignInResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.response.StaffIsDelResModel;
import com.ixvoro.android.laiqu.model.response.StorageReminderSettingResModel;
import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.model.response.UserAddNoPhoneResModel;
import com.ixvoro.android.laiqu.model.response.UserDevicesResModel;
import com.ixvoro.android.laiqu.model.response.UserManageResModel;
import com.ixvoro.android.laiqu.model.response.VerifySmsCodeResultResModel;
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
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
import com.ixvoro.android.laiqu.model.response.history.RechargeHistoryModel;
import com.ixvoro.android.laiqu.model.response.template.TemplateRejectResModel;
import com.ixvoro.android.laiqu.model.response.wallet.SetWalletStatusResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletCreateResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletStatusResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletTokenResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp;
import com.ixvoro.android.laiqu.model.response.wechat.WechatBindStatusResModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Retrofit parses these annotations when a method is first invoked on the generated proxy, so a
 * malformed path or parameter annotation surfaces then as an IllegalArgumentException, not at
 * compile time. Paths have no leading slash, so each is appended to the base URL's path rather
 * than replacing it. Path strings are sent verbatim, spelling and case included. Renaming a Java
 * method therefore changes nothing on the wire, while editing a path string changes which server
 * route is called. The interface keeps no state and imposes no call order.
 */
public interface LaiquApi2 {

    /**
     * Customer create, edit and delete share the ServiceSiteCustomer prefix. Only creation
     * declares a typed payload, CreateCustomerResModel. The other two deserialize their payload as
     * a plain Object, so no reply fields are modelled for them. The request is made when the
     * returned Observable is subscribed, not when this method is called.
     */
    @POST("ServiceSiteCustomer/Add")
    Observable<BizResponse<CreateCustomerResModel>> addCustomer(@Body RequestBody body);

    /**
     * Editing posts to EditDetail, whereas the tag and template edits below post to Edit or
     * EditTemplate. The body is entirely caller-built, so which fields are changed depends only on
     * what the caller encodes.
     */
    @POST("ServiceSiteCustomer/EditDetail")
    Observable<BizResponse<Object>> editCustomerDetail(@Body RequestBody body);

    /**
     * Nothing in the signature identifies the customer; the target is whatever the caller's body
     * names. A repeated delete is sent again as a new request, since this layer does no
     * deduplication.
     */
    @POST("ServiceSiteCustomer/Delete")
    Observable<BizResponse<Object>> deleteCustomer(@Body RequestBody body);

    /**
     * Tag creation is the only tag write with a typed reply. The tag list itself is read by
     * getTagList, which declares its payload as a list of the database Tag entity. The converter
     * must therefore map server field names onto that entity's fields, and renaming entity fields
     * can break tag sync.
     */
    @POST("ServiceSiteTag/Add")
    Observable<BizResponse<CreateTagResModel>> addTag(@Body RequestBody body);

    /**
     * Edit, delete and sort all expose an untyped payload, so this interface offers no typed view
     * of the tag after the change. getTagList is the typed read of tags.
     */
    @POST("ServiceSiteTag/Edit")
    Observable<BizResponse<Object>> editTag(@Body RequestBody body);

    /**
     * As with the other deletes, the target tag travels only in the opaque body, and the reply
     * carries no typed confirmation beyond the envelope.
     */
    @POST("ServiceSiteTag/Delete")
    Observable<BizResponse<Object>> deleteTag(@Body RequestBody body);

    /**
     * The new ordering is encoded by the caller inside the RequestBody. This method cannot check
     * it, so an incomplete or duplicated ordering reaches the server as given.
     */
    @POST("ServiceSiteTag/Sort")
    Observable<BizResponse<Object>> sortTags(@Body RequestBody body);

    /**
     * 拒签
     */
    @POST("RejectReason/AddTemplate")
    Observable<BizResponse<TemplateRejectResModel>> addRejectTemplate(@Body RequestBody body);

    /**
     * addRejectTemplate declares TemplateRejectResModel, but editing and deleting a rejection
     * template expose only an untyped payload. Callers needing the template's current fields
     * cannot get them from these two replies.
     */
    @POST("RejectReason/EditTemplate")
    Observable<BizResponse<Object>> editRejectTemplate(@Body RequestBody body);

    /**
     * The template to delete is identified solely by the caller-built body.
     */
    @POST("RejectReason/DeleteTemplate")
    Observable<BizResponse<Object>> deleteRejectTemplate(@Body RequestBody body);

    /**
     * 快递员触点
     */
    @POST("AgencyDispArr/SetAgencyDispAndArr")
    Observable<BizResponse<DispatchAndArrInfoResModel>> setAgencyDispAndArr(@Body RequestBody body);

    /**
     * DispatchAndArrInfoResModel is shared by setAgencyDispAndArr, getEmployeeInfoByKey,
     * bindAgency and the parameterless getDispAndArrInfo. A field added to or removed from that
     * model changes what all four calls can read.
     */
    @POST("AgencyDispArr/GetEmployeeInfoByKey")
    Observable<BizResponse<DispatchAndArrInfoResModel>> getEmployeeInfoByKey(@Body RequestBody body);

    /**
     * Binding returns the same contact-point model as the lookups above. Unbinding, below,
     * declares no typed payload. getDispAndArrInfo is the typed read of the resulting
     * contact-point state.
     */
    @POST("AgencyDispArr/Bind")
    Observable<BizResponse<DispatchAndArrInfoResModel>> bindAgency(@Body RequestBody body);

    /**
     * Only the envelope is modelled for unbinding; no binding details come back in a typed form.
     */
    @POST("AgencyDispArr/UnBind")
    Observable<BizResponse<Object>> unbindAgency(@Body RequestBody body);

    /**
     * Both the site code check and the dispatch area code check decode into CheckSiteCodeResModel.
     * Their results share one shape, so a caller that receives such a model tells the two checks
     * apart only by which method it called.
     */
    @POST("AgencyDispArr/ValidataSiteCode")
    Observable<BizResponse<CheckSiteCodeResModel>> validateSiteCode(@Body RequestBody body);

    @POST("AgencyDispArr/ValidataDispatchAreaCode")
    Observable<BizResponse<CheckSiteCodeResModel>> validateDispatchAreaCode(@Body RequestBody body);

    /**
     * Batch bind and batch cancel each send one caller-built body covering all items and return an
     * untyped payload. Per-item outcomes are therefore not modelled here, and a partial failure is
     * visible only through whatever the envelope reports. The Java name says courier while the
     * route says Bexrunner; only the route string reaches the server.
     */
    @POST("AgencyDispArr/BatchBindBexrunner")
    Observable<BizResponse<Object>> batchBindCourier(@Body RequestBody body);

    /**
     * Cancelling in bulk mirrors batchBindCourier: one opaque body in, an untyped payload out.
     */
    @POST("AgencyDispArr/BatchCancelBind")
    Observable<BizResponse<Object>> batchCancelBind(@Body RequestBody body);

    /**
     * This list and getUnboundServiceSiteList both use UnBindServiceSiteResModel as their element
     * type, so one model describes bound and unbound sites alike. This variant takes a body to
     * choose whose bindings are listed, while the unbound list posts an empty body.
     */
    @POST("AgencyDispArr/GetBexrunnerBoundServiceSiteList")
    Observable<BizResponse<List<UnBindServiceSiteResModel>>> getBoundServiceSiteList(@Body RequestBody body);

    /**
     * Batch dispatch and batch arrival each post one body for the whole batch and return an
     * untyped payload. Any per-item detail the server returns is not exposed through a typed
     * model.
     */
    @POST("AgencyDispArr/BatchAgencyDsipatch")
    Observable<BizResponse<Object>> batchAgencyDispatch(@Body RequestBody body);

    @POST("AgencyDispArr/BatchAgencyArrival")
    Observable<BizResponse<Object>> batchAgencyArrival(@Body RequestBody body);

    /**
     * The reply decodes into GetBexrunnerUserInfoResModel. As with batchBindCourier, the Java name
     * and the route name differ, and the route string is what the server receives.
     */
    @POST("AgencyDispArr/GetBexrunnerUserInfo")
    Observable<BizResponse<GetBexrunnerUserInfoResModel>> getCourierUserInfo(@Body RequestBody body);

    /**
     * 问题件举证
     */
    @POST("ProblemBill/ImageUploadGanerateOssUrl")
    Observable<BizResponse<ProblemImagGetResModel>> getProblemImageUploadUrl(@Body RequestBody body);

    /**
     * The upload call takes only a RequestBody and returns an untyped payload. The signature
     * declares no multipart parts, so everything sent, including any image reference, has to be
     * inside that one body.
     */
    @POST("ProblemBill/UploadProblemBill")
    Observable<BizResponse<Object>> uploadProblemBill(@Body RequestBody body);

    /**
     * Search returns a single ProblemBillSearchResModel rather than a list, so any result
     * collection or paging data lives inside that model.
     */
    @POST("ProblemBill/Search")
    Observable<BizResponse<ProblemBillSearchResModel>> searchProblemBill(@Body RequestBody body);

    /**
     * 查询运单详情
     */
    @POST("Bill/GetLqBillDetail")
    Observable<BizResponse<WaybillDetailResModel>> getWaybillDetail(@Body RequestBody body);

    /**
     * 获取已登录设备列表
     */
    @POST("UserDevice/GetUserDevicesEx")
    Observable<BizResponse<UserDevicesResModel>> getUserDevices();


    /**
     * 获取钱包流水
     */
    @POST("LqWallet/GetWalletTraceList")
    Observable<BizResponse<WalletTraceListResModel>> getWalletTraceList(@Body WalletTraceListReqModel request);

    /**
     * 获取短信验证码
     */
    @POST("SmsCaptcha/GetSmsCaptcha")
    Observable<BizResponse<Object>> getSmsCaptcha(@Body RequestBody body);

    /**
     * 设置圆通站点信息
     */
    @POST("YTOSite/SetYTOSiteInfo")
    Observable<BizResponse<Object>> setYtoSiteInfo(@Body RequestBody body);


    /**
     * 证书图片上传地址获取
     */
    @POST("ServiceSiteCertificate/GetCertificateUploadUrl")
    Observable<BizResponse<CertificateOssResModel>> getCertificateUploadUrl(@Body RequestBody body);

    /**
     * 身份证识别（以图识字）
     */
    @POST("ServiceSiteCertificate/GetIdCareFrontInfo")
    Observable<BizResponse<CertificateOCRIdCardResModel>> getIdCardFrontInfo(@Body RequestBody body);


    /**
     * 证书提交
     */
    @POST("ServiceSiteCertificate/SubmitCertificate")
    Observable<BizResponse<CertificateSubmitResModel>> submitCertificate(@Body RequestBody body);


    /**
     * 获取微信用户的绑定状态*微信*
     */
    @POST("Security/GetWxLqUserBindStatus")
    Observable<BizResponse<WechatBindStatusResModel>> getWxBindStatus(@Body RequestBody body);

    /**
     * 微信绑定来取用户*微信*
     */
    @POST("Security/WxBindLqUser")
    Observable<BizResponse<Object>> bindWxLqUser(@Body RequestBody body);

    /**
     * 微信登录*微信*
     */
    @POST("Security/WxLogin")
    Observable<BizResponse<LoginResModel>> loginWithWx(@Body RequestBody body);

    /**
     * 绑定微信*微信*
     */
    @POST("Security/BindWxUser")
    Observable<BizResponse<Object>> bindWxUser(@Body RequestBody body);

    /**
     * 解绑微信*微信*
     */
    @POST("Security/UnBindWxUser")
    Observable<BizResponse<Object>> unbindWxUser(@Body RequestBody body);

    /**
     * 获取钱包Token
     */
    @POST("LqWallet/GetWalletToken")
    Observable<BizResponse<WalletTokenResp>> getWalletToken(@Body RequestBody body);

    /**
     * 创建钱包订单
     */
    @POST("LqWallet/CreateWalletOrder")
    Observable<BizResponse<WalletCreateResp>> createWalletOrder(@Body RequestBody body);

    /**
     * 查询问题件明细（最新处理）
     */
    @POST("ProblemBill/GetLastProblemBillLog")
    Observable<BizResponse<ProblemDetailResModel>> getLastProblemBillLog(@Body RequestBody body);

    /**
     * 获取联盟中心二维码
     */
    @POST("Alliance/GetWXACode")
    Observable<BizResponse<AllianceQrResModel>> getAllianceQrCode(@Body RequestBody body);

    /**
     * 解绑联盟中心
     */
    @POST("Alliance/Unbound")
    Observable<BizResponse<Object>> unbindAlliance(@Body RequestBody body);

    /**
     * Setting express codes, like unbindAlliance above, exposes an untyped payload. The codes to
     * store travel in the caller-built body, and this method does not inspect them.
     */
    @POST("Alliance/SetExpressCodes")
    Observable<BizResponse<Object>> setAllianceExpressCodes(@Body RequestBody body);

    /**
     * 问题描述模板增
     */
    @POST("ProblemBillDescribeTemplate/AddTemplate")
    Observable<BizResponse<Object>> addProblemDescribeTemplate(@Body RequestBody body);

    /**
     * 问题描述模板修改
     */
    @POST("ProblemBillDescribeTemplate/EditTemplate")
    Observable<BizResponse<Object>> editProblemDescribeTemplate(@Body RequestBody body);


    /**
     * 问题描述模板删除
     */
    @POST("ProblemBillDescribeTemplate/DeleteTemplate")
    Observable<BizResponse<Object>> deleteProblemDescribeTemplate(@Body RequestBody body);

    /**
     * 搜索站点
     */
    @POST("Site/SearchSite")
    Observable<BizResponse<List<InquireSitesResModel>>> searchSites(@Body RequestBody body);


    /**
     * 用户登录
     */
    @POST("Security/UserLogin")
    Observable<BizResponse<LoginResModel>> loginUser(@Body RequestBody body);

    /**
     * 登录服务站点
     */
    @POST("Security/LoginServiceSiteEx")
    Observable<BizResponse<SiteLoginResModel>> loginServiceSite(@Body RequestBody body);

    /**
     * 校验手机号是否可用
     */
    @POST("ServiceSiteStaff/CheckMobile")
    Observable<BizResponse<BindSubAccountVerifyResModel>> checkStaffMobile(@Body RequestBody body);

    /**
     * 添加员工
     */
    @POST("ServiceSiteStaff/AddStaff")
    Observable<BizResponse<Object>> addStaff(@Body RequestBody body);

    /**
     * 获取员工列表
     */
    @POST("ServiceSiteStaff/GetStaffList")
    Observable<BizResponse<UserManageResModel>> getStaffList(@Body RequestBody body);

    /**
     * 删除员工
     */
    @POST("ServiceSiteStaff/DeleteStaff")
    Observable<BizResponse<Object>> deleteStaff(@Body RequestBody body);

    /**
     * 获取权限列表
     */
    @POST("ServiceSiteStaff/GetStaffFuncList")
    Observable<BizResponse<List<AuthListResModel>>> getStaffFuncList(@Body RequestBody body);

    /**
     * 编辑权限
     */
    @POST("ServiceSiteStaff/SetStaffFunc")
    Observable<BizResponse<Object>> setStaffFunc(@Body RequestBody body);

    /**
     * 编辑员工基本信息
     */
    @POST("User/EditUserInfo")
    Observable<BizResponse<Object>> editUserInfo(@Body RequestBody body);

    /**
     * 权限查询
     */
    @POST("UserFunc/QueryUserFuncStatus")
    Observable<BizResponse<AuthQueryResModel>> queryUserFuncStatus(@Body RequestBody body);

    /**
     * 添加无电话员工
     */
    @POST("ServiceSiteStaff/AddNoPhoneStaff")
    Observable<BizResponse<UserAddNoPhoneResModel>> addNoPhoneStaff(@Body RequestBody body);

    /**
     * 无电话重置密码
     */
    @POST("ServiceSiteStaff/ResetStaffPassword")
    Observable<BizResponse<Object>> resetStaffPassword(@Body RequestBody body);

    /**
     * 检查员工是否已离职
     */
    @POST("ServiceSiteStaff/GetStaff")
    Observable<BizResponse<StaffIsDelResModel>> getStaff(@Body RequestBody body);


    /**
     * 下发单号
     */
    @POST("LqExpressGoods/SubmitDispList")
    Observable<BizResponse<DispListSubmitResModel>> submitDispList(@Body RequestBody body);


    /**
     * 绑定网点服务
     */
    @POST("LqLifeStore/Bind")
    Observable<BizResponse<Object>> bindLifeStore(@Body RequestBody body);

    /**
     * 解绑网点服务
     */
    @POST("LqLifeStore/UnBind")
    Observable<BizResponse<Object>> unbindLifeStore(@Body RequestBody body);

    /**
     * 设置取件提醒开关
     */
    @POST("LqPushOutOfStorage/SetIsPushSwitch")
    Observable<BizResponse<Object>> setPushOutOfStorageSwitch(@Body RequestBody body);

    /**
     * 设置超期提醒
     */
    @POST("StorageReminder/SetStorageReminder")
    Observable<BizResponse<Object>> setStorageReminder(@Body RequestBody body);

    /**
     * 登出
     */
    @POST("Security/Logout")
    Observable<BizResponse<Object>> logout();

    /**
     * 设置用户扫码登录
     */
    @POST("UserDevice/AddUserDeviceByCode")
    Observable<BizResponse<Object>> addUserDeviceByCode(@Body RequestBody body);


    /**
     * 验证短信验证码
     */
    @POST("SmsCaptcha/Validate")
    Observable<BizResponse<VerifySmsCodeResultResModel>> validateSmsCode(@Body RequestBody body);

    /**
     * 获取publickey,用于加密交互功能
     */
    @POST("Security/GetRsaPublicKey")
    Observable<BizResponse<PublickeyResModel>> getRsaPublicKey();

    /**
     * 检查手机号对应的账号是否存在
     */
    @POST("User/CheckUser")
    Observable<BizResponse<MobileExistResModel>> checkUserMobile(@Body RequestBody body);


    /**
     * 同步标签
     */
    @POST("ServiceSiteTag/GetTagList")
    Observable<BizResponse<List<Tag>>> getTagList();


    /**
     * 用户注册
     */
    @POST("Security/Register")
    Observable<BizResponse<Object>> register(@Body RequestBody body);


    /**
     * 查询签到历史
     */
    @POST("Sign/SignQuerHistory")
    Observable<BizResponse<List<SignInResModel>>> getSignHistory();


    /**
     * 忘记密码
     */
    @POST("Security/ResetPassword")
    Observable<BizResponse<Object>> resetPassword(@Body RequestBody body);

    /**
     * 获取触点信息
     */
    @POST("AgencyDispArr/GetDispAndArrInfo")
    Observable<BizResponse<DispatchAndArrInfoResModel>> getDispAndArrInfo();

    /**
     * 修改当前密码
     */
    @POST("Security/ModifyPassword")
    Observable<BizResponse<Object>> modifyPassword(@Body RequestBody body);

    /**
     * 获取未绑定的服务站点列表
     */
    @POST("AgencyDispArr/GetUnBindServiceSiteList")
    Observable<BizResponse<List<UnBindServiceSiteResModel>>> getUnboundServiceSiteList();

    /**
     * 同步问题件类型
     */
    @POST("ProblemBill/SyncProblemType")
    Observable<BizResponse<List<ProblemTypeModel>>> syncProblemTypes();

    /**
     * 设置userCode
     */
    @POST("User/SetUserCode")
    Observable<BizResponse<Object>> setUserCode(@Body RequestBody body);

    /**
     * 获取联盟中心用户列表
     */
    @POST("Alliance/GetAllianceUserList")
    Observable<BizResponse<List<AllianceUserResModel>>> getAllianceUserList();

    /**
     * 更新手机号
     */
    @POST("User/ChangeMobilePhone")
    Observable<BizResponse<Object>> changeMobilePhone(@Body RequestBody body);

    /**
     * 问题件描述模板列表
     */
    @POST("ProblemBillDescribeTemplate/GetTemplateList")
    Observable<BizResponse<List<ProblemDesProblemModel>>> getProblemDescribeTemplates();

    /**
     * 踢出登录
     */
    @POST("UserDevice/RemoveUserDevice")
    Observable<BizResponse<Object>> removeUserDevice(@Body RequestBody body);

    /**
     * 获取当前用户信息
     */
    @POST("User/GetCurrentUserInfo")
    Observable<BizResponse<UserInfo>> getCurrentUserInfo();

    /**
     * 网点注册
     */
    @POST("ServiceSite/Register")
    Observable<BizResponse<LoginResModel.LoginServiceSite>> registerServiceSite(@Body RequestBody body);

    /**
     * 获取绑定的服务站点列表
     */
    @POST("Security/GetServiceSiteBindList")
    Observable<BizResponse<BindSiteResModel>> getServiceSiteBindList();

    /**
     * 获取服务站信息
     */
    @POST("ServiceSite/GetDsServiceSiteInfoByKey")
    Observable<BizResponse<SiteInfo>> getServiceSiteInfoByKey(@Body RequestBody body);

    /**
     * 获取是否显示社区分享
     */
    @POST("RechargePackage/GetIsAppearCommuShare")
    Observable<BizResponse<CommunShareShowStatus>> getCommunityShareStatus();

    /**
     * 通过key注册网点
     */
    @POST("ServiceSite/RegisterByKey")
    Observable<BizResponse<LoginResModel.LoginServiceSite>> registerServiceSiteByKey(@Body RequestBody body);

    /**
     * 获取待下发运单列表
     */
    @POST("LqExpressGoods/GetToBeDispExpressList")
    Observable<BizResponse<DispListSubmitReqModel>> getToBeDispatchedExpressList();

    /**
     * 获取服务站信息
     */
    @POST("ServiceSite/serviceSiteInfo")
    Observable<BizResponse<SiteInfo>> getServiceSiteInfo(@Body RequestBody body);

    /**
     * 获取网点信息
     */
    @POST("LqLifeStore/GetStoreInfo")
    Observable<BizResponse<LQLifeInfoResModel>> getLifeStoreInfo();

    /**
     * This is the only method here under the ServiceAccount route prefix. It posts a caller-built
     * body and returns an untyped payload.
     */
    @POST("ServiceAccount/Bound")
    Observable<BizResponse<Object>> bindServiceAccount(@Body RequestBody body);

    /**
     * 获取取件提醒开关
     */
    @POST("LqPushOutOfStorage/GetIsPushSwitch")
    Observable<BizResponse<PickupNoticeResModel>> getPushOutOfStorageSwitch();

    /**
     * 更新服务站信息
     */
    @POST("ServiceSite/UpdateServiceSiteInfo")
    Observable<BizResponse<Object>> updateServiceSiteInfo(@Body RequestBody body);


    /**
     * 获取超期提醒状态
     */
    @POST("StorageReminder/GetStorageReminderSetting")
    Observable<BizResponse<StorageReminderSettingResModel>> getStorageReminderSetting();

    /**
     * 网点排序
     */
    @POST("ServiceSite/SortServiceSiteList")
    Observable<BizResponse<ServiceSiteSortResModel>> sortServiceSiteList(@Body RequestBody body);

    /**
     * 获取证书状态
     */
    @POST("ServiceSiteCertificate/GetCertificateStatus")
    Observable<BizResponse<CertificateStatusResModel>> getCertificateStatus();

    /**
     * 读取服务站审核信息
     */
    @POST("ServiceSite/ReadServiceSiteCheckInfo")
    Observable<BizResponse<Object>> readServiceSiteCheckInfo(@Body RequestBody body);


    /**
     * 获取证书详情
     */
    @POST("ServiceSiteCertificate/GetCertificateInfo")
    Observable<BizResponse<CertificateDetailResModel>> getCertificateInfo();

    /**
     * 获取服务站所有套餐
     */
    @POST("RechargePackage/GetAllPackageList")
    Observable<BizResponse<List<PackageListModel>>> getAllPackageList(@Body RequestBody body);

    /**
     * 获取微信绑定状态
     */
    @POST("Security/GetIsBindWx")
    Observable<BizResponse<WechatBindStatusResModel>> isWxBound();

    /**
     * 获取订单状态
     */
    @POST("RechargePackage/GetRechargeStatus")
    Observable<BizResponse<OrderStatusResponse>> getRechargeStatus(@Body RequestBody body);

    /**
     * 获取钱包状态
     */
    @POST("LqWallet/GetWalletStatus")
    Observable<BizResponse<WalletStatusResp>> getWalletStatus();

    /**
     * 获取充值订单列表
     */
    @POST("RechargePackage/GetRechargeOrderList")
    Observable<BizResponse<RechargeHistoryModel>> getRechargeOrderList(@Body RequestBody body);

    /**
     * 检验开通钱包
     */
    @POST("LqWallet/GetWalletOpenStatus")
    Observable<BizResponse<WalletStatusResp>> getWalletOpenStatus();

    /**
     * 重试充值请求
     */
    @POST("RechargePackage/RetryRequest")
    Observable<BizResponse<OrderStatusResponse>> retryRechargeRequest(@Body RequestBody body);

    /**
     * 开通钱包
     */
    @POST("LqWallet/RegisterWallet")
    Observable<BizResponse<SetWalletStatusResp>> registerWallet();

    /**
     * 跨站点批量购买
     */
    @POST("RechargePackage/AcrossServiceSiteCreateOrder")
    Observable<BizResponse<OrderInfoModel>> createAcrossSiteOrder(@Body RequestBody body);

    /**
     * 获取提现费率
     */
    @POST("LqWallet/GetWithDrawRate")
    Observable<BizResponse<WalletWithdrawRateResp>> getWithdrawRate();

    /**
     * SysUser用户更新同步接口
     */
    @POST("SysCustomer/GetLatestData")
    Observable<BizResponse<CareSyncSysUserResModel>> getLatestSysUserData(@Body RequestBody body);

    /**
     * Customer用户更新同步接口
     */
    @POST("ServiceSiteCustomer/GetLatestCustomerData")
    Observable<BizResponse<CareSyncCustomerResModel>> getLatestCustomerData(@Body RequestBody body);

    /**
     * 获取最新的标签数据
     */
    @POST("ServiceSiteCustomer/GetLatestCustomerTagData")
    Observable<BizResponse<CareSyncCustomerTagResModel>> getLatestCustomerTagData(@Body RequestBody body);
}
