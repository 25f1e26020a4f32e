/*
 * Each field is a plain string behind a getter only, and dates stay unparsed text. With no setters
 * or constructor, the fields are set only through reflection, as a JSON converter does.
 */
package cn.cydano.pgzd.logic.model;

/**
 * What the OCR reads off a driving licence.
 */
public class DriverLicenseModel {

    private String cardCode;
    private String issueOrganization;
    private String startDate;
    private String endDate;
    private String issueDate;
    private String vehClass;

    public String getCardCode() {
        return cardCode;
    }

    public String getIssueOrganization() {
        return issueOrganization;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getVehClass() {
        return vehClass;
    }
}
