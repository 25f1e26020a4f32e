/*
 * Lombok data holder for one code-list entry: two codes and three numeric measures.
 */
package cn.cydano.pgzd.model;

import lombok.Data;

@Data
public class CodeListDataBean {

    private String shopSign;
    private String stuffCode;
    private double pachy;
    private double length;
    private double weight;
}
