/*
 * Holds one mission record as a mutable, serializable bean. Lombok generates the getters, setters
 * and toString, while equals and hashCode are written out by hand. Both methods walk all 46 fields
 * in declaration order and read each one through its getter. Two instances are therefore equal
 * only when every field matches, and equal instances always produce the same hash. Strings are
 * compared null-safely, primitives by value and doubles through Double.compare, and hashCode folds
 * the same values together with a multiplier of 59.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok creates a public getter for each field, and equals and hashCode read the fields only
 * through these getters, so a subclass that overrides a getter also changes equality and hashing.
 */
@Getter
@Setter
@ToString
public class PhMissionBean implements Serializable {
    /**
     * Reference fields start as null and primitives start as 0 or false, and equals and hashCode
     * handle both cases explicitly.
     */
    private String materialName;
    //物资名称
    private String materialCode;
    //物料编码
    private String carNum;
    //车牌号
    private String supplierName;
    //送货人
    private String supplierPhone;
    //联系方式
    private String forBillCode;
    //运单号
    private String unloadingPlace;
    /**
     * billState is compared with != in equals and added straight into the hash, so negative values
     * also work, for example a state of -1 adds -1 after multiplying by 59.
     */
    private int billState;
    /**
     * billStateName is stored apart from billState, and equals checks the two independently, so
     * nothing here keeps the name in step with the number.
     */
    private String billStateName;
    private String receivingUnit;
    //收货单位
    private String forwardingUnit;
    private String toVoidRemark;
    //作废备注
    private double netWeight;
    //重量
    private int measurementType;
    /**
     * For this field name Lombok's accessors are getQRcode and setQRcode, which is the name equals
     * and hashCode call.
     */
    private String qRcode;
    //二维码
    private int orverTimeType;
    //超时类型
    private String expiryTime;
    //失效时间
    private int toVoidTime;
    /**
     * For boolean fields that start with "is", Lombok names the getter after the field, for
     * example isUnloading(), and drops the prefix from the setter, for example setUnloading.
     */
    private boolean isUnloading;
    private boolean isMetering;
    /**
     * meteringState is an int kept next to the isMetering flag, and both are compared on their
     * own, so an instance may hold any mix of the two.
     */
    private int meteringState;
    private boolean isEmptyCar;
    //是否空车
    private boolean isSampling;
    //是否需要取样
    private boolean isHeavy;
    //是否重车
    private boolean isRowNumber;
    //是否需要排号
    private String proCode;
    private String multiLine;
    private String acceptance;
    /**
     * The getter keeps the underscore and the mixed case exactly, so it is getMtrL_CODE, as called
     * in equals.
     */
    private String mtrL_CODE;
    //物料类型代码
    private boolean isRevoke;
    //是否撤销(true=是)
    private int createUserType;
    /**
     * The getter is getParticulaR_SAMPLING_PLACE, with the case exactly as in the field name.
     */
    private String particulaR_SAMPLING_PLACE;
    private String mtrlOrderNo;
    /**
     * Lombok turns this field into the accessor isMK(), which equals and hashCode call.
     */
    private boolean isMK;
    private boolean isBeingSampling;
    private String samplinG_PLACE;
    /**
     * twoWaybillCode is a String, and the three double fields after it are compared through
     * Double.compare rather than ==.
     */
    private String twoWaybillCode;
    //磅单编号(二次称重)
    private double twoNetWtight;
    //净重(二次称重)
    private double twoGrossWt;
    //毛重(二次称重)
    private double twoTareWt;
    //皮重(二次称重)
    private boolean isSingle;
    private int exitTicketsState;
    /**
     * id is a primitive long that defaults to 0, so two instances whose id was never set still
     * match on this field.
     */
    private long id;
    //主键
    private String seqId;
    private String currentId;
    /**
     * waitCount is held as a String, so equality compares text and not numbers; for example "3"
     * and "03" are different.
     */
    private String waitCount;

    /**
     * This hook keeps equals symmetric under inheritance. A subclass can override it to return
     * true only for its own type, and then a base instance will refuse to equal the subclass
     * instance, because equals asks the other object too.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PhMissionBean;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut returns true for the same reference without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof PhMissionBean)) {
            return false;
        } else {
            PhMissionBean other = (PhMissionBean) o;
            // This calls canEqual on the other object with this one, not the reverse, so a
            // subclass that narrows canEqual can still veto equality from its side.
            if (!other.canEqual(this)) {
                return false;
            } else {
                String materialName = this.getMaterialName();
                String otherMaterialName = other.getMaterialName();
                // This is a null-safe string test: two nulls count as equal, null against a value
                // is unequal, and otherwise String.equals decides, so empty and null are
                // different.
                if (materialName == null) {
                    if (otherMaterialName != null) {
                        return false;
                    }
                } else if (!materialName.equals(otherMaterialName)) {
                    return false;
                }

                String materialCode = this.getMaterialCode();
                String otherMaterialCode = other.getMaterialCode();
                if (materialCode == null) {
                    if (otherMaterialCode != null) {
                        return false;
                    }
                } else if (!materialCode.equals(otherMaterialCode)) {
                    return false;
                }

                String carNum = this.getCarNum();
                String otherCarNum = other.getCarNum();
                if (carNum == null) {
                    if (otherCarNum != null) {
                        return false;
                    }
                } else if (!carNum.equals(otherCarNum)) {
                    return false;
                }

                String supplierName = this.getSupplierName();
                String otherSupplierName = other.getSupplierName();
                if (supplierName == null) {
                    if (otherSupplierName != null) {
                        return false;
                    }
                } else if (!supplierName.equals(otherSupplierName)) {
                    return false;
                }

                // The labeled block runs the same null-safe test in a different shape. A match
                // breaks out of the block and goes on to the next field, and only a mismatch
                // reaches the return false at its end.
                supplierPhoneCheck:
                {
                    String supplierPhone = this.getSupplierPhone();
                    String otherSupplierPhone = other.getSupplierPhone();
                    if (supplierPhone == null) {
                        if (otherSupplierPhone == null) {
                            break supplierPhoneCheck;
                        }
                    } else if (supplierPhone.equals(otherSupplierPhone)) {
                        break supplierPhoneCheck;
                    }

                    return false;
                }

                forBillCodeCheck:
                {
                    String forBillCode = this.getForBillCode();
                    String otherForBillCode = other.getForBillCode();
                    if (forBillCode == null) {
                        if (otherForBillCode == null) {
                            break forBillCodeCheck;
                        }
                    } else if (forBillCode.equals(otherForBillCode)) {
                        break forBillCodeCheck;
                    }

                    return false;
                }

                String unloadingPlace = this.getUnloadingPlace();
                String otherUnloadingPlace = other.getUnloadingPlace();
                if (unloadingPlace == null) {
                    if (otherUnloadingPlace != null) {
                        return false;
                    }
                } else if (!unloadingPlace.equals(otherUnloadingPlace)) {
                    return false;
                }

                // Primitive int fields are compared directly, and a mismatch ends the whole
                // comparison here before the later nested blocks run.
                if (this.getBillState() != other.getBillState()) {
                    return false;
                } else {
                    billStateNameCheck:
                    {
                        String billStateName = this.getBillStateName();
                        String otherBillStateName = other.getBillStateName();
                        if (billStateName == null) {
                            if (otherBillStateName == null) {
                                break billStateNameCheck;
                            }
                        } else if (billStateName.equals(otherBillStateName)) {
                            break billStateNameCheck;
                        }

                        return false;
                    }

                    receivingUnitCheck:
                    {
                        String receivingUnit = this.getReceivingUnit();
                        String otherReceivingUnit = other.getReceivingUnit();
                        if (receivingUnit == null) {
                            if (otherReceivingUnit == null) {
                                break receivingUnitCheck;
                            }
                        } else if (receivingUnit.equals(otherReceivingUnit)) {
                            break receivingUnitCheck;
                        }

                        return false;
                    }

                    String forwardingUnit = this.getForwardingUnit();
                    String otherForwardingUnit = other.getForwardingUnit();
                    if (forwardingUnit == null) {
                        if (otherForwardingUnit != null) {
                            return false;
                        }
                    } else if (!forwardingUnit.equals(otherForwardingUnit)) {
                        return false;
                    }

                    String toVoidRemark = this.getToVoidRemark();
                    String otherToVoidRemark = other.getToVoidRemark();
                    if (toVoidRemark == null) {
                        if (otherToVoidRemark != null) {
                            return false;
                        }
                    } else if (!toVoidRemark.equals(otherToVoidRemark)) {
                        return false;
                    }

                    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                    // which matches the bit-based hashing of the same field in hashCode; a plain
                    // == would break that agreement.
                    if (Double.compare(this.getNetWeight(), other.getNetWeight()) != 0) {
                        return false;
                    } else if (this.getMeasurementType() != other.getMeasurementType()) {
                        return false;
                    } else {
                        qRcodeCheck:
                        {
                            String qRcode = this.getQRcode();
                            String otherqRcode = other.getQRcode();
                            if (qRcode == null) {
                                if (otherqRcode == null) {
                                    break qRcodeCheck;
                                }
                            } else if (qRcode.equals(otherqRcode)) {
                                break qRcodeCheck;
                            }

                            return false;
                        }

                        if (this.getOrverTimeType() != other.getOrverTimeType()) {
                            return false;
                        } else {
                            expiryTimeCheck:
                            {
                                String expiryTime = this.getExpiryTime();
                                String otherExpiryTime = other.getExpiryTime();
                                if (expiryTime == null) {
                                    if (otherExpiryTime == null) {
                                        break expiryTimeCheck;
                                    }
                                } else if (expiryTime.equals(otherExpiryTime)) {
                                    break expiryTimeCheck;
                                }

                                return false;
                            }

                            // This chain checks the remaining int and boolean fields one by one,
                            // in declaration order, and each mismatch returns false immediately.
                            if (this.getToVoidTime() != other.getToVoidTime()) {
                                return false;
                            } else if (this.isUnloading() != other.isUnloading()) {
                                return false;
                            } else if (this.isMetering() != other.isMetering()) {
                                return false;
                            } else if (this.getMeteringState() != other.getMeteringState()) {
                                return false;
                            } else if (this.isEmptyCar() != other.isEmptyCar()) {
                                return false;
                            } else if (this.isSampling() != other.isSampling()) {
                                return false;
                            } else if (this.isHeavy() != other.isHeavy()) {
                                return false;
                            } else if (this.isRowNumber() != other.isRowNumber()) {
                                return false;
                            } else {
                                proCodeCheck:
                                {
                                    String proCode = this.getProCode();
                                    String otherProCode = other.getProCode();
                                    if (proCode == null) {
                                        if (otherProCode == null) {
                                            break proCodeCheck;
                                        }
                                    } else if (proCode.equals(otherProCode)) {
                                        break proCodeCheck;
                                    }

                                    return false;
                                }

                                String multiLine = this.getMultiLine();
                                String otherMultiLine = other.getMultiLine();
                                if (multiLine == null) {
                                    if (otherMultiLine != null) {
                                        return false;
                                    }
                                } else if (!multiLine.equals(otherMultiLine)) {
                                    return false;
                                }

                                acceptanceCheck:
                                {
                                    String acceptance = this.getAcceptance();
                                    String otherAcceptance = other.getAcceptance();
                                    if (acceptance == null) {
                                        if (otherAcceptance == null) {
                                            break acceptanceCheck;
                                        }
                                    } else if (acceptance.equals(otherAcceptance)) {
                                        break acceptanceCheck;
                                    }

                                    return false;
                                }

                                mtrlCodeCheck:
                                {
                                    String mtrL_CODE = this.getMtrL_CODE();
                                    String otherMtrL_CODE = other.getMtrL_CODE();
                                    if (mtrL_CODE == null) {
                                        if (otherMtrL_CODE == null) {
                                            break mtrlCodeCheck;
                                        }
                                    } else if (mtrL_CODE.equals(otherMtrL_CODE)) {
                                        break mtrlCodeCheck;
                                    }

                                    return false;
                                }

                                // The boolean returned by isRevoke() is compared directly; for
                                // example, true against false fails here even when every field
                                // before it matched.
                                if (this.isRevoke() != other.isRevoke()) {
                                    return false;
                                } else if (this.getCreateUserType() != other.getCreateUserType()) {
                                    return false;
                                } else {
                                    particularSamplingPlaceCheck:
                                    {
                                        String particulaR_SAMPLING_PLACE = this.getParticulaR_SAMPLING_PLACE();
                                        String otherParticulaR_SAMPLING_PLACE = other.getParticulaR_SAMPLING_PLACE();
                                        if (particulaR_SAMPLING_PLACE == null) {
                                            if (otherParticulaR_SAMPLING_PLACE == null) {
                                                break particularSamplingPlaceCheck;
                                            }
                                        } else if (particulaR_SAMPLING_PLACE.equals(otherParticulaR_SAMPLING_PLACE)) {
                                            break particularSamplingPlaceCheck;
                                        }

                                        return false;
                                    }

                                    String mtrlOrderNo = this.getMtrlOrderNo();
                                    String otherMtrlOrderNo = other.getMtrlOrderNo();
                                    if (mtrlOrderNo == null) {
                                        if (otherMtrlOrderNo != null) {
                                            return false;
                                        }
                                    } else if (!mtrlOrderNo.equals(otherMtrlOrderNo)) {
                                        return false;
                                    }

                                    if (this.isMK() != other.isMK()) {
                                        return false;
                                    } else if (this.isBeingSampling() != other.isBeingSampling()) {
                                        return false;
                                    } else {
                                        samplingPlaceCheck:
                                        {
                                            String samplinG_PLACE = this.getSamplinG_PLACE();
                                            String otherSamplinG_PLACE = other.getSamplinG_PLACE();
                                            if (samplinG_PLACE == null) {
                                                if (otherSamplinG_PLACE == null) {
                                                    break samplingPlaceCheck;
                                                }
                                            } else if (samplinG_PLACE.equals(otherSamplinG_PLACE)) {
                                                break samplingPlaceCheck;
                                            }

                                            return false;
                                        }

                                        twoWaybillCodeCheck:
                                        {
                                            String twoWaybillCode = this.getTwoWaybillCode();
                                            String otherTwoWaybillCode = other.getTwoWaybillCode();
                                            if (twoWaybillCode == null) {
                                                if (otherTwoWaybillCode == null) {
                                                    break twoWaybillCodeCheck;
                                                }
                                            } else if (twoWaybillCode.equals(otherTwoWaybillCode)) {
                                                break twoWaybillCodeCheck;
                                            }

                                            return false;
                                        }

                                        // The three second-weighing doubles use the same
                                        // Double.compare rule as netWeight, so a NaN in both
                                        // instances still counts as a match.
                                        if (Double.compare(this.getTwoNetWtight(), other.getTwoNetWtight()) != 0) {
                                            return false;
                                        } else if (Double.compare(this.getTwoGrossWt(), other.getTwoGrossWt()) != 0) {
                                            return false;
                                        } else if (Double.compare(this.getTwoTareWt(), other.getTwoTareWt()) != 0) {
                                            return false;
                                        } else if (this.isSingle() != other.isSingle()) {
                                            return false;
                                        } else if (this.getExitTicketsState() != other.getExitTicketsState()) {
                                            return false;
                                        } else if (this.getId() != other.getId()) {
                                            return false;
                                        } else {
                                            seqIdCheck:
                                            {
                                                String value = this.getSeqId();
                                                String otherValue = other.getSeqId();
                                                if (value == null) {
                                                    if (otherValue == null) {
                                                        break seqIdCheck;
                                                    }
                                                } else if (value.equals(otherValue)) {
                                                    break seqIdCheck;
                                                }

                                                return false;
                                            }

                                            // The locals are declared outside the labeled block
                                            // because the final waitCount check reuses them after
                                            // the block ends.
                                            String value;
                                            String otherValue;
                                            currentIdCheck:
                                            {
                                                value = this.getCurrentId();
                                                otherValue = other.getCurrentId();
                                                if (value == null) {
                                                    if (otherValue == null) {
                                                        break currentIdCheck;
                                                    }
                                                } else if (value.equals(otherValue)) {
                                                    break currentIdCheck;
                                                }

                                                return false;
                                            }

                                            value = this.getWaitCount();
                                            otherValue = other.getWaitCount();
                                            if (value == null) {
                                                if (otherValue != null) {
                                                    return false;
                                                }
                                            } else if (!value.equals(otherValue)) {
                                                return false;
                                            }

                                            // The method reaches this line only after all 46
                                            // fields have matched.
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The seed of 1 is multiplied by 59 before each field value is added.
        int result = 1;
        String materialName = this.getMaterialName();
        // A null string adds 43, so with materialName null the result becomes 1*59+43 = 102, and a
        // null materialCode then gives 102*59+43 = 6061.
        result = result * 59 + (materialName == null ? 43 : materialName.hashCode());
        String materialCode = this.getMaterialCode();
        result = result * 59 + (materialCode == null ? 43 : materialCode.hashCode());
        String carNum = this.getCarNum();
        result = result * 59 + (carNum == null ? 43 : carNum.hashCode());
        String supplierName = this.getSupplierName();
        result = result * 59 + (supplierName == null ? 43 : supplierName.hashCode());
        String supplierPhone = this.getSupplierPhone();
        result = result * 59 + (supplierPhone == null ? 43 : supplierPhone.hashCode());
        String forBillCode = this.getForBillCode();
        result = result * 59 + (forBillCode == null ? 43 : forBillCode.hashCode());
        String unloadingPlace = this.getUnloadingPlace();
        result = result * 59 + (unloadingPlace == null ? 43 : unloadingPlace.hashCode());
        // An int field is added as it is, so billState 2 after a running value r gives r*59+2.
        result = result * 59 + this.getBillState();
        String billStateName = this.getBillStateName();
        result = result * 59 + (billStateName == null ? 43 : billStateName.hashCode());
        String receivingUnit = this.getReceivingUnit();
        result = result * 59 + (receivingUnit == null ? 43 : receivingUnit.hashCode());
        String forwardingUnit = this.getForwardingUnit();
        result = result * 59 + (forwardingUnit == null ? 43 : forwardingUnit.hashCode());
        String toVoidRemark = this.getToVoidRemark();
        result = result * 59 + (toVoidRemark == null ? 43 : toVoidRemark.hashCode());
        // A double is hashed from its raw bits, with the high and low 32 bits XORed together into
        // an int. This is the same result as Double.hashCode, so values that Double.compare treats
        // as equal also hash alike.
        long $netWeight = Double.doubleToLongBits(this.getNetWeight());
        result = result * 59 + (int) ($netWeight ^ $netWeight >>> 32);
        result = result * 59 + this.getMeasurementType();
        String qRcode = this.getQRcode();
        result = result * 59 + (qRcode == null ? 43 : qRcode.hashCode());
        result = result * 59 + this.getOrverTimeType();
        String expiryTime = this.getExpiryTime();
        result = result * 59 + (expiryTime == null ? 43 : expiryTime.hashCode());
        result = result * 59 + this.getToVoidTime();
        // Booleans add 79 for true and 97 for false, so the flags change the hash whichever way
        // they are set.
        result = result * 59 + (this.isUnloading() ? 79 : 97);
        result = result * 59 + (this.isMetering() ? 79 : 97);
        result = result * 59 + this.getMeteringState();
        result = result * 59 + (this.isEmptyCar() ? 79 : 97);
        result = result * 59 + (this.isSampling() ? 79 : 97);
        result = result * 59 + (this.isHeavy() ? 79 : 97);
        result = result * 59 + (this.isRowNumber() ? 79 : 97);
        String value = this.getProCode();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getMultiLine();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getAcceptance();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getMtrL_CODE();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        result = result * 59 + (this.isRevoke() ? 79 : 97);
        result = result * 59 + this.getCreateUserType();
        value = this.getParticulaR_SAMPLING_PLACE();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getMtrlOrderNo();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        result = result * 59 + (this.isMK() ? 79 : 97);
        result = result * 59 + (this.isBeingSampling() ? 79 : 97);
        value = this.getSamplinG_PLACE();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getTwoWaybillCode();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        long $twoNetWtight = Double.doubleToLongBits(this.getTwoNetWtight());
        result = result * 59 + (int) ($twoNetWtight ^ $twoNetWtight >>> 32);
        long $twoGrossWt = Double.doubleToLongBits(this.getTwoGrossWt());
        result = result * 59 + (int) ($twoGrossWt ^ $twoGrossWt >>> 32);
        long $twoTareWt = Double.doubleToLongBits(this.getTwoTareWt());
        result = result * 59 + (int) ($twoTareWt ^ $twoTareWt >>> 32);
        result = result * 59 + (this.isSingle() ? 79 : 97);
        result = result * 59 + this.getExitTicketsState();
        // The long id is folded the same way as the doubles; for id 5 the high half is 0, so 5 is
        // added after multiplying by 59.
        long $id = this.getId();
        result = result * 59 + (int) ($id ^ $id >>> 32);
        value = this.getSeqId();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getCurrentId();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getWaitCount();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // The result can be negative after wrapping, so a caller that uses it as an index must
        // first make it non-negative.
        return result;
    }
}
