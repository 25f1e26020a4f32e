// Stand-in for CityPicker's JD-style region picker. A small working replacement over its own data
// (class path /citypicker/cities.json, a few provinces with their cities and districts and their
// region codes): showCityPicker shows a plain AlertDialog with a single-choice list of provinces, then
// one of that province's cities, then (for PRO_CITY_DIS) one of that city's districts, and calls
// onSelected with the picks; the cancel button or backing out of any list calls onCancel.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class JDCityPicker {

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<ProvinceBean> provinceList = loadProvinces();
        String[] provinceNames = new String[provinceList.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinceList.get(i).getName();
        }
        choose("选择省份", provinceNames, p -> pickCity(provinceList.get(p)));
    }

    private void pickCity(ProvinceBean province) {
        List<CityBean> cities = province.getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        choose("选择城市", names, c -> {
            CityBean city = cities.get(c);
            if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                selected(province, city, null);
            } else {
                pickDistrict(province, city);
            }
        });
    }

    private void pickDistrict(ProvinceBean province, CityBean city) {
        List<DistrictBean> districts = city.getDistricts();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        choose("选择区县", names, d -> selected(province, city, districts.get(d)));
    }

    private interface OnPicked {
        void onPicked(int index);
    }

    /** One dialog level: a tap on an item closes it and goes on; cancelling ends the picker. */
    private void choose(String title, String[] items, OnPicked onPicked) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, -1, (dialog, which) -> {
                    dialog.dismiss();
                    onPicked.onPicked(which);
                })
                .setNegativeButton("取消", (dialog, which) -> cancelled())
                .setOnCancelListener(dialog -> cancelled())
                .show();
    }

    private void selected(ProvinceBean province, CityBean city, DistrictBean district) {
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private List<ProvinceBean> loadProvinces() {
        if (provinces == null) {
            try (InputStream in = getClass().getResourceAsStream("/citypicker/cities.json")) {
                if (in == null) {
                    throw new IllegalStateException("/citypicker/cities.json is not on the class path");
                }
                provinces = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<ProvinceBean>>() {
                        }.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return provinces;
    }
}
