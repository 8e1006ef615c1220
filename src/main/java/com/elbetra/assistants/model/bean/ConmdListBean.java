package com.elbetra.assistants.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The response envelope of a paged list: {"code": 0, "message": "...", "data": {"pageNum", "pageSize",
 * "total", "pages", "list": [...]}}. Code 0 is success, as in ConmdBean.
 */
public class ConmdListBean<T> {
    private int code;
    private String message;
    private LimitPageBean<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LimitPageBean<T> getData() {
        return data;
    }

    public void setData(LimitPageBean<T> data) {
        this.data = data;
    }

    /** One page of the list and where it stands among all pages. */
    public static class LimitPageBean<T> {
        private int pageNum;
        private int pageSize;
        private int total;
        private int pages;
        private List<T> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        /** Never null: a page without a list reads as empty. */
        public List<T> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }
}
