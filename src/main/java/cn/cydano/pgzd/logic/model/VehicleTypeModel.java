package cn.cydano.pgzd.logic.model;

/**
 * Body naming the dictionary to list.
 */
public class VehicleTypeModel {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
