/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.GeneralResult): a recognition result as its JSON text. */
package com.baidu.ocr.sdk.model;

public class GeneralResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
