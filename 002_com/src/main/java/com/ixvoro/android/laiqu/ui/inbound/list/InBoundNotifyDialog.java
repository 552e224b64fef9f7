/*
 * Bottom-anchored dialog fragment where the user picks a notification type and the message
 * template or templates for inbound items, then confirms through SureListener. The state is a
 * two-slot templates list: slot 0 holds the single template or the first tab's template, and slot
 * 1 holds the second tab's template under "text+yunhu". setTemplate writes the current tab's slot,
 * redraws the template panel and recomputes canSend. Templates picked in SMSTemplateActivity,
 * cache updates arriving as RxBus TemplateUpdateEvent, and type changes from a ListDialog all
 * redraw through setTemplate. Record templates show a seek bar driven by AudioPlayer, and the
 * player and all subscriptions are released in onDestroy.
 */
package com.ixvoro.android.laiqu.ui.inbound.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.common.event.TemplateUpdateEvent;
import com.ixvoro.android.laiqu.common.NotifyTypes;
import com.ixvoro.android.laiqu.base.util.ListUtils;
import com.ixvoro.android.laiqu.base.util.AudioPlayer;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.TimeFormatter;
import com.ixvoro.android.laiqu.base.util.ToastUtils;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.databinding.DialogInboundNotifyBinding;
import com.ixvoro.android.laiqu.ui.communication.activity.model.MessageTemplate;
import com.ixvoro.android.laiqu.ui.communication.activity.template.SMSTemplateActivity;
import com.ixvoro.android.laiqu.util.TemplateCacheUtil;
import com.ixvoro.android.laiqu.widget.ListDialog;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

public class InBoundNotifyDialog extends AppCompatDialogFragment{

    private DialogInboundNotifyBinding binding;
    /**
     * Display labels for the type picker. A label's index is the position passed to
     * onNotifyTypeSelected, and NotifyTypes.getType maps a label back to its type string.
     */
    private List<String> notifyOptions = Arrays.asList(NotifyTypes.LABELS);
    private SureListener sureListener;
    /**
     * Compared against "text", "yunhu" and "text+yunhu"; it decides between the single-template
     * row and the two-tab view.
     */
    private String notifyType;
    private String content;
    /**
     * Gate for the confirm button. setTemplate and onNotifyTypeSelected clear it when a required
     * slot is empty, and onViewCreated finally sets it from whether slot 0 is filled.
     */
    private boolean canSend = true;
    /**
     * Set by checkMaskedPhones and read only by updateChooseArrow during onViewCreated, so it must
     * be set before the dialog is shown.
     */
    private boolean hasMaskedPhone = false;
    /**
     * Source handed to the player; it is set only when setTemplate shows a record template.
     */
    private String audioUrl;
    private AudioPlayer audioPlayer;
    /**
     * Becomes true once a template comes back from SMSTemplateActivity, and is handed to
     * SureListener as needSave.
     */
    private boolean edited = false;
    /**
     * Indexed by tab position, so only positions 0 and 1 exist. sendIcons mark the selected tab
     * and failIcons the unselected one.
     */
    private int[] sendIcons = new int[]{R.drawable.icon_sms_send, R.drawable.icon_yh_send};
    private int[] failIcons = new int[]{R.drawable.icon_sms_send_fail, R.drawable.icon_yh_send_fail};
    /**
     * Starts with two slots so set(0) and set(1) work before any template is chosen; null marks an
     * empty slot.
     */
    private List<MessageTemplate> templates = new ArrayList<MessageTemplate>() {{
        add(null);
        add(null);
    }};
    /**
     * Holds every Rx subscription made in onViewCreated; all of them are disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * The framework's constructor when it recreates the dialog: onCreate takes type and templates
     * back from the arguments.
     */
    public InBoundNotifyDialog() {
        disposables = new CompositeDisposable();
    }

    /**
     * Copies templates into the two slots by index, so more than two entries would fail on set,
     * and an empty or null list leaves both slots null. Type and a copy of the slots go into the
     * arguments, which onCreate reads back.
     */
    public InBoundNotifyDialog(String type, List<MessageTemplate> templates) {
        this.notifyType = type;
        if (!ListUtils.isEmpty(templates)) {
            for (int i = 0; i < templates.size(); i++) {
                this.templates.set(i, templates.get(i));
            }
        }
        // Under the two-tab type, a missing second template reuses the first; for example,
        // templates [A] gives slots [A, A].
        if (type.equals("text+yunhu")) {
            if (this.templates.get(1) == null) {
                this.templates.set(1, this.templates.get(0));
            }
        }

        disposables = new CompositeDisposable();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable("templates", new ArrayList<>(this.templates));
        setArguments(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads type and slots from the arguments on every creation, replacing what a constructor
        // put in the fields. content, sureListener and hasMaskedPhone are not in the arguments, so
        // a recreated instance starts with their defaults.
        notifyType = getArguments().getString("type");
        templates = (List<MessageTemplate>) getArguments().getSerializable("templates");
    }

    public InBoundNotifyDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }


    public InBoundNotifyDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * A receiver phone that is empty or contains "*" counts as masked. One such waybill is enough,
     * so the loop stops at the first.
     */
    public InBoundNotifyDialog checkMaskedPhones(List<WayBill> wayBills) {
        for (WayBill item : wayBills) {
            if (TextUtils.isEmpty(item.receiverPhone) || item.receiverPhone.contains("*")) {
                hasMaskedPhone = true;
                break;
            }
        }
        return this;
    }


    public void showChooser(FragmentManager fm) {
        // Shown under the fixed tag "ChooseNotifyDialog", by which the fragment manager can find
        // it.
        super.show(fm, "ChooseNotifyDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_inbound_notify, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only non-empty content replaces the layout's text.
        if (content != null && !content.isEmpty()) {
            binding.tvContent.setText(content);
        }

        // debounce emits only after 300 ms without another click, so a burst of taps yields one
        // confirm. RxJava's debounce delivers on the computation scheduler by default, which is
        // why observeOn moves onSureClick back to the main thread.
        disposables.add(RxView.clicks(binding.btnSure)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSureClick));
        disposables.add(RxView.clicks(binding.tvNotifyType)
                .subscribe(this::onNotifyClick)
        );

        disposables.add(RxView.clicks(binding.layoutTemplate.tvChoose)
                .subscribe(this::onChooseTemplate)
        );

        // The listener callbacks redraw the seek bar and time label; completion and stop both
        // rewind the display to zero and show the play icon.
        audioPlayer = new AudioPlayer();
        audioPlayer.setListener(new AudioPlayer.Listener() {
            @Override
            public void onComplete() {
                binding.layoutTemplate.ivPlay.setImageResource(R.drawable.ic_record_play);
                binding.layoutTemplate.sbProgress.setProgress(0);
                binding.layoutTemplate.tvCurrentTime.setText("00:00");
            }

            @Override
            public void onProgress(int progress) {
                binding.layoutTemplate.sbProgress.setProgress(progress);
                // progress uses the same unit as template.duration, which setTemplate gives the
                // seek bar as its max.
                binding.layoutTemplate.tvCurrentTime.setText(TimeFormatter.formatDuration(Long.valueOf(progress)));
            }

            @Override
            public void onStop() {
                binding.layoutTemplate.ivPlay.setImageResource(R.drawable.ic_record_play);
                binding.layoutTemplate.sbProgress.setProgress(0);
                binding.layoutTemplate.tvCurrentTime.setText("00:00");
            }
        });
        // The touch handler consumes every event, so the seek bar cannot be dragged and moves only
        // through onProgress.
        binding.layoutTemplate.sbProgress.setOnTouchListener(this::onRecordTouch);
        disposables.add(RxView.clicks(binding.layoutTemplate.ivPlay)
                .subscribe(this::onPlayClick)
        );

        // Tabs are added before the listener, so the first tab's automatic selection fires no
        // callback; for that reason createTabView draws tab 0 as selected.
        initTabs();
        binding.layoutTemplate.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Redraws the panel for the new tab's slot. setTemplate writes that same template
                // back into the slot, so the list does not change.
                setTemplate(templates.get(tab.getPosition()), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Template edits made elsewhere arrive as TemplateUpdateEvent and may replace or drop the
        // templates shown here.
        disposables.add(RxBus.getInstance().toObservable(TemplateUpdateEvent.class).subscribe(this::onTemplateChanged));

        if (!ListUtils.isEmpty(templates)) {
            setTemplate(templates.get(0), false);
        }
        // onNotifyClick later reads this label back to preselect the current type.
        binding.tvNotifyType.setText(NotifyTypes.getLabel(notifyType));

        updateChooseArrow();

        // Runs after setTemplate and overrides the canSend it computed, so at start only slot 0
        // decides, even under "text+yunhu".
        canSend = templates.get(0) == null ? false : true;
    }

    /**
     * The checks run in order: empty slots or a missing listener return silently, and only the
     * canSend check shows a toast. The listener receives the live slot list, not a copy.
     */
    private void onSureClick(Unit v) throws Exception {
        if (ListUtils.isEmpty(templates)) {
            return;
        }
        if (sureListener == null) {
            return;
        }
        if (!canSend) {
            ToastUtils.show("请选择入库模版");
            return;
        }

        sureListener.sureEdit(notifyType, templates, edited);
    }

    private void onNotifyClick(Unit v) throws Exception {
        // The picker preselects the index of the currently shown label in notifyOptions.
        new ListDialog(getActivity())
                .setTitle("请选择通知方式")
                .setSelection(notifyOptions.indexOf(binding.tvNotifyType.getText().toString()))
                .setItems(notifyOptions, this::onNotifyTypeSelected).show();
    }

    private void onNotifyTypeSelected(int pos, Object item) {
        binding.tvNotifyType.setText(notifyOptions.get(pos));
        notifyType = NotifyTypes.getType(binding.tvNotifyType.getText().toString());
        // Choosing label position 0 or 2 while slot 0 holds a record template clears both slots
        // and blocks sending until a new template is chosen. Any other case redraws slot 0 under
        // the new type.
        if ((pos == 0 || pos == 2) && !ListUtils.isEmpty(templates) && templates.get(0) != null && templates.get(0).isRecord) {
            templates.set(0, null);
            templates.set(1, null);
            setTemplate((MessageTemplate) null, false);
            canSend = false;
        } else {
            // save is true only for position 2. setTemplate then writes slot 0's template into
            // slot 1 under any type, and under "text+yunhu" updateNotifyType first selects tab 0.
            setTemplate(templates.get(0), pos == 2 ? true : false);
        }
    }

    private void onChooseTemplate(Unit v) throws Exception {
        Intent intent = new Intent(getActivity(), SMSTemplateActivity.class);
        // isSms is true for "text" and for the first tab of "text+yunhu". Request code 1 is the
        // one onActivityResult handles.
        intent.putExtra("isSms", notifyType.equals("text") || (notifyType.equals("text+yunhu") && binding.layoutTemplate.tabLayout.getSelectedTabPosition() == 0));
        startActivityForResult(intent, 1);
    }

    private boolean onRecordTouch(View v, MotionEvent event) {
        // performClick runs the seek bar's click handling for each touch event while the touch
        // itself is swallowed.
        binding.layoutTemplate.sbProgress.performClick();
        return true;
    }

    private void onPlayClick(Unit v) throws Exception {
        // audioUrl stays null until a record template is shown, so the button does nothing before
        // then.
        if (audioUrl == null || audioUrl.isEmpty()) {
            return;
        }
        // Toggles playback: a playing player is stopped, otherwise audioUrl is played, and the
        // icon switches to match.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            binding.layoutTemplate.ivPlay.setImageResource(R.drawable.ic_record_play);
        } else {
            audioPlayer.play(audioUrl);
            binding.layoutTemplate.ivPlay.setImageResource(R.drawable.ic_record_pause);
        }
    }

    /**
     * Redraws only when updateCachedTemplates reports a change. Under "text+yunhu", the second tab is redrawn
     * only if the list still has two entries.
     */
    private void onTemplateChanged(TemplateUpdateEvent event) throws Exception {
        // 刷新每个tab对应的模板数据
        boolean changed = TemplateCacheUtil.updateCachedTemplates(templates, event.data, event.action);
        if (!changed) {
            return;
        }
        if (ListUtils.isEmpty(templates)) {
            setTemplate((MessageTemplate) null, false);
            return;
        }
        // Only the selected tab's slot is redrawn, but setTemplate rewrites both tab titles, so
        // the other tab's title is refreshed as well.
        if (notifyType.equals("text+yunhu")) {
            if (binding.layoutTemplate.tabLayout.getSelectedTabPosition() == 0) {
                setTemplate(templates.get(0), false);
            } else if (templates.size() == 2) {
                setTemplate(templates.get(1), false);
            }
        } else {
            setTemplate(templates.get(0), false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart, once the dialog's window exists: transparent
        // background, full width, content height, anchored to the bottom, with the dialog_animate
        // animations.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_animate);
        }
    }

    /**
     * The steps are: updateNotifyType shows either the tabs or the single name row; save copies
     * template into slot 1; then the type's branch stores template and either shows an empty state
     * and returns with canSend false, or falls through to draw the template's details.
     */
    public void setTemplate(MessageTemplate template, boolean save) {
        updateNotifyType(notifyType, save);
        if (save) {
            templates.set(1, template);
        }

        if (notifyType.equals("text+yunhu")) {
            if (binding.layoutTemplate.tabLayout.getSelectedTabPosition() == 0) {
                templates.set(0, template);
            } else {
                templates.set(1, template);
            }

            // Empty slots get the prompt as their tab title before the check below may return
            // early.
            if (templates.get(0) == null) {
                TextView title = binding.layoutTemplate.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTemplateTitle);
                title.setText("请选择入库模版");
            }
            if (templates.get(1) == null) {
                TextView title = binding.layoutTemplate.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tvTemplateTitle);
                title.setText("请选择入库模版");
            }
            // The empty state appears only when the selected tab's slot is empty. An empty
            // unselected slot leaves the panel drawn and canSend unchanged.
            if ((templates.get(0) == null && binding.layoutTemplate.tabLayout.getSelectedTabPosition() == 0)
                    || (templates.get(1) == null && binding.layoutTemplate.tabLayout.getSelectedTabPosition() == 1)) {
                binding.layoutTemplate.tvChoose.setText("去选择");
                binding.layoutTemplate.tvMessage.setText(null);
                binding.layoutTemplate.llRecord.setVisibility(View.GONE);
                canSend = false;
                return;
            } else {
                if (templates.get(0) != null) {
                    TextView title = binding.layoutTemplate.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTemplateTitle);
                    title.setText(templates.get(0).name);
                }
                if (templates.get(1) != null) {
                    TextView title = binding.layoutTemplate.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tvTemplateTitle);
                    // Only the second tab's title gets the "-录音" suffix for record templates.
                    title.setText(templates.get(1).isRecord ? templates.get(1).name + "-录音" : templates.get(1).name);
                }
                // canSend becomes true only when both slots are filled; with one filled, it keeps
                // its previous value.
                if (templates.get(0) != null && templates.get(1) != null) {
                    canSend = true;
                }
            }
        } else {
            templates.set(0, template);
            // A template whose exist is 0 is drawn like no template, although it stays stored in
            // slot 0.
            if (templates.get(0) == null || templates.get(0).exist == 0) {
                binding.layoutTemplate.tvTemplateName.setHint("请选择入库模版");
                binding.layoutTemplate.tvTemplateName.setText(null);
                binding.layoutTemplate.tvTemplateName.setTag(null);
                binding.layoutTemplate.tvMessage.setText(null);
                binding.layoutTemplate.tvChoose.setText("去选择");
                binding.layoutTemplate.llRecord.setVisibility(View.GONE);
                canSend = false;
                return;
            } else {
                canSend = true;
            }
        }

        // Reaching here means template is non-null: each branch has just stored it in the slot it
        // then checked.
        binding.layoutTemplate.tvChoose.setText("更换 >");
        binding.layoutTemplate.tvTemplateName.setHint("请选择模版");
        // The name view's tag carries the template id.
        binding.layoutTemplate.tvTemplateName.setTag(template.templateId);
        if (template.isRecord) {
            binding.layoutTemplate.llRecord.setVisibility(View.VISIBLE);
            binding.layoutTemplate.tvMessage.setVisibility(View.GONE);
            // duration feeds both this label and the seek bar's max, so onProgress values share
            // its unit.
            binding.layoutTemplate.tvDuration.setText(TimeFormatter.formatDuration(Long.valueOf(template.duration)));
            this.audioUrl = template.getMessage();
            binding.layoutTemplate.sbProgress.setMax(template.duration);
            binding.layoutTemplate.tvTemplateName.setText(template.name + "-录音");
        } else {
            binding.layoutTemplate.llRecord.setVisibility(View.GONE);
            binding.layoutTemplate.tvMessage.setVisibility(View.VISIBLE);
            com.ixvoro.android.laiqu.ui.communication.TemplateTextUtils.setTemplateText(binding.layoutTemplate.tvMessage, template.getMessage());
            binding.layoutTemplate.tvTemplateName.setText(template.name);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen template arrives as the serializable extra "data".
                    MessageTemplate message = (MessageTemplate) data.getSerializableExtra("data");
                    // The slot choice mirrors the isSms rule in onChooseTemplate: the second tab
                    // under "text+yunhu" goes to slot 1, and every other case goes to slot 0.
                    if (notifyType.equals("text+yunhu") && binding.layoutTemplate.tabLayout.getSelectedTabPosition() == 1) {
                        templates.set(1, message);
                    } else {
                        templates.set(0, message);
                    }
                    edited = true;
                    setTemplate(message, false);
                    // Runs after setTemplate, so the link reads "更换 >" even when setTemplate took
                    // its empty branch.
                    binding.layoutTemplate.tvChoose.setText("更换 >");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created in onViewCreated, so it is null if the view was never built.
        // Disposing also ends the RxBus subscription, so events no longer reach this fragment.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        disposables.dispose();
    }

    /**
     * Unknown types match no case and leave visibility as it is. Under "text+yunhu" with save, tab
     * 0 is selected and an empty slot 1 takes slot 0's template.
     */
    private void updateNotifyType(String notifyType, boolean save) {
        switch (notifyType) {
            case "text+yunhu":
                if (save) {
                    binding.layoutTemplate.tabLayout.getTabAt(0).select();
                    if (templates.get(1) == null) {
                        templates.set(1, templates.get(0));
                    }
                }
                binding.layoutTemplate.tvTemplateName.setVisibility(View.GONE);
                binding.layoutTemplate.tabLayout.setVisibility(View.VISIBLE);
                break;
            case "yunhu":
                binding.layoutTemplate.tvTemplateName.setVisibility(View.VISIBLE);
                binding.layoutTemplate.tabLayout.setVisibility(View.GONE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_yh_send);
                binding.layoutTemplate.tvTemplateName.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                break;
            case "text":
                binding.layoutTemplate.tvTemplateName.setVisibility(View.VISIBLE);
                binding.layoutTemplate.tabLayout.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_sms_send);
                binding.layoutTemplate.tvTemplateName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }
    }

    /**
     * Exactly two tabs, matching the two slots and the two icon arrays.
     */
    private void initTabs() {
        binding.layoutTemplate.tabLayout.addTab(binding.layoutTemplate.tabLayout.newTab().setCustomView(createTabView(0)));
        binding.layoutTemplate.tabLayout.addTab(binding.layoutTemplate.tabLayout.newTab().setCustomView(createTabView(1)));
    }

    /**
     * A selected tab gets dark text, the send icon and a visible indicator. An unselected tab gets
     * grey text, the fail icon and an INVISIBLE indicator, which keeps its space.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean select) {
        View view = tab.getCustomView();
        ImageView img = view.findViewById(R.id.ivTemplate);
        TextView title = view.findViewById(R.id.tvTemplateTitle);
        title.setTextColor(Color.parseColor(select ? "#333333" : "#999999"));
        img.setImageResource(select ? sendIcons[tab.getPosition()] : failIcons[tab.getPosition()]);
        view.findViewById(R.id.tab_item_indicator).setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The title comes from the slot at creation; setTemplate writes later changes. Position 0 is
     * drawn as selected because no select callback fires for the first tab.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_template, null);
        TextView title = view.findViewById(R.id.tvTemplateTitle);
        title.setText(templates.get(position) == null ? "" : templates.get(position).name);
        view.findViewById(R.id.tab_item_indicator).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

        ImageView img = view.findViewById(R.id.ivTemplate);
        if (position == 0) {
            title.setTextColor(Color.parseColor("#333333"));
            img.setImageResource(sendIcons[position]);
        } else {
            title.setTextColor(Color.parseColor("#999999"));
            img.setImageResource(failIcons[position]);
        }
        return view;
    }

    private void updateChooseArrow() {
        // With a masked phone under "text", the type row is disabled and loses its arrow, so the
        // type cannot be changed. This check runs only once, from onViewCreated.
        if (hasMaskedPhone && notifyType.equals("text")) {
            binding.tvNotifyType.setEnabled(false);
            binding.tvNotifyType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            binding.tvNotifyType.setEnabled(true);
            Drawable arrow = getResources().getDrawable(R.drawable.icon_right_arrow);
            binding.tvNotifyType.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        }
    }

    /**
     * Called on confirm with the current type, the two-slot list, and whether a template was
     * picked in SMSTemplateActivity.
     */
    public interface SureListener {
        void sureEdit(String notifyType, List<MessageTemplate> messageTemplates, boolean needSave);
    }
}
