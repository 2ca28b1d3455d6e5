/*
 * Keeps the app's per-user and per-trip values in one private SharedPreferences file, reached
 * through a lazily created singleton. init must run once with a Context before any other call.
 * Until then every setter silently does nothing, and every getter returns its built-in default.
 * Each setter writes through one shared editor and commits synchronously, so the value is on disk
 * when the call returns. Objects are stored as JSON text and coordinates as floats or strings,
 * while the token and city values also go into the separate SpUtil store.
 */
package com.dorsarel.xadrive.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.ui.login.bean.UserDataBean;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.SpUtil;

import java.util.Objects;

public class AccountManger {

    /**
     * Opened by init and null until then; every getter checks it and falls back to its default
     * when it is null.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Created once in init and reused by every setter. Each setter commits right after its puts,
     * so no change stays pending between calls.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AccountManger instance;

    /**
     * Checks for null both outside and inside the class lock. Callers after the first skip the
     * lock, and two threads racing on first use still build one instance.
     */
    public static AccountManger getInstance() {
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The file name comes from Key.USERDATAXADJ, while the other constants in Key name entries
        // inside a file. MODE_PRIVATE keeps the file to this app.
        mSharedPreferences = context.getSharedPreferences(Key.USERDATAXADJ, Context.MODE_PRIVATE);
        if (mSharedPreferences != null) {
            mEditor = mSharedPreferences.edit();
            mEditor.apply();
        }
    }

    /**
     * 保存用户信息
     */
    public void setUserInfo(UserDataBean data) {
        if (mEditor != null) {
            // A null bean is stored as an empty string rather than removing the entry, which is
            // how clearUserInfo resets it.
            mEditor.putString(Key.USERINFO, data == null ? "" : JSONUtils.toJsonStr(data));
            // commit writes on the calling thread and returns a success flag, which neither this
            // nor any other setter checks.
            mEditor.commit();
        }
    }

    /**
     * 取出用户信息
     */
    public UserDataBean getUserInfo() {
        if (mSharedPreferences != null) {
            // Parses whatever JSON text was saved under USERINFO. Before any save, the lookup
            // falls back to an empty string and the result depends on JSONUtils.parseObject.
            return JSONUtils.parseObject(mSharedPreferences.getString(Key.USERINFO, ""), UserDataBean.class);
        }
        // Only reached when init has not run; callers then get an empty bean, not null.
        return new UserDataBean();
    }

    /**
     * 保存定位信息
     */
    public void setAddressData(AcquisitionCityBean data) {
        if (mEditor != null) {
            mEditor.putString(Key.ADDRESSDATA, data == null ? "" : JSONUtils.toJsonStr(data));
            mEditor.commit();
        }
    }

    /**
     * 取出定位信息
     */
    public AcquisitionCityBean getAddressData() {
        if (mSharedPreferences != null) {
            return JSONUtils.parseObject(mSharedPreferences.getString(Key.ADDRESSDATA, ""), AcquisitionCityBean.class);
        }
        // Unlike getUserInfo, this returns null when init has not run, so callers must check for
        // null.
        return null;
    }

    /**
     * 清空用户数据
     */
    public void clearUserInfo() {
        // Resets the login bean, the profile bean, the token and the login flag. The ID, the trip
        // values and the location entries are left as they are.
        setUserInfo(null);
        setUserInfoData(null);
        setToken("");
        setLogin(false);
        setUserInfoData(null);
    }

    /**
     * 保存token
     */
    public void setToken(String token) {
        if (mEditor != null) {
            // On Android, putting a null string removes the entry, so getToken then returns an
            // empty string; clearUserInfo stores an empty string directly.
            mEditor.putString(Key.TOKEN, token);
            // Copies the token into the SpUtil store so code reading it there sees the same value.
            // This copy is also skipped when init has not run.
            SpUtil.setParam(Key.TOKEN, token);
            mEditor.commit();
        }
    }

    /**
     * 取出token
     */
    public String getToken() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString(Key.TOKEN, "");
        }
        return "";
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Stored data is cleared before the activities are finished, so the login flag already
        // reads false while they close.
        clearUserInfo();
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 保存用户是否登录标识
     *
     * @param isLogin
     */
    public void setLogin(boolean isLogin) {
        if (mEditor != null) {
            mEditor.putBoolean(Key.LOGIN, isLogin);
            mEditor.commit();
        }
    }

    /**
     * 取出用户是否登录标识
     */
    public boolean isLogin() {
        if (mSharedPreferences != null) {
            // Defaults to false, so a fresh install or an uninitialized manager counts as logged
            // out.
            return mSharedPreferences.getBoolean(Key.LOGIN, false);
        }
        return false;
    }

    /**
     * 保存ID
     *
     * @param id
     */
    public void setId(String id) {
        if (mEditor != null) {
            mEditor.putString(Key.ID, id);
            mEditor.commit();
        }
    }

    /**
     * 取出ID
     */
    public String getId() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString(Key.ID, "");
        }
        return "";
    }

    /**
     * 保存gonggao
     *
     * @param gonggao
     */
    public void setgonggao(String gonggao) {
        if (mEditor != null) {
            // Stored under a literal key instead of a Key constant, so the getter must spell the
            // same text.
            mEditor.putString("gonggao", gonggao);
            mEditor.commit();
        }
    }

    /**
     * 取出gonggao
     */
    public String getgonggao() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("gonggao", "");
        }
        return "";
    }

    /**
     * 保存xuetang
     *
     * @param xuetang
     */
    public void setxuetang(String xuetang) {
        if (mEditor != null) {
            mEditor.putString("xuetang", xuetang);
            mEditor.commit();
        }
    }

    /**
     * 取出xuetang
     */
    public String getxuetang() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("xuetang", "");
        }
        return "";
    }

    /**
     * 保存用户信息
     */
    public void setUserInfoData(UserInformationBean data) {
        if (mEditor != null) {
            mEditor.putString(Key.USERINFOData, data == null ? "" : JSONUtils.toJsonStr(data));
            mEditor.commit();
        }
    }

    /**
     * 取出用户信息
     */
    public UserInformationBean getUserInfoData() {
        if (mSharedPreferences != null) {
            return JSONUtils.parseObject(mSharedPreferences.getString(Key.USERINFOData, ""), UserInformationBean.class);
        }
        return new UserInformationBean();
    }

    /**
     * 保存城市信息
     */
    public void setCity(AMapLocation data) {
        // Writes only to the SpUtil store, not to this file, so it works even before init and is
        // not reset by clearUserInfo.
        if (data != null) {
            SpUtil.setParam(Key.CITYNAME, data.getCity());
            // Coordinates are saved as text; a latitude of 34.5 is written as the string 34.5.
            SpUtil.setParam("latitude", "" + data.getLatitude());
            SpUtil.setParam("longitude", "" + data.getLongitude());
        } else {
            // A null location blanks all three values instead of leaving the previous city in
            // place.
            SpUtil.setParam(Key.CITYNAME, "");
            SpUtil.setParam("latitude", "");
            SpUtil.setParam("longitude", "");
        }
    }


    /**
     * 保存加速度
     */
    public void setacceleration(double acceleration) {
        if (mEditor != null) {
            // Narrowed to float because SharedPreferences has no double type, which keeps about
            // seven significant digits; 0.123456789 comes back as about 0.12345679.
            mEditor.putFloat("acceleration", (float) acceleration);
            mEditor.commit();
        }
    }

    /**
     * 取出加速度
     */
    public float getacceleration() {
        if (mSharedPreferences != null) {
            // This getter and getacceleration1 both default to 0 when nothing was stored.
            return mSharedPreferences.getFloat("acceleration", 0);
        }
        return 0;
    }

    /**
     * 保存减速度
     */
    public void setacceleration1(double acceleration) {
        if (mEditor != null) {
            mEditor.putFloat("acceleration1", (float) acceleration);
            mEditor.commit();
        }
    }

    /**
     * 取出减速度
     */
    public float getacceleration1() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getFloat("acceleration1", 0);
        }
        return 0;
    }

    /**
     * 保存通知
     */
    public void setTongzhi(int tongzhi) {
        if (mEditor != null) {
            mEditor.putInt("tongzhi", tongzhi);
            mEditor.commit();
        }
    }

    /**
     * 取出通知
     */
    public int getTongzhi() {
        if (mSharedPreferences != null) {
            // Defaults to 2 rather than 0. getHoutai and getDingweima share that default, and
            // getYuyin uses 1.
            return mSharedPreferences.getInt("tongzhi", 2);
        }
        return 2;
    }

    /**
     * 保存语音
     */
    public void setYuyin(int yuyin) {
        if (mEditor != null) {
            mEditor.putInt("yuyin", yuyin);
            mEditor.commit();
        }
    }

    /**
     * 取出语音
     */
    public int getYuyin() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("yuyin", 1);
        }
        return 1;
    }

    /**
     * 保存inlong0.00
     */
    public void setinlong(String inlong) {
        if (mEditor != null) {
            // Stored under inlong1, not inlong. The getter reads the same key, so the two must
            // change together, and setoutlong uses outlong1 the same way.
            mEditor.putString("inlong1", inlong);
            mEditor.commit();
        }
    }

    /**
     * 取出inlong
     */
    public String getinlong() {
        if (mSharedPreferences != null) {
            // The default is the text 0.00, not a number, so callers receive a formatted string
            // even before anything is saved.
            return mSharedPreferences.getString("inlong1", "0.00");
        }
        return "0.00";
    }


    /**
     * 保存outlong0.00
     */
    public void setoutlong(String outlong) {
        if (mEditor != null) {
            mEditor.putString("outlong1", outlong);
            mEditor.commit();
        }
    }

    /**
     * 取出outlong
     */
    public String getoutlong() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("outlong1", "0.00");
        }
        return "0.00";
    }

    /**
     * 保存总0
     */
    public void setzong(double zong) {
        if (mEditor != null) {
            // Kept under zong1 as a float, so a large total loses fractional digits; 123456.789 is
            // read back as 123456.79.
            mEditor.putFloat("zong1", (float) zong);
            mEditor.commit();
        }
    }

    /**
     * 取出总
     */
    public float getzong() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getFloat("zong1", 0);
        }
        return 0;
    }

    /**
     * 保存时间
     */
    public void setlongtime(int time) {
        if (mEditor != null) {
            // Stored as an int under the key time, so values beyond the int range cannot be kept
            // here.
            mEditor.putInt("time", time);
            mEditor.commit();
        }
    }

    /**
     * 取出时长
     */
    public int getlongtime() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("time", 0);
        }
        return 0;
    }

    /**
     * 是否有新版本app
     */
    public void setNewapp(int newapp) {
        if (mEditor != null) {
            mEditor.putInt("newapp", newapp);
            mEditor.commit();
        }
    }

    /**
     * 取出是否有新版本app
     */
    public int getNewapp() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("newapp", 0);
        }
        return 0;
    }

    /**
     * 是否有新版本mod
     */
    public void setNewmod(int newmod) {
        if (mEditor != null) {
            mEditor.putInt("newmod", newmod);
            mEditor.commit();
        }
    }

    /**
     * 取出是否有新版本mod
     */
    public int getNewmod() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("newmod", 0);
        }
        return 0;
    }

    /**
     * 网络状态
     */
    public void setnettype(int nettype) {
        if (mEditor != null) {
            mEditor.putInt("nettype", nettype);
            mEditor.commit();
        }
    }

    /**
     * 取出网络状态
     */
    public int getnettype() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("nettype", 0);
        }
        return 0;
    }


    /**
     * 违栏
     */
    public void setWeilan(int weilan) {
        if (mEditor != null) {
            mEditor.putInt("weilan", weilan);
            mEditor.commit();
        }
    }

    /**
     * 违栏
     */
    public int getweilan() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("weilan", 0);
        }
        return 0;
    }


    /**
     * 后台运行
     */
    public void setHoutai(int houtai) {
        if (mEditor != null) {
            mEditor.putInt("Houtai", houtai);
            mEditor.commit();
        }
    }

    /**
     * 后台运行
     */
    public int getHoutai() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("Houtai", 2);
        }
        return 2;
    }

    /**
     * 保存用车状态
     */
    public void setDstatus2(int dstatus) {
        if (mEditor != null) {
            // The setter and getter both use the key dstatus, with no suffix.
            mEditor.putInt("dstatus", dstatus);
            mEditor.commit();
        }
    }

    /**
     * 取出用车状态
     */
    public int getDstatus2() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("dstatus", 0);
        }
        return 0;
    }

    /**
     * 保存定位
     */
    public void setDingweima(int dingwei) {
        if (mEditor != null) {
            mEditor.putInt("dingwei", dingwei);
            mEditor.commit();
        }
    }

    /**
     * 取出定位
     */
    public int getDingweima() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("dingwei", 2);
        }
        return 2;
    }

    /**
     * 保存定位lat
     */
    public void setWeizhilat(double lat) {
        if (mEditor != null) {
            mEditor.putFloat("lat", (float) lat);
            mEditor.commit();
        }
    }

    /**
     * 取出定位Lat
     */
    public double getWeizhilat() {
        if (mSharedPreferences != null) {
            // The default 116.23f comes back widened to double as about 116.2300034. The
            // uninitialized branch below returns exactly 116.23, and the same holds for 39.54 in
            // getWeizhilon and for the amap pair.
            return mSharedPreferences.getFloat("lat", 116.23f);
        }
        return 116.23;
    }

    /**
     * 保存定位lon
     */
    public void setWeizhilon(double lon) {
        if (mEditor != null) {
            mEditor.putFloat("lon", (float) lon);
            mEditor.commit();
        }
    }

    /**
     * 取出定位lon
     */
    public double getWeizhilon() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getFloat("lon", 39.54f);
        }
        return 39.54;
    }

    /**
     * 保存定位address
     */
    public void setWeizhiaddress(String address) {
        if (mEditor != null) {
            // Concatenating with an empty string turns a null address into the text null instead
            // of removing the entry. setProvince2, setCity2 and setArea2 do the same.
            mEditor.putString("weizhiaddress", "" + address);
            mEditor.commit();
        }
    }

    /**
     * 取出定位address
     */
    public String getWeizhiaddress() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("weizhiaddress", "");
        }
        return "";
    }


    /**
     * 保存定位地址
     */
    public void setProvince2(String address) {
        if (mEditor != null) {
            mEditor.putString("province", "" + address);
            mEditor.commit();
        }
    }

    /**
     * 取出定位地址
     */
    public String getProvince2() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("province", "");
        }
        return "";
    }

    /**
     * 保存定位地址
     */
    public void setCity2(String city) {
        if (mEditor != null) {
            mEditor.putString("city", "" + city);
            mEditor.commit();
        }
    }

    /**
     * 取出定位地址
     */
    public String getCity2() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("city", "");
        }
        return "";
    }

    /**
     * 保存定位地址
     */
    public void setArea2(String address) {
        if (mEditor != null) {
            mEditor.putString("area", "" + address);
            mEditor.commit();
        }
    }

    /**
     * 取出定位地址
     */
    public String getArea2() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString("area", "");
        }
        return "";
    }

    /**
     * 保存订单状态枚举key值
     */
    public void orderStatus(int orderStatus) {
        if (mEditor != null) {
            // Saved under orderstatus and committed like the other setters, though the method name
            // has no set prefix.
            mEditor.putInt("orderstatus", orderStatus);
            mEditor.commit();
        }
    }

    /**
     * 取出订单状态枚举key值
     */
    public int getOrderStatus() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("orderstatus", 0);
        }
        return 0;
    }

    /**
     * 保存等待时间
     */
    public void setdengdaiTime(long dengdaiTime) {
        if (mEditor != null) {
            // Kept as a long, so values beyond the int range fit without narrowing;
            // setdengdaiTime2 and setWaitTime do the same under their own keys.
            mEditor.putLong("dengdaiTime", dengdaiTime);
            mEditor.commit();
        }
    }

    /**
     * 取出等待时间
     */
    public long getdengdaiTime() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getLong("dengdaiTime", 0L);
        }
        return 0;
    }

    /**
     * 保存等待时间2
     */
    public void setdengdaiTime2(long dengdaiTime) {
        if (mEditor != null) {
            mEditor.putLong("dengdaiTime2", dengdaiTime);
            mEditor.commit();
        }
    }

    /**
     * 取出等待时间2
     */
    public long getdengdaiTime2() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getLong("dengdaiTime2", 0);
        }
        return 0;
    }

    /**
     * 保存等待时间
     */
    public void setWaitTime(long waitTime) {
        if (mEditor != null) {
            // Uses the long entry saveWaitTime, while saveWaitTime1 writes a separate int entry
            // saveWaitTime12, so the two never overwrite each other.
            mEditor.putLong("saveWaitTime", waitTime);
            mEditor.commit();
        }
    }

    /**
     * 取出等待时间
     */
    public long getWaitTime() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getLong("saveWaitTime", 0);
        }
        return 0;
    }

    /**
     * 保存等待时间
     */
    public void saveWaitTime1(int waitTime) {
        if (mEditor != null) {
            mEditor.putInt("saveWaitTime12", waitTime);
            mEditor.commit();
        }
    }

    /**
     * 取出等待时间
     */
    public int getWaitTime1() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt("saveWaitTime12", 0);
        }
        return 0;
    }

    /**
     * 保存起点坐标
     */
    public void saveStartingPoint(String lat, String lon) {
        if (mEditor != null) {
            // Both coordinates are put before a single commit, so they are written together.
            mEditor.putString("startLat", lat);
            mEditor.putString("startLng", lon);
            mEditor.commit();
        }
    }

    /**
     * 取出起点坐标
     */
    public double[] getStartingPoint() {
        if (mSharedPreferences != null) {
            // Parses each saved string as a double, with 0 when an entry is missing; a saved 12.5
            // and 3.25 give {12.5, 3.25}. Text that is not a number makes parseDouble throw
            // NumberFormatException.
            return new double[]{Double.parseDouble(Objects.requireNonNull(mSharedPreferences.getString("startLat", "0"))), Double.parseDouble(Objects.requireNonNull(mSharedPreferences.getString("startLng", "0")))};
        }
        // Before init this returns a zero-length array rather than two zeros, so callers that
        // index [0] must check the length.
        return new double[]{};
    }

    /**
     * 保存终点坐标
     */
    public void saveEndPoint(String lat, String lon) {
        if (mEditor != null) {
            mEditor.putString("endLat", lat);
            mEditor.putString("endLng", lon);
            mEditor.commit();
        }
    }

    /**
     * 取出终点坐标
     */
    public double[] getEndPoint() {
        if (mSharedPreferences != null) {
            // Uses the same parsing, defaults and failure cases as getStartingPoint, reading the
            // endLat and endLng entries.
            return new double[]{Double.parseDouble(Objects.requireNonNull(mSharedPreferences.getString("endLat", "0"))), Double.parseDouble(Objects.requireNonNull(mSharedPreferences.getString("endLng", "0")))};
        }
        return new double[]{};
    }

    /**
     * 保存定位lat
     */
    public void setamaplat(double lat) {
        if (mEditor != null) {
            // Kept apart from the lat entry used by setWeizhilat, although both read back with the
            // same defaults.
            mEditor.putFloat("amaplat", (float) lat);
            mEditor.commit();
        }
    }

    /**
     * 取出定位Lat
     */
    public double getamaplat() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getFloat("amaplat", 116.23f);
        }
        return 116.23;
    }

    /**
     * 保存定位lon
     */
    public void setamaplon(double lon) {
        if (mEditor != null) {
            mEditor.putFloat("amaplon", (float) lon);
            mEditor.commit();
        }
    }

    /**
     * 取出定位lon
     */
    public double getamaplon() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getFloat("amaplon", 39.54f);
        }
        return 39.54;
    }

    /**
     * 保存定位
     * data
     */
    public void setLocationData(String data) {
        if (mEditor != null) {
            // Stores the text as given, with no JSON conversion; a null value removes the entry.
            mEditor.putString(Key.LOCATIONDATA, data);
            mEditor.commit();
        }
    }

    /**
     * Constants in an interface are implicitly public, static and final. Some of these keys, like
     * CITYNAME, are written through SpUtil rather than this file.
     */
    public interface Key {
        /**
         * 登录时返回的用户信息
         */
        String USERINFO = "user_info";
        /**
         * Holds the UserInformationBean written by setUserInfoData, separate from USERINFO, which
         * holds the UserDataBean.
         */
        String USERINFOData = "user_info_data";
        /**
         * 保存定位信息
         */
        String ADDRESSDATA = "AddressData";

        /**
         * 登录时返回的token
         */
        String TOKEN = "token";

        /**
         * Read as a boolean by isLogin; a value of another type under this key would make
         * getBoolean throw ClassCastException.
         */
        String LOGIN = "login";

        /**
         * 用户基本信息表
         */
        String USERDATAXADJ = "userdata_xadj";

        /**
         * 城市名
         */
        String CITYNAME = "CityName";

        /**
         * 城市码
         */
        String CITYID = "cityId";

        /**
         * 省码
         */
        String PROVINCEID = "provinceId";

        /**
         * 区域码
         */
        String AREAID = "AreaId";

        /**
         * 定位信息
         */
        String LOCATIONDATA = "LocationData";
        /**
         * 定位信息
         */
        String LOCATIONDATA1 = "LocationData1";

        String POSITIONING_MODE = "positioning_mode";

        /**
         * Backs setId and getId, whose default for a missing value is an empty string.
         */
        String ID = "id";

        String REFERTOKENTOKEN = "refertokentoken";

        /**
         * 定位信息
         */
        String POSITIONDATA = "PositionData";
    }
}
