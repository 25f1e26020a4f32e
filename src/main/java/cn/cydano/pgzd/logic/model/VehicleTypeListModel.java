package cn.cydano.pgzd.logic.model;

/**
 * One entry of a dictionary list.
 */
public class VehicleTypeListModel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
