package com.ralnenor.superhttp.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * A failed request with the code handed to onFail: the HTTP status for a non-2xx answer, or one of
 * the negative codes below.
 */
public class ApiException extends Exception {

    /** The connection failed or broke (no answer, timeout, reset). */
    public static final int NETWORK_ERROR = -1;
    /** The answer could not be parsed into the callback's type. */
    public static final int PARSE_ERROR = -2;
    /** Anything else, e.g. a malformed URL. */
    public static final int UNKNOWN_ERROR = -3;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Maps any failure of a request to an ApiException.
     */
    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, e.getMessage());
        }
        return new ApiException(UNKNOWN_ERROR, e.getMessage());
    }
}
