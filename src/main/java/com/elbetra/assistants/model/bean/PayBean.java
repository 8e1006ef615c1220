package com.elbetra.assistants.model.bean;

/**
 * A payment order from the backend. id is the order; for WeChat Pay the request fields (appId,
 * partnerId, prepayId, nonceStr, timeStamp, sign), for Alipay the order string in data. The older
 * member screen also keeps the tier's two channel prices (yuan) in aliPrice and wxPrice.
 */
public class PayBean {
    private String id;
    private String data;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String aliPrice;
    private String wxPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAliPrice() {
        return aliPrice;
    }

    public void setAliPrice(String aliPrice) {
        this.aliPrice = aliPrice;
    }

    public String getWxPrice() {
        return wxPrice;
    }

    public void setWxPrice(String wxPrice) {
        this.wxPrice = wxPrice;
    }
}
