// Stand-in for the pickers library's region item: region code and name (Gson reads the fields
// "areaId" and "areaName").
package cn.addapp.pickers.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
