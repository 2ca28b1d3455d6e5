package com.example.framwork.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.framwork.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers: text checks and formatting, toasts, keyboard, sizes, version and upgrade.
 */
public class ToolBean {

    /**
     * Shown when a reply carries nothing to show.
     */
    public static String tag = "暂无数据";
    /**
     * Added to a district id picked in PickerUtil; the ids are used as they are.
     */
    public static int i = 0;

    private static ToolBean instance;

    public static synchronized ToolBean getInstance() {
        if (instance == null) {
            instance = new ToolBean();
        }
        return instance;
    }

    /**
     * null, "" and "null" become "".
     */
    public static String sentencedEmpty(String str) {
        return TextUtils.isEmpty(str) || str.equals("null") ? "" : str;
    }

    /**
     * null, "" and "null" become "0", for numbers.
     */
    public static String sentencedEmpty1(String str) {
        return TextUtils.isEmpty(str) || str.equals("null") ? "0" : str;
    }

    /**
     * At most two decimals, without trailing zeros: 100.0 -> "100", 12.345 -> "12.35".
     */
    public static String doubleToString(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A password of 6 to 12 letters and digits, with at least one of each.
     */
    public static boolean isLetterOrDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[A-Za-z])[A-Za-z0-9]{6,12}$");
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (digit or X) that
     * matches the ISO 7064 MOD 11-2 sum.
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (id.charAt(k) - '0') * weights[k];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static void t(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * HTML for Html.fromHtml: colored in the colour #hex, then rest.
     */
    public static String upColor(String hex, String colored, String rest) {
        return "<font color='#" + hex + "'>" + colored + "</font>" + rest;
    }

    public static String getAndroId() {
        return Settings.Secure.getString(BaseApplication.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The view's measured height (isHeight) or width.
     */
    public static int getViewHeight(View view, boolean isHeight) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 13812345678 -> 138****5678.
     */
    public static String setHideTelNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Offers the upgrade when versionNo is newer than the installed version; "立即更新" opens the
     * apk's address for download. A forced upgrade (isForce) cannot be put off.
     */
    public static void onShowappUpgrade(final Activity activity, final String apkUrl, String notes, String versionNo, boolean isForce) {
        if (compareVersion(versionNo, getVersionName(activity)) <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionNo)
                .setMessage(sentencedEmpty(notes))
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * Compares dotted versions number by number ("1.10" > "1.9").
     */
    private static int compareVersion(String a, String b) {
        String[] pa = sentencedEmpty(a).split("\\.");
        String[] pb = sentencedEmpty(b).split("\\.");
        for (int k = 0; k < Math.max(pa.length, pb.length); k++) {
            int na = k < pa.length ? toInt(pa[k]) : 0;
            int nb = k < pb.length ? toInt(pb[k]) : 0;
            if (na != nb) {
                return na < nb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Whether a process of this app is running.
     */
    public static boolean isAppAlive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * @param pattern "" for yyyy-MM-dd HH:mm:ss
     */
    public static String convert2String(long millis, String pattern) {
        return StringUtils.millisToStringDate(millis, TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern);
    }

    public int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusHeight(context);
    }

    public int getStatusBarHeightS(Context context) {
        return ScreenUtils.getStatusHeight(context);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Drops a decimal part of zeros and trailing zeros: "5.0" -> "5", "5.50" -> "5.5".
     */
    public String getGoZero(String s) {
        if (s == null || !s.contains(".")) {
            return s;
        }
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
