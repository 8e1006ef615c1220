/*
 * Message envelope that Gson maps to the JSON keys type, from, to, content and frame; the type
 * field holds a MsgType value. Getters turn null strings into empty ones, so callers need no null
 * checks.
 */
package com.zenbetix.netty.chat.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class NMessage implements Serializable {
    //类型
    @SerializedName("type")
    private int type;
    //MsgType
    //发送ID
    @SerializedName("from")
    private String from;
    //接收ID
    @SerializedName("to")
    private String to;
    //发送文字
    @SerializedName("content")
    private String content;
    //视频流
    @SerializedName("frame")
    public byte[] frame;

    public NMessage() {
    }

    public NMessage(int type) {
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public byte[] getFrame() {
        // An absent frame yields a fresh one-byte array, so its length is 1, not 0, and writes to
        // it are lost.
        return frame == null ? new byte[1] : frame;
    }

    public String getFrom() {
        return from == null ? "" : from;
    }

    public String getTo() {
        return to == null ? "" : to;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Labels itself CMessage and prints only the frame's length via getFrame, so a message
        // without a frame shows 1.
        return "CMessage{" +
                "from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", type=" + type +
                ", content=" + content +
                ", frame=" + getFrame().length +
                '}';
    }
}
