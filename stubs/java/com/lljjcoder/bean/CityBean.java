// Stand-in for CityPicker's city item: region code, name and its districts, read by Gson from the
// picker's data.
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {
    private String id;
    private String name;
    private List<DistrictBean> districts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        return districts;
    }
}
