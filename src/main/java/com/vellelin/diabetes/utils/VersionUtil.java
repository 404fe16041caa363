/*
 * Static helpers about the running app and device: compareVersion orders two three-part version
 * strings numerically, getVersion and checkAppInstalled query the PackageManager, isEmulator tests
 * the hardware serial, and getInfo joins several device identifiers into one text block. The
 * methods share no state and need no call order; each gets its Context or Activity as an argument.
 * Several lookups catch their failure and fall back to a default such as "", false, null or "N/A",
 * while compareVersion throws on malformed input.
 */
package com.vellelin.diabetes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class VersionUtil {
    public static String MONITOR_DOWN_URL = "http://app.example/userauthen-html/register.html?flag=1";

    /**
     * 比较两个三段式版本号（如 1.2.3）
     *
     * @param currentVersion 当前版本
     * @param otherVersion   用于比较的版本
     * @return 当前版本高于比较版本时返回 true
     */
    public static boolean compareVersion(String currentVersion, String otherVersion) {
        // Each version needs at least three dot-separated integer parts: fewer parts throw
        // ArrayIndexOutOfBoundsException, non-numeric parts throw NumberFormatException, and parts
        // after the third are ignored.
        String[] currentParts = currentVersion.split("\\.");
        String[] otherParts = otherVersion.split("\\.");
        int currentFirst = Integer.parseInt(currentParts[0]);
        int currentSecond = Integer.parseInt(currentParts[1]);
        int currentThird = Integer.parseInt(currentParts[2]);
        int otherFirst = Integer.parseInt(otherParts[0]);
        int otherSecond = Integer.parseInt(otherParts[1]);
        int otherThird = Integer.parseInt(otherParts[2]);
        // Parts are compared as integers, not as text, from first to third, and the first unequal
        // pair decides the result. Example: "1.10.0" against "1.9.5" ties on 1, then 10 > 9 gives
        // true.
        if (currentFirst > otherFirst) {   // 根据第一个版本号进行判断
            return true;
        }
        if (otherFirst > currentFirst) {   // 根据第一个版本号进行判断
            return false;
        }
        if (otherSecond < currentSecond) {   // 根据第二个版本号进行判断
            return true;
        }
        if (otherSecond > currentSecond) {   // 根据第二个版本号进行判断
            return false;
        }
        if (otherThird < currentThird) {   // 根据第三个版本号进行判断
            return true;
        }

        // Reached when all three parts are equal or the current third part is lower, so equal
        // versions such as "2.0.1" and "2.0.1" give false.
        return false;
    }

    public static String getVersion(Activity activity) {
        try {
            //获取packagemanager的实例
            PackageManager packageManager = activity.getPackageManager();
            //getPackageName()是当前应用的包名，0代表不附加额外标志
            PackageInfo packInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, for example the package lookup throwing, is printed, and the caller gets an
        // empty string instead of a version name.
        return "";
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        // A null or empty name is rejected before any lookup, and null is tested first, so the
        // later calls never run on null.
        if (packageName == null || "".equals(packageName) || packageName.isEmpty()) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A NameNotFoundException leaves packageInfo null, so a package unknown to this device
        // gives false rather than an exception.
        return packageInfo != null;
    }

    /**
     * android模拟器判断方法
     *
     * @return true 模拟器，false 真机
     */
    public static boolean isEmulator() {
        String serial = "";
        // From API 26 the serial comes from Build.getSerial(); older levels read the Build.SERIAL
        // field. Where the app may not read the serial, it stays empty, which counts as a device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                serial = Build.getSerial();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            serial = Build.SERIAL;
        }

        LogUtil.e(serial);

        // The serial counts as an emulator only when it equals "unknown" or "android", ignoring
        // case; an empty serial left by a denied read gives false.
        return serial.equalsIgnoreCase("unknown") || serial.equalsIgnoreCase("android");
    }


    public static String getInfo(Context context) {
        // Each identifier adds one line of the form label：value and a newline; a value the
        // platform returns as null is appended as the text "null".
        String text = "";
        String SerialCode = android.os.Build.SERIAL;
        text += "Serial码：" + SerialCode + "\n";

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        text += "Android_id：" + androidId + "\n";

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        text += "MAC Address：" + macAddress + "\n";

        TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        // Where the app may not read the device id or phone number, each shows as null.
        String DeviceId = null;
        try {
            DeviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        text += "DeviceId：" + DeviceId + "\n";

        String phoneNumber = null;
        try {
            phoneNumber = tm.getLine1Number();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        text += "phoneNumber：" + phoneNumber + "\n";

        // Stays "N/A" when the subscriber id matches none of the prefixes or the lookup fails. Any
        // exception is caught, including a null id reaching startsWith.
        String operatorName = "N/A";
        try {
            String iNum = tm.getSubscriberId();
            System.out.println(iNum);
            // The first matching prefix wins, and the first two prefixes share one label.
            if (iNum.startsWith("46000") || iNum.startsWith("46002")) {
                operatorName = "中国移动";
            } else if (iNum.startsWith("46001")) {
                operatorName = "中国联通";
            } else if (iNum.startsWith("46003")) {
                operatorName = "中国电信";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        text += "运营商：" + operatorName + "\n";

        return text;
    }
}
