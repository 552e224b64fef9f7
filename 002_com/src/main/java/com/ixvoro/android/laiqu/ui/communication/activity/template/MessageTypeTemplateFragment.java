/*
 * setMessageType must come before setTemplates, because splitting the type decides which templates
 * are kept. setTemplates must come before the view is built: initView makes one check box per
 * stored entry and reads selectedTemplates, which is still null until then. The check boxes edit
 * selectedTemplates in place, and isTemplateChanged compares it with the snapshot setTemplates
 * took. While the view exists, the preview line follows TemplatePreviewEvent posts on RxBus.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.template;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.databinding.FragmentMessageTemplateBinding;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.model.view.TemplatePreviewModel;
import com.ixvoro.android.laiqu.ui.base.fragment.BaseFragment;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The message types of a notification ("text", "yunhu" or "text+yunhu") with the template of each,
 * one check box per type, and a preview line of the waybill. The checked types are the selected
 * templates.
 */
public class MessageTypeTemplateFragment extends BaseFragment<FragmentMessageTemplateBinding> {

    private String messageType;
    /**
     * The map keeps messageType order, so the check boxes appear in it. With "text+text", the one
     * key keeps its first position but holds the second template.
     */
    private final Map<String, MessageTemplate> templates = new LinkedHashMap<>();
    private List<MessageTemplate> selectedTemplates;
    /**
     * A separate copy taken at setTemplates, so checking boxes never changes it.
     */
    private List<MessageTemplate> initialSelected;
    private TemplatePreviewModel previewModel;
    private TextView tvPreview;
    private CompositeDisposable disposables;

    public static MessageTypeTemplateFragment newInstance(int requestCode, int position) {
        MessageTypeTemplateFragment fragment = new MessageTypeTemplateFragment();
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_template;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * The templates in the order of the types in messageType ("text+yunhu": the SMS template, then
     * the yunhu one); a type without a template is not offered. selected: the templates start out
     * checked.
     */
    public void setTemplates(List<MessageTemplate> list, TemplatePreviewModel previewModel, boolean selected) {
        this.previewModel = previewModel;
        templates.clear();
        // The + is escaped because split takes a regex; "text+yunhu" gives ["text", "yunhu"], and
        // a null or empty type gives no templates.
        String[] types = TextUtils.isEmpty(messageType) ? new String[0] : messageType.split("\\+");
        // The loop stops at the shorter of the two lengths. "text+yunhu" with one template offers
        // only text, and "text" with two templates keeps just the first.
        for (int i = 0; i < types.length && i < list.size(); i++) {
            templates.put(types[i], list.get(i));
        }
        selectedTemplates = new ArrayList<>();
        if (selected) {
            selectedTemplates.addAll(templates.values());
        }
        // A copy, not the same list, so later checks leave the snapshot intact.
        initialSelected = new ArrayList<>(selectedTemplates);
    }

    /**
     * Each offered message type with its template.
     */
    public Map<String, MessageTemplate> getTemplates() {
        // This is the live map, not a copy; setTemplates clears and refills it.
        return templates;
    }

    /**
     * The checked templates; null until setTemplates.
     */
    public List<MessageTemplate> getSelectedTemplates() {
        // This is the live list, which the check boxes change in place.
        return selectedTemplates;
    }

    public boolean hasSelectedTemplate() {
        return selectedTemplates != null && !selectedTemplates.isEmpty();
    }

    /**
     * selected true: whether the checked templates differ from those checked at setTemplates;
     * false: whether any template was checked or unchecked at all since then, in any order.
     */
    public boolean isTemplateChanged(boolean selected) {
        // Before setTemplates, nothing counts as changed.
        if (selectedTemplates == null) {
            return false;
        }
        if (selected) {
            // List.equals depends on order: unchecking and rechecking A in [A, B] gives [B, A],
            // which counts as changed.
            return !selectedTemplates.equals(initialSelected);
        }
        // This compares contents only. [B, A] against [A, B] has the same size and containsAll, so
        // it is unchanged; dropping A gives size 1 against 2, so it is changed.
        return selectedTemplates.size() != initialSelected.size() || !selectedTemplates.containsAll(initialSelected);
    }

    @Override
    protected void initView(FragmentMessageTemplateBinding binding, Bundle savedInstanceState) {
        // A fresh composite each time the view is built, because the one disposed in onDestroyView
        // would dispose anything added to it later.
        disposables = new CompositeDisposable();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels; for example, density 3 gives 36 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        for (Map.Entry<String, MessageTemplate> entry : templates.entrySet()) {
            MessageTemplate template = entry.getValue();
            CheckBox checkBox = new CheckBox(getContext());
            // Any key other than "yunhu" is labeled as SMS; a recorded template shows as its name
            // plus "-录音".
            checkBox.setText(("yunhu".equals(entry.getKey()) ? "云呼：" : "短信：") + (template.isRecord ? template.name + "-录音" : template.name));
            // contains uses identity, since MessageTemplate defines no equals, so only the same
            // objects stored by setTemplates start out checked.
            checkBox.setChecked(selectedTemplates.contains(template));
            checkBox.setOnCheckedChangeListener((view, isChecked) -> onTemplateChecked(template, isChecked));
            content.addView(checkBox);
            // A recorded template's message holds the recording's address, so it is not shown as
            // text.
            if (!template.isRecord) {
                TextView message = new TextView(getContext());
                message.setText(template.getMessage());
                content.addView(message);
            }
        }
        tvPreview = new TextView(getContext());
        content.addView(tvPreview);
        // tvPreview must exist before this call, which fills it from the model given to
        // setTemplates.
        showPreview();
        ((ViewGroup) binding.getRoot()).addView(content);

        disposables.add(RxBus.getInstance().toObservable(AppEvents.TemplatePreviewEvent.class).subscribe(this::onPreviewChanged));
    }

    private void onTemplateChecked(MessageTemplate template, boolean isChecked) {
        if (isChecked) {
            // This guard keeps a template from appearing twice even if the box reports checked
            // more than once.
            if (!selectedTemplates.contains(template)) {
                selectedTemplates.add(template);
            }
        } else {
            // Removes the first identical object; an absent template leaves the list unchanged.
            selectedTemplates.remove(template);
        }
    }

    private void onPreviewChanged(AppEvents.TemplatePreviewEvent event) {
        // The field keeps the latest model, so a view rebuilt later shows it at once.
        previewModel = event.getModel();
        showPreview();
    }

    private void showPreview() {
        if (previewModel == null) {
            tvPreview.setText(null);
            return;
        }
        // For example, expressName "X", billCode "123" and an empty goodsNum give "X  123  取件码：".
        tvPreview.setText(previewModel.expressName + "  " + previewModel.billCode + "  取件码：" + (TextUtils.isEmpty(previewModel.goodsNum) ? "" : previewModel.goodsNum));
    }

    @Override
    public void onDestroyView() {
        // Ends the preview subscription before the views it writes to are dropped.
        disposables.dispose();
        super.onDestroyView();
    }
}
