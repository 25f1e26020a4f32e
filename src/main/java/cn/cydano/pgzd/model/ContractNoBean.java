/*
 * Serializable Lombok data holder pairing a contract number with its project, sender, receiver and
 * integer load type.
 */
package cn.cydano.pgzd.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class ContractNoBean implements Serializable {

    private int id;
    private String number;
    private String proName;
    private String sender;
    private String receiver;
    private int loadType;
}
