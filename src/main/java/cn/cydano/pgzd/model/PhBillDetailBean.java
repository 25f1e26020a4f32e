/*
 * Carries the detail of one inbound phosphate-rock bill: plan, supplier and material fields, a
 * list of waybill log entries, and one nested object for each weighing, sampling, unloading and
 * exit-pass step. Lombok's @Data generates getters, setters, equals, hashCode and toString for the
 * outer class and for each nested class. The class has no logic of its own, so holders fill and
 * read it only through those accessors.
 */
package cn.cydano.pgzd.model;

import java.util.List;

import lombok.Data;

/**
 *
 * @description 磷矿石进厂码单详情数据传输对象
 */
@Data
public class PhBillDetailBean {

    /**
     * 磷矿进厂码单号
     */
    private String forBillCode;
    /**
     * 磷矿进厂提货计划编号
     */
    private String planCode;
    /**
     * 提货计划日期
     */
    private String planDate;
    /**
     * 提货计划净重(t)
     */
    private double netWt;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商电话
     */
    private String supplierPhone;
    /**
     * 供应商地址
     */
    private String supplierAddress;
    /**
     * 运单记录
     */
    private List<WaybillLog> waybillLog;
    /**
     * 订单号
     */
    private String mtrlOrderNo;
    /**
     * 物料描述
     */
    private String mtrlDescr;
    /**
     * 物料来源
     */
    private String mtrlSouerce;
    /**
     * 计量方式
     */
    private int measurementType;
    /**
     * 计量方式
     */
    private String measurementTypeName;
    /**
     * 定方式
     */
    private int measurementMethod;
    /**
     * Each int code and its matching name are separate fields, and nothing here keeps them in
     * step, so a writer must set both.
     */
    private String measurementMethodName;
    /**
     * This is a primitive int, so an unset state reads as 0, never null, just like the other int
     * codes here.
     */
    private int billState;
    private String billStateName;
    private String materialName;
    private String receivingUnit;
    private String forwardingUnit;
    private String driverName;
    private String carNum;
    private String createDate;
    private String createUserName;
    private String driverPhone;
    private String gateControlInDescr;
    private String gateControlIn;
    private String gateControlOutTime;
    private String factGateControlOut;
    private String factGateControlOutTime;
    private String seqTime;
    private String seqId;
    /**
     * The first and second weighings use distinct types with identical fields, so one cannot be
     * assigned to the other's field and copying goes field by field.
     */
    private HeavyMetering heavyMetering;
    private TwoHeavyMetering twoHeavyMetering;
    /**
     * Lombok names accessors from the field as spelled, so these are getSamling and setSamling.
     */
    private SamplingDto samling;
    private UnloadingDto unloading;
    private EmptyCarMeasurement emptyCarMeasurement;
    private TwoEmptyCarMeasurement twoEmptyCarMeasurement;
    private String remark;
    /**
     * 放行条信息dto
     */
    private ExitTickets exitTickets;

    private int motorcycleType;

    /**
     * The generated equals and hashCode compare every field, so two beans with the same id but a
     * different remark are unequal.
     */
    private long id;

    /**
     * This is a non-static inner class, as are all the nested types here, so creating one needs an
     * enclosing bean, as in bean.new HeavyMetering(), and each instance keeps a reference to that
     * bean.
     */
    @Data
    public class HeavyMetering{
        /**
         * Accessors keep this spelling: waybilL_NO yields getWaybilL_NO and setWaybilL_NO.
         */
        private String waybilL_NO;
        private String weighT_NO;
        private String heavY_CAR_MEASURE_PLACE;
        private String heavY_CAR_MEASURE_PLACE_DESCR;
        private String heavY_CAR_MEASURE_TIME;
        private String heavY_CAR_MEASURE_BY_DESCR;
        private String tarE_MODE;
        /**
         * 毛重（t）
         */
        private double grosS_WT;
    }

    @Data
    public class TwoHeavyMetering{
        private String waybilL_NO;
        private String weighT_NO;
        private String heavY_CAR_MEASURE_PLACE;
        private String heavY_CAR_MEASURE_PLACE_DESCR;
        private String heavY_CAR_MEASURE_TIME;
        private String heavY_CAR_MEASURE_BY_DESCR;
        private String tarE_MODE;
        private double grosS_WT;
    }

    @Data
    public class WaybillLog{
        private String createDate;
        private String content;
        private long id;
    }

    @Data
    public class SamplingDto{
        private String samplinG_PLACE;
        private String samplinG_BY;
        private String samplinG_REGISTRATION_BY;
        private String whetheR_DEDUCT;
        private String whetheR_HALF_UNLOAD_SAMPLING;
        private String whetheR_MACHINE_SAMPLING;
        private String wateR_ABNORMAL;
        /**
         * Each abnormal flag is a String paired with an int deduction, so a fractional deduction
         * such as 1.5 cannot be stored.
         */
        private int wateR_DEDUCT_VALUE;
        private String impuritY_ABNORMAL;
        private int impuritY_DEDUCT_VALUE;
        private String kerneL_ABNORMAL;
        private int kerneL_DEDUCT_VALUE;
        private String otheR_ABNORMAL;
        private int otheR_DEDUCT_VALUE;
        private String abnormaL_EXAMINE_BY_DESCR;
        private String abnormaL_EXAMINE_TIME;
        private String examinE_UNNORMAL_STATE;
        private String particulaR_SAMPLING_PLACE;
        private String samplinG_REGISTRATION_DATE;
    }

    @Data
    public class UnloadingDto{
        private String unloaD_CAR_PLACE_DESCR;
        private String unloaD_CAR_PLACE;
        private String unloaD_CAR_PLACE_BY_DESCR;
        private String facT_UNLOAD_CAR_TIME;
    }

    @Data
    public class EmptyCarMeasurement{
        private String waybilL_NO;
        private String weighT_NO;
        private String emptY_CAR_MEASURE_PLACE;
        private String emptY_CAR_MEASURE_PLACE_DESCR;
        private String emptY_CAR_MEASURE_TIME;
        private String emptY_CAR_MEASURE_BY_DESCR;
        /**
         * Weights are binary doubles, so adding 0.1 and 0.2 gives 0.30000000000000004, not exactly
         * 0.3.
         */
        private double tarE_WT;
        private double neT_WT;
    }

    @Data
    public class TwoEmptyCarMeasurement{
        private String waybilL_NO;
        private String weighT_NO;
        private String emptY_CAR_MEASURE_PLACE;
        private String emptY_CAR_MEASURE_PLACE_DESCR;
        private String emptY_CAR_MEASURE_TIME;
        private String emptY_CAR_MEASURE_BY_DESCR;
        private double tarE_WT;
        private double neT_WT;
    }

    @Data
    public class ExitTickets{
        private String effectTimeFrom;
        private String effectTimeTo;
        private String remark;
        private String exitPermitType;
        private String pieces;
        private String name;
        private String outTime;

        /**
         * This id is an int, while the outer bean's id is a long.
         */
        private int id;
    }
}
