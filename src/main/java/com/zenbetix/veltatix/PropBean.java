/*
 * Holds the data for one beauty or effect resource: where its package and license are, which kind
 * of operation it drives, and its strength. The string getters return an empty string in place of
 * a null field.
 */
package com.zenbetix.veltatix;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class PropBean {
    public String path;//资源包 美化为文件夹 美摄道具为文件
    public String lic;//证书，可以为null
    public String type;//操作类型 美颜(beauty) ,美型(ComposeMakeup)，滤镜或lut滤镜(Filter)，美摄道具(Composer)，美化(min)，
    public String childType;//可以为null 区别数据类别 比如美颜 美肤，美型 脸型， 美型 美型，转场(美摄)
    public String uuid; //资源uuid，可以为null
    public float value; //0-1
    public boolean isSysnData;//是否接口拉回数据
	public int vip;//是否为Vip资源 0 不是; 1 是
    public int tabPos;// 分类位置

    public String getPath() {
        return path == null ? "" : path;
    }

    public String getLic() {
        return lic == null ? "" : lic;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getChildType() {
        return childType == null ? "" : childType;
    }

    public String getUUid() {
        return uuid == null ? "" : uuid;
    }

    public float getValue() {
        return value;
    }

    /**
     * Returns true when uuid is null or empty, because getUUid turns null into an empty string.
     */
    public boolean isEmptyMakeupKey() {
        return TextUtils.isEmpty(getUUid());
    }

    @Override
    public String toString() {
        // Reads the raw fields, so a null field prints as "null". isSysnData, vip and tabPos are
        // not included.
        return "PropBean{" +
                "path='" + path + '\'' +
                ", lic='" + lic + '\'' +
                ", type='" + type + '\'' +
                ", childType='" + childType + '\'' +
                ", uuid='" + uuid + '\'' +
                ", value=" + value +
                '}';
    }
}
