/*
 * Pairs an id with a content string; create sets both public fields on a new object and performs
 * no checks on either value.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class AnchorUploadRequest {

    public String id;

    public String content;

    public static AnchorUploadRequest create(String id, String content) {
        AnchorUploadRequest anchorUploadRequest = new AnchorUploadRequest();
        anchorUploadRequest.id = id;
        anchorUploadRequest.content = content;
        return anchorUploadRequest;
    }

}
