/*
 * Holds paging values and a state code, all set together by the single constructor with no range
 * checks.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class SpaceLogRequest {

    public SpaceLogRequest(int page, int pageSize, int state) {
        this.page = page;
        this.pageSize = pageSize;
        this.state = state;
    }

    public int state;

    public int page;

    public int pageSize;

}
