/*
 * Shows a bottom dialog with linked province, city and county wheels built from the given list,
 * and reports the chosen entries. show builds the whole view anew each time. Each wheel's index
 * points into the list of the wheel before it, so a province change refills the cities, which in
 * turn refills the counties. Preselection goes by name, and anything unmatched falls back to the
 * first entry. On submit, the three wheel values are turned back into entities.
 */
package cn.renneno.sbaselib.widget.address.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.renneno.sbaselib.widget.address.entity.City;
import cn.renneno.sbaselib.widget.address.entity.County;
import cn.renneno.sbaselib.widget.address.entity.Province;

/**
 * Picks a province, a city of it and, unless hidden, a county of that city, on three wheels in a dialog at
 * the bottom of the screen.
 */
public class AddressPicker {
    private final Activity activity;
    /**
     * Never null; an empty list makes show do nothing.
     */
    private final List<Province> provinces;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private String titleText = "";
    /**
     * Window height handed to the dialog on show; WRAP_CONTENT unless set.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int cancelTextColor = Color.GRAY;
    private int submitTextColor = Color.BLUE;
    private boolean hideCounty;
    private OnAddressPickListener listener;
    /**
     * The wheels and the dialog are created by each show call, then read by the fill helpers and
     * the submit handler.
     */
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;
    private Dialog dialog;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    /**
     * Matched by name against the entities only during the next show; a null or unknown name
     * selects the first entry of its wheel.
     */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public int getSubmitTextColor() {
        return submitTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Without a province, the wheels would index into an empty list.
        if (provinces.isEmpty()) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        // 16 dp in pixels, for example 48 px horizontal and 24 px vertical padding at density 3.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = text("取消", cancelTextColor);
        TextView title = text(titleText, Color.parseColor("#212121"));
        title.setGravity(Gravity.CENTER);
        TextView submit = text("确定", submitTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        provincePicker = new NumberPicker(activity);
        cityPicker = new NumberPicker(activity);
        countyPicker = new NumberPicker(activity);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(countyPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Hiding only removes the county wheel from view; it is still filled, and its value is
        // still read on submit.
        countyPicker.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        root.addView(wheels);
        // The province wheel is filled first because fillCities and fillCounties read its value.
        fill(provincePicker, names(provinces), indexOf(provinces, selectedProvince));
        // Turning the province wheel selects the first city and the first county; turning the city
        // wheel selects the first county.
        provincePicker.setOnValueChangedListener((p, o, n) -> fillCities(null));
        cityPicker.setOnValueChangedListener((p, o, n) -> fillCounties(null));
        // fillCities already refills the counties with none preselected, so the next call fills
        // them again with the wanted county.
        fillCities(selectedCity);
        fillCounties(selectedCounty);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // Wheel values are indexes into the nested lists. at yields null when a city or
                // county list is missing or shorter, and the listener then gets an empty City or
                // County in place of null.
                Province province = provinces.get(provincePicker.getValue());
                City city = at(province.cities, cityPicker.getValue());
                County county = city == null ? null : at(city.counties, countyPicker.getValue());
                listener.onAddressPicked(province, city == null ? new City() : city, county == null ? new County() : county);
            }
        });
        dialog.show();
    }

    /**
     * Reads the province wheel's current value, so it must run after that wheel is filled; a null
     * city list gives a wheel without names.
     */
    private void fillCities(String selected) {
        List<City> cities = provinces.get(provincePicker.getValue()).cities;
        cities = cities == null ? Collections.emptyList() : cities;
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.name);
        }
        // indexOf returns -1 for a null or unknown name, which is clamped to the first city.
        fill(cityPicker, names, Math.max(0, names.indexOf(selected)));
        fillCounties(null);
    }

    private void fillCounties(String selected) {
        // Missing cities, an index past the list or null counties all leave the county wheel
        // without names.
        City city = at(provinces.get(provincePicker.getValue()).cities, cityPicker.getValue());
        List<String> names = new ArrayList<>();
        if (city != null && city.counties != null) {
            for (County county : city.counties) {
                names.add(county.name);
            }
        }
        fill(countyPicker, names, Math.max(0, names.indexOf(selected)));
    }

    /**
     * A null list or an index at or past its end gives null; the indexes come from wheels whose
     * minimum is 0.
     */
    private static <T> T at(List<T> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static List<String> names(List<Province> provinces) {
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.name);
        }
        return names;
    }

    private static int indexOf(List<Province> provinces, String name) {
        return Math.max(0, names(provinces).indexOf(name));
    }

    /**
     * Clears the old names first so a shorter previous array is never paired with a larger new
     * range. For example, 3 names give the range 0 to 2; with no names, the wheel keeps one
     * unnamed slot at 0.
     */
    private static void fill(NumberPicker picker, List<String> names, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.size() - 1));
        if (!names.isEmpty()) {
            picker.setDisplayedValues(names.toArray(new String[0]));
        }
        picker.setValue(value);
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(16);
        return view;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
