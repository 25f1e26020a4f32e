package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * What the OCR reads off an ID card (front: name, number, address; back: validity dates).
 */
@Data
public class IdentifyModel {
    private String name;
    private String idNum;
    private String address;
    private String startDate;
    private String endDate;
}
