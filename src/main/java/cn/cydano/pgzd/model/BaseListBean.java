/*
 * Generic paged-list holder carrying the items with count, page number, size, order and flags;
 * Lombok @Data generates accessors.
 */
package cn.cydano.pgzd.model;

import java.util.List;

import lombok.Data;

@Data
public class BaseListBean<T> {

    private int count;
    private boolean disabled;
    private boolean notCount;
    private String order;
    private int pageNumber;
    private int pageSize;
    private List<T> list;



}
