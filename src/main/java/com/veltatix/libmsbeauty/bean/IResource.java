/*
 * Declares the basic resource contract of id, URL and name, whose setters return the resource so
 * calls can be chained.
 */
package com.veltatix.libmsbeauty.bean;

/**
 * des: 资源类接口
 */
public interface IResource {
    // 获取资源ID
    int getResourceId();

    // 获取资源URL
    String getResourceUrl();

    // 获取资源名称
    String getName();

    IResource setResourceId(int resourceId);

    IResource setResourceUrl(String resourceUrl);

    IResource setName(String name);
}
