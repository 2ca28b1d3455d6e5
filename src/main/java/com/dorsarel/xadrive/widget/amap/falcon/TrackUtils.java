/*
 * Drives the AMap track service for one device through a lazily created singleton. It finds or
 * creates a terminal for the user, creates or reuses a track, starts the service and location
 * gathering, and queries distance, latest position and track points. The expected order is
 * initTrackClient, then toCreateTerminal, then addTrackAndStart, then startGather once the start
 * callback has set the running flag. Terminal and track ids live in fields and are mirrored to
 * SPUtils under KEY_TERMINAL_ID and KEY_TRACK_ID, and several methods reload them from there when
 * a field is not positive. SDK lifecycle callbacks keep the service and gather flags current, and
 * notable results are timestamped through addList to an optional error listener.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrackUtils {
    public static final String TAG = "TrackUtils";
    public static final String KEY_TRACK_ID = "track_id";
    public static final String KEY_TERMINAL_ID = "terminal_id";
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Created in initTrackClient; only stopGather, addTrackAndStart and stopTrack check it for
     * null, so every other method that uses it needs initTrackClient to have run first.
     */
    AMapTrackClient aMapTrackClient;
    private static TrackUtils instance;
    /**
     * Set true only by start-track statuses 2005, 2006 or 2007, and cleared by stop status 2014 or
     * exitUnThought; startGather reads it through serviceIsRunning.
     */
    private boolean serviceInRunning = false;

    /**
     * Set true by gather-start statuses 2009 and 2010, and cleared by gather-stop status 2013,
     * track-stop status 2014 or exitUnThought.
     */
    private boolean gatherInRunning = false;

    /**
     * Zero or below means no terminal is known yet, and callers then try the id persisted under
     * KEY_TERMINAL_ID.
     */
    private long terminalId = 0;
    /**
     * Follows the same zero-means-unknown rule as terminalId, using KEY_TRACK_ID; clearTrackId
     * puts both the field and the stored value back to 0.
     */
    private long trackId = 0;
    private int trackRetryCount = 0;

    public long mCussTime = 0;

    /**
     * Static, while the other state is per instance. It is filled from the account code when empty
     * and names the terminal in every terminal query and creation.
     */
    private static String terminalName;

    MyTrackLifecycleListener onTrackLifecycleListener;

    MyCustomTrackListenner customTrackListenner;

    /**
     * Counts start callbacks whose status is not one of the three success codes; any success code
     * resets it to 0.
     */
    private int serviceRetryCount = 0;

    /**
     * One-based page number for the paged point query. queryTrackPointsPage advances it after a
     * full page, and setPage and clearTrackId reset it.
     */
    private int mPage = 1;

    public void setOnErrorListener(OnErrorListener mOnErrorListener) {
        this.mOnErrorListener = mOnErrorListener;
    }

    /**
     * Builds the shared instance on first use, taking the class lock only while the instance is
     * still null, so later calls skip locking.
     */
    public static TrackUtils getInstance() {
        if (instance == null) {
            synchronized (TrackUtils.class) {
                if (instance == null) {
                    instance = new TrackUtils();
                }
            }
        }

        return instance;
    }

    /**
     * Collects points across pages in queryTrackPointsPage. This same list object is handed to
     * callbacks, so a later setPage or clearTrackId empties the list a caller may still hold.
     */
    private List<Point> mPoint;
    private OnErrorListener mOnErrorListener;

    /**
     * 添加错误信息，带上时间回调给监听
     *
     * @param error
     */
    public void addList(String error) {
        // Logs every message even with no listener; only the forwarding step depends on
        // mOnErrorListener.
        Log.e("dev_a错误采集", "addList: " + error);
        // The listener gets the current time in yyyy-MM-dd HH:mm:ss form, joined to the message by
        // a full-width colon.
        String mSqlDateTime = StringUtils.millisToStringDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mSqlDateTime + "：" + error);
        }

    }

    /**
     * 初始化猎鹰服务
     */
    public void initTrackClient() {

        // Ids from the account info win over the current fields. Without user info both fields
        // keep their values, which is 0 on a fresh instance.
        UserInformationBean userInfoData = AccountManger.getInstance().getUserInfoData();
        if (userInfoData != null) {
            terminalId = userInfoData.getTid();
            trackId = userInfoData.getTrid();
        }
        // Each init replaces the page buffer with an empty list.
        mPoint = new ArrayList<>();

        // The single lifecycle listener passed to startTrack, stopTrack, startGather and
        // stopGather. Its callbacks are the only code that sets the running flags to true.
        onTrackLifecycleListener = new MyTrackLifecycleListener() {
            @Override
            public void onStartTrackCallback(int status, String msg) {
                super.onStartTrackCallback(status, msg);
                // Statuses 2005, 2006 and 2007 differ only in their log text: each marks the
                // service running, resets the retry count and notifies customTrackListenner if one
                // is set.
                switch (status) {
                    case 2005:
                    case 2006:
                        serviceInRunning = true;
                        serviceRetryCount = 0;
                        Log.i(TAG, "onStartTrackCallback: 成功启动");
                        if (customTrackListenner != null) {
                            customTrackListenner.onServiceRunning();
                        }
                        break;
                    case 2007:
                        serviceInRunning = true;
                        serviceRetryCount = 0;
                        Log.i(TAG, "onStartTrackCallback: 已经启动");
                        if (customTrackListenner != null) {
                            customTrackListenner.onServiceRunning();
                        }
                        break;
                    // Any other status leaves serviceInRunning as it was, so startGather keeps
                    // refusing until a later start reports success.
                    default:
                        Log.i(TAG, "addTrackAndStartAAAAAAAAAAAAAAA: 已经启动");
                        serviceRetryCount += 1;
                        if (serviceRetryCount >= 3) {
                            return;
                        }
                        break;
                }
            }

            @Override
            public void onStopTrackCallback(int status, String msg) {
                super.onStopTrackCallback(status, msg);
                // Only status 2014 clears the flags; any other stop status leaves both unchanged.
                if(status==2014){
                    serviceInRunning = false;
                    gatherInRunning=false;
                }
            }

            @Override
            public void onStartGatherCallback(int status, String msg) {
                super.onStartGatherCallback(status, msg);
                // Statuses other than 2009 and 2010 leave gatherInRunning unchanged, but every
                // status, success or not, goes to addList with its message.
                switch (status) {
                    case 2010:
                        gatherInRunning = true;
                        break;
                    case 2009:
                        gatherInRunning = true;
                        break;
                }
                Log.i(TAG, "onStartGatherCallback:CCCCC " + status);
                addList("定位信息开始采集，" + msg + "，状态码：" + status);
            }

            @Override
            public void onStopGatherCallback(int i, String s) {
                super.onStopGatherCallback(i, s);
                // Only 2013 clears the gather flag; the service flag is left alone because only
                // gathering stopped.
                if(i== 2013){
                    gatherInRunning=false;
                }
                Log.e(TAG, "onStopGatherCallback---------" + i + "    msg---" + s);
            }
        };

        // 轨迹上报周期为10秒
        aMapTrackClient = new AMapTrackClient(AppApplication.getInstance());
        aMapTrackClient.setInterval(2, 10);
        // 设置最多缓存数据量
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        Log.w(TAG, "  initClient ");
    }

    /**
     * 查询终端，不存在时创建终端
     *
     * @param callback
     */
    public void toCreateTerminal(final ICreateTerminalCallback callback) {

        // A persisted id counts as already known. In that case the method reports success and
        // returns without querying.
        if (terminalId <= 0) {
            terminalId = SPUtils.getInstance().getLong(KEY_TERMINAL_ID);
        }
        if (terminalId > 0) {
            if (callback != null) {
                callback.onTerminalSuccess();
            }
            return;
        }

        // Falls back to the account code for the name; if no user info exists the name stays empty
        // and the query is still sent.
        if (TextUtils.isEmpty(terminalName)) {
            UserInformationBean userInfoData;
            if ((userInfoData = AccountManger.getInstance().getUserInfoData()) != null) {
                terminalName = AccountManger.getInstance().getUserInfoData().getCode();
            }

        }
        Log.w(TAG, " 唯一标识某个用户或某台设备的名称 terminalNmae   " + terminalName);

        QueryTerminalRequest request = new QueryTerminalRequest(TrackConstant.SERVICE_ID, terminalName);

        aMapTrackClient.queryTerminal(request, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                int code = queryTerminalResponse.getErrorCode();
                String message = queryTerminalResponse.getErrorMsg();
                // A failed query shows a toast and reports onTerminalIdFailed without creating
                // anything. Only a successful answer that says the terminal is absent leads to
                // createTerminal, which reports to the same callback.
                if (queryTerminalResponse.isSuccess() == false) {
                    ToastUtil.show(AppApplication.getInstance(), "开启轨迹服务失败，请检查网络");
                    if (callback != null) {
                        callback.onTerminalIdFailed();
                    }
                } else {
                    if (!queryTerminalResponse.isTerminalExist()) {
                        createTerminal(callback);

                    } else {
                        // Storing the found id lets the next toCreateTerminal call return at once
                        // through the early check above.
                        terminalId = queryTerminalResponse.getTid();
                        SPUtils.getInstance().put(KEY_TERMINAL_ID, terminalId);
                        if (callback != null) {
                            callback.onTerminalSuccess();
                        }
                    }
                }
            }
        });
    }

    /**
     * 创建终端
     *
     * @param callback
     */
    public void createTerminal(ICreateTerminalCallback callback) {
        // Repeats the name fallback because createTerminal can also be called directly, not only
        // from toCreateTerminal.
        if (TextUtils.isEmpty(terminalName)) {
            Log.e(TAG, "终端名字为空");
            if (AccountManger.getInstance().getUserInfoData() != null) {
                terminalName = AccountManger.getInstance().getUserInfoData().getCode();
            }
        }
        AddTerminalRequest addTerminalRequest = new AddTerminalRequest(terminalName, TrackConstant.SERVICE_ID);

        aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                // On success the new id goes into both the field and preferences. On failure it
                // posts a MessageEvent with code 18, shows a long toast and reports
                // onTerminalIdFailed.
                if (addTerminalResponse.isSuccess()) {
                    terminalId = addTerminalResponse.getTid();
                    Log.e(TAG, "terminalId:" + terminalId);
                    SPUtils.getInstance().put(KEY_TERMINAL_ID, terminalId);
                    if (callback != null) {
                        callback.onTerminalSuccess();
                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent(18));
                    ToastUtils.showLong("网络错误，请连接网络");
                    Log.e(TAG, "创建终端失败");
                    if (callback != null) {
                        callback.onTerminalIdFailed();
                    }
                }
            }
        });
    }

    /**
     * 停止采集，如果只停止了采集，那么已采集的轨迹数据，仍然会在一定时间后上报
     */
    public void stopGather() {
        // Returns quietly when initTrackClient has not built the client.
        if (aMapTrackClient == null) {
            return;
        }
        // The result arrives in onStopGatherCallback, which clears gatherInRunning only for status
        // 2013.
        aMapTrackClient.stopGather(onTrackLifecycleListener);
    }


    /**
     * 启动猎鹰服务
     */
    public void addTrackAndStart() {
        if (aMapTrackClient == null) {
            return;
        }

        Log.i(TAG, "addTrackAndStart: 添加轨迹切 和启动 ");
        Log.e(TAG, " addTrackAndStart terminal " + terminalId);
        if (terminalId <= 0) {
            terminalId = SPUtils.getInstance().getLong(KEY_TERMINAL_ID);
        }
        Log.e(TAG, "addTrackAndStart: " + trackId);
        AddTrackRequest addTrackRequest = new AddTrackRequest(TrackConstant.SERVICE_ID, terminalId);
        // Only the terminal id was reloaded from preferences above; trackId is used as the field
        // holds it. Without a track id, a new track is created and the service starts from that
        // callback; with one, the service starts at once. Either way the start result reaches
        // onTrackLifecycleListener.
        if (trackId <= 0) {
            aMapTrackClient.addTrack(addTrackRequest, new SimpleOnTrackListener() {
                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                    Log.i(TAG, "onAddTrackCallback: " + addTrackResponse.getErrorMsg() + " " + addTrackResponse.getErrorCode());
                    if (addTrackResponse.isSuccess()) {
                        // The new track id is saved before the service starts so that startGather
                        // can later read it back from preferences.
                        trackId = addTrackResponse.getTrid();
                        Log.e("dev_alll1", "trackId ：" + trackId);
                        SPUtils.getInstance().put(KEY_TRACK_ID, trackId);
                        Log.i(TAG, "onAddTrackCallback: 开启轨迹上报时，指定轨迹id  " + terminalId);
                        TrackParam trackParam = new TrackParam(TrackConstant.SERVICE_ID, terminalId);
                        // 启动服务时附带前台通知
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Notification notification = createNotification();
                            trackParam.setNotification(notification);
                        }
                        aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                        Log.i(TAG, "onAddTrackCallback: 创建完成，开启猎鹰服务");
                    } else {
                        // On failure nothing starts: it posts a MessageEvent with code 18 and
                        // shows a short toast, so the caller has to call again.
                        EventBus.getDefault().post(new MessageEvent(18));
                        ToastUtils.showShort("创建轨迹失败，请检查网络");
                        trackRetryCount++;
                        if (trackRetryCount > 3) {
                            trackRetryCount = 0;
                        }
                    }
                }
            });
        } else {
            // The TrackParam carries only the service and terminal ids; startGather attaches the
            // track id later through setTrackId.
            TrackParam trackParam = new TrackParam(TrackConstant.SERVICE_ID, terminalId);
            // 启动服务时附带前台通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = createNotification();
                trackParam.setNotification(notification);
            }
            aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
            Log.i(TAG, "onAddTrackCallback:AAAAA 创建完成，开启猎鹰服务");
        }
    }

    /**
     * 开始采集
     */
    public void startGather() {

        // Gathering needs two things: a track id from the field or preferences, and a service
        // marked running by the start callback. Missing either one posts a MessageEvent with code
        // 18 and returns without touching the client.
        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        if (trackId <= 0) {
            EventBus.getDefault().post(new MessageEvent(18));
            return;
        }

        if (!serviceIsRunning()) {
            EventBus.getDefault().post(new MessageEvent(18));
            return;
        }

        LogUtils.i(TAG, " startGather trackId=" + trackId);
        // Set before startGather so the gathered points land in this track.
        aMapTrackClient.setTrackId(trackId);
        aMapTrackClient.startGather(onTrackLifecycleListener);

    }

    /**
     * Call before a new paged query so page 1 starts on an empty buffer. It also creates the
     * buffer if initTrackClient never ran.
     */
    public void setPage() {
        mPage = 1;
        if (mPoint == null) {
            mPoint = new ArrayList<>();
        }
        mPoint.clear();
    }

    /**
     * Does nothing until initTrackClient has built both the client and the listener. Stopping uses
     * the current terminalId, and a callback status of 2014 clears both flags.
     */
    public void stopTrack() {
        if (aMapTrackClient != null && onTrackLifecycleListener != null) {
            aMapTrackClient.stopTrack(new TrackParam(TrackConstant.SERVICE_ID, terminalId), onTrackLifecycleListener);
        }
    }

    /**
     * Forgets the current track so the next addTrackAndStart creates a new one. Writing 0L to
     * preferences keeps the reload checks elsewhere from bringing the old id back.
     */
    public void clearTrackId() {
        trackId = 0;
        trackRetryCount = 0;
        serviceRetryCount = 0;

        mCussTime = 0;
        mPage = 1;
        mPoint.clear();
        SPUtils.getInstance().put(KEY_TRACK_ID, 0L);
    }

    /**
     * 获取终端id，轨迹id，终端名字
     */
    public TerminalAndTrackInfo getTTInfo() {

        // Reports the fields as they stand without reading preferences, so an id not loaded yet
        // shows as "0".
        TerminalAndTrackInfo info = new TerminalAndTrackInfo();
        info.terminalId = String.valueOf(terminalId);
        info.terminalName = terminalName;
        info.tracId = String.valueOf(trackId);
        return info;
    }


    public String getTrackId() {
        // Reads preferences only when the field is not positive, and keeps the result in the field
        // for later calls.
        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        return String.valueOf(trackId);
    }


    /**
     * 查询距离
     *
     * @param callback
     */
    public void queryDistance(final DistanceCallback callback) {
        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }

        // First checks that the terminal named terminalName exists. On a failed query or a
        // negative id it only logs, so the callback is never called.
        QueryTerminalRequest request = new QueryTerminalRequest(TrackConstant.SERVICE_ID, terminalName);

        aMapTrackClient.queryTerminal(request, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess() == false) {
                    Log.w(TAG, "queryDistance 终端查询失败");
                    return;
                }
                if (queryTerminalResponse.getTid() < 0) {
                    Log.w(TAG, "queryDistance 终端ID 不存在");
                    return;
                }
                // The range starts at the value stored under SpUtil key "time11" (default 0) and
                // ends at the current time.
                long startTime = (long) SpUtil.getParam("time11", 0L);
                //开始查询行驶距离
                Log.i(TAG, "onQueryTerminalCallback: sid=YOUR_SERVICE_ID 终端ID" + terminalId + " 开始时间="
                        + startTime + " 结束时间" + System.currentTimeMillis() + " 轨迹" + trackId);
                DistanceRequest distanceRequest = new DistanceRequest(TrackConstant.SERVICE_ID, terminalId,
                        startTime, System.currentTimeMillis(), trackId);
                aMapTrackClient.queryDistance(distanceRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onDistanceCallback(DistanceResponse distanceResponse) {
                        if (callback != null) {
                            // Converts metres to kilometres by plain division without rounding, so
                            // 2500 becomes 2.5.
                            callback.distance(distanceResponse.getDistance() / 1000d);
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询实时位置
     *
     * @param callback
     */
    public void queryRealTimePoint(PointCallback callback) {

        // Unlike queryDistance, this uses the tid from the terminal response rather than the
        // field; a tid of 0 or less stops here.
        QueryTerminalRequest request = new QueryTerminalRequest(TrackConstant.SERVICE_ID, terminalName);
        aMapTrackClient.queryTerminal(request, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess() == false) {
                    Log.i(TAG, "queryRealTimePoint 查询失败");
                    return;
                }
                long tid = queryTerminalResponse.getTid();
                if (tid <= 0) {
                    Log.i(TAG, "queryRealTimePoint  终端不存在");
                    return;
                }
                LatestPointRequest latestPointRequest = new LatestPointRequest(TrackConstant.SERVICE_ID, tid);
                aMapTrackClient.queryLatestPoint(latestPointRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                        Log.i(TAG, "onLatestPointCallback: 查询终端实时位置");


                        // Logs every answer through addList: latitude and longitude on success,
                        // message, detail and code on failure. Only a success reaches the
                        // callback.
                        String errorMsg = latestPointResponse.getErrorMsg();
                        String errorDetail = latestPointResponse.getErrorDetail();
                        int errorCode = latestPointResponse.getErrorCode();
                        if (latestPointResponse.isSuccess()) {
                            addList("查询实时位置，经纬度：" + latestPointResponse.getLatestPoint().getPoint().getLat() + "，" + latestPointResponse.getLatestPoint().getPoint().getLng());
                        } else {
                            addList("查询实时位置失败，errorMsg：" + errorMsg + "，errorDetail：" + errorDetail + "，code：" + errorCode);
                        }


                        if (latestPointResponse.isSuccess() == false) {
                            Log.w(TAG, "queryRealTimePoint 查询点位失败");
                            return;
                        }
                        Point point = latestPointResponse.getLatestPoint().getPoint();
                        if (callback != null) {
                            callback.onGetPoint(point);
                        }
                    }
                });
            }

        });
    }

    /**
     * 查询轨迹点，type 为 1 时直接回调，否则按页累积
     *
     * @param callback
     */
    public void queryTrackPoints(TrackPointsCallback callback, int type) {

        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }

        Log.i(TAG, "queryTrackPoints:  查询终端下属于某个轨迹的轨迹点 \n");
        Log.i(TAG, "trackId :" + trackId);
        Log.i(TAG, "重要信息：" + getTTInfo());

        addList("查询轨迹重要信息：" + getTTInfo());

        // Covers time 0 up to now for the current terminal and track. The last two arguments pass
        // mPage and 100, and queryTrackPointsPage compares each batch with 100 to decide whether
        // another page follows, so the two must change together.
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                TrackConstant.SERVICE_ID,
                terminalId,
                trackId,
                0,
                System.currentTimeMillis(),
                0,
                1,
                0,
                0,
                1,
                5000,
                1,
                mPage,
                100);
        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                // A null response returns with no callback at all.
                if (queryTrackResponse == null) {
                    return;
                }

                String errorMsg = queryTrackResponse.getErrorMsg(); //附加错误信息
                String errorDetail = queryTrackResponse.getErrorDetail();
                int errorCode = queryTrackResponse.getErrorCode();
                addList("查询实时距离，errorMsg：" + errorMsg + "，errorDetail：" + errorDetail + "，errorCode：" + errorCode);
                Log.w(TAG, "onQueryTrackCallback 查询实时距离 errorMsg：" + errorMsg + "，errorDetail：" + errorDetail + "errorCode " + errorCode);

                // Three cases report failed(-1, errorMsg): an unsuccessful answer, no tracks, or a
                // first track with no points.
                if (queryTrackResponse.isSuccess() == false) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                List<Track> tracks = queryTrackResponse.getTracks();
                if (tracks == null || tracks.isEmpty()) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                // Only the first track in the response is used; any further tracks are ignored.
                List<Point> points = tracks.get(0).getPoints();
                double distance = tracks.get(0).getDistance(); //里程
                // The quotient keeps the scale of the distance's decimal form, rounded half up.
                // For example, 1234.0 has scale 1, so 1.234 rounds to 1.2, and 1250.0 gives 1.3.
                double mileage = BigDecimal.valueOf(distance).divide(new BigDecimal(1000), RoundingMode.HALF_UP).doubleValue();
                if (points == null || points.isEmpty()) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                Log.i(TAG, "onQueryTrackCallback: type=" + type);
                // Type 1 hands this page's points straight to the callback. Any other type goes
                // through queryTrackPointsPage, which may hold them back until the last page.
                if (type==1) {
                    if (callback != null) {
                        callback.onTrackPoints(mileage, points);
                    }
                } else {
                    queryTrackPointsPage(callback, points, mileage);
                }
            }
        });
    }

    /**
     * 按起止时间查询轨迹点，type 为 1 时直接回调，否则按页累积
     *
     * @param callback
     */
    public void queryTrackPoints(TrackPointsCallback callback, int type, String startTime, String endTime) {

        if (trackId <= 0) {
            trackId = SPUtils.getInstance().getLong(KEY_TRACK_ID);
        }
        // Applies the same name fallback as toCreateTerminal; here the name only shows up in the
        // getTTInfo text logged below.
        if (TextUtils.isEmpty(terminalName)) {
            UserInformationBean userInfoData;
            if ((userInfoData = AccountManger.getInstance().getUserInfoData()) != null) {
                terminalName = AccountManger.getInstance().getUserInfoData().getCode();
            }
        }

        Log.i(TAG, "queryTrackPoints:  查询终端下属于某个轨迹的轨迹点 \n");

        addList("查询轨迹重要信息：" + getTTInfo());
        Log.i(TAG, "queryTrackPoints: " + terminalId + " " + trackId + " " + startTime + " " + endTime);

        // Long.valueOf throws NumberFormatException for a null or non-numeric bound before any
        // request is sent. The page arguments follow the same rule as the other overload: mPage
        // and a page size of 100.
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                TrackConstant.SERVICE_ID,
                terminalId,
                trackId,
                Long.valueOf(startTime),
                Long.valueOf(endTime),
                1,
                1,
                100,
                0,
                1,
                500,
                1,
                mPage,
                100);
        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {


                String errorMsg = queryTrackResponse.getErrorMsg(); //附加错误信息
                String errorDetail = queryTrackResponse.getErrorDetail();
                int errorCode = queryTrackResponse.getErrorCode();
                addList("查询实时距离，errorMsg：" + errorMsg + "，errorDetail：" + errorDetail + "，errorCode：" + errorCode);

                Log.w(TAG, "onQueryTrackCallback 查询实时距离 errorMsg：" + errorMsg + "，errorDetail：" + errorDetail + "errorCode " + errorCode);
                if (queryTrackResponse.isSuccess() == false) {
                    Log.w(TAG, "queryTrackPoints 轨迹查询失败" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                List<Track> tracks = queryTrackResponse.getTracks();
                if (tracks == null || tracks.isEmpty()) {
                    Log.w(TAG, "queryTrackPoints 终端不存在" + queryTrackResponse.getErrorMsg());
                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }

                    return;
                }
                List<Point> points = tracks.get(0).getPoints();
                double distance = tracks.get(0).getDistance();
                // Rounds the same way as the other overload, keeping the scale of the distance
                // value.
                double mileage = BigDecimal.valueOf(distance).divide(new BigDecimal(1000), RoundingMode.HALF_UP).doubleValue();
                if (points == null || points.isEmpty()) {
                    Log.w(TAG, "queryTrackPoints 查询失败" + queryTrackResponse.getErrorMsg());

                    if (callback != null) {
                        callback.failed(-1, errorMsg);
                    }
                    return;
                }
                Log.i(TAG, "onQueryTrackCallback: type=" + type);
                // Type 1 delivers at once, and any other type is paged through
                // queryTrackPointsPage, as in the other overload.
                if (type==1) {
                    if (callback != null) {
                        callback.onTrackPoints(mileage, points);
                    }
                } else {
                    queryTrackPointsPage(callback, points, mileage);
                }
            }
        });
    }

    /**
     * 创建猎鹰服务状态栏消息通知
     */
    private Notification createNotification() {
        Log.d("dev_b", "cityqi请求通知11");

        Notification.Builder builder;
        // On O and later, the channel is registered on every call before the builder uses its id;
        // a notification built with a channel id is only shown once that channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) AppApplication.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID_SERVICE_RUNNING,
                    "app service",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(AppApplication.getInstance(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(AppApplication.getInstance());
        }
        // The title and the text are the same string.
        builder.setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");
        return builder.build();
    }

    /**
     * Builds a full result from pages of 100 points. For 250 points, page 1 gives 100 (mPage 2),
     * page 2 gives 100 (mPage 3), and page 3 gives 50, so all 250 are delivered. The caller must
     * query again after each full page; mileage is the distance from the latest page.
     */
    public void queryTrackPointsPage(TrackPointsCallback callback, List<Point> points, double mileage) {


        if (mPoint == null) {
            mPoint = new ArrayList<>();
        }
        // A short first page goes out as the SDK's own list. mPoint is left untouched and mPage
        // stays at 1.
        if (mPage == 1 && points.size() < 100) {
            if (callback != null) {
                callback.onTrackPoints(mileage, points);
            }
            addList("轨迹点条数：" + points.size());
            Log.i(TAG, "queryTrackPointsPage: 轨迹点条数=" + points.size());
            return;
        }
        // Clearing on page 1 drops points left from an earlier run when setPage was not called.
        if (mPage == 1) {
            mPoint.clear();
        }
        mPoint.addAll(points);
        //如果返回的轨迹点数小于每页大小最大值，说明已经是最后一页，否则页码+1
        if (points.size() < 100) {
            addList("轨迹点条数：" + mPoint.size());
            Log.i(TAG, "queryTrackPointsPage: 轨迹点条数=" + mPoint.size());
            if (callback != null) {
                callback.onTrackPoints(mileage, mPoint);
            }
        } else {
            // A full page only moves mPage forward, and no callback fires for it.
            mPage++;
        }

    }


    /**
     * Reflects the last lifecycle callback and does not query the SDK.
     */
    public boolean serviceIsRunning() {
        return serviceInRunning;
    }

    public boolean isGatherInRunning() {
        return gatherInRunning;
    }

    /**
     * Turns both flags off and drops the custom listener without calling the SDK, so this call
     * does not stop the service or gathering.
     */
    public void exitUnThought() {
        serviceInRunning = false;
        gatherInRunning = false;
        customTrackListenner = null;
    }

    /**
     * This listener hears only about successful starts, with statuses 2005 to 2007.
     */
    public void setCustomTrackListener(MyCustomTrackListenner customTrackListenner) {
        this.customTrackListenner = customTrackListenner;
    }

    /**
     * Writes the static name shared by every terminal lookup. Set it before toCreateTerminal to
     * use a name other than the account code.
     */
    public void setTerminalName(String terminalName) {
        TrackUtils.terminalName = terminalName;
    }

    /**
     * Receives each addList message with its timestamp prefix.
     */
    public interface OnErrorListener {
        void onError(String error);
    }

}
