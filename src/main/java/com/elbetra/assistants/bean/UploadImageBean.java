/*
 * Holds a single public url string, which stays null until assigned.
 */
package com.elbetra.assistants.bean;

public class UploadImageBean {

    public String url;
}
