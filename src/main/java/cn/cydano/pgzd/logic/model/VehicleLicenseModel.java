/*
 * Holds sixteen licence fields behind getters only. With no setters, they are filled reflectively,
 * as by a JSON converter. Every value stays the text as read, so any number, date or unit handling
 * falls to the caller.
 */
package cn.cydano.pgzd.logic.model;

/**
 * What the OCR reads off a vehicle licence (front and back page).
 */
public class VehicleLicenseModel {

    private String owner;
    private String useCharacter;
    private String model;
    private String vin;
    private String seal;
    private String engineNo;
    private String registerDate;
    private String issueDate;
    private String vehicleType;
    /**
     * The mass fields and externalSize are text. Converting them to numbers is the caller's job,
     * and that conversion can fail on empty or irregular OCR output.
     */
    private String totalQuasiMass;
    private String loadQuality;
    private String totalMass;
    private String curbWeight;
    private String fileNo;
    private String externalSize;
    private String plateNo;

    public String getOwner() {
        return owner;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public String getModel() {
        return model;
    }

    public String getVin() {
        return vin;
    }

    public String getSeal() {
        return seal;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getTotalQuasiMass() {
        return totalQuasiMass;
    }

    public String getLoadQuality() {
        return loadQuality;
    }

    public String getTotalMass() {
        return totalMass;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public String getFileNo() {
        return fileNo;
    }

    public String getExternalSize() {
        return externalSize;
    }

    public String getPlateNo() {
        return plateNo;
    }
}
