package com.dramerix.toolbox.plugin.protocol;

import com.dramerix.toolbox.plugin.data.Resource;

import common.log.util.LogUtil;

/**
 * Posts the params to url and parses one page of Resource items; null unless the server answers code 0.
 */
public class ResourceListProtocol extends BaseProtocol {
    @Override
    protected Object load() {
        try {
            LogUtil.log(url);
            byte[] bytes = doHttpPost(url, getParams().toString().getBytes("utf-8"));
            ParseFeedbackData parseFeedbackData = parsePageData(bytes, Resource.class);
            if (parseFeedbackData.code == 0) {
                return parseFeedbackData;
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return null;
    }
}
