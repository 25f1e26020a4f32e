package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * Envelope of the PH and TH systems' answers: success tells the outcome; on failure error holds
 * the message.
 */
@Data
public class BaseKcbBean<T> {
    private T result;
    private boolean success;
    private ErrorBean error;
    private boolean unAuthorizedRequest;

    @Data
    public static class ErrorBean {
        private int code;
        private String message;
        private String details;
    }
}
