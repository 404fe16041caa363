/*
 * Read from JSON by the Gson converter, with no setters; a field missing from the response stays
 * null.
 */
package com.vellelin.diabetes.bean;

/**
 * Response envelope of the server: a result code, its message and the data.
 */
public class BaseDataModel<T> {
    /**
     * Result code the server sends when a request succeeded.
     */
    public static final String CODE_SUCCESS = "200";

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Calling equals on the constant keeps a null code from throwing: a null or "0" code gives
        // false, only "200" gives true.
        return CODE_SUCCESS.equals(code);
    }
}
