package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * Envelope of the app server's answers: result tells success; on failure code and message say
 * why. otherMap carries extra text, e.g. the token after a login.
 */
@Data
public class BaseBean<T> {
    private boolean result;
    private int code;
    private String message;
    private T data;
    private String otherMap;
}
