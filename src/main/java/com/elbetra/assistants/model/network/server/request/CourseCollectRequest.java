/*
 * Builds a list of ids plus a type code; both create overloads copy the given ids into the field's
 * own fresh list and set type to 0.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class CourseCollectRequest {

    public List<String> id = new ArrayList<>();

    public int type = 0;

    public static CourseCollectRequest create(String... id) {
        CourseCollectRequest request = new CourseCollectRequest();
        // addAll copies the elements, so later edits to the caller's array or list leave this
        // request unchanged; passing no ids gives an empty list.
        request.id.addAll(Arrays.asList(id));
        request.type = 0;
        return request;
    }

    public static CourseCollectRequest create(List<String> id) {
        CourseCollectRequest request = new CourseCollectRequest();
        request.id.addAll(id);
        request.type = 0;
        return request;
    }

    @Override
    public String toString() {
        return "CourseCollectRequest{" +
                "id=" + id +
                "type=" + type +
                '}';
    }
}
