/*
 * Generic page holder pairing a total count with one page's items.
 */
package cn.cydano.pgzd.model;

import java.util.List;

import lombok.Data;

@Data
public class BaseKcbListBean<T> {
    private int totalCount;
    private List<T> items;



}
