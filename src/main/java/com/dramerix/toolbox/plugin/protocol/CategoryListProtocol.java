package com.dramerix.toolbox.plugin.protocol;

import com.dramerix.toolbox.plugin.data.Category;

import common.log.util.LogUtil;

/**
 * Posts the params to url and parses one page of Category items; null unless the server answers code 0.
 */
public class CategoryListProtocol extends BaseProtocol {
    @Override
    protected Object load() {
        try {
            LogUtil.log(url);
            byte[] bytes = doHttpPost(url, getParams().toString().getBytes("utf-8"));
            ParseFeedbackData parseFeedbackData = parsePageData(bytes, Category.class);
            if (parseFeedbackData.code == 0) {
                return parseFeedbackData;
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return null;
    }
}
