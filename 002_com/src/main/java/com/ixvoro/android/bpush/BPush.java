/*
 * Process-wide push client. init stores the Context and config, starts network-state monitoring,
 * gathers device details into a shared CollectionData and starts an asynchronous device-id lookup.
 * Later calls use that state: register merges extra collected data and sends it with the project
 * fields; parseMessage turns an incoming push into a CommonMessage and reports its receipt; logout
 * sends the project and device ids. checkInit guards register and sendCallback, so init must run
 * before them, while logout reads config directly.
 */
package com.ixvoro.android.bpush;

import android.content.Context;
import android.util.Log;

import com.ixvoro.android.bpush.entity.CollectionData;
import com.ixvoro.android.bpush.entity.CommonMessage;
import com.ixvoro.android.bpush.network.ApiConfig;
import com.ixvoro.android.bpush.network.PushApi;
import com.ixvoro.android.bpush.network.ResponseCallback;
import com.ixvoro.android.bpush.network.model.BPResponse;
import com.ixvoro.android.bpush.network.model.CallbackRequestModel;
import com.ixvoro.android.bpush.network.model.RegisterRequestModel;
import com.ixvoro.android.bpush.network.model.UserLogOutRequestModel;
import com.ixvoro.android.bpush.util.CommonUtils;
import com.ixvoro.android.bpush.util.DeviceIdUtils;
import com.ixvoro.android.bpush.util.LocationUtils;
import com.ixvoro.android.bpush.util.MessageParser;
import com.ixvoro.android.netstate.NetStateCallback;
import com.ixvoro.android.netstate.NetStateManager;

public class BPush {

  /**
   * Double-checked locking. volatile lets other threads see the fully built instance, and the
   * second null check inside the lock stops two threads from each creating one.
   */
  private static volatile BPush instance;

  public static BPush getInstance() {

    if (instance == null) {

      synchronized (BPush.class) {

        if (instance == null) {

          instance = new BPush();
        }
      }
    }

    return instance;
  }

  private Context context;
  private BPushConfig config;
  /**
   * Shared device snapshot, filled during init and partly overwritten by each register call.
   */
  private CollectionData collectionData = new CollectionData();

  public void init(Context context, BPushConfig config, boolean isTest) {

    this.context = context;
    this.config = config;

    // 测试环境
    ApiConfig.setTestEnvironment(isTest);

    // 监听参数刷新请求
    registerListeners();
  }

  /**
   * Must run after config is set, since it reads config.deviceId and the device-id callback writes
   * back into config.
   */
  private void registerListeners() {

    // 刷新网络状态数据
    NetStateManager.init(context, new NetStateCallback() {
      @Override
      public void onNetChanged(String netName) {
        Log.d("BPush", "onNetChanged：" + netName);
      }
    });

    // 刷新收集的数据
    collectionData.deviceManufacturers = CommonUtils.getDeviceManufacturer();
    collectionData.deviceModel = CommonUtils.getDeviceModel();
    collectionData.systemVersion = CommonUtils.getSystemVersion();
    collectionData.appVersion = CommonUtils.getAppVersion();
    // When no location is available, both values stay 0.0 and are sent as "0.0".
    double[] locations = LocationUtils.getLocation(context);
    collectionData.latitude = String.valueOf(locations[0]);
    collectionData.longitude = String.valueOf(locations[1]);
    collectionData.deviceId = config.deviceId;
    // 获取deviceId
    DeviceIdUtils.fetchDeviceId(s -> {
      updateDeviceId(s);
    });
  }

  /**
   * Fills the id only when the config had none, so a deviceId supplied in BPushConfig wins over
   * the fetched one. The fetch callback may run on a background thread.
   */
  private void updateDeviceId(String deviceId) {

    if (config.deviceId == null) {
      config.deviceId = collectionData.deviceId = deviceId;
    }
  }

  public Context getContext() {

    return context;
  }

  public BPushConfig getConfig() {

    return config;
  }

  /**
   * Uses config as the sign of initialisation because init sets it; a null config passed to init
   * also fails this check.
   */
  private void checkInit() {

    if (config == null) {

      throw new NullPointerException("BPush SDK not init !");
    }
  }

  /**
   * 设置基地址
   *
   * @param baseUrl 服务基地址
   */
  public void setToken(String baseUrl) {

    ApiConfig.setBaseUrl(baseUrl);
  }

  /**
   * 解析消息对象
   *
   * @param message 消息对象
   * @return 格式化后的消息对象
   */
  public CommonMessage parseMessage(Object message) {

    // Null or unparseable input yields null and sends nothing. A parsed message triggers a receipt
    // report whose errors are logged, not thrown.
    CommonMessage commonMessage = MessageParser.parseMessage(message);

    if (commonMessage != null) {

      reportMessage(commonMessage);
    }

    return commonMessage;
  }

  /**
   * 注册Push服务，注册之后才能收到推送消息
   *
   * @param userId        本系统的用户ID。需要保持同一用户的userId在系统平台内的一致性，即一个账号对应一个userId
   * @param pushToken     通知消息令牌（各厂商提供的消息推送id）
   * @param codes         绑定用户管理的站点或机构代码
   * @param collectData   额外的采集数据，会自动冲掉已有数据（局部覆盖）
   * @param responseCbInf 回调信息
   */
  public void register(String userId, String pushToken, String[] codes, CollectionData collectData, ResponseCallback<BPResponse<String>> responseCbInf) {

    // 检查是否初始化
    checkInit();

    // 使用附加采集数据刷新全局数据
    collectionData.refresh(collectData);

    // 构建请求对象
    RegisterRequestModel requestModel = new RegisterRequestModel();
    requestModel.userId = userId;
    requestModel.pushToken = pushToken;
    requestModel.codes = codes;
    // 初始化时使用
    requestModel.projectId = config.projectId;
    requestModel.projectAlia = config.projectAlias;
    requestModel.tags = config.tags;
    // 刷新收集的数据
    requestModel.copyCollectionData(collectionData);

    // A null callback is replaced by one that only logs the response or error.
    PushApi.register(requestModel, responseCbInf == null ? new ResponseCallback<BPResponse<String>>() {
      @Override
      public void onSuccess(BPResponse<String> data) {
        Log.d("BPush", data.toString());
      }

      @Override
      public void onFailure(String errorInfo, int type) {
        Log.e("BPush", errorInfo);
      }
    } : responseCbInf);
  }

  /**
   * 回传消息
   *
   * @param commonMessage 原消息
   * @param responseCbInf 回调
   */
  public void sendCallback(CommonMessage commonMessage, ResponseCallback<BPResponse<String>> responseCbInf) {

    // 检查是否初始化
    checkInit();

    // 解析time：没有定义时使用当前时间
    long time = commonMessage.bestCustomData != null ? commonMessage.bestCustomData.sendTimeStamp : 0;
    // A missing custom block and a zero sendTimeStamp both fall back to the current time in
    // milliseconds; any non-zero value is sent unchanged.
    time = time == 0 ? System.currentTimeMillis() : time;

    // 请求回传数据
    PushApi.callback(
        new CallbackRequestModel(commonMessage.messageId, config.projectId, config.deviceId, time),
        responseCbInf
    );
  }

  /**
   * 上报消息
   *
   * @param commonMessage 原消息
   */
  public void reportMessage(CommonMessage commonMessage) {

    // The catch keeps an exception from sendCallback, such as the one from checkInit, from
    // reaching parseMessage's caller; it is only printed.
    try {
      sendCallback(commonMessage, new ResponseCallback<BPResponse<String>>() {
        @Override
        public void onSuccess(BPResponse<String> data) {
          Log.d("BPush", data.toString());
        }

        @Override
        public void onFailure(String errorInfo, int type) {
          Log.e("BPush", errorInfo);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 注销推送消息
   *
   * @param responseCbInf 回调
   */
  public void logout(ResponseCallback<BPResponse<String>> responseCbInf) {

    // 构建请求对象
    UserLogOutRequestModel requestModel = new UserLogOutRequestModel();
    // The device id sent is whatever config holds at this moment, which can still be null if the
    // asynchronous fetch has not finished.
    requestModel.projectId = config.projectId;
    requestModel.deviceId = config.deviceId;

    // 请求刷新注册信息
    PushApi.logOut(requestModel, responseCbInf);
  }

  /**
   * 注销推送消息（结果只写入日志）
   */
  public void logoutQuietly() {

    logout(new ResponseCallback<BPResponse<String>>() {
      @Override
      public void onSuccess(BPResponse<String> data) {
        Log.d("BPush", data.toString());
      }

      @Override
      public void onFailure(String errorInfo, int type) {
        Log.e("BPush", errorInfo);
      }
    });
  }
}
