package com.elbetra.assistants.model.bean;

/**
 * @Description: 视频点击
 */
public class VideoClickEvent {

}
