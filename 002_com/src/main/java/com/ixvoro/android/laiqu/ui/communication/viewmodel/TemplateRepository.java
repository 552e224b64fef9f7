/*
 * Loads message templates from the account API, keeps a filtered list in templates and publishes
 * it through TemplateViewModel setters. fetchTemplates refills that list via collectEnabled, then
 * either publishes it at once or first runs syncKeywords, which stores keyword maps and the sync
 * date in SPConfig2 and publishes afterwards. filterByType narrows the same list further, and
 * modifyTemplate and saveSequence end by reloading through fetchTemplates. setDefaultTemplate and
 * listenYunhu instead return a new MutableLiveData filled from the request callback.
 */
package com.ixvoro.android.laiqu.ui.communication.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.common.event.TemplateUpdateEvent;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.base.net.ResponseException;
import com.ixvoro.android.laiqu.model.request.TemplateListReqModel;
import com.ixvoro.android.laiqu.model.request.TemplateSequenceReqModel;
import com.ixvoro.android.laiqu.model.request.template.ListenYunhuReqModel;
import com.ixvoro.android.laiqu.model.request.template.SettingDefaultTemplateRequest;
import com.ixvoro.android.laiqu.model.request.template.TemplateModifyRequest;
import com.ixvoro.android.laiqu.model.response.template.TemplateModifyResponse;
import com.ixvoro.android.laiqu.ui.communication.activity.model.KeyWord;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.ixvoro.android.laiqu.ui.communication.activity.template.TemplateCheckResModel;
import com.ixvoro.android.laiqu.util.TemplateCacheUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TemplateRepository {
    /**
     * Set once by the constructor; read for showAll and used to publish every result.
     */
    private TemplateViewModel viewModel;
    /**
     * Used by fetchTemplates, syncKeywords and setDefaultTemplate; the other request methods build
     * their own ApiClient.
     */
    private ApiClient api = new ApiClient();
    /**
     * Cleared and refilled by both fetchTemplates and filterByType, and this same instance is what
     * setTemplates hands to the view model.
     */
    private List<MessageTemplate> templates = new ArrayList<>();

    public TemplateRepository(TemplateViewModel vm) {
        this.viewModel = vm;
    }

    /**
     * Rebuilds templates from its own current contents: enabled ones are re-collected, then type 1
     * or 2 drops default transfer templates, type 3 drops default storage and reminder templates,
     * and any other type keeps the collected list. Both branches also drop user templates whose
     * status is not 1; e.g. with showAll on, userId "u1" and status 0 passes collectEnabled but is
     * removed for type 1. Successive calls therefore narrow cumulatively until fetchTemplates
     * refills the list.
     */
    public void filterByType(int type) {
        // The copy is needed because collectEnabled appends into templates, which is cleared right
        // after.
        ArrayList<MessageTemplate> temps = new ArrayList<>(templates);
        templates.clear();
        collectEnabled(temps);
        if (type == 1 || type == 2) {
            // Iterator.remove is used because removing through the list during a for-each loop
            // throws ConcurrentModificationException.
            for (Iterator<MessageTemplate> it = templates.iterator(); it.hasNext(); ) {
                MessageTemplate template = it.next();
                if (template.isDefaultTransferTemplate
                        || !(template.userId == null || template.status == 1)) {
                    it.remove();
                }
            }
        } else if (type == 3) {
            for (Iterator<MessageTemplate> it = templates.iterator(); it.hasNext(); ) {
                MessageTemplate template = it.next();
                if (template.isDefaultStorageTemplate || template.isDefaultReminderTemplate
                        || !(template.userId == null || template.status == 1)) {
                    it.remove();
                }
            }
        }
        viewModel.setTemplates(templates);
    }

    @SuppressWarnings("unchecked")
    public void fetchTemplates() {
        // The cast selects the templateList overload taking a TemplateListReqModel; the request
        // itself is null.
        api.templateList((TemplateListReqModel) null, new ApiClient.ResultCallback<List<MessageTemplate>>() {
            @Override
            public void onSuccess(List<MessageTemplate> result) {
                // A null or empty response leaves the current list and LiveData untouched and
                // publishes nothing.
                if (result != null && !result.isEmpty()) {
                    templates.clear();
                    collectEnabled(result);
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    // Keywords are synced only when the stored last-sync date differs from today's
                    // yyyy-MM-dd string; publishing then waits until syncKeywords finishes or
                    // fails.
                    if (!SPConfig2.getInstance().getLastSyncDate().equals(date)) { // 一天只拉取一次
                        syncKeywords();
                    } else {
                        viewModel.setTemplates(templates);
                    }
                }
            }

            @Override
            public void onError(NetException error) {
                // Only the failure flag is raised; the template LiveData keeps its previous value.
                viewModel.setLoadFailed(true);
                LoadingUtil.dismiss();
            }
        });
    }

    /**
     * Appends without clearing, so callers clear templates first. Every kept template has enable
     * true; with showAll off it must also pass the userId/status check, e.g. enable true, userId
     * "x", status 2 is kept only when showAll is true.
     */
    private void collectEnabled(List<MessageTemplate> temps) {
        if (viewModel.getSort().getValue() != null) {
            viewModel.getSort().getValue().intValue();
        }
        for (MessageTemplate template : temps) {
            // 默认模板+启用了的模板：userId为null或者status为1
            if (template.enable && (viewModel.isShowAll() || (template.userId == null || template.status == 1)))
                templates.add(template);
        }
    }

    /**
     * 同步关键字数据
     */
    public void syncKeywords() {
        // The raw Observer gets the body untyped in onNext, where it is cast to a list of KeyWord.
        NetUtil.subscribeBiz(api.getAccountApi().getTemplateKeywords(), new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object words) {
                handleKeyWords((List) words);
            }

            @Override
            public void onError(Throwable e) {
                // 失败
                if (viewModel != null)
                    viewModel.setTemplates(templates);
            }

            @Override
            public void onComplete() {
            }

            // Builds key-to-value and key-to-default maps, where a repeated key keeps its last
            // entry, and stores both as JSON in SPConfig2.
            void handleKeyWords(List<KeyWord> keyWords) {
                if (keyWords != null) {
                    Map<String, String> values = new HashMap<>();
                    Map<String, String> defaults = new HashMap<>();
                    for (KeyWord keyWord : keyWords) {
                        values.put(keyWord.key, keyWord.value);
                        defaults.put(keyWord.key, keyWord.defaultValue);
                        if (keyWord.key.equals("operateTime")) {
                            SPConfig2.getInstance().setOperateTime(keyWord.defaultValue);
                        }
                    }
                    SPConfig2.getInstance().setKeywordValues(JsonUtils.toJson(values));
                    SPConfig2.getInstance().setKeywordDefaults(JsonUtils.toJson(defaults));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The date is written only for a non-null list, so a null body makes the next
                    // fetch sync again.
                    SPConfig2.getInstance().setLastSyncDate(sdf.format(new Date()));
                }
                // Templates are published whether or not keywords arrived.
                if (viewModel != null)
                    viewModel.setTemplates(templates);
            }
        });
    }

    /**
     * 修改模板
     * @param oper  del rollback
     */
    public void modifyTemplate(String oper, MessageTemplate messageTemplate) {
        ApiClient apiClient = new ApiClient();
        TemplateModifyRequest request = new TemplateModifyRequest();
        request.messageTemplate = messageTemplate;
        request.operation = oper;
        NetUtil.subscribeBiz(apiClient.getAccountApi().editTemplate(apiClient.buildJsonBody(request)), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                handleResponse((TemplateModifyResponse) response);
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onComplete() {
                LoadingUtil.dismiss();
                // Only "del" and "rollback" get a toast. After a deletion the cached list is
                // written back only when updateCachedTemplates reports a change, and a
                // TemplateUpdateEvent with false is posted on RxBus.
                if (request.operation.equals("del")) {
                    ToastUtil.show("删除成功");
                    List<MessageTemplate> cacheList = TemplateCacheUtil.getCachedTemplates();
                    boolean isModify = TemplateCacheUtil.updateCachedTemplates(cacheList, messageTemplate, false);
                    if (isModify)
                        SPConfig2.getInstance().setTemplateCache(JsonUtils.toJson(cacheList));
                    RxBus.getInstance().post(new TemplateUpdateEvent(messageTemplate, false));
                } else if (request.operation.equals("rollback")) {
                    ToastUtil.show("撤销成功");
                }
                // Every completed operation ends with a refetch, which replaces and republishes
                // the list.
                fetchTemplates();
            }

            void handleResponse(TemplateModifyResponse rsp) {

            }
        });
    }

    /**
     * 设置默认模板
     * @param templateId    模板ID
     */
    public MutableLiveData<Boolean> setDefaultTemplate(long templateId, int sort) {
        // Each call returns a new LiveData that receives true only when the request completes; on
        // error it stays empty and the message is toasted.
        final MutableLiveData<Boolean> result= new MutableLiveData<>();
        SettingDefaultTemplateRequest request = new SettingDefaultTemplateRequest();
        request.sort = sort;
        request.templateId = templateId;
        NetUtil.subscribeBiz(api.getAccountApi().setDefaultTemplate(api.buildJsonBody(request)), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onComplete() {
                ToastUtil.show("设置成功");
                result.setValue(true);
            }
        });
        return result;
    }

    public MutableLiveData<TemplateCheckResModel> listenYunhu(ListenYunhuReqModel requestModel) {
        final MutableLiveData<TemplateCheckResModel> result = new MutableLiveData<>();
        ApiClient apiClient = new ApiClient();
        NetUtil.subscribeBiz(apiClient.getAccountApi().testYunhu(apiClient.buildJsonBody(requestModel)), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {}

            // Same classification as in the presenter: only NOTIFY_CODES errors are delivered as a
            // TemplateCheckResModel; any other error leaves the returned LiveData empty and is
            // only toasted.
            @Override
            public void onError(Throwable e) {
                // 需要通知用户时单独处理
                NetException error = new NetException(e, e instanceof ResponseException ? ((ResponseException) e).getErrorCode() : 8917);
                if (Arrays.asList(AppConfig.NOTIFY_CODES).contains(error.getCode())) {
                    result.setValue(new TemplateCheckResModel(error.getCode(), error.getErrorMessage()));
                } else {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Success is delivered as code 0 with an empty message.
                result.setValue(new TemplateCheckResModel(0, ""));
            }

            @Override
            public void onNext(Object response) {
            }
        });
        return result;
    }

    // 保存模板排序
    public void saveSequence(TemplateSequenceReqModel requestModel) {
        ApiClient apiClient = new ApiClient();
        NetUtil.subscribeBiz(apiClient.getAccountApi().editTemplateSort(apiClient.buildJsonBody(requestModel)), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onComplete() {
                // saveSuccess is reset to false and position to 0 before the reload, so observers
                // get the reset state ahead of the refreshed list.
                LoadingUtil.dismiss();
                viewModel.setSaveSuccess(false);
                viewModel.setPosition(0);
                viewModel.loadTemplates();
                ToastUtil.show("保存成功");
            }
        });
    }
}
