/*
 * Generic page holder: page number and size, totals and a list of items.
 */
package com.elbetra.assistants.bean;

import java.util.List;

public class LimitPageBean<T> {

    public int pageNum;
    public int pageSize;
    public int total;
    public int pages;
    public List<T> list;

    public LimitPageBean() {}

}
