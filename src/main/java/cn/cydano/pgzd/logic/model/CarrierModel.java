/*
 * Mutable bean for one carrier's profile: identity and audit data, enterprise and licence details,
 * photo references, bank and payment settings, and status flags. It has no logic. Every field is
 * private with a plain getter and setter that store or return the value as given, with no checks
 * or conversion. Unset numeric ids read as 0, unset strings as null and unset booleans as false,
 * so callers must tell a missing value from a real one themselves.
 */
package cn.cydano.pgzd.logic.model;

public class CarrierModel {

    /**
     * Primitive long, so an object built without an id reports 0 rather than null, and 0 cannot be
     * told apart from an absent id.
     */
    private long id;
    private String remark;
    /**
     * A flag kept as text; this class fixes no set of allowed values, so comparisons must use the
     * exact strings the data carries.
     */
    private String delFlag;
    /**
     * Like id, an unset creator or updater id reads as 0.
     */
    private long createById;
    /**
     * Timestamps stay raw strings and nothing here parses them, so ordering or comparing two times
     * needs the caller to parse a known format first.
     */
    private String createTime;
    private long updateById;
    private String updateTime;
    private String enterpriseName;
    private String linkman;
    private String tel;
    private String idCard;
    /**
     * The validity bounds are plain strings, with no check that the start comes before the end or
     * that either is a real date.
     */
    private String idCardValidFrom;
    private String idCardValidUntil;
    private String unifyCreditCode;
    /**
     * Region is held twice, as a numeric id and as a code string; neither is derived from the
     * other, so setting one leaves the other unchanged.
     */
    private long regionId;
    private String regionCode;
    private String address;
    /**
     * Photo fields hold strings only; this class does not fix whether each is a path, a URL or
     * encoded image data.
     */
    private String businessLicensePhoto;
    private String enterpriseFieldPhoto;
    private String roadLicenseNumber;
    private String businessScope;
    private String roadLicensePhoto;
    private String employmentQualificationNumber;
    private String employmentQualificationPhoto;
    private String idCardJustPhoto;
    private String idCardBackPhoto;
    /**
     * Company and user ids are primitive longs and read as 0 when unset.
     */
    private long companyId;
    private String userName;
    private String userType;
    private long userId;
    private String bankName;
    /**
     * Kept as a string, so leading zeros and long digit runs are preserved in a way a numeric type
     * could not manage.
     */
    private String bankCardNumber;
    private String bankCardPath;
    private String registerStatus;
    private String driverLicenseNumber;
    private String quasiDrivingVehicle;
    private String driverLicenseIssuingAuthority;
    private String openPrepayAccount;
    /**
     * These switches are strings, unlike the two boolean fields, so a missing value shows up as
     * null rather than false.
     */
    private String openBalancePay;
    private String keyStatus;
    /**
     * Primitive boolean, so an object built without this value reports false, the same as an
     * explicit false.
     */
    private boolean hasCarrierInfo;
    /**
     * String field despite its is-prefix name, so its accessors are getIsReport and setIsReport
     * rather than a boolean-style getter.
     */
    private String isReport;
    private String bankCardTel;
    private String openAccount;
    private String transportPermit;
    private String merchantId;
    private String merchantType;
    private String contactLine;
    private String industryLicensePhoto;
    private String taxIdentificationNumber;
    /**
     * Numeric in meaning but stored as text: a vehicleCount of "12" must be parsed before any
     * arithmetic, and a non-numeric value would only fail at that parse.
     */
    private String registeredCapital;
    private String taxAuthority;
    private String vehicleCount;
    /**
     * Like hasCarrierInfo, this defaults to false when never set.
     */
    private boolean hasCarrierBankAcct;

    public long getId() {
        return id;
    }

    /**
     * Accepts any value, including 0 or a negative id, with no validation.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public long getCreateById() {
        return createById;
    }

    public void setCreateById(long createById) {
        this.createById = createById;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getUpdateById() {
        return updateById;
    }

    public void setUpdateById(long updateById) {
        this.updateById = updateById;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardValidFrom() {
        return idCardValidFrom;
    }

    public void setIdCardValidFrom(String idCardValidFrom) {
        this.idCardValidFrom = idCardValidFrom;
    }

    public String getIdCardValidUntil() {
        return idCardValidUntil;
    }

    public void setIdCardValidUntil(String idCardValidUntil) {
        this.idCardValidUntil = idCardValidUntil;
    }

    public String getUnifyCreditCode() {
        return unifyCreditCode;
    }

    public void setUnifyCreditCode(String unifyCreditCode) {
        this.unifyCreditCode = unifyCreditCode;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public void setBusinessLicensePhoto(String businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public String getEnterpriseFieldPhoto() {
        return enterpriseFieldPhoto;
    }

    public void setEnterpriseFieldPhoto(String enterpriseFieldPhoto) {
        this.enterpriseFieldPhoto = enterpriseFieldPhoto;
    }

    public String getRoadLicenseNumber() {
        return roadLicenseNumber;
    }

    public void setRoadLicenseNumber(String roadLicenseNumber) {
        this.roadLicenseNumber = roadLicenseNumber;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getRoadLicensePhoto() {
        return roadLicensePhoto;
    }

    public void setRoadLicensePhoto(String roadLicensePhoto) {
        this.roadLicensePhoto = roadLicensePhoto;
    }

    public String getEmploymentQualificationNumber() {
        return employmentQualificationNumber;
    }

    public void setEmploymentQualificationNumber(String employmentQualificationNumber) {
        this.employmentQualificationNumber = employmentQualificationNumber;
    }

    public String getEmploymentQualificationPhoto() {
        return employmentQualificationPhoto;
    }

    public void setEmploymentQualificationPhoto(String employmentQualificationPhoto) {
        this.employmentQualificationPhoto = employmentQualificationPhoto;
    }

    public String getIdCardJustPhoto() {
        return idCardJustPhoto;
    }

    public void setIdCardJustPhoto(String idCardJustPhoto) {
        this.idCardJustPhoto = idCardJustPhoto;
    }

    public String getIdCardBackPhoto() {
        return idCardBackPhoto;
    }

    public void setIdCardBackPhoto(String idCardBackPhoto) {
        this.idCardBackPhoto = idCardBackPhoto;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankCardPath() {
        return bankCardPath;
    }

    public void setBankCardPath(String bankCardPath) {
        this.bankCardPath = bankCardPath;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public String getQuasiDrivingVehicle() {
        return quasiDrivingVehicle;
    }

    public void setQuasiDrivingVehicle(String quasiDrivingVehicle) {
        this.quasiDrivingVehicle = quasiDrivingVehicle;
    }

    public String getDriverLicenseIssuingAuthority() {
        return driverLicenseIssuingAuthority;
    }

    public void setDriverLicenseIssuingAuthority(String driverLicenseIssuingAuthority) {
        this.driverLicenseIssuingAuthority = driverLicenseIssuingAuthority;
    }

    /**
     * Named getIsReport because the field is a String; the is-prefix getter form applies only to
     * boolean properties.
     */
    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getBankCardTel() {
        return bankCardTel;
    }

    public void setBankCardTel(String bankCardTel) {
        this.bankCardTel = bankCardTel;
    }

    public String getTransportPermit() {
        return transportPermit;
    }

    public void setTransportPermit(String transportPermit) {
        this.transportPermit = transportPermit;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /**
     * Returns the raw status string, or null if it was never set; no status values are defined in
     * this class.
     */
    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getContactLine() {
        return contactLine;
    }

    public void setContactLine(String contactLine) {
        this.contactLine = contactLine;
    }

    public String getIndustryLicensePhoto() {
        return industryLicensePhoto;
    }

    public void setIndustryLicensePhoto(String industryLicensePhoto) {
        this.industryLicensePhoto = industryLicensePhoto;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public String getOpenAccount() {
        return openAccount;
    }

    public void setOpenAccount(String openAccount) {
        this.openAccount = openAccount;
    }

    /**
     * Returns the stored text as given; callers decide which strings mean on or off.
     */
    public String getOpenPrepayAccount() {
        return openPrepayAccount;
    }

    public void setOpenPrepayAccount(String openPrepayAccount) {
        this.openPrepayAccount = openPrepayAccount;
    }

    public String getOpenBalancePay() {
        return openBalancePay;
    }

    public void setOpenBalancePay(String openBalancePay) {
        this.openBalancePay = openBalancePay;
    }

    public String getTaxIdentificationNumber() {
        return taxIdentificationNumber;
    }

    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getTaxAuthority() {
        return taxAuthority;
    }

    public void setTaxAuthority(String taxAuthority) {
        this.taxAuthority = taxAuthority;
    }

    /**
     * Returns the count as text, possibly null, so callers must handle both null and non-numeric
     * content before converting.
     */
    public String getVehicleCount() {
        return vehicleCount;
    }

    /**
     * Stores any string, including an empty or non-numeric one, without checking it.
     */
    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    /**
     * Boolean getter with the is-prefix, which gives the bean property the name hasCarrierInfo.
     */
    public boolean isHasCarrierInfo() {
        return hasCarrierInfo;
    }

    public void setHasCarrierInfo(boolean hasCarrierInfo) {
        this.hasCarrierInfo = hasCarrierInfo;
    }

    /**
     * Follows the same is-prefix form, so the bean property is named hasCarrierBankAcct.
     */
    public boolean isHasCarrierBankAcct() {
        return hasCarrierBankAcct;
    }

    /**
     * Overwrites the flag directly; nothing else in the object changes with it.
     */
    public void setHasCarrierBankAcct(boolean hasCarrierBankAcct) {
        this.hasCarrierBankAcct = hasCarrierBankAcct;
    }
}
