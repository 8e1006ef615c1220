/*
 * Holds one page of a paged list result along with its page number, page size, total and page
 * count.
 */
package com.elbetra.assistants.model.bean;

import java.util.ArrayList;
import java.util.List;

public class LimitPageBean<T> {

    public int pageNum;
    public int pageSize;
    public int total;
    public int pages;
    public List<T> list;

    /**
     * Returns a new empty list when list is null without storing it, so items added to that
     * returned list are not kept in the bean.
     */
    public List<T> getList(){
        return list == null? new ArrayList<>() : list;
    }

}
