/*
 * Pairs one integer price with a list of resource ids; the list is stored by reference, not
 * copied.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MaterialUpdatePriceRequest {
    public int price;
    public List<String> resId;

    public MaterialUpdatePriceRequest(int price, List<String> resId) {
        this.price = price;
        this.resId = resId;
    }

}
