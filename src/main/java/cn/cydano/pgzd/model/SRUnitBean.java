/*
 * Describes one selectable storage-area unit by name, code and id.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SRUnitBean implements Serializable{
    private String orgName;
    //标识库区
    private String orG_CODE;
    /**
     * For this boolean, Lombok drops the "is" prefix, so the accessors are isOutOfSkin() and
     * setOutOfSkin().
     */
    private boolean isOutOfSkin;
    private int id;
    //标识是否选中
    private boolean checked;
}
