/*
 * Bundles a card code, a status, a request time and a device code, all set once by the
 * constructor; this class offers no accessors.
 */
package com.elbetra.assistants.bean;

public class RejectCardRequest {
    private String code;
    private int stats;
    //请求时间
    private long time;

    //设备唯一码
    private String verifyCode;

    public RejectCardRequest(String code, int stats, long time, String verifyCode) {
        this.code = code;
        this.stats = stats;
        this.time = time;
        this.verifyCode = verifyCode;
    }
}
