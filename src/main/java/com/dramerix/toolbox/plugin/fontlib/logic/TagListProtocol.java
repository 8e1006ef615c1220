/*
 * Posts the request parameters as UTF-8 text to the configured url and parses the reply as a page
 * of Tag items, returning the parsed data only when its code is 0.
 */
package com.dramerix.toolbox.plugin.fontlib.logic;

import com.dramerix.toolbox.plugin.fontlib.data.Tag;
import com.dramerix.toolbox.plugin.protocol.BaseProtocol;
import com.dramerix.toolbox.plugin.protocol.ParseFeedbackData;

import common.log.util.LogUtil;

public class TagListProtocol extends BaseProtocol {
    @Override
    protected Object load() {

        ParseFeedbackData parseFeedbackData = null;
        try {
            LogUtil.log(url);
            byte[] bytes = doHttpPost(url, getParams().toString().getBytes("utf-8"));
            LogUtil.log(new String(bytes));
            parseFeedbackData = parsePageData(bytes, Tag.class);
            // Any other code, and any exception from the request or the parsing, falls through to
            // return null.
            if (parseFeedbackData.code == 0) {
                //成功
                return parseFeedbackData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
