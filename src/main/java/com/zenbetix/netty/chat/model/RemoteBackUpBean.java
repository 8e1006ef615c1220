/*
 * Holds four string lists; each field stays null until assigned.
 */
package com.zenbetix.netty.chat.model;

import java.util.List;

public class RemoteBackUpBean {

    public List<String> adList;
    public List<String> layerList;
    public List<String> animPathList;
    public List<String> bgList;

}
