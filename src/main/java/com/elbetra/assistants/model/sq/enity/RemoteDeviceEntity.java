package com.elbetra.assistants.model.sq.enity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of a phone this device has linked with over the LAN (remote control, multi-camera,
 * backup): its model and MAC, the address and port last used, and the link type.
 */
@Entity
public class RemoteDeviceEntity {

    /**
     * Null until inserted, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    public String model;
    public String mac;
    public long createTime;
    public String address;
    public int port;
    public String phone;
    public int type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
