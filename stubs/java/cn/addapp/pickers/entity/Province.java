// Stand-in for the pickers library's province: an Area with its cities ("cities" in the data).
// The data shipped for it is the class path file /pickers/address.json, a JSON list of provinces.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}
