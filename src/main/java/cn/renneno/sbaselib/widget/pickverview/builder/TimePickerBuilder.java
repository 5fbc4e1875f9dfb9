/*
 * Collects the settings of a date and time picker into one Options object and hands it to
 * TimePickerView when build is called. Each setter writes a field and returns the builder for
 * chaining. Options starts with defaults, so any setter can be skipped.
 */
package cn.renneno.sbaselib.widget.pickverview.builder;

import android.content.Context;
import android.graphics.Color;

import java.util.Calendar;

import cn.renneno.sbaselib.widget.pickverview.listener.OnTimeSelectListener;
import cn.renneno.sbaselib.widget.pickverview.view.TimePickerView;

/**
 * Builds a TimePickerView. The wheels' look (line spacing, offsets, centre label, divider) is the
 * platform's own.
 */
public class TimePickerBuilder {
    /**
     * One instance per builder; every build call passes this same object.
     */
    private final Options options = new Options();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.listener = listener;
    }

    /**
     * Calendar arguments are stored as passed, not copied.
     */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /**
     * Both ends replace the default range, which runs from ten years ago until now.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setSelectedDateOrMonth(boolean selectedDateOrMonth) {
        options.selectedDateOrMonth = selectedDateOrMonth;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    /**
     * Six flags in the order year, month, day, hours, minutes, seconds; the default shows only the
     * date wheels.
     */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /**
     * Labels follow the same order as the type flags.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }

    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        /**
         * These calendars default to the moment Options is created, which is when the builder is
         * constructed.
         */
        public Calendar date = Calendar.getInstance();
        public Calendar startDate = rangeStart();
        public Calendar endDate = Calendar.getInstance();
        public int titleBgColor = Color.WHITE;
        public int cancelColor = Color.GRAY;
        public int submitColor = Color.BLUE;
        /**
         * 0 unless set.
         */
        public int contentTextSize;
        public boolean selectedDateOrMonth;
        public boolean outSideCancelable = true;
        public String titleText = "";
        public String submitText = "确定";
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"", "", "", "", "", ""};

        /**
         * The same moment ten years earlier; a builder created in year Y starts its range in year
         * Y minus 10, on the same day and at the same time.
         */
        private static Calendar rangeStart() {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.YEAR, -10);
            return start;
        }
    }
}
