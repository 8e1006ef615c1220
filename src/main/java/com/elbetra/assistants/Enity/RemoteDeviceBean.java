/*
 * Records one remote device: its model, MAC address, the time it was added, a network address and
 * port, and a contact phone. Unlike the other beans here it does not implement Serializable, so
 * Java object serialization cannot be used with it as it can with them.
 */
package com.elbetra.assistants.Enity;

public class RemoteDeviceBean {

    private Long id;


    /**
     * 设备型号
     */
    private String  model;


    /**
     * 设备mac地址
     */
    private String  mac;


    /**
     * 加入时间
     */
    private long createTime;


    /**
     * 设备的地址
     */
    private String address;


    /**
     * 设备的端口
     */
    private int port;


    /**
     * 联络方式
     */
    private String  phone;


    /**
     * Stores each argument unchanged. Port is not range-checked, so any int, including 0 or a
     * negative value, is kept.
     */
    public RemoteDeviceBean(Long id, String model, String mac, long createTime, String address, int port,
            String phone) {
        this.id = id;
        this.model = model;
        this.mac = mac;
        this.createTime = createTime;
        this.address = address;
        this.port = port;
        this.phone = phone;
    }

    public RemoteDeviceBean() {
    }


    public String getAddress() {
        return this.address;
    }


    /**
     * A raw long; the shown code does not fix its unit or epoch.
     */
    public long getCreateTime() {
        return this.createTime;
    }


    public Long getId() {
        return this.id;
    }


    public String getMac() {
        return this.mac;
    }


    public String getModel() {
        return this.model;
    }


    public String getPhone() {
        return this.phone;
    }


    public int getPort() {
        return this.port;
    }


    public void setAddress(String address) {
        this.address = address;
    }


    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setMac(String mac) {
        this.mac = mac;
    }


    public void setModel(String model) {
        this.model = model;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setPort(int port) {
        this.port = port;
    }

}
