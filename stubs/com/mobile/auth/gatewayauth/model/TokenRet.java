/* Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.model.TokenRet): the JSON a token result carries. */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String vendorName;
    private String requestId;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = o.optString("code", null);
            ret.msg = o.optString("msg", null);
            ret.token = o.optString("token", null);
            ret.vendorName = o.optString("vendorName", null);
            ret.requestId = o.optString("requestId", null);
            return ret;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("code", code);
            o.putOpt("msg", msg);
            o.putOpt("token", token);
            o.putOpt("vendorName", vendorName);
            o.putOpt("requestId", requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getVendorName() { return vendorName; }

    public String getRequestId() { return requestId; }
}
