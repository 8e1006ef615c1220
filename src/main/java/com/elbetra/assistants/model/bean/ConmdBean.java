package com.elbetra.assistants.model.bean;

/**
 * The backend's response envelope: {"code": 0, "message": "...", "data": ...}. Code 0 is success;
 * any other code is an error that message describes. data is the payload, null when there is none.
 */
public class ConmdBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** True when the server answered code 0. */
    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ConmdBean{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
