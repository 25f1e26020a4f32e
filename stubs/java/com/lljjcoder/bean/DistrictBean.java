// Stand-in for CityPicker's district item: region code and name, read by Gson from the picker's data.
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
