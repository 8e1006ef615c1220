/*
 * Stores the varargs id array and a type fixed at 0; calling with no ids gives an empty array, and
 * a passed array is kept by reference.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class MaterialDeleteCollectRequest {

    private final String[] id;

    private final int type;

    public MaterialDeleteCollectRequest(String... id) {
        this.id = id;
        this.type = 0;
    }
}
