// Stand-in for CityPicker's province item: region code, name and its cities, read by Gson from the
// picker's data.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cities;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
