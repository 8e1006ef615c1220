/*
 * Pairs a file name and a directory as two public fields with no behavior.
 */
package com.bridatix.common.bean;

public class DownLoadFileDirectory {
    public String fileName;
    public String fileDir;
}
