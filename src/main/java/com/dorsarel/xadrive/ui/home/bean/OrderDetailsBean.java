/*
 * Holds the details of one order in a single object: order status flags, driver, start and end
 * coordinates, distances and durations, a price breakdown, payment and complaint state, driver
 * profile text, and a pricing plan nested in PlansinfoBean. Almost every member is a field with a
 * plain getter and setter, so each value is simply whatever a caller last wrote, and no rules link
 * the fields to one another. A few accessors change values on the way in or out. setNew_mod and
 * getEnd_time_mat parse text to numbers and can throw, getId turns null into text, PolylineBean
 * fills empty coordinates with "0", and PlansinfoBean.getType remaps the plan type code. Static
 * nested classes hold coordinate points, price tables, wait charges and a car and remark record.
 */
package com.dorsarel.xadrive.ui.home.bean;

import android.text.TextUtils;

import com.example.framwork.utils.ToolBean;

import java.util.List;

/**
 * Field types are mixed. Flags and counters are int and read 0 when never set, and on_time is
 * long. Coordinates, distances, money and most times are String, so any arithmetic on them needs
 * explicit parsing by the caller, which throws NumberFormatException on bad text.
 */
public class OrderDetailsBean {
    /**
     * wait_second : 0
     * is_wait : 0
     * drivers_order_position_location : [{"lon":"xx.x","lat":"x.xx"},{"lon":"xx.x","lat":"x.xx"},{"lon":"xx.x","lat":"x.xx"}]
     * ends_lon : 0.00
     * ends_lat : 0.00
     * end_time_mat : 0
     * in_longs : 601.585
     * out_longs : 0
     * in_use_time_new : 59
     * polyline : [{"lon":"x","lat":"x"}]
     * in_use_time : 4
     * new_mod : 2
     * out_use_time : 0
     * position_location : [{"lon":"xxxxxx","lat":"xxxxxx"},{"lon":"xxxxxx","lat":"xxxxxx"},{"lon":"xxxxxx","lat":"xxxxxx"}]
     * plansinfo : {"type":"2","start_time":"01:33","end_time":"22:55","priceset":{"start_price":"2.10","start_distance":"127","price":"1.80","price_distance":"100","out_price":"1.00","out_distance":"12","out_price_distance":"120"}}
     */

    private int wait_second;
    /**
     * Both wait fields are ints, so they read 0 when never set, the same as the sample value, and
     * an unset value cannot be told apart from an explicit zero.
     */
    private int is_wait;
    /**
     * This group and the driver, start and end groups keep coordinates as decimal text such as
     * "0.00". Nothing in this class validates or converts them, and an unset one is null.
     */
    private String ends_lon;
    private String ends_lat;
    private String ends_point;
    private String driver_point;
    /**
     * end_time stays raw text, while end_time_mat has a numeric getter. The two are set
     * independently, and nothing derives one from the other.
     */
    private String end_time;
    private String end_time_mat;
    /**
     * Distances are text, for example "601.585" for in_longs and "0" for out_longs, and they come
     * back exactly as stored. A caller that adds them must parse them first.
     */
    private String in_longs;
    private String out_longs;
    /**
     * These are two separate int durations, with sample values 59 and 4. Each has its own
     * accessor, so one does not stand in for the other.
     */
    private int in_use_time_new;
    private int in_use_time;
    /**
     * Held as an int although its setter takes text. The conversion happens in setNew_mod.
     */
    private int new_mod;
    private String out_use_time;
    /**
     * Null until set. Callers that chain into getPlansinfo().getPriceset(), getRail() or getWait()
     * need a null check at each level.
     */
    private PlansinfoBean plansinfo;
    /**
     * Both lists are kept by reference, because the setters store the caller's List object. Later
     * changes to that list show through the getters, and an unset list is null, not empty.
     */
    private List<PolylineBean> polyline;
    private List<DriversOrderPositionLocationBean> drivers_order_position_location;
    /**
     * Held as one String rather than as a list of point objects like polyline, so whatever
     * structure it carries must be parsed by the caller.
     */
    private String position_location;

    public int getIs_wait() {
        return is_wait;
    }

    public void setIs_wait(int is_wait) {
        this.is_wait = is_wait;
    }

    public int getWait_second() {
        return wait_second;
    }

    public void setWait_second(int wait_second) {
        this.wait_second = wait_second;
    }

    public List<DriversOrderPositionLocationBean> getDrivers_order_position_location() {
        return drivers_order_position_location;
    }

    public void setDrivers_order_position_location(List<DriversOrderPositionLocationBean> drivers_order_position_location) {
        this.drivers_order_position_location = drivers_order_position_location;
    }

    public int getIn_use_time() {
        return in_use_time;
    }

    public void setIn_use_time(int in_use_time) {
        this.in_use_time = in_use_time;
    }

    public int getNew_mod() {
        return new_mod;
    }

    /**
     * Converts text to int with Integer.parseInt. "2" stores 2, while null, "" or "2.0" throw
     * NumberFormatException before the assignment, which leaves the previous value in place.
     */
    public void setNew_mod(String new_mod) {
        this.new_mod = Integer.parseInt(new_mod);
    }

    public String getPosition_location() {
        return position_location;
    }

    public void setPosition_location(String position_location) {
        this.position_location = position_location;
    }

    /**
     * On every call, the stored text is passed through ToolBean.sentencedEmpty1 and the result is
     * parsed with Long.parseLong. That result must be plain decimal digits, or
     * NumberFormatException is thrown here rather than when the value was set.
     */
    public long getEnd_time_mat() {
        return Long.parseLong(ToolBean.sentencedEmpty1(end_time_mat));
    }

    /**
     * Stores the text unparsed. A bad value is only noticed when getEnd_time_mat runs.
     */
    public void setEnd_time_mat(String end_time_mat) {
        this.end_time_mat = end_time_mat;
    }

    /**
     * Returns the stored list object itself, not a copy, so edits through the result change this
     * bean's list. Returns null when never set.
     */
    public List<PolylineBean> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<PolylineBean> polyline) {
        this.polyline = polyline;
    }

    public String getIn_longs() {
        return in_longs;
    }

    public void setIn_longs(String in_longs) {
        this.in_longs = in_longs;
    }

    public String getOut_longs() {
        return out_longs;
    }

    public void setOut_longs(String out_longs) {
        this.out_longs = out_longs;
    }


    public String getOut_use_time() {
        return out_use_time;
    }

    public void setOut_use_time(String out_use_time) {
        this.out_use_time = out_use_time;
    }

    public PlansinfoBean getPlansinfo() {
        return plansinfo;
    }

    /**
     * Keeps a reference to the given plan. Later changes to that object, such as replacing its
     * priceset, are visible through getPlansinfo.
     */
    public void setPlansinfo(PlansinfoBean plansinfo) {
        this.plansinfo = plansinfo;
    }

    /**
     * id is text and is read through getId, which never returns null. imoney is another money
     * value kept as text.
     */
    private String id;
    private String imoney;
    //当前订单的状态
    private int status;
    private int cancel_type;  //==3 客户取消 status = 7
    private int reason_type;  //货物不对 3 取消订单  5 费用不合理 || 7 订单量太大
    private int is_up;      //乘客是否上车
    private int is_ups;    //目的地到达 is_up is_createorder更新
    private int is_in;    // 返回的信息是否来自乘客端，0-代表否，1-代表是
    private String phone;
    private int time_type;  //计费方式 //time_type为1按时计费
    private String start_times; //乘客下单时间
    private String driver_lon; // 司机经度
    private String driver_lat; // 司机纬度
    private String start_lon; // 摘要显示
    private String start_lat; // 摘要显示
    private String start_point;//摘要显示
    private String starts_lon; // 停运(竞标)经度
    private String starts_lat; // 停运(竞标)纬度
    private String starts_point;
    private String end_lon; // 摘要显示
    private String end_lat; // 摘要显示
    private String end_point;//摘要显示
    private String longs; // 摘要显示  用车距离  价格显示
    private String use_time; // 摘要显示  用车时长  价格显示
    private String start_price; // 起步价
    /**
     * An int percentage next to a String price, so combining the two requires parsing start_price.
     * A value of 0 means either unset or an actual zero percent.
     */
    private int start_percent;    // 起步价的百分比
    private String starts_price; // 停运(补速)价格（未计算百分比的）


    private String coupon_ids; //优惠券id
    private String coupon_price; // 优惠价格

    private String wait_price; // 等待价格  进一步调整
    private String waits_price; // 总的==等待（补速）价格
    private String drvice_price; // 里程价格 ( 里程价格 = 上浮的里程价格+下浮的里程价格 )
    private String drive_money; // 根据司机提价百分比 上浮的里程价格 ( 提价百分比 = 计费里程 * 提价百分比 )
    private String out_price; // 下浮的里程价格
    private String out_prices;
    private int drive_percent; // 里程价格上浮百分比
    private String total_price; // 总费用 (不计算优惠券) !!!
    private String pay_price; // 总费用（计算过优惠券） (一般是付款价格)  === 实际运费
    private int pay_type; // 支付方式 (0- 微信支付  1- 支付宝支付  2-封装返回支付宝支付参数)
    private int payment;  //是否后台支付  1 后台支付
    private int get_time;       //支付完成页面倒计时
    private String start_time; // 上车时间
    private long on_time; // 最早上车时间(服务器计算)-补速
    private int is_complaint;  // 客户是否已经投诉 1-是 0-否
    private int is_createorder;     //客户是否已经评价 1-是 0-否
    private int is_price;    //司机是否提交费用信息 1-是 0-否 (且缺少参数:服务发起状态有意义)
    private int is_end;       //订单流程[0-行程中 1-到达后台支付,2-]
    private int reason;       // 3-禁用优惠券  0-可以使用
    private String pickup_fee;       //接费
    private int utype;

    private String all_price;     //所有总费用里含优惠券

    private String remarks;       //投诉内容
    private String reason_msg;    //系统投诉内容
    /**
     * get_times, start_timess and on_times are String fields separate from get_time, start_time
     * and on_time. Each has its own setter, and nothing here keeps a pair consistent.
     */
    private String get_times;
    private String start_timess;
    private String on_times;

    /**
     * Driver profile text: image reference, nickname and phone. The getters return these as
     * stored, with no formatting or defaults.
     */
    private String headimg;
    private String dnickname;
    private String dphone;
    private String orderno;//订单编号
    private int order_type;//订单类型 0  常驻订单 1实时订单 2投诉订单
    private int from_type;//0 用户端下单 1后台下单
    private String gongsi_phone;

    public String getGongsi_phone() {
        return gongsi_phone;
    }

    public void setGongsi_phone(String gongsi_phone) {
        this.gongsi_phone = gongsi_phone;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getDnickname() {
        return dnickname;
    }

    public void setDnickname(String dnickname) {
        this.dnickname = dnickname;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    private String pay_time;//当前服务器时间

    private int wait_minutes;      //  总的等待时间 (单位分钟) !!!
    private String wait_prices;       //  总的 - 等待价格 (元) !!!
    private int is_behalf;        //  是否为代驾 0:否  1:是


    public int getIs_behalf() {
        return is_behalf;
    }

    public void setIs_behalf(int is_behalf) {
        this.is_behalf = is_behalf;
    }

    /**
     * String concatenation never yields null. A stored "1024" comes back unchanged, but an unset
     * id comes back as the four-character text "null", so a null check on the result is always
     * false.
     */
    public String getId() {
        return "" + id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public int getStatus() {
        return status;
    }
    /**
     * Reads the same status field as getStatus. Both return whatever setStatus last stored, or 0
     * if it was never called.
     */
    public int getStatus1() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(int cancel_type) {
        this.cancel_type = cancel_type;
    }

    public int getReason_type() {
        return reason_type;
    }

    public void setReason_type(int reason_type) {
        this.reason_type = reason_type;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public int getIs_ups() {
        return is_ups;
    }

    public void setIs_ups(int is_ups) {
        this.is_ups = is_ups;
    }

    public int getIs_in() {
        return is_in;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public String getStart_times() {
        return start_times;
    }

    public void setStart_times(String start_times) {
        this.start_times = start_times;
    }

    public String getDriver_lon() {
        return driver_lon;
    }

    public void setDriver_lon(String driver_lon) {
        this.driver_lon = driver_lon;
    }

    public String getDriver_lat() {
        return driver_lat;
    }

    public void setDriver_lat(String driver_lat) {
        this.driver_lat = driver_lat;
    }


    public String getDriver_point() {
        return driver_point;
    }

    public void setDriver_point(String driver_point) {
        this.driver_point = driver_point;
    }

    public String getStart_lon() {
        return start_lon;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getStart_point() {
        return start_point;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public String getStarts_lon() {
        return starts_lon;
    }

    public void setStarts_lon(String starts_lon) {
        this.starts_lon = starts_lon;
    }

    public String getStarts_lat() {
        return starts_lat;
    }

    public void setStarts_lat(String starts_lat) {
        this.starts_lat = starts_lat;
    }

    public String getStarts_point() {
        return starts_point;
    }

    public void setStarts_point(String starts_point) {
        this.starts_point = starts_point;
    }

    public String getEnd_lon() {
        return end_lon;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getEnds_lon() {
        return ends_lon;
    }

    public void setEnds_lon(String ends_lon) {
        this.ends_lon = ends_lon;
    }

    public String getEnds_lat() {
        return ends_lat;
    }

    public void setEnds_lat(String ends_lat) {
        this.ends_lat = ends_lat;
    }

    public String getEnds_point() {
        return ends_point;
    }

    public void setEnds_point(String ends_point) {
        this.ends_point = ends_point;
    }

    public String getLongs() {
        return longs;
    }

    public void setLongs(String longs) {
        this.longs = longs;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public int getStart_percent() {
        return start_percent;
    }

    public void setStart_percent(int start_percent) {
        this.start_percent = start_percent;
    }

    public String getStarts_price() {
        return starts_price;
    }

    public void setStarts_price(String starts_price) {
        this.starts_price = starts_price;
    }

    public String getCoupon_ids() {
        return coupon_ids;
    }

    public void setCoupon_ids(String coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getWait_price() {
        return wait_price;
    }

    public void setWait_price(String wait_price) {
        this.wait_price = wait_price;
    }

    public String getWaits_price() {
        return waits_price;
    }

    public void setWaits_price(String waits_price) {
        this.waits_price = waits_price;
    }

    public String getDrvice_price() {
        return drvice_price;
    }

    public void setDrvice_price(String drvice_price) {
        this.drvice_price = drvice_price;
    }

    public String getDrive_money() {
        return drive_money;
    }

    public void setDrive_money(String drive_money) {
        this.drive_money = drive_money;
    }

    public String getOut_price() {
        return out_price;
    }

    public void setOut_price(String out_price) {
        this.out_price = out_price;
    }

    public String getOut_prices() {
        return out_prices;
    }

    public void setOut_prices(String out_prices) {
        this.out_prices = out_prices;
    }

    public int getDrive_percent() {
        return drive_percent;
    }

    public void setDrive_percent(int drive_percent) {
        this.drive_percent = drive_percent;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getImoney() {
        return imoney;
    }

    public void setImoney(String imoney) {
        this.imoney = imoney;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getGet_time() {
        return get_time;
    }

    public void setGet_time(int get_time) {
        this.get_time = get_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * on_time is a long, so values beyond the int range fit. Its text counterpart on_times is a
     * separate field with its own setter.
     */
    public long getOn_time() {
        return on_time;
    }

    public void setOn_time(long on_time) {
        this.on_time = on_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_complaint() {
        return is_complaint;
    }

    public void setIs_complaint(int is_complaint) {
        this.is_complaint = is_complaint;
    }

    public int getIs_createorder() {
        return is_createorder;
    }

    public void setIs_createorder(int is_createorder) {
        this.is_createorder = is_createorder;
    }

    public int getIs_price() {
        return is_price;
    }

    public void setIs_price(int is_price) {
        this.is_price = is_price;
    }


    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getPickup_fee() {
        return pickup_fee;
    }

    public void setPickup_fee(String pickup_fee) {
        this.pickup_fee = pickup_fee;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public String getReason_msg() {
        return reason_msg;
    }

    public void setReason_msg(String reason_msg) {
        this.reason_msg = reason_msg;
    }

    public String getGet_times() {
        return get_times;
    }

    public void setGet_times(String get_times) {
        this.get_times = get_times;
    }

    public String getStart_timess() {
        return start_timess;
    }

    public void setStart_timess(String start_timess) {
        this.start_timess = start_timess;
    }


    public String getOn_times() {
        return on_times;
    }

    public void setOn_times(String on_times) {
        this.on_times = on_times;
    }

    public int getWait_minutes() {
        return wait_minutes;
    }

    public void setWait_minutes(int wait_minutes) {
        this.wait_minutes = wait_minutes;
    }

    public String getWait_prices() {
        return wait_prices;
    }

    public void setWait_prices(String wait_prices) {
        this.wait_prices = wait_prices;
    }

    /**
     * A plain lon/lat text pair with no defaults, unlike PolylineBean. An empty or missing value
     * comes back as "" or null.
     */
    public static class DriversOrderPositionLocationBean {
        private String lon;
        private String lat;

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    /**
     * A point of the polyline list. Its getters put "0" in place of missing coordinates, so the
     * result is never null.
     */
    public static class PolylineBean {
        private String lon;
        private String lat;

        public String getLon() {
            // TextUtils.isEmpty is true for both null and "", so either gives "0". A blank " " is
            // not empty, so it is returned unchanged and would still fail a numeric parse.
            return TextUtils.isEmpty(lon) ? "0" : lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            // Same rule as getLon. null or "" becomes "0", and anything else is returned
            // unchanged.
            return TextUtils.isEmpty(lat) ? "0" : lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    /**
     * The pricing plan attached to an order. Nothing here ties the type code to which of priceset,
     * rail, rail_outer or wait is filled, so each may be null and needs checking.
     */
    public static class PlansinfoBean {
        /**
         * type : 2
         * start_time : 01:33
         * end_time : 22:55
         * priceset : {"start_price":"2.10","start_distance":"127","price":"1.80","price_distance":"100","out_price":"1.00","out_distance":"12","out_price_distance":"120"}
         */

        private String type;            //1.时长 2.里程 3.路铁
        private String start_time;      //路铁需要的参数
        private String end_time;        //路铁需要的参数
        private PricesetBean priceset;  //时长、里程
        private RailBean rail;         //路铁
        private RailOuterBean rail_outer;   // outer==1  显示路铁外计费
        /**
         * Waiting-charge settings, null until set.
         */
        private WaitBean wait;

        public PricesetBean getPriceset() {
            return priceset;
        }

        public void setPriceset(PricesetBean priceset) {
            this.priceset = priceset;
        }

        public RailBean getRail() {
            return rail;
        }

        public void setRail(RailBean rail) {
            this.rail = rail;
        }

        public RailOuterBean getRail_outer() {
            return rail_outer;
        }

        public void setRail_outer(RailOuterBean rail_outer) {
            this.rail_outer = rail_outer;
        }

        /**
         * Remaps the stored code instead of returning it. "3" gives "2", and every other value,
         * including "1", "2" and null, gives "1". Appending "" turns null into the text "null", so
         * the equals call cannot throw.
         */
        public String getType() {
            return (type + "").equals("3") ? "2" : "1";
        }

        /**
         * Stores the raw code unchanged, and only the getter applies the remapping. So
         * setType("2") followed by getType() returns "1".
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public WaitBean getWait() {
            return wait;
        }

        public void setWait(WaitBean wait) {
            this.wait = wait;
        }

        /**
         * Seven price and distance settings held as text such as "2.10" and "127" and returned
         * exactly as stored. The same key names appear as ints in RailOuterBean.
         */
        public static class PricesetBean {
            /**
             * start_price : 2.10
             * start_distance : 127
             * price : 1.80
             * price_distance : 100
             * out_price : 1.00
             * out_distance : 12
             * out_price_distance : 120
             */

            private String start_price;
            private String start_distance;
            private String price;
            private String price_distance;
            private String out_price;
            private String out_distance;
            private String out_price_distance;

            public String getStart_price() {
                return start_price;
            }

            public void setStart_price(String start_price) {
                this.start_price = start_price;
            }

            public String getStart_distance() {
                return start_distance;
            }

            public void setStart_distance(String start_distance) {
                this.start_distance = start_distance;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_distance() {
                return price_distance;
            }

            public void setPrice_distance(String price_distance) {
                this.price_distance = price_distance;
            }

            public String getOut_distance() {
                return out_distance;
            }

            public void setOut_distance(String out_distance) {
                this.out_distance = out_distance;
            }

            public String getOut_price() {
                return out_price;
            }

            public void setOut_price(String out_price) {
                this.out_price = out_price;
            }

            public String getOut_price_distance() {
                return out_price_distance;
            }

            public void setOut_price_distance(String out_price_distance) {
                this.out_price_distance = out_price_distance;
            }
        }

        /**
         * Rail pricing settings held entirely as ints, so every amount and duration is a whole
         * number and an unset field reads 0. Fractional values cannot be stored in these fields.
         */
        public static class RailBean {
            private int start_price;  //起步价
            private int start_time;   //对应的时长
            private int out_distance; //超出起步价时长的距离
            private int out_distances;
            private int rail_price;   //铁路价
            private int rail_minute;  //间隔的时间
            private int outer_price; //外部资金费用
            private int outer_discount; //外部资金折扣或者固定值(受上浮下浮影响)
            private int outer_discounts; //外部字段 outer_discounts解析以后替换outer_discount
            private int outer_prices; //是否上浮 大于0 是上浮  小于0 下浮
            private int outer_discountss; //上浮的比例

            public int getStart_price() {
                return start_price;
            }

            public void setStart_price(int start_price) {
                this.start_price = start_price;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getOut_distance() {
                return out_distance;
            }

            public void setOut_distance(int out_distance) {
                this.out_distance = out_distance;
            }

            public int getOut_distances() {
                return out_distances;
            }

            public void setOut_distances(int out_distances) {
                this.out_distances = out_distances;
            }

            public int getRail_price() {
                return rail_price;
            }

            public void setRail_price(int rail_price) {
                this.rail_price = rail_price;
            }

            public int getRail_minute() {
                return rail_minute;
            }

            public void setRail_minute(int rail_minute) {
                this.rail_minute = rail_minute;
            }

            public int getOuter_price() {
                return outer_price;
            }

            public void setOuter_price(int outer_price) {
                this.outer_price = outer_price;
            }

            public int getOuter_discount() {
                return outer_discount;
            }

            public void setOuter_discount(int outer_discount) {
                this.outer_discount = outer_discount;
            }

            public int getOuter_discounts() {
                return outer_discounts;
            }

            public void setOuter_discounts(int outer_discounts) {
                this.outer_discounts = outer_discounts;
            }

            public int getOuter_prices() {
                return outer_prices;
            }

            public void setOuter_prices(int outer_prices) {
                this.outer_prices = outer_prices;
            }

            public int getOuter_discountss() {
                return outer_discountss;
            }

            public void setOuter_discountss(int outer_discountss) {
                this.outer_discountss = outer_discountss;
            }
        }

        /**
         * Uses the same seven key names as PricesetBean, but typed int. A value like "2.10", which
         * PricesetBean keeps as text, has no exact int equivalent here.
         */
        public static class RailOuterBean {
            private int start_price; //启步价
            private int start_distance; //启步价对应的公里
            private int price; //超出起步价每xxx的计价
            private int price_distance; // 超出每xxxx的公里
            private int out_price; //超出xxxx公里后xxxx的计价
            private int out_distance; // 固定xxx来进行xxx计价
            private int out_price_distance; // 固定xxx来进行计xxx价

            public int getStart_price() {
                return start_price;
            }

            public void setStart_price(int start_price) {
                this.start_price = start_price;
            }

            public int getStart_distance() {
                return start_distance;
            }

            public void setStart_distance(int start_distance) {
                this.start_distance = start_distance;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getPrice_distance() {
                return price_distance;
            }

            public void setPrice_distance(int price_distance) {
                this.price_distance = price_distance;
            }

            public int getOut_distance() {
                return out_distance;
            }

            public void setOut_distance(int out_distance) {
                this.out_distance = out_distance;
            }

            public int getOut_price() {
                return out_price;
            }

            public void setOut_price(int out_price) {
                this.out_price = out_price;
            }

            public int getOut_price_distance() {
                return out_price_distance;
            }

            public void setOut_price_distance(int out_price_distance) {
                this.out_price_distance = out_price_distance;
            }
        }

        /**
         * Waiting-charge settings: three ints that read 0 when unset.
         */
        public static class WaitBean {
            private int time; //超出计价的时间
            private int price; //超出需要计价的费用
            private int minute; //超出多少分钟(如果该值 为0 默认时间参照第一次提交故障订单的时间)

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }
        }
    }


    /**
     * A static nested holder for a car number, an int sex code and a remark. Because it is static,
     * it has no link to any enclosing OrderDetailsBean instance.
     */
    public static class UpcontentBean {

        private String carno;

        private int sex;    // 0:未知 1:男 2:女

        private String remarks; //申诉 备注


        public String getCarno() {
            return carno;
        }

        public void setCarno(String carno) {
            this.carno = carno;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
