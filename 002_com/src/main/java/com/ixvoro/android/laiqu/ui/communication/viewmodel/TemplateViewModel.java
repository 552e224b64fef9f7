/*
 * Holds the template screen's state as LiveData and plain fields and hands network work to a
 * TemplateRepository, which writes results back through the setters here. init must run before any
 * method that uses the repository, since the repository is created only there.
 */
package com.ixvoro.android.laiqu.ui.communication.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvoro.android.laiqu.model.request.TemplateSequenceReqModel;
import com.ixvoro.android.laiqu.model.request.template.ListenYunhuReqModel;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.ixvoro.android.laiqu.ui.communication.activity.template.TemplateCheckResModel;

import java.util.List;

public class TemplateViewModel extends ViewModel {
    private TemplateRepository repository;
    /**
     * Filled by the repository through setTemplates with the repository's own working list.
     */
    private MutableLiveData<List<MessageTemplate>> templateList = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();
    public MutableLiveData<MessageTemplate> currentTemplate = new MutableLiveData<>();
    private MutableLiveData<Integer> sort = new MutableLiveData<>();
    private boolean showAll = false;
    private MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    private MutableLiveData<Integer> position = new MutableLiveData<>();
    /**
     * Replaced on each setAsDefault call by the LiveData the repository returns for that request.
     */
    private MutableLiveData<Boolean> defaultSettingResult;
    private long templateId;

    /**
     * Starts at -2 until setSequence is called.
     */
    private int sequence = -2;

    /**
     * When showAll is true, the repository keeps enabled user templates whatever their status.
     */
    public void init(boolean showAll) {
        this.showAll = showAll;
        repository = new TemplateRepository(this);
    }

    public void loadTemplates() {
        repository.fetchTemplates();
    }

    public void filterTemplates(int moduleType) {
        repository.filterByType(moduleType);
    }

    public MutableLiveData<List<MessageTemplate>> getTemplateList() {
        return templateList;
    }

    /**
     * Counts templates in the published list whose userId is null or empty, e.g. userIds null, ""
     * and "7" give 2; returns 0 before anything has been published.
     */
    public int countDefaultTemplates() {
        if (templateList.getValue() != null) {
            int num = 0;
            for (MessageTemplate template : templateList.getValue()) {
                if (TextUtils.isEmpty(template.userId))
                    num++;
            }
            return num;
        }
        return 0;
    }

    public void setTemplates(List<MessageTemplate> templates) {
        // LiveData.setValue must be called on the main thread and notifies active observers right
        // away.
        templateList.setValue(templates);
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed.setValue(loadFailed);
    }

    public void modifyTemplate(String oper, MessageTemplate template) {
        repository.modifyTemplate(oper, template);
    }

    public MutableLiveData<MessageTemplate> getCurrentTemplate() {
        return currentTemplate;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public MutableLiveData<Integer> getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort.setValue(sort);
    }

    public MutableLiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    public void setSaveSuccess(boolean success) {
        this.saveSuccess.setValue(success);
    }

    public MutableLiveData<Integer> getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        position.setValue(pos);
    }

    public MutableLiveData<Boolean> setAsDefault() {
        // The sort value is unboxed to int, so setSort must have been called first or a
        // NullPointerException is thrown; templateId comes from setTemplateId.
        defaultSettingResult = repository.setDefaultTemplate(templateId, sort.getValue());
        return defaultSettingResult;
    }

    public void setTemplateId(long id) {
        this.templateId = id;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getSequence() {
        return sequence;
    }

    public MutableLiveData<TemplateCheckResModel> listenYunhu(String templateType, String templateContent) {
        // Builds the request from type and content with the fixed string "false" as third
        // argument.
        ListenYunhuReqModel requestModel = new ListenYunhuReqModel(templateType, templateContent, "false");
        return repository.listenYunhu(requestModel);
    }

    public void saveSequence(TemplateSequenceReqModel requestModel) {
        repository.saveSequence(requestModel);
    }
}
