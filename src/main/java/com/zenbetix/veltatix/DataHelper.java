/*
 * Installs an effect asset package through the effect SDK's asset package manager. It returns the
 * id that the SDK writes into a string builder, and for one status code it retries the install as
 * an upgrade.
 */
package com.zenbetix.veltatix;

import com.meicam.effect.sdk.NvsEffectSdkContext;

public class DataHelper {
    /**
     * 导入贴纸
     *
     * @param packagePath 贴纸资源包的绝对路径
     * @param licPath     贴纸资源包的lic文件绝对路径
     * @param assetType         美摄贴纸
     * @return 导入数据的uuid，失败时为null
     */
    public static String createStickerItem(String packagePath, String licPath, int assetType) {
        //导入字幕贴纸数据，并获取生成并获取r此次导入的数据的uuid
        StringBuilder sceneID = new StringBuilder();
        // The SDK fills sceneID as an output argument. The same builder is passed to the upgrade
        // call, so a successful upgrade returns that call's id.
        int ret = NvsEffectSdkContext.getInstance().getAssetPackageManager().installAssetPackage(packagePath, licPath, assetType, true, sceneID);
        if (ret == 0 ||
                ret == 2) {
            //贴纸已安装或者安装成功
            return sceneID.toString();
        } else if (ret == 12) {
            //贴纸资源有更新，需要更新包
            ret = NvsEffectSdkContext.getInstance().getAssetPackageManager().upgradeAssetPackage(packagePath,
                    licPath, assetType, true, sceneID);
            if (ret == 0) {
                return sceneID.toString();
            }
        }
        // Any other status, or a failed upgrade, returns null, so callers must check for null.
        return null;
    }
}
