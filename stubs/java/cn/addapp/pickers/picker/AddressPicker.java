// Stand-in for the pickers library's address picker. A small working replacement: show() opens a
// plain AlertDialog with a single-choice list of provinces, then one of that province's cities, then
// one of that city's counties, and hands the picks to OnAddressPickListener. With setHideProvince the
// province list is skipped (the preselected province, else the first, is used); with setHideCounty
// the county list is skipped and the county passed is null. setSelectedItem marks the names to check
// beforehand (a name matches an item that starts with it, so "浙江" finds "浙江省"). Backing out of a
// list closes the picker without a call.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        int preset = indexOf(provinces, selectedProvince);
        if (hideProvince) {
            pickCity(provinces.get(Math.max(preset, 0)));
        } else {
            choose("选择省份", provinces, preset, p -> pickCity(provinces.get(p)));
        }
    }

    private void pickCity(Province province) {
        List<City> cities = province.getCities();
        choose("选择城市", cities, indexOf(cities, selectedCity), c -> {
            City city = cities.get(c);
            if (hideCounty) {
                picked(province, city, null);
            } else {
                List<County> counties = city.getCounties();
                choose("选择区县", counties, indexOf(counties, selectedCounty),
                        k -> picked(province, city, counties.get(k)));
            }
        });
    }

    private interface OnPicked {
        void onPicked(int index);
    }

    /** One dialog level: a tap on an item closes it and goes on. */
    private void choose(String title, List<? extends Area> areas, int checked, OnPicked onPicked) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onPicked.onPicked(which);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void picked(Province province, City city, County county) {
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        if (name == null || name.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < areas.size(); i++) {
            String areaName = areas.get(i).getAreaName();
            if (areaName != null && areaName.startsWith(name)) {
                return i;
            }
        }
        return -1;
    }
}
