/*
 * Plain data holder for a phone, an app id and an image URL; the static create factory fills all
 * three public fields in one call and returns the new object.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class AnchorRequest {

    public String phone;

    public String appId;

    public String imageUrl;

    public static AnchorRequest create(String phone, String appId, String imageUrl) {
        AnchorRequest anchorRequest = new AnchorRequest();
        anchorRequest.phone = phone;
        anchorRequest.appId = appId;
        anchorRequest.imageUrl = imageUrl;
        return anchorRequest;
    }

}
