/*
 * Declares the contract for a beauty or shape effect resource: it extends the basic resource with
 * effect name, package path, type, package id, and current versus default strength. Every setter
 * returns the instance, so calls can be chained.
 */
package com.veltatix.libmsbeauty.bean;

/**
 * des:美颜美型fx特效类顶层接口
 */
public interface IFxInfo extends IResource {
    // 获取fx特效名称
    String getFxName();

    // 获取资源包路径
    String getAssetPackagePath();

    // 获取资源类型
    String getType();

    //获取当前强度
    double getStrength();

    //获取默认强度
    double getDefaultStrength();

    //获取资源包ID
    String getPackageId();

    IFxInfo setFxName(String fxName);

    IFxInfo setAssetPackagePath(String assetPackagePath);

    IFxInfo setType(String type);

    IFxInfo setStrength(double strength);

    IFxInfo setDefaultStrength(double strength);

    IFxInfo setPackageId(String packageId);

    IFxInfo copy(IFxInfo info);
}
