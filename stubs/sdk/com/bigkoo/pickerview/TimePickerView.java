// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): a dialog with one
// wheel (NumberPicker) per shown column (year, month, day, hour, minute, second) inside the range;
// the confirm button calls OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    public void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
    }

    public void show() {
        final Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(context, builder.cancelText, builder.cancelColor);
        TextView title = button(context, builder.titleText, builder.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, builder.submitText, builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type != null && i < builder.type.length && !builder.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker picker = new NumberPicker(context);
            // Only the year wheel is limited to the range. The other wheels always span the whole
            // field. The day wheel's maximum is fixed here from the month selected when the dialog
            // opens. The real picker narrows months and days at the range's edges and refits the
            // days when the month changes.
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
                max = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            picker.setMinValue(min + offset);
            picker.setMaxValue(max + offset);
            picker.setValue(selected.get(field) + offset);
            final int fieldOffset = offset;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    // The Calendar is lenient and nothing refits the day, so a day past the
                    // month's end rolls over. For example, 31 January with the month wheel moved
                    // to February gives 3 March in a common year.
                    selected.set(field, newVal - fieldOffset);
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
            if (builder.labels != null && builder.labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                if (builder.contentSize > 0) {
                    label.setTextSize(builder.contentSize);
                }
                wheels.addView(label);
            }
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clamp();
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(selected.getTime(), v);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void clamp() {
        if (builder.start != null && selected.before(builder.start)) {
            selected.setTimeInMillis(builder.start.getTimeInMillis());
        }
        if (builder.end != null && selected.after(builder.end)) {
            selected.setTimeInMillis(builder.end.getTimeInMillis());
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar start;
        private Calendar end;
        private Calendar date;
        private String[] labels;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int titleColor = 0xFF000000;
        private int contentSize;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            this.contentSize = size;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
