/*
 * Holds the version and entity list that are stored as JSON in a phantom zip; getList returns an
 * empty list instead of null.
 */
package com.elbetra.assistants.ui.live.phantom;

import androidx.annotation.Keep;

import com.elbetra.assistants.model.sq.enity.PhantomEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ZipPhantomBean {

    public String version;
    public List<PhantomEntity> list;

    public List<PhantomEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }

}
