/*
 * Holds one record of several dozen text values and one int flag in a mutable bean, where each
 * private field has a public getter that returns it and a public setter that overwrites it. No
 * method reads any other field, so members share no state, there is no required call order and no
 * validation. Callers fill the object through the setters in any order and read back exactly what
 * they stored. Numbers, dates and file references are all kept as raw strings, so parsing, range
 * checks and consistency between related fields happen outside this class.
 */
package cn.cydano.pgzd.logic.model;

/**
 * With no constructor declared, Java supplies a public no-argument one, so a new instance has
 * every String field null and the int field 0 until a setter runs. No equals, hashCode or toString
 * is declared, so two instances with identical values are unequal under equals and hash by
 * identity in a HashMap or HashSet.
 */
public class DriverVerifyModel {

    /**
     * The path and photo fields store whatever string the caller sets; nothing here checks that it
     * names an existing file or is non-empty, and reading one never touches storage.
     */
    private String trailerDrivingDeputyBackPath;
    private String trailerTransportPermitPhoto;
    private String drivingDeputyBackPath;
    /**
     * Weight values are text, so arithmetic needs a parse by the caller: Double.parseDouble on an
     * unset field, which is null, throws NullPointerException, and on text like "abc" it throws
     * NumberFormatException.
     */
    private String curbWeight;
    private String tractionMass;
    private String contactLine;
    private String idCardBackPhoto;
    private String idCardJustPhoto;
    private String enterpriseName;
    private String idCard;
    /**
     * The validity strings are not parsed, so ordering them with String.compareTo matches time
     * order only when every value uses one zero-padded, year-first layout; with mixed layouts they
     * sort by characters, not by time.
     */
    private String idCardValidFrom;
    /**
     * This is the only primitive field: an unset instance reads 0, the same as an explicit 0, so
     * the getter cannot tell the two apart, unlike the String fields where unset reads null.
     */
    private int isPartyMember;
    /**
     * homeRegion and homeRegionCode are independent fields, so setting one leaves the other
     * unchanged, and a caller that changes either must set both to keep them matching. The same
     * holds for regionCode and address below.
     */
    private String homeRegion;
    private String homeRegionCode;
    private String homeAddress;
    private String idCardValidUntil;
    private String regionCode;
    private String address;
    private String driverPath;
    private String driverNum;
    private String quasiDrivingVehicle;
    private String driverLicenseIssuingAuthority;
    /**
     * The three licence time strings are stored separately, with no check that the start precedes
     * the end or that the first time comes before either.
     */
    private String driverLicenseFirstTime;
    private String driverLicenseStartTime;
    private String driverLicenseEndTime;
    private String drivingPath;
    private String vehicleLicenceNo;
    private String owner;
    private String ownerUnifyCreditCode;
    private String useCharacter;
    private String brandModel;
    private String vehicleShibie;
    private String licenceIssuingAuthority;
    private String engineNumber;
    private String vinNo;
    private String vehicleEnergyType;
    private String drivingValidUntil;

    /**
     * These trailer values are separate from the similarly named vehicle fields, for example
     * trailerTonnage and tonnage, or trailerPermittedLoad and permittedLoad; writing one never
     * copies into the other.
     */
    private String trailerVehicleLicenceNo;
    private String trailerTonnage;
    private String vehicleFileNo;
    private String vehicleExternalSize;
    private String trailerPermittedLoad;

    /**
     * Fields are plain and unsynchronized, so an instance changed on one thread and read on
     * another needs external synchronization to guarantee the reader sees the writes.
     */
    private String affiliated;
    /**
     * No ordering is enforced between creationDate, issueDate and closingDate; each accepts any
     * string independently.
     */
    private String creationDate;
    private String issueDate;
    private String closingDate;
    /**
     * Count and size values are strings, so ordering them as text is lexical: "10".compareTo("9")
     * is negative because '1' sorts before '9', which places 10 before 9. Callers that need
     * numeric order must parse first.
     */
    private String axleNumber;
    private String tonnage;
    private String employmentQualificationPhoto;
    private String employmentQualificationNumber;
    private String employmentQualificationValidUntil;
    private String registrationCertificatePath;
    /**
     * Identifier numbers kept as strings keep leading zeros and any length. "0123" stays four
     * characters, whereas Integer.parseInt would give 123, and a long card number can exceed the
     * int maximum of 2147483647.
     */
    private String taxIdentificationNumber;
    private String transportPermit;
    private String vehiclePhotoPath;
    private String roadLicenseValidUntil;
    private String roadLicenseWord;
    private String roadLicenseNumber;
    private String attachmentAgreementPath;
    private String bankName;
    private String bankCardNumber;
    private String bankCardPath;
    private String tel;
    private String vehicleType;
    /**
     * Each display value here pairs with an id field: vehicleType with typeId, vehicleLen with
     * lenId, and vehicleLicensePlate with licensePlateId. The class does not keep a pair in step,
     * so updating one without the other leaves them mismatched.
     */
    private String typeId;
    private String vehicleLen;
    private String lenId;
    private String vehicleLicensePlate;
    private String licensePlateId;
    private String permittedLoad;
    private String vehiclePath;
    private String memberId;
    private String userName;
    private String userType;
    private String vehAge;
    private String remark;
    private String trailerDrivingPath;
    private String trailerDrivingDeputyPath;
    private String drivingDeputyPath;
    private String merchantType;

    /**
     * Every getter returns the stored reference directly; because String is immutable, a caller
     * cannot change this object's state through the returned value, only through a setter.
     */
    public String getTrailerDrivingDeputyBackPath() {
        return trailerDrivingDeputyBackPath;
    }

    /**
     * Every setter overwrites without checks: null, empty or repeated values are all stored as
     * given, and a later call replaces an earlier one, so the last write wins.
     */
    public void setTrailerDrivingDeputyBackPath(String trailerDrivingDeputyBackPath) {
        this.trailerDrivingDeputyBackPath = trailerDrivingDeputyBackPath;
    }

    public String getTrailerTransportPermitPhoto() {
        return trailerTransportPermitPhoto;
    }

    public void setTrailerTransportPermitPhoto(String trailerTransportPermitPhoto) {
        this.trailerTransportPermitPhoto = trailerTransportPermitPhoto;
    }

    public String getDrivingDeputyBackPath() {
        return drivingDeputyBackPath;
    }

    public void setDrivingDeputyBackPath(String drivingDeputyBackPath) {
        this.drivingDeputyBackPath = drivingDeputyBackPath;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(String tractionMass) {
        this.tractionMass = tractionMass;
    }

    public String getContactLine() {
        return contactLine;
    }

    public void setContactLine(String contactLine) {
        this.contactLine = contactLine;
    }

    public String getIdCardBackPhoto() {
        return idCardBackPhoto;
    }

    public void setIdCardBackPhoto(String idCardBackPhoto) {
        this.idCardBackPhoto = idCardBackPhoto;
    }

    public String getIdCardJustPhoto() {
        return idCardJustPhoto;
    }

    public void setIdCardJustPhoto(String idCardJustPhoto) {
        this.idCardJustPhoto = idCardJustPhoto;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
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

    /**
     * Returns the primitive directly, so callers need no null check here, unlike every other
     * getter in this class.
     */
    public int getIsPartyMember() {
        return isPartyMember;
    }

    /**
     * Accepts any int, including negatives and values other than 0 and 1; any meaning assigned to
     * particular numbers is up to the callers.
     */
    public void setIsPartyMember(int isPartyMember) {
        this.isPartyMember = isPartyMember;
    }

    public String getHomeRegion() {
        return homeRegion;
    }

    public void setHomeRegion(String homeRegion) {
        this.homeRegion = homeRegion;
    }

    public String getHomeRegionCode() {
        return homeRegionCode;
    }

    public void setHomeRegionCode(String homeRegionCode) {
        this.homeRegionCode = homeRegionCode;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getIdCardValidUntil() {
        return idCardValidUntil;
    }

    public void setIdCardValidUntil(String idCardValidUntil) {
        this.idCardValidUntil = idCardValidUntil;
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

    public String getDriverPath() {
        return driverPath;
    }

    public void setDriverPath(String driverPath) {
        this.driverPath = driverPath;
    }

    public String getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(String driverNum) {
        this.driverNum = driverNum;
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

    public String getDriverLicenseFirstTime() {
        return driverLicenseFirstTime;
    }

    public void setDriverLicenseFirstTime(String driverLicenseFirstTime) {
        this.driverLicenseFirstTime = driverLicenseFirstTime;
    }

    public String getDriverLicenseStartTime() {
        return driverLicenseStartTime;
    }

    public void setDriverLicenseStartTime(String driverLicenseStartTime) {
        this.driverLicenseStartTime = driverLicenseStartTime;
    }

    public String getDriverLicenseEndTime() {
        return driverLicenseEndTime;
    }

    public void setDriverLicenseEndTime(String driverLicenseEndTime) {
        this.driverLicenseEndTime = driverLicenseEndTime;
    }

    public String getDrivingPath() {
        return drivingPath;
    }

    public void setDrivingPath(String drivingPath) {
        this.drivingPath = drivingPath;
    }

    public String getVehicleLicenceNo() {
        return vehicleLicenceNo;
    }

    public void setVehicleLicenceNo(String vehicleLicenceNo) {
        this.vehicleLicenceNo = vehicleLicenceNo;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerUnifyCreditCode() {
        return ownerUnifyCreditCode;
    }

    public void setOwnerUnifyCreditCode(String ownerUnifyCreditCode) {
        this.ownerUnifyCreditCode = ownerUnifyCreditCode;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getVehicleShibie() {
        return vehicleShibie;
    }

    public void setVehicleShibie(String vehicleShibie) {
        this.vehicleShibie = vehicleShibie;
    }

    public String getLicenceIssuingAuthority() {
        return licenceIssuingAuthority;
    }

    public void setLicenceIssuingAuthority(String licenceIssuingAuthority) {
        this.licenceIssuingAuthority = licenceIssuingAuthority;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getDrivingValidUntil() {
        return drivingValidUntil;
    }

    public void setDrivingValidUntil(String drivingValidUntil) {
        this.drivingValidUntil = drivingValidUntil;
    }

    /**
     * Returns null until setTrailerVehicleLicenceNo is called; nothing here derives it from
     * vehicleLicenceNo.
     */
    public String getTrailerVehicleLicenceNo() {
        return trailerVehicleLicenceNo;
    }

    public void setTrailerVehicleLicenceNo(String trailerVehicleLicenceNo) {
        this.trailerVehicleLicenceNo = trailerVehicleLicenceNo;
    }

    public String getTrailerTonnage() {
        return trailerTonnage;
    }

    public void setTrailerTonnage(String trailerTonnage) {
        this.trailerTonnage = trailerTonnage;
    }

    public String getVehicleFileNo() {
        return vehicleFileNo;
    }

    public void setVehicleFileNo(String vehicleFileNo) {
        this.vehicleFileNo = vehicleFileNo;
    }

    public String getVehicleExternalSize() {
        return vehicleExternalSize;
    }

    public void setVehicleExternalSize(String vehicleExternalSize) {
        this.vehicleExternalSize = vehicleExternalSize;
    }

    public String getTrailerPermittedLoad() {
        return trailerPermittedLoad;
    }

    public void setTrailerPermittedLoad(String trailerPermittedLoad) {
        this.trailerPermittedLoad = trailerPermittedLoad;
    }

    public String getAffiliated() {
        return affiliated;
    }

    public void setAffiliated(String affiliated) {
        this.affiliated = affiliated;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getAxleNumber() {
        return axleNumber;
    }

    public void setAxleNumber(String axleNumber) {
        this.axleNumber = axleNumber;
    }

    /**
     * Reads only tonnage; trailerTonnage, axleNumber and permittedLoad play no part, so any
     * combined figure must be computed by the caller.
     */
    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getEmploymentQualificationPhoto() {
        return employmentQualificationPhoto;
    }

    public void setEmploymentQualificationPhoto(String employmentQualificationPhoto) {
        this.employmentQualificationPhoto = employmentQualificationPhoto;
    }

    public String getEmploymentQualificationNumber() {
        return employmentQualificationNumber;
    }

    public void setEmploymentQualificationNumber(String employmentQualificationNumber) {
        this.employmentQualificationNumber = employmentQualificationNumber;
    }

    public String getEmploymentQualificationValidUntil() {
        return employmentQualificationValidUntil;
    }

    public void setEmploymentQualificationValidUntil(String employmentQualificationValidUntil) {
        this.employmentQualificationValidUntil = employmentQualificationValidUntil;
    }

    public String getRegistrationCertificatePath() {
        return registrationCertificatePath;
    }

    public void setRegistrationCertificatePath(String registrationCertificatePath) {
        this.registrationCertificatePath = registrationCertificatePath;
    }

    public String getTaxIdentificationNumber() {
        return taxIdentificationNumber;
    }

    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }

    public String getTransportPermit() {
        return transportPermit;
    }

    public void setTransportPermit(String transportPermit) {
        this.transportPermit = transportPermit;
    }

    public String getVehiclePhotoPath() {
        return vehiclePhotoPath;
    }

    public void setVehiclePhotoPath(String vehiclePhotoPath) {
        this.vehiclePhotoPath = vehiclePhotoPath;
    }

    public String getRoadLicenseValidUntil() {
        return roadLicenseValidUntil;
    }

    public void setRoadLicenseValidUntil(String roadLicenseValidUntil) {
        this.roadLicenseValidUntil = roadLicenseValidUntil;
    }

    public String getRoadLicenseWord() {
        return roadLicenseWord;
    }

    public void setRoadLicenseWord(String roadLicenseWord) {
        this.roadLicenseWord = roadLicenseWord;
    }

    public String getRoadLicenseNumber() {
        return roadLicenseNumber;
    }

    public void setRoadLicenseNumber(String roadLicenseNumber) {
        this.roadLicenseNumber = roadLicenseNumber;
    }

    public String getAttachmentAgreementPath() {
        return attachmentAgreementPath;
    }

    public void setAttachmentAgreementPath(String attachmentAgreementPath) {
        this.attachmentAgreementPath = attachmentAgreementPath;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the full stored text with no masking, so any shortening for display happens outside
     * this class.
     */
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVehicleLen() {
        return vehicleLen;
    }

    public void setVehicleLen(String vehicleLen) {
        this.vehicleLen = vehicleLen;
    }

    public String getLenId() {
        return lenId;
    }

    public void setLenId(String lenId) {
        this.lenId = lenId;
    }

    public String getVehicleLicensePlate() {
        return vehicleLicensePlate;
    }

    public void setVehicleLicensePlate(String vehicleLicensePlate) {
        this.vehicleLicensePlate = vehicleLicensePlate;
    }

    public String getLicensePlateId() {
        return licensePlateId;
    }

    public void setLicensePlateId(String licensePlateId) {
        this.licensePlateId = licensePlateId;
    }

    public String getPermittedLoad() {
        return permittedLoad;
    }

    public void setPermittedLoad(String permittedLoad) {
        this.permittedLoad = permittedLoad;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }

    /**
     * Holds the member id as a plain string that nothing links to any other model's memberId
     * field; comparing two ids needs equals, not ==.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    /**
     * Vehicle age is held as text; the class does not compute it from creationDate, issueDate or
     * any other date field.
     */
    public String getVehAge() {
        return vehAge;
    }

    public void setVehAge(String vehAge) {
        this.vehAge = vehAge;
    }

    /**
     * Free text with no length limit beyond String's own, returned exactly as set.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTrailerDrivingPath() {
        return trailerDrivingPath;
    }

    public void setTrailerDrivingPath(String trailerDrivingPath) {
        this.trailerDrivingPath = trailerDrivingPath;
    }

    public String getTrailerDrivingDeputyPath() {
        return trailerDrivingDeputyPath;
    }

    public void setTrailerDrivingDeputyPath(String trailerDrivingDeputyPath) {
        this.trailerDrivingDeputyPath = trailerDrivingDeputyPath;
    }

    public String getDrivingDeputyPath() {
        return drivingDeputyPath;
    }

    public void setDrivingDeputyPath(String drivingDeputyPath) {
        this.drivingDeputyPath = drivingDeputyPath;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * Like the other setters it accepts any string, and this class holds no list of allowed types,
     * so a misspelled value is stored unchanged.
     */
    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
}
