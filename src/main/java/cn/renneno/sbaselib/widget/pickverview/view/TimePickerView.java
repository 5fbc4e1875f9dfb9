/*
 * Builds a date picker from builder options. It has a bar with cancel, title and submit, an
 * optional day-or-month switch, and year, month and day wheels. Every wheel change runs clamp,
 * which narrows the month and day ranges to the start and end dates and to the month's length. If
 * the listener accepts change events, clamp then reports the current date to it. Submit hands
 * selected() to the listener and closes the dialog. checkDay, set by the switch, decides whether
 * the day wheel counts.
 */
package cn.renneno.sbaselib.widget.pickverview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import cn.renneno.sbaselib.widget.pickverview.builder.TimePickerBuilder;
import cn.renneno.sbaselib.widget.pickverview.listener.OnTimeSelectChangeListener;

/**
 * Picks a date within a range: year, month and day wheels, and, where the builder asks for it, a switch
 * between a single day and a whole month.
 */
public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder.Options options;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    /**
     * Starts true to match the day button the switch checks first, and stays true when no switch
     * is shown.
     */
    private boolean checkDay = true;

    public TimePickerView(TimePickerBuilder.Options options) {
        super(options.context);
        this.options = options;
        // Copied here because the base class reads cancelable when it builds the dialog in show().
        this.cancelable = options.outSideCancelable;
    }

    /**
     * True while a single day is picked, false while a whole month is.
     */
    public boolean isCheckDay() {
        return checkDay;
    }

    @Override
    protected View createContentView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels; at density 2.0 this gives 32px of side padding and 16px at the top and
        // bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = text("取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(options.titleText, Color.parseColor("#212121"));
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.submitColor);
        submit.setOnClickListener(v -> {
            options.listener.onTimeSelect(selected().getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        // Zero width with weight 1 lets the title fill all the space between cancel and submit.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        if (options.selectedDateOrMonth) {
            RadioGroup mode = new RadioGroup(context);
            mode.setOrientation(RadioGroup.HORIZONTAL);
            mode.setGravity(Gravity.CENTER);
            RadioButton day = new RadioButton(context);
            day.setText("按日");
            day.setId(View.generateViewId());
            RadioButton month = new RadioButton(context);
            month.setText("按月");
            month.setId(View.generateViewId());
            mode.addView(day);
            mode.addView(month);
            mode.check(day.getId());
            // Attached after check(day), so the first check does not run it. It only runs on later
            // clicks, by which time dayPicker has been built below.
            mode.setOnCheckedChangeListener((group, checkedId) -> {
                checkDay = checkedId == day.getId();
                dayPicker.setVisibility(checkDay ? View.VISIBLE : View.GONE);
            });
            root.addView(mode);
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        yearPicker.setMinValue(options.startDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(options.endDate.get(Calendar.YEAR));
        yearPicker.setValue(options.date.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar months run from 0 to 11, while the wheel shows 1 to 12.
        monthPicker.setValue(options.date.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        // One listener serves all three wheels, so any turn recomputes both ranges below.
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> clamp();
        yearPicker.setOnValueChangedListener(change);
        monthPicker.setOnValueChangedListener(change);
        dayPicker.setOnValueChangedListener(change);
        boolean[] type = options.type;
        NumberPicker[] pickers = {yearPicker, monthPicker, dayPicker};
        for (int i = 0; i < pickers.length; i++) {
            wheels.addView(pickers[i]);
            wheels.addView(text(options.labels[i], Color.parseColor("#212121")));
            // A false entry in type hides that wheel, but its value still goes into selected().
            if (!type[i]) {
                pickers[i].setVisibility(View.GONE);
            }
        }
        // Runs before the day value is set, so the day wheel's range already fits the starting
        // month; it also reports the starting date to a change listener.
        clamp();
        dayPicker.setValue(options.date.get(Calendar.DAY_OF_MONTH));
        root.addView(wheels);
        return root;
    }

    /**
     * Keeps the wheels inside the range and the day inside its month.
     */
    private void clamp() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        int year = yearPicker.getValue();
        // For example, with a start of 2020-03-15, year 2020 limits months to 3 through 12.
        // NumberPicker moves its value into range when the bounds narrow.
        monthPicker.setMinValue(year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, monthPicker.getValue() - 1, 1);
        boolean first = year == start.get(Calendar.YEAR) && monthPicker.getValue() == start.get(Calendar.MONTH) + 1;
        boolean last = year == end.get(Calendar.YEAR) && monthPicker.getValue() == end.get(Calendar.MONTH) + 1;
        dayPicker.setMinValue(first ? start.get(Calendar.DAY_OF_MONTH) : 1);
        // With a start of 2020-03-15, March 2020 allows days 15 to 31. With an end of 2023-08-10,
        // August 2023 allows days 1 to 10. February 2024 otherwise allows days up to 29.
        dayPicker.setMaxValue(last ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Only a listener that also implements OnTimeSelectChangeListener receives these live
        // updates.
        if (options.listener instanceof OnTimeSelectChangeListener) {
            ((OnTimeSelectChangeListener) options.listener).onTimeSelectChanged(selected().getTime());
        }
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes the time fields. In month mode the day is fixed at 1, so the result is
        // the first of the chosen month.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, checkDay ? dayPicker.getValue() : 1);
        return calendar;
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        // For example, a contentTextSize of 18 gives 16. A value of 0 or less falls back to 16.
        view.setTextSize(options.contentTextSize > 0 ? options.contentTextSize - 2 : 16);
        return view;
    }
}
