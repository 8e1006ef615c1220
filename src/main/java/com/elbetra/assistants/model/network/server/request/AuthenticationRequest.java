/*
 * Holds a name and an id-card value in private fields that only the constructor sets.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class AuthenticationRequest {

    private String name = "";

    private String idCard = "";

    public AuthenticationRequest(String name, String idCard) {
        // The empty-string initializers run before this body, so a null argument leaves the field
        // null.
        this.name = name;
        this.idCard = idCard;
    }

}
