package com.dramerix.toolbox.plugin.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * One parsed page of a list response: code 0 is success, data holds the parsed items.
 */
public class ParseFeedbackData {
    public int code = -1;
    public String msg;
    public int pageNum = 1;
    public int pages = 1;
    public List<Object> data = new ArrayList<>();
}
