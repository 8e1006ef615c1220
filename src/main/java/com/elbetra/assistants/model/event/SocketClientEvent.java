/*
 * Mutable event that carries an integer tag, a message, an address and a model string. The
 * three-argument constructor leaves model null. Each of the four fields can be read and replaced
 * through its own getter and setter.
 */
package com.elbetra.assistants.model.event;

public class SocketClientEvent {

    private int tag;
    private String msg;
    private String address;
    private String model;

    public SocketClientEvent(int tag, String msg, String address) {

        this.tag = tag;
        this.msg = msg;
        this.address = address;
    }

    public SocketClientEvent(int tag, String msg, String address, String model) {

        this.tag = tag;
        this.msg = msg;
        this.address = address;
        this.model = model;
    }

    public String getAddress() {
        return address;
    }

    public String getModel() {
        return model;
    }

    public String getMsg() {
        return msg;
    }

    public int getTag() {
        return tag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
