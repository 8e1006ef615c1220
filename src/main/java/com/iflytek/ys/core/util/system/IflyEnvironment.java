/*
 * Collects device, app, screen, network and identifier details for an Android app, held in static
 * fields. initEnvironment stores the application context and system services that most getters
 * dereference, so it must run first. Most getters read a value from Build, the platform services
 * or helper classes and store it in a static field. While sPrivacyConstraint is true, each stored
 * value is read only until it is non-empty (or non-zero); when it is false, every call reads
 * again. Each real read is reported to the optional EventCallback with one of the DEVICE_* keys.
 */
package com.iflytek.ys.core.util.system;

import base.core.sdk.common.util.crypto.AesCrypto;
import base.core.sdk.common.util.device.ApnType;
import base.core.sdk.common.util.device.MobileApnResolver;
import base.core.sdk.common.util.device.NetworkTypeProbe;
import base.core.sdk.common.util.device.CpuInfoReader;
import base.core.sdk.common.util.device.NetworkTypeUtils;
import base.core.sdk.common.util.device.NetSubNameProvider;
import base.core.sdk.common.util.device.SimInfoManager;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.iflytek.ys.core.cache.sp.IflySetting;
import com.iflytek.ys.core.log.Logging;
import com.iflytek.ys.core.util.common.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;

public class IflyEnvironment {
    public static final String TAG = "IflyEnvironment";
    /**
     * Application context set once by initEnvironment; getters such as getCachePath, getAndroidId
     * and getNetworkInfo dereference it, so they need initEnvironment to have run with a non-null
     * context.
     */
    public static Context sContext;
    public static WindowManager mWindowManager;
    public static PackageManager mPackageManager;
    public static SimInfoManager mSimInfoManager;

    /**
     * Starts empty and changes only through setGUID; nothing here derives it from the device.
     */
    public static String sGUID = "";

    /**
     * The cached String fields below stay null until their getter first reads them; the int and
     * float ones use 0 to mean "not read yet" in privacy-constrained mode.
     */
    public static String sAppVersionName;
    public static int sAppVersionCode;
    public static String sOSVersionName;
    public static int sOSVersionCode;
    public static String mUserAgent;
    public static Display sDisplayObj;
    public static String sMacAddress;
    public static String sIMEI;
    public static String sSimOperator;
    public static String sSimOperatorName;
    public static float sScreenDensity;
    public static int sScreenHeight;
    public static int sScreenWidth;

    public static String sAndroidId;
    public static String sCpuName;
    public static int sScreenWidthByMetrics;
    public static int sScreenHeightByMetrics;
    /**
     * "unknown" is the sentinel getSerialNumber uses for a failed or refused read, and it is also
     * what this field holds before any read.
     */
    public static String sSerial = "unknown"; // 序列号
    /**
     * Counts attempts at Build.getSerial so privacy-constrained mode can stop after the first
     * attempt, whether it succeeded or failed.
     */
    public static int sGetSnNumber;
    public static String sBoard;
    public static String sBrand;
    public static String sDevice;
    public static String sFingerprint;
    public static String sManufacturer;
    public static String sModel;
    public static String sProduct;
    public static String sCpuInfo;
    /**
     * Optional listener; null means reads are not reported. It is called synchronously inside the
     * getters, so a slow listener slows every read.
     */
    public static EventCallback sInvokeCallback;

    public static String sOaid;

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public static void setInvokeCallback(EventCallback callback) {
        IflyEnvironment.sInvokeCallback = callback;
    }

    /**
     * Receives one of the DEVICE_* keys as type and the value just read, or an empty string for
     * network lookups.
     */
    public interface EventCallback {
        void onEvent(String type, String value);
    }


    /**
     * Runs at most once: the sContext guard makes later calls no-ops. If context is null, nothing
     * is stored, so a later call with a real context can still initialize.
     */
    public static void initEnvironment(Context context) {
        if (IflyEnvironment.sContext != null) {
            Logging.d(TAG, "initEnvironment()| has been invoked already, do nothing");
            return;
        }

        if (context != null) {
            // Keeps the application context rather than the caller's, so the static field does not
            // hold a shorter-lived context such as an Activity.
            IflyEnvironment.sContext = context.getApplicationContext();

            // Built from the caller's context as given, not the application context stored above.
            IflyEnvironment.mSimInfoManager = new SimInfoManager(context);

            IflyEnvironment.mWindowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            IflyEnvironment.mPackageManager = context.getPackageManager();

            // Creates the settings store that getAndroidId later looks up under the same
            // SETTING_ENVIRONMENT name.
            IflySetting.createInstance(context, IflyEnvironment.SETTING_ENVIRONMENT);
        }
    }

    /**
     * Sets the two privacy flags even when initialization had already happened, so this overload
     * can also change the flags on later calls.
     */
    public static void initEnvironment(Context context, boolean privacyConstraint, boolean agreedPrivacy) {
        initEnvironment(context);
        setPrivacyConstraint(privacyConstraint);
        setAgreedPrivacy(agreedPrivacy);
    }


    /**
     * Null-tolerant wrapper: returns null for a null context instead of throwing.
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return null;
        } else {
            return context.getPackageName();
        }
    }

    public static Context getAppContext() {
        return sContext;
    }

    /**
     * Key given to AesCrypto when storing and reading the Android ID. Changing it makes values
     * stored under the old key fail to decrypt in getAndroidId.
     */
    public static String RAW_KEY = "";

    /**
     * 设置微打点Key
     */
    public static String SETTING_ENVIRONMENT = "setting_environment";
    /**
     * 设置androidId微打点Key
     */
    public static String SETTING_ANDROID_ID = "aes_android_id";


    /**
     * Event-type keys passed to EventCallback.onEvent. Several getters share a key, such as
     * DEVICE_CPU for ABI and CPU name, DEVICE_OS_VERSION for release name and SDK level, and
     * DEVICE_SIM_OPERATOR for code and name.
     */
    public static final String DEVICE_IMEI = "device_imei";
    public static final String DEVICE_IMSI = "device_imsi";
    public static final String DEVICE_MAC = "device_mac";
    public static final String DEVICE_GUID = "device_guid";
    public static final String DEVICE_APN_TYPE = "device_apn_type";
    public static final String DEVICE_MODEL = "device_model";
    public static final String DEVICE_BRAND = "device_brand";
    public static final String DEVICE_DISPLAY = "device_display";
    public static final String DEVICE_SELFINFO = "device_selfinfo";
    public static final String DEVICE_SERIAL = "device_serial";
    public static final String DEVICE_OS_VERSION = "device_os_version";
    public static final String DEVICE_MANUFACTURER = "device_manufacturer";
    public static final String DEVICE_IP = "device_ip";
    public static final String DEVICE_PRODUCT = "device_product";
    public static final String DEVICE_FINGERPRINT = "device_fingerprint";
    public static final String DEVICE_CPU = "device_cpu";
    public static final String DEVICE_SIM_OPERATOR = "device_sim_operator";
    public static final String DEVICE_ANDROID_ID = "device_android_id";
    public static final String DEVICE_BOARD = "device_board";
    public static final String DEVICE_OAID = "device_oaid";
    public static final String DEVICE_NETWORK_STATE = "device_network_state";
    public static final String DEVICE_NETWORK_TYPE = "device_network_type";
    public static final String DEVICE_CELL_LOCATION = "device_cell_location";


    /**
     * 判断SD卡是否可用
     */
    public static boolean isExternalStorageAvailable() {
        // True only for the MEDIA_MOUNTED state; read-only mounts report MEDIA_MOUNTED_READ_ONLY
        // and give false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SD卡中的工作目录
     */
    public static String getWorkDir() {
        // Creates the ReadAssistant directory under external storage on first use. The mkdirs
        // result is not checked, so the path is returned even if creation failed.
        File file = new File(Environment.getExternalStorageDirectory(), "ReadAssistant");
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取SD卡中的工作目录的子目录
     */
    public static String getWorkSubDir(String subDir) {
        // Goes through getWorkDir first, so the parent directory is created before the
        // sub-directory; subDir may name a nested path, which mkdirs creates in full.
        File file = new File(getWorkDir(), subDir);
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取将要缓存的路径，Android.data
     */
    public static String getCachePath() {
        // Needs initEnvironment first; a null sContext throws here.
        File file = sContext.getCacheDir();
        return file.getAbsolutePath();
    }

    /**
     * 获取存放数据的路径，Android.data
     */
    public static String getDataPath() {
        File file = sContext.getFilesDir();
        return file.getAbsolutePath();
    }

    /**
     * 获取用户代理 manufacturer(手机生产商)+Model(手机型号)+系统版本号
     */
    public static String getUserAgent() {
        // Only the device part is cached. Memory and free storage are appended fresh on every
        // call, e.g. "Maker|Model|Product|ANDROID11|1080*2340|cpu|1.20 GB|20.5 GB".
        if (StringUtils.isEmpty(mUserAgent)) {
            mUserAgent = getManufacturer() + "|" + getPhoneModel() + "|" + getProduct()
                    + "|ANDROID" + getOSVersionName() + "|" + getDisplaySize() + "|" + getCpuName();
        }
        StringBuilder ua = new StringBuilder(mUserAgent);
        ua.append("|");
        ua.append(getAvailMemory(sContext));
        ua.append("|");
        ua.append(getAvailAbleRomSize());
        return ua.toString();
    }

    /**
     * 获取机型信息
     */
    public static String getPhoneModel() {
        // The privacy pattern used by the Build getters: when the constraint is off the value is
        // re-read and reported on every call, and when it is on, only while the cache is empty.
        if (!sPrivacyConstraint || StringUtils.isEmpty(sModel)) {
            sModel = Build.MODEL;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_MODEL, sModel);
            }
        }
        return sModel;
    }

    public static String getProduct() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sProduct)) {
            sProduct = Build.PRODUCT;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_PRODUCT, sProduct);
            }
        }
        return sProduct;
    }

    /**
     * 获取cpu信息
     */
    public static String getCpuInfo() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sCpuInfo)) {
            // Shares the sCpuInfo cache with getCpuInfoV2, so whichever of the two runs first
            // decides what the other returns in privacy-constrained mode.
            sCpuInfo = Build.CPU_ABI;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_CPU, sCpuInfo);
            }
        }
        return sCpuInfo;
    }

    public static String getCpuInfoV2() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sCpuInfo)) {
            sCpuInfo = Build.CPU_ABI2;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_CPU, sCpuInfo);
            }
        }
        return sCpuInfo;
    }

    /**
     * 获取cpu型号
     */
    public static String getCpuName() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sCpuName)) {
            // CpuInfoReader supplies the name; an empty result keeps the privacy-mode cache
            // unfilled, so the read is tried again next call.
            sCpuName = CpuInfoReader.readCpuName();
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_CPU, sCpuName);
            }
        }
        return sCpuName;
    }

    /**
     * 获取更详细的手机API信息
     */
    public static String getBuildParams(String api) {
        // Reads a public static Build field by its name through reflection, e.g. "HARDWARE". Any
        // failure, including an unknown name or a null field value, returns "".
        String result = "";
        try {
            Field f = Build.class.getField(api);
            Build b = new Build();
            if (f != null) {
                return f.get(b).toString();
            }
        } catch (Exception e) {
        }

        return result;
    }


    /**
     * 获取OS平台标识
     */
    public static String getOSId() {
        return "Android";
    }

    /**
     * 获取应用的版本号
     */
    public static int getVersionCode() {
        // Zero means "not read yet". A NameNotFoundException is logged and the previous value (0
        // at first) is returned.
        if (!sPrivacyConstraint || sAppVersionCode == 0) {
            try {
                sAppVersionCode = mPackageManager.getPackageInfo(sContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Logging.e(TAG, "", e);
            }
        }
        return sAppVersionCode;
    }

    /**
     * 获取应用的版本名
     */
    public static String getVersionName() {
        // Reads the version name from the package info of this app's own package; needs
        // mPackageManager and sContext from initEnvironment.
        if (!sPrivacyConstraint || TextUtils.isEmpty(sAppVersionName)) {
            try {
                sAppVersionName = mPackageManager.getPackageInfo(sContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logging.e(TAG, "", e);
            }
        }
        return sAppVersionName;
    }

    /**
     * getBoard
     */
    public static String getBoard() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sBoard)) {
            sBoard = Build.BOARD;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_BOARD, sBoard);
            }
        }
        return sBoard;
    }

    /**
     * getBrand
     */
    public static String getBrand() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sBrand)) {
            // The callback runs before sBrand is assigned, so the value it receives is the
            // previously cached brand (null on the first call).
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_BRAND, sBrand);
            }
            sBrand = Build.BRAND;
        }
        return sBrand;
    }

    public static String getDevice() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sDevice)) {
            sDevice = Build.DEVICE;
            if (sInvokeCallback != null) {
                // Reported under DEVICE_SELFINFO rather than a key of its own.
                sInvokeCallback.onEvent(DEVICE_SELFINFO, sDevice);
            }
        }
        return sDevice;
    }

    public static String getFingerprint() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sFingerprint)) {
            sFingerprint = Build.FINGERPRINT;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_FINGERPRINT, sFingerprint);
            }
        }
        return sFingerprint;
    }

    public static String getManufacturer() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sManufacturer)) {
            sManufacturer = Build.MANUFACTURER;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_MANUFACTURER, sManufacturer);
            }
        }
        return sManufacturer;
    }

    /**
     * Returns whatever setGUID last stored; "" until then.
     */
    public static String getGUID() {
        // 返回GUID
        return sGUID;
    }

    public static void setGUID(String guid) {
        sGUID = guid;
    }

    /**
     * 获取系统的版本名
     */
    public static String getOSVersionName() {
        if (!sPrivacyConstraint || StringUtils.isEmpty(sOSVersionName)) {
            sOSVersionName = Build.VERSION.RELEASE;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_OS_VERSION, sOSVersionName);
            }
        }
        return sOSVersionName;
    }

    /**
     * 获取系统的版本号
     */
    public static int getOSVersionCode() {
        if (!sPrivacyConstraint || sOSVersionCode == 0) {
            // SDK level as an int, e.g. 30, reported as its decimal string under the same key as
            // the release name.
            sOSVersionCode = Build.VERSION.SDK_INT;
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_OS_VERSION, sOSVersionCode + "");
            }
        }
        return sOSVersionCode;
    }

    /**
     * 获取当前手机的MAC地址
     */
    public static String getMacAddress() {
        // In privacy-constrained mode the MAC is never read and "" is returned, even if a value
        // was cached earlier.
        if (sPrivacyConstraint) {
            return "";
        }

        // Unlike the Build getters, a non-empty MAC is cached and not re-read even when the
        // constraint is off.
        if (StringUtils.isEmpty(sMacAddress)) {
            WifiManager manager = (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
            // Tries three sources in order: WifiInfo, the hardware address of the interface that
            // holds getIPAddress's address, then sysfs files. Each later source runs only if the
            // earlier ones gave an empty result.
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                sMacAddress = wifiInfo.getMacAddress();
                if (StringUtils.isEmpty(sMacAddress)) {
                    sMacAddress = getLocalMacAddressFromIp();
                }
                if (StringUtils.isEmpty(sMacAddress)) {
                    sMacAddress = getMacFromFile();
                }
                // Reported only when WifiInfo existed; if it is null, nothing is read and the
                // cache stays as it was.
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_MAC, sMacAddress);
                }
            }
        }
        return sMacAddress;
    }

    /**
     * Looks up the interface bound to the current IP and formats its hardware address as hex. Any
     * failure on the way, including a null address or interface, is caught and gives "".
     */
    public static String getLocalMacAddressFromIp() {
        String mac_s = "";
        try {
            byte[] mac;
            NetworkInterface ne = NetworkInterface.getByInetAddress(InetAddress.getByName(getIPAddress()));
            mac = ne.getHardwareAddress();
            mac_s = byte2hex(mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac_s;
    }

    /**
     * Lower-case hex with two digits per byte and no separators, e.g. bytes 0x0A, 0xFF give
     * "0aff". The & 0xFF stops negative bytes from sign-extending into "ffffff..".
     */
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length);
        String tmp = "";
        for (int i = 0; i < b.length; i++) {
            tmp = Integer.toHexString(b[i] & 0XFF);
            if (tmp.length() == 1) {
                sb.append("0" + tmp);
            } else {
                sb.append(tmp);
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Checks wlan0 before eth0 and returns the first file that exists; null when neither exists or
     * reading fails.
     */
    public static String getMacFromFile() {
        try {
            if (new File("/sys/class/net/wlan0/address").exists()) {
                return readFile("/sys/class/net/wlan0/address");
            } else if (new File("/sys/class/net/eth0/address").exists()) {
                return readFile("/sys/class/net/eth0/address");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Joins all lines with the platform separator and trims, so a one-line sysfs value comes back
     * without its trailing newline.
     */
    public static String readFile(String url) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(url))) {
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append(System.lineSeparator());
            }
        }
        return builder.toString().trim();
    }

    /**
     * 获取手机IMEI
     */
    public static String getIMEI() {
        // Privacy-constrained mode always returns "" without touching the device.
        if (sPrivacyConstraint) {
            return "";
        }

        if (StringUtils.isEmpty(sIMEI) || sIMEI.length() < 1) {
            // Without READ_PHONE_STATE, or before initEnvironment, nothing is read and the earlier
            // value (null at first) is returned.
            if (mSimInfoManager != null && hasGrantedPermission(Manifest.permission.READ_PHONE_STATE)) {
                sIMEI = mSimInfoManager.getImei();
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_IMEI, sIMEI);
                }
            }
        }
        return sIMEI;
    }

    /**
     * Cached IMSI, filled only by getIMSI when privacy is off and READ_PHONE_STATE is granted.
     */
    public static String sIMSI;

    /**
     * 获取手机IMSI
     */

    public static String getIMSI() {
        // Same rules as getIMEI: "" under the constraint, and a read only when the permission is
        // granted and the cache is empty.
        if (sPrivacyConstraint) {
            return "";
        }

        if (StringUtils.isEmpty(sIMSI) || sIMSI.length() < 1) {
            if (mSimInfoManager != null && hasGrantedPermission(Manifest.permission.READ_PHONE_STATE)) {
                sIMSI = mSimInfoManager.getImsi();
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_IMSI, sIMSI);
                }
            }
        }
        return sIMSI;
    }


    /**
     * 获取手机上SIM卡的运营商，业务运营商
     */

    public static String getSimOperator() {
        // Under the constraint the operator is read once while the cache is empty; otherwise it is
        // re-read on every call. That branch dereferences mSimInfoManager, so it needs
        // initEnvironment first.
        if (sPrivacyConstraint) {
            if (StringUtils.isEmpty(sSimOperator) && mSimInfoManager != null) {
                sSimOperator = mSimInfoManager.getSimOperator();
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_SIM_OPERATOR, sSimOperator);
                }
            }
        } else {
            sSimOperator = mSimInfoManager.getSimOperator();
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_SIM_OPERATOR, sSimOperator);
            }
        }
        return sSimOperator;
    }


    /**
     * 获取手机上SIM卡的运营商名称，业务运营商
     */

    public static String getSimOperatorName() {
        // Mirrors getSimOperator but reads the operator name, reported under the same
        // DEVICE_SIM_OPERATOR key.
        if (sPrivacyConstraint) {
            if (StringUtils.isEmpty(sSimOperatorName) && mSimInfoManager != null) {
                sSimOperatorName = mSimInfoManager.getSimOperatorName();
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_SIM_OPERATOR, sSimOperatorName);
                }
            }
        } else {
            sSimOperatorName = mSimInfoManager.getSimOperatorName();
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_SIM_OPERATOR, sSimOperatorName);
            }
        }
        return sSimOperatorName;
    }

    /**
     * 获取手机的网络运营商小区信息信息
     *
     * @return
     */

    public static String getCellLocation() {
        // Needs both location permissions. The result is never cached, so each call asks the
        // manager again; "" when the manager or either permission is missing.
        if (mSimInfoManager != null && (IflyEnvironment.hasGrantedPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                && IflyEnvironment.hasGrantedPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
            String str = mSimInfoManager.getCellLocation();
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_CELL_LOCATION, str);
            }
            return str;
        }
        return "";
    }


    /**
     * get current avail Memory
     */
    public static String getAvailMemory(Context context) {
        // Formatter turns the byte count into a locale-aware readable size, e.g. about 1.5e9 bytes
        // become "1.50 GB".
        String physicalMemoryStr = "";
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (memoryInfo != null) {
            physicalMemoryStr = Formatter.formatFileSize(context, memoryInfo.availMem);
        }
        return physicalMemoryStr;
    }

    /**
     * get the total internal Memory
     */
    public static String getTotalMemory(Context context) {
        // Sums nothing: only the first line of /proc/meminfo is read.
        BufferedReader br = null;
        long TotalMemory = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            br = new BufferedReader(localFileReader, 8192);
            String initial_memory = br.readLine();
            // 首行形如 "MemTotal:  123456 kB"
            String[] arrayOfString = initial_memory.split("\\s+");
            // Multiplying by 1024L widens to long before the multiply, so 123456 kB becomes
            // 126418944 bytes without int overflow. A read error leaves 0, formatted as "0 B".
            TotalMemory = Integer.valueOf(arrayOfString[1]) * 1024L;
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return Formatter.formatFileSize(context, TotalMemory);
    }

    /**
     * 获取手机内部剩余存储空间
     */
    public static String getAvailAbleRomSize() {
        // Free space on the data partition is block size times available blocks, both long, e.g.
        // 4096 × 5000000 = 20480000000 bytes. Any failure is logged and returns "".
        String result = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            result = Formatter.formatFileSize(sContext, blockSize * availableBlocks);
        } catch (Exception e) {
            Logging.e(TAG, "", e);
        }

        return result;
    }


    /**
     * 获取设备的分辨率值
     *
     * @return
     */

    public static String getDisplaySize() {
        // Formatted as width*height, e.g. "1080*2340"; both getters give 0 before initEnvironment
        // supplies a WindowManager.
        return getScreenWidth() + "*" + getScreenHeight();
    }


    /**
     * 获取当前屏幕是否点亮
     */


    @SuppressWarnings("deprecation")
    public static boolean isScreenOn(Context context) {
        // Uses the deprecated PowerManager.isScreenOn, hence the suppression; it reports whether
        // the device is interactive.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }


    /**
     * 获取应用签名信息
     */


    public static String getAppSignature(Context context) {
        // Concatenates the hex character form of every signing certificate in order. Null for a
        // null context, a missing PackageManager or any lookup failure.
        String sig = null;

        if (context == null) {
            return sig;
        }

        PackageManager packageManager = context.getPackageManager();

        if (packageManager == null) {
            return sig;
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            StringBuilder builder = new StringBuilder();

            for (Signature signature : signatures) {
                builder.append(signature.toCharsString());
            }
            sig = builder.toString();
        } catch (Exception e) {
            Logging.d(TAG, "getAppSignature()| error happened", e);
        }

        return sig;
    }

    /**
     * Hashes all signatures' bytes in one digest with the named algorithm, e.g. "SHA-256", and
     * returns the digest as hex. An unknown algorithm name throws inside the try and gives null.
     */
    public static String getAppSignature(Context context, String algorithm) {
        if (context == null || StringUtils.isEmpty(algorithm)) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            MessageDigest md = MessageDigest.getInstance(algorithm);
            for (Signature signature : signatures) {
                md.update(signature.toByteArray());
            }
            byte[] digest = md.digest();
            return StringUtils.bytesToHexString(digest);
        } catch (Exception e) {
            Logging.d(TAG, "getAppSignature()| error happened", e);
        }

        return null;
    }

    /**
     * Resolves the application label through its resource id. If the label is not a resource,
     * getString throws, the error is swallowed and null is returned.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        String info = null;
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            int labelRes = pkg.applicationInfo.labelRes;
            info = context.getResources().getString(labelRes);
        } catch (Exception e) {
        }

        return info;
    }


    /**
     * 获取屏幕分辨率
     */

    public static int getScreenWidth() {
        // Needs a WindowManager. getDisplayObj fills sScreenWidth itself on its first call, so in
        // privacy mode the first read can already come from that step.
        if ((!sPrivacyConstraint || sScreenWidth == 0) && mWindowManager != null) {
            sScreenWidth = getDisplayObj().getWidth();
        }
        return sScreenWidth;
    }

    /**
     * 获取屏幕分辨率
     */

    public static int getScreenHeight() {
        if ((!sPrivacyConstraint || sScreenHeight == 0) && mWindowManager != null) {
            sScreenHeight = getDisplayObj().getHeight();
        }
        return sScreenHeight;
    }

    /**
     * 获取屏幕分辨率
     */

    public static int getScreenWidthByRealMetrics() {
        // Real metrics give the full display size, including areas used by system bars, so this
        // can be larger than getScreenWidth.
        if ((!sPrivacyConstraint || sScreenWidthByMetrics == 0) && mWindowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            IflyEnvironment.getDisplayObj().getRealMetrics(metrics);
            sScreenWidthByMetrics = metrics.widthPixels;
        }
        return sScreenWidthByMetrics;
    }

    /**
     * 获取屏幕分辨率
     */

    public static int getScreenHeightByRealMetrics() {
        if ((!sPrivacyConstraint || sScreenHeightByMetrics == 0) && mWindowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            IflyEnvironment.getDisplayObj().getRealMetrics(metrics);
            sScreenHeightByMetrics = metrics.heightPixels;
        }
        return sScreenHeightByMetrics;
    }

    /**
     * 获取屏幕密度
     */
    public static float getScreenDensity() {
        // The density ratio is 1.0 at 160 dpi, so a 480 dpi screen gives 3.0; 0 stays cached until
        // a Display is obtained.
        if ((!sPrivacyConstraint || 0F == sScreenDensity) && mWindowManager != null) {
            Display displayObj = getDisplayObj();
            if (displayObj != null) {
                DisplayMetrics dm = new DisplayMetrics();
                displayObj.getMetrics(dm);
                sScreenDensity = dm.density; // 设备分辨率与系统标准分辨率的比例 1
            }
        }
        return sScreenDensity;
    }

    /**
     * Under the constraint the ID is returned only after agreement, and once cached it is not
     * re-read. Outside the constraint it is resolved on every call.
     */
    public static String getAndroidId() {
        if (sPrivacyConstraint && !sAgreedPrivacy) {
            return "";
        }

        if (sPrivacyConstraint && !TextUtils.isEmpty(sAndroidId)) {
            return sAndroidId;
        }

        try {
            // The stored copy is AES-encrypted with RAW_KEY and Base64-encoded without line wraps.
            // This needs the IflySetting instance created in initEnvironment.
            IflySetting setting = IflySetting.getInstance(SETTING_ENVIRONMENT);
            String androidId = setting.getString(SETTING_ANDROID_ID, null);
            if (StringUtils.isEmpty(androidId)) {
                ContentResolver cr = sContext.getContentResolver();
                sAndroidId = Settings.System.getString(cr, Settings.Secure.ANDROID_ID);
                // ISO-8859-1 maps each char to exactly one byte, so the decrypt branch rebuilds
                // the same string. A null ID from Settings throws here, is logged, and null is
                // returned.
                byte[] byteAndroidId = AesCrypto.encrypt(sAndroidId.getBytes(StandardCharsets.ISO_8859_1), RAW_KEY);
                androidId = Base64.encodeToString(byteAndroidId, Base64.NO_WRAP);
                // Saving the encrypted copy lets later calls decrypt it instead of querying
                // Settings again; the callback fires only on this fresh read.
                setting.setSetting(SETTING_ANDROID_ID, androidId);
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_ANDROID_ID, sAndroidId);
                }
            } else {
                // A value that fails to decode or decrypt throws, is caught and logged, and leaves
                // sAndroidId unchanged.
                byte[] arr = AesCrypto.decrypt(Base64.decode(androidId, Base64.NO_WRAP), RAW_KEY);
                sAndroidId = new String(arr, StandardCharsets.ISO_8859_1);
            }
        } catch (Exception e) {
            Logging.e(TAG, "", e);
        }

        return sAndroidId;
    }

    /**
     * Caches the default Display on first use and fills the width and height caches at the same
     * moment. The callback value is width followed directly by height, e.g. 1080 and 2340 give
     * "10802340". Null without a WindowManager.
     */
    public static Display getDisplayObj() {
        if (sDisplayObj != null) {
            return sDisplayObj;
        } else if (mWindowManager != null) {
            sDisplayObj = mWindowManager.getDefaultDisplay();
            sScreenWidth = sDisplayObj.getWidth();
            sScreenHeight = sDisplayObj.getHeight();
            if (sInvokeCallback != null) {
                sInvokeCallback.onEvent(DEVICE_DISPLAY, sScreenWidth + "" + sScreenHeight);
            }
            return sDisplayObj;
        }
        return null;
    }


    /**
     * if there is network connected
     */

    public static boolean isNetworkConnected() {
        // getNetworkInfo returns the active network whatever type is passed, so this is true when
        // any active network is connected.
        NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        // Also counts a connection still being set up, which isNetworkConnected does not.
        NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * is wifi or not
     */

    public static boolean isWifi() {
        // True only when the active network's type is TYPE_WIFI; the argument passed affects only
        // the callback key.
        NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return info != null && (info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 获取网络信息头
     */
    public static NetworkInfo getNetworkInfo(int type) {
        // Needs sContext from initEnvironment. The type only picks the callback key: 0 reports
        // DEVICE_NETWORK_STATE and anything else DEVICE_NETWORK_TYPE, always with an empty value.
        ConnectivityManager ConnMgr = (ConnectivityManager) sContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (ConnMgr != null) {
            NetworkInfo netInfo = ConnMgr.getActiveNetworkInfo();
            if (sInvokeCallback != null) {
                String pro = type == 0 ? DEVICE_NETWORK_STATE : DEVICE_NETWORK_TYPE;
                sInvokeCallback.onEvent(pro, "");
            }
            return netInfo;
        }
        return null;
    }


    public static String getNetSubName() {
        return NetSubNameProvider.getNetSubName();
    }

    public static String getIPAddress() {
        // Blocked only when the constraint is on and there is no agreement; otherwise it is
        // resolved fresh on each call and never cached.
        if (sPrivacyConstraint && !sAgreedPrivacy) {
            return "";
        }

        NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Logging.i(TAG, "getIPAddress info=" + info);
        if (null != info && info.isConnected()) {
            // Mobile and type 9 connections scan every interface and return the first non-loopback
            // IPv4 address in enumeration order.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() == 9) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                            .hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()
                                    && inetAddress instanceof Inet4Address) {
                                String ret = inetAddress.getHostAddress();
                                if (sInvokeCallback != null) {
                                    sInvokeCallback.onEvent(DEVICE_IP, ret);
                                }
                                return ret;
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {// WIFI
                Logging.i(TAG, "getIPAddress TYPE IS TYPE_WIFI");
                WifiManager wifiManager = (WifiManager) sContext
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                String ipString = intIP2StringIP(ipAddress);
                if (sInvokeCallback != null) {
                    sInvokeCallback.onEvent(DEVICE_IP, ipString);
                }
                return ipString;
            } else {
                Logging.i(TAG, "getIPAddress isConnected  TYPE IS UNKNOWN");
            }
        } else {
            Logging.i(TAG, "getIPAddress TYPE IS UNKNOWN");
            return null;
        }
        // Reached when a mobile scan finds no IPv4 address, the scan throws, or the connected type
        // matches no branch.
        return null;
    }


    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) +
                "." +
                ((ip >> 8) & 0xFF) +
                "." +
                ((ip >> 16) & 0xFF) +
                "." +
                (ip >> 24 & 0xFF);
    }


    /**
     * Stored as given; nothing here derives or checks it.
     */
    public static void setOaid(String oaid) {
        sOaid = oaid;
    }

    public static String getOaid() {
        return sOaid;
    }

    public static ApnType getApnType() {
        ApnType apnType = ApnType.UNKNOWN;
        NetworkTypeProbe ntp = new NetworkTypeProbe(sContext);
        // A connection type of 1 is treated as Wi-Fi; every other value is passed to
        // MobileApnResolver. Nothing is cached, and each call reports the enum name.
        int wifiState = ntp.getConnectionType();
        if (wifiState == 1) {
            apnType = ApnType.WIFI;
        } else {
            MobileApnResolver mobileApn = new MobileApnResolver(sContext, mSimInfoManager);
            apnType = mobileApn.resolveApnType();
        }

        if (sInvokeCallback != null) {
            sInvokeCallback.onEvent(DEVICE_APN_TYPE, apnType.name());
        }

        return apnType;
    }

    public static int getNetworkType() {
        // Passes straight through to NetworkTypeUtils with the stored context; nothing is cached
        // or reported.
        return NetworkTypeUtils.getNetworkType(sContext);
    }

    /**
     * 手机序列号
     */
    public static String getSerialNumber() {
        // Without agreement, privacy mode forces the "unknown" sentinel and reads nothing.
        if (sPrivacyConstraint) {
            if (!sAgreedPrivacy) {
                sSerial = "unknown";
                return sSerial;
            }
            if (!StringUtils.isEmpty(sSerial) && !"unknown".equals(sSerial)) {
                //隐私协议模式仅读取唯一一次序列号
                return sSerial;
            } else {
                //隐私协议模式仅允许最多读取一次序列号，无论是成功还是失败
                if (sGetSnNumber > 0) {
                    return sSerial;
                }
            }
        }
        // The count of tries rises only on API 28+ with the permission granted. Before API 28,
        // Build.SERIAL is read, and the one-try limit does not apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (IflyEnvironment.hasGrantedPermission(Manifest.permission.READ_PHONE_STATE)) {
                // android9.0需要动态权限
                sGetSnNumber++;
                try {
                    sSerial = Build.getSerial();
                } catch (SecurityException e) {
                    // Android 10+ refuses the serial to apps that are not privileged; the
                    // property lookup below is tried instead.
                }
            }
        } else {
            sSerial = Build.SERIAL;
        }

        // Falls back to the system property ro.serialno through reflection, because
        // SystemProperties is not public API. Any reflection failure is logged and the current
        // value is kept.
        if (StringUtils.isEmpty(sSerial) || sSerial.equals("unknown")) {
            try {
                // 类名
                String serialId = "android.os.SystemProperties";
                Class<?> c = Class.forName(serialId);
                Method get = c.getMethod("get", String.class);
                // 传入拟获取的属性项
                String serial = (String) get.invoke(c, "ro.serialno");
                sSerial = serial;
            } catch (Exception e) {
                e.printStackTrace();
                Logging.e(TAG, e.toString() + "");
            }
        }

        // Turns an empty or null result into the sentinel, so callers never get an empty string.
        if (StringUtils.isEmpty(sSerial)) {
            sSerial = "unknown";
        }

        if (sInvokeCallback != null) {
            sInvokeCallback.onEvent(DEVICE_SERIAL, sSerial);
        }
        return sSerial;
    }

    //========================== 隐私管控 低频率数据采集  ==================================//

    /**
     * 隐私管控白名单 权限控制
     *
     * @param permission the permission to check.
     */
    public static boolean isAccessReadUserPrivacy(String permission) {
        // Agreement is checked first, so without it the permission is not even queried.
        if (!sAgreedPrivacy) {
            return false;
        }
        return hasGrantedPermission(permission);
    }

    /**
     * Defaults to granted. Before runtime permissions, and when the context or permission name is
     * missing, true is returned without any check.
     */
    public static boolean hasGrantedPermission(String permission) {
        boolean has = true;
        if (ApiVersionUtils.hasM()) {
            // 无上下文或权限名为空时视为已授权
            if (sContext != null && !TextUtils.isEmpty(permission)) {
                has = sContext.checkSelfPermission(permission) == PackageManager
                        .PERMISSION_GRANTED;
            }
        }
        return has;
    }

    public static void setPrivacyConstraint(boolean enabled) {
        IflyEnvironment.sPrivacyConstraint = enabled;
    }

    /**
     * Defaults to true, so until setPrivacyConstraint(false) the getters cache their first value,
     * and the MAC, IMEI and IMSI calls return "".
     */
    public static boolean sPrivacyConstraint = true;
    /**
     * Defaults to false; getAndroidId, getIPAddress and getSerialNumber block reads while this is
     * false and the constraint is on.
     */
    public static boolean sAgreedPrivacy;

    public static void setAgreedPrivacy(boolean hasAgreed) {
        sAgreedPrivacy = hasAgreed;
    }

    public static boolean isAgreedPrivacy() {
        return sAgreedPrivacy;
    }

}
