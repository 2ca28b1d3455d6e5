/*
 * Runs as a foreground Android service that keeps GPS updates flowing, uploads each position, and
 * turns server replies into new-order events. onLocationChanged only stores the latest raw fix in
 * fields. The periodic EventBus tick in GoHome drives Dpoint, which converts that fix with the map
 * library, optionally accumulates mileage via Distance, posts the position, and calls
 * updateLocation. Other EventBus codes switch silent audio playback, the 30-minute shutdown timer,
 * the order status and the upload gate (isupdate). Binding to RemoteService in onStartCommand,
 * with restarts on disconnect or screen-on, keeps the companion service alive alongside this one.
 */
package com.dorsarel.xadrive.ui.home.service;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.common.AppApplication;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.activity.Tongzhi;
import com.dorsarel.xadrive.ui.home.bean.HomeDataBean;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.dorsarel.xadrive.ui.home.bean.NearbyPushBean;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.ui.home.bean.pushBean;
import com.dorsarel.xadrive.ui.home.dingwei.RemoteService;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;
import com.example.framwork.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own LocationListener, so register, unregister and the fix callback all go through
 * this instance.
 */
public class Location extends Service implements LocationListener, NetworkRequestView {
	private static final String TAG = "Locationservice";
	private static final String CHANNEL_ID = "location_channel";
	private static final String CHANNEL_NAME = "GPS_Service";
	long lastTime=0;
	/**
	 * Latest raw GPS fix. It starts at fixed defaults until LastKnownLocation or the first
	 * onLocationChanged overwrites it, so early uploads and geocoding use these values.
	 */
	double lat=39.909;
	double lng=116.39742;
	int accelerationid=0;
	/**
	 * Anchor point for Distance: each call measures from here to the current fix and then moves
	 * the anchor to that fix.
	 */
	double currentlat=39.909;
	double currentlon=116.39742;
	double prevSpeed=0;
	private NetworkRequestPresenter mPresenter;
	/**
	 * Static so that the static locality/getAddress helpers can reach a Context; it is only set in
	 * onCreate, so those helpers need the service to be created first.
	 */
	public static Context locationcontext;
	private int currentUpdateInterval = 6000;
	private final IBinder binder = new LocalBinder();
	/**
	 * True until the first fix arrives; that first fix triggers one reverse-geocode and clears the
	 * dingweima flag set in onCreate.
	 */
	boolean isFirstLaunch = true;
	private List<Location.LocationData> dataList = new ArrayList<>();
	public class LocalBinder extends Binder {
		public Location getService() {
			return Location.this;
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	private ScreenStateReceiver screenStateReceiver;
	String address2="";
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		try {
			stopForeground(true);
			locationManager.removeUpdates(this);
			stopPlaying();
			if (screenStateReceiver != null) {
				unregisterReceiver(screenStateReceiver);
			}
		} catch (Exception e) {
			Log.e(TAG, "luoError", e);
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before anything below, because LocationUpdate, LastKnownLocation and the
		// network calls all read locationcontext.
		locationcontext = this;
		// 初始化LocationManager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppApplication.context);
		// When notifications are disabled the service returns here: no foreground notification,
		// screen receiver, EventBus subscription or GPS updates are set up. locationManager is
		// already assigned, so onDestroy can still call removeUpdates.
		if (!notificationManager.areNotificationsEnabled()) {
			return;
		}
		// init calls startForeground, so the ongoing notification is shown before any location
		// work starts.
		init();
		screenStateReceiver = new ScreenStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenStateReceiver, filter);
		// With a phone number already cached, only the home data is fetched; otherwise
		// userInformation fetches the profile first and then calls index itself.
		UserInformationBean userInfoData = AccountManger.getInstance().getUserInfoData();
		if(userInfoData!=null&&userInfoData.getPhone()!=null) {
			index();
		}else {
			userInformation();
		}
		//注册订阅者
		EventBus.getDefault().register(this);
		// Set to 1 here and reset to 0 by onLocationChanged when the first fix arrives.
		AccountManger.getInstance().setDingweima(1);
		LocationUpdate();
		//获取上次位置
		LastKnownLocation();
	}

	/**
	 * Seeds lat/lng from the GPS provider's cached fix. Either fine or coarse permission is enough
	 * here, and a null cached fix leaves the current values untouched.
	 */
	public void LastKnownLocation(){
		// 获取LocationManager实例
		locationManager = (LocationManager) locationcontext.getSystemService(Context.LOCATION_SERVICE);

		// 检查权限
		if (locationcontext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				locationcontext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// 得到位置
			android.location.Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (lastKnownLocation != null) {
				// 处理位置
				lat=lastKnownLocation.getLatitude();
				lng=lastKnownLocation.getLongitude();
			}
		}
	}

	/**
	 *
	 * 填装 定位数据
	 */

	@Override
	public void onLocationChanged(android.location.Location location) {
		// The values written to AccountManger are lat/lng as they stood before this fix, so they
		// lag one update behind the fields assigned below.
		if (location != null) {
			AccountManger.getInstance().setWeizhilon(lng);
			AccountManger.getInstance().setWeizhilat(lat);
			Bundle extras = location.getExtras();
			if (extras != null) {
				satellites = extras.getInt("satellites", 0);
			}
			// This reverse-geocode also uses the coordinates held before this fix (last known or
			// defaults), because lat/lng are only overwritten afterwards.
			if (isFirstLaunch) {
				isFirstLaunch = false;
				// 进行必要的初始化操作
				address2=locality(lat,lng);
				AccountManger.getInstance().setDingweima(0);
			}
			// Only stores the fix; nothing is uploaded from here. Uploading waits for the next
			// Periodic6 event, which calls Dpoint.
			lat=location.getLatitude();
			lng=location.getLongitude();
			speed = location.getSpeed();//获取速度
			time = location.getTime();
			bearing = location.getBearing();
		}

	}

	double amaplat = 39.909;
	double amaplng = 116.39742;
	int Periodic6id=0;

	int houtai=3;
	int isupdate=0;
	int Dstatus=0;
	int orderStatus=0;
	/**
	 * distance and acceleration are only forwarded to updateLocation; mileage is accumulated
	 * separately through Distance, and only while orderStatus is 6.
	 */
	public void Dpoint(double distance,double acceleration){
		if(orderStatus==6) {
			Distance();
		}
		String thread = String.valueOf(Thread.currentThread());
		try {
					// Converts the raw GPS coordinate into the map library's coordinate system.
					// The converted pair is cached in AccountManger, where Pushage later reads it
					// as the driver's position.
					CoordinateConverter converter  = new CoordinateConverter(AppApplication.get());
					converter.from(CoordinateConverter.CoordType.GPS);
					converter.coord(new DPoint(lat,lng));
					DPoint dPoint = converter.convert();
					double latitude =dPoint.getLatitude();
					double longitude =dPoint.getLongitude();
					amaplat=latitude;
					amaplng=longitude;
					AccountManger.getInstance().setamaplon(amaplng);
					AccountManger.getInstance().setamaplat(amaplat);
					updateLocation(amaplat, amaplng, satellites, time,distance,thread,acceleration);
					// Payload order: converted lat, converted lng, raw lat, raw lng, fix time,
					// speed, bearing, satellite count, then a constant "0", all as strings.
					EventBus.getDefault().post(new MessageEvent<>(AppConfig.EVENTBUS_GPS_ORIENTATION,""+amaplat,""+amaplng,""+lat,""+lng,""+time,""+speed,""+bearing,""+satellites,"0"));
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * On the first call after LocationUpdate (isdis true) it only sets the anchor and adds 0.
	 * After that it adds the haversine step to the current fix, but only when the step exceeds 13
	 * m.
	 */
	public void Distance() {
		if(isdis){
			isdis=false;
			currentlat=lat;
			currentlon=lng;
			prevSpeed=0;
			lastTime = time;
			double distanceInMeters=0;
			lichengjisuan(distanceInMeters);
		}
		else{
			// The anchor moves on every call, so steps of 13 m or less are dropped, not summed.
			// For example, three 10 m steps add nothing, while a single 30 m step adds 30.
			double distanceInMeters = calculateDistance(currentlat, currentlon, lat, lng);
			// (time - lastTime) is a long, so dividing by 1000 gives whole seconds. For example,
			// 50 m over 6000 ms gives 50 / 6 = 8.33 m/s, which is stored only in prevSpeed.
			double v = distanceInMeters / ((time - lastTime) / 1000);
			currentlat=lat;
			currentlon=lng;
			prevSpeed = v;
			lastTime = time;
			if (distanceInMeters>13){
				lichengjisuan(distanceInMeters);
			}
		}
	}

	/**
	 * 里程加减运算
	 *
	 * @param distanceInMeters 距离
	 */
	private void lichengjisuan(double distanceInMeters) {
		// In mode 3 the metres go to one of two string counters chosen by the weilan value (2
		// selects outlong, anything else selects inlong). In every other mode they go to the
		// numeric total zong.
		if (AccountManger.getInstance().getNewmod() == 3) {
			if (AccountManger.getInstance().getweilan() == 2) {
				String outlong = AccountManger.getInstance().getoutlong();
				double longs = Double.parseDouble(outlong) + distanceInMeters;
				AccountManger.getInstance().setoutlong(String.valueOf(longs));
			} else {
				String inlong = AccountManger.getInstance().getinlong();
				double longs = Double.parseDouble(inlong) + distanceInMeters;
				AccountManger.getInstance().setinlong(String.valueOf(longs));
			}
		} else {
			double zong = AccountManger.getInstance().getzong();
			double longs = zong + distanceInMeters;
			AccountManger.getInstance().setzong(longs);
		}
	}

	/**
	 * Haversine great-circle distance on a 6371 km sphere, returned in metres. Example: points
	 * 0.001° of latitude apart give 0.001 × π/180 × 6,371,000 ≈ 111.2 m.
	 */
	private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
		// 地球半径（单位：千米）
		double earthRadius = 6371.0;
		// 将经纬度转换为弧度
		lat1 = Math.toRadians(lat1);
		lon1 = Math.toRadians(lon1);
		lat2 = Math.toRadians(lat2);
		lon2 = Math.toRadians(lon2);
		// 计算经纬度之间的差值
		double dLat = lat2 - lat1;
		double dLon = lon2 - lon1;
		double v = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// 使用haversine公式计算距离
		double c = 2 * Math.atan2(Math.sqrt(v), Math.sqrt(1 - v));
		return earthRadius * c * 1000;// 转换为米
	}
	/**
	 * 接收 MessageEvent
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void GoHome(MessageEvent event) {
		// Every Periodic6 event triggers one conversion and upload. On every 10th event the
		// counter resets, the notification shows the satellite count and the address is geocoded
		// again.
		if (event.getCode() == AppConfig.Periodic6) {
			Periodic6id++;
			Dpoint(0,0);
			if (Periodic6id>=10){
				Periodic6id=0;
				String strSatellites="";
				strSatellites="已连接"+satellites+"L颗卫星";
				updateNotificationMessage(strSatellites);
				address2=locality(lat,lng);
			}
		}else if (event.getCode() ==AppConfig.onActivity) {
			// A houtai of 0 starts the silent looping audio and any other value stops it. The
			// value is also sent with every upload.
			houtai = event.getHoutai();
			if (houtai == 0) {
				playMuteMusic();
			} else {
				stopPlaying();
			}
		}else if (event.getCode() ==AppConfig.online) {
			// online == 1 calls driverOffWork, which arms the 30-minute shutdown timer; any other
			// value disarms it and re-enables uploads.
			int online = event.getOnline();
			if (online==1) {
				driverOffWork();
			} else {
				driverOnWork();
			}
		}else if (event.getCode() ==AppConfig.ORDER_STATUS) {
			// Only an orderStatus of 6 makes Dpoint accumulate mileage.
			orderStatus=event.getOrderstatus();
		}else if (event.getCode()==AppConfig.HOME_PAGE_REFRESH){
			// Sets isupdate back to 1, which reopens uploads after a server reply of type 3 has
			// stopped them.
			isupdate=1;
		}
		else if (event.getCode()==39){
			LocationUpdate();
		}
	}
	public void updateLocation(double latitude, double longitude, float satellites, long time,double distance,String thread,double acceleration) {
		// isupdate becomes 3 only after a server reply of type 3. From then on no positions are
		// sent until a HOME_PAGE_REFRESH event or driverOnWork sets it to 1.
		if (isupdate==3){
			return;
		}
		String weilan = String.valueOf(AccountManger.getInstance().getweilan());
		ProRequest.RequestBuilder builder = ProRequest.get(locationcontext).setUrl(UrlContent.URL_UPDATE_LOCATION1);
		builder.addParam("acceleration",""+acceleration);
		builder.addParam("distance",""+distance);
		builder.addParam("houtai",""+houtai);
		// The weilan parameter is sent as the fixed "1", whatever value was read into the local
		// above.
		builder.addParam("weilan","1");
		builder.addParam("lon",""+longitude);
		builder.addParam("lat",""+latitude);
		builder.addParam("address",address2);
		builder.addParam("satellites",""+satellites);
		builder.addParam("speed",""+speed);
		builder.addParam("time",""+time);
		builder.addParam("thread",""+thread);
		builder.build().postAsync(new ICallback<MyBaseResponse<pushBean>>() {
			@Override
			public void onSuccess(MyBaseResponse<pushBean> result) {
				// Type 1 or 2 carries an order to announce and type 3 stops further uploads; other
				// types are ignored.
				int type = result.getData().gettype();
				if (type == 1 || type == 2) {
					Pushage(result.getData());
				}else if(type == 3){
					isupdate=3;
				}
			}
			@Override
			public void onFail(int errCode, String errMsg) {
				Log.d(TAG, "luoonFail,"+errMsg);
			}
		});
	}

	/**
	 * Builds the order card for the UI. The distance is measured from the driver's last converted
	 * position in AccountManger to the pushed point, and the bean's lat/lon are set to the
	 * driver's position, not the order's.
	 */
	public void Pushage(pushBean xiangxi ) {
		if (xiangxi!=null) {
			// Both coordinates arrive as strings and are parsed here, so a non-numeric value
			// throws NumberFormatException inside the network callback.
			double lat = Double.parseDouble(xiangxi.getLat());
			double lon = Double.parseDouble(xiangxi.getLon());
			double lat2 = AccountManger.getInstance().getamaplat();
			double lon2 = AccountManger.getInstance().getamaplon();
			double distanceInMeters = calculateDistance(lat2, lon2, lat, lon);
			// Rounded to two decimals in km through a string. For example, 2345.6 m becomes
			// "2.35", which parses back to 2.35.
			String formattedDistanceKm = String.format("%.2f", distanceInMeters / 1000);
			double formattedDistanceDouble = Double.parseDouble(formattedDistanceKm);
			NearbyPushBean pushBean = new NearbyPushBean();
			pushBean.setId("" + xiangxi.getid());
			pushBean.setType("" + xiangxi.gettype());
			// Fixed 60-second value for the pushed order.
			pushBean.setSecond(60);
			pushBean.setlat(lat2);
			pushBean.setlon(lon2);
			pushBean.setPhone("" + xiangxi.getphone());
			pushBean.setDistanc(String.valueOf(formattedDistanceDouble));

			pushBean.setEnd_point("" + xiangxi.getEnd_point());
			pushBean.setStart_point("" + xiangxi.getaddress());
			pushBean.setStart_point1("" + xiangxi.getaddress1());
			// Replaces the foreground notification text so the new order also shows outside the
			// app.
			updateNotificationMessage("新订单提醒！");
			EventBus.getDefault().post(new MessageEvent<>(AppConfig.HOME_PUSH_ORDER, pushBean));
		}
	}
	/**
	 * Reports a status code to the server with a fire-and-forget call: a success is ignored and a
	 * failure is only logged. The shutdown timer sends 8.
	 */
	public void endlogin(int status) {
		ProRequest.RequestBuilder builder = ProRequest.get(locationcontext).setUrl(UrlContent.URL_ENDLOGIN);
		builder.addParam("status",""+status);
		builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
			@Override
			public void onSuccess(MyBaseResponse<String> result) {
			}

			@Override
			public void onFail(int errCode, String errMsg) {
				Log.i("luo", "endlogin" + errMsg);
			}
		});
	}
	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {
		// Only the disabling of a provider is forwarded to subscribers; enabling and status
		// changes are ignored.
		EventBus.getDefault().post(new MessageEvent<Object>(AppConfig.onProviderDisabled));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onErro(String msg) {

	}

	boolean isdis = true;
	long time =0;
	float bearing = 0;
	float speed=0;
	int satellites=0;

	class LocationData {

		double latitude;
		double longitude;
		float speed;
		long time;
		float accuracy= (float) 0.0;
		public LocationData(double latitude, double longitude, float speed, long time, float accuracy) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.speed = speed;
			this.time = time;
			this.accuracy= accuracy;
		}
	}
	private List<android.location.Location> locationList = new ArrayList<>();

	/**
	 * Both fine and coarse permission must be granted, otherwise this returns without changing
	 * anything. A SecurityException is logged, not rethrown.
	 */
	public void LocationUpdate() {
		try {
			if (locationcontext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
					PackageManager.PERMISSION_GRANTED ||
					locationcontext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
							PackageManager.PERMISSION_GRANTED) {
				return;
			}
			// Forces Distance to take its reset branch on the next call, so the gap while updates
			// were off is not counted as mileage.
			isdis = true;
			// Removing first keeps repeated calls (for example from event 39) from leaving
			// duplicate registrations of this listener.
			locationManager.removeUpdates(this);
			// Asks for GPS fixes at most every 6000 ms with a 0 m minimum distance, so a fix can
			// arrive even when stationary.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 6*1000, 0, this);
		} catch (SecurityException e) {
			Log.e("LocationService", "Location permission denied", e);
		}
	}

	//首页设置的是否挂单
	private void index() {
		// Failures are silently ignored, so Dstatus keeps its previous value.
		ProRequest.get(locationcontext).setUrl(UrlContent.URL_HOME_DATA1).build().postAsync(new ICallback<MyBaseResponse<HomeDataBean>>() {
			@Override
			public void onSuccess(MyBaseResponse<HomeDataBean> result) {
				getindex(result.getData());
			}
			@Override
			public void onFail(int errCode, String errMsg) {
			}
		});
	}
	/**
	 * A null data object leaves both the field and AccountManger unchanged.
	 */
	public void getindex(HomeDataBean data) {
		if (data!=null) {
			Dstatus = data.getDstatus();
			AccountManger.getInstance().setDstatus2(Dstatus);
		}
	}
	//用户信息接口
	public void userInformation() {
		// On success it caches the profile and then chains into index; on failure neither happens.
		ProRequest.get(locationcontext).setUrl(UrlContent.URL_USER_INFORMATION).build().postAsync(new ICallback<MyBaseResponse<UserInformationBean>>() {
			@Override
			public void onSuccess(MyBaseResponse<UserInformationBean> result) {
				AccountManger.getInstance().setUserInfoData(result.getData());
				index();
			}
			@Override
			public void onFail(int errCode, String errMsg) {
			}
		});
	}
	/**
	 * Records the screen state in SPUtils as 1 or 0 and posts event 56 (on) or 57 (off). It also
	 * starts RemoteService on screen-on if that service is not running.
	 */
	private class ScreenStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				SPUtils.getInstance().put(locationcontext, "isScreenOn", 1);
				EventBus.getDefault().post(new MessageEvent<>(56));
				if (!isServiceRunning(RemoteService.class)) {
					Intent serviceintent = new Intent(context, RemoteService.class);
					context.startService(serviceintent);
				}
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				SPUtils.getInstance().put(locationcontext, "isScreenOn", 0);
				EventBus.getDefault().post(new MessageEvent<>(57));
			}
		}
	}

	/**
	 * Matches by fully qualified class name against ActivityManager's running-service list.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) AppApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	private LocationManager locationManager;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs on every start command. BIND_ABOVE_CLIENT asks the system to rank RemoteService
		// above this service; the connection below reacts when it drops.
		mIsBoundLocalService = bindService(
				new Intent(locationcontext, RemoteService.class),
				connection, Context.BIND_ABOVE_CLIENT);
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again.
		return START_STICKY;
	}
	private boolean mIsBoundLocalService;
	/**
	 * Nothing happens on connect. On disconnect, and only while the app's process is still listed,
	 * it either records isupdata=3 in SPUtils or starts RemoteService again.
	 */
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
		}
		@Override
		public void onServiceDisconnected(ComponentName className) {
			if (isRunningTaskExist(locationcontext.getApplicationContext(), locationcontext.getPackageName())) {
				if(isupdate==3) {
					SPUtils.getInstance().put(locationcontext, "isupdata", 3);
				}
				else if (!isServiceRunning(RemoteService.class)) {
					Intent intent = new Intent(AppApplication.context, RemoteService.class);
					AppApplication.context.startService(intent);
				}
			}
		}
	};
	/**
	 * Looks for a running process whose name equals processName exactly. A null list from
	 * ActivityManager counts as not found.
	 */
	public static boolean isRunningTaskExist(Context context, String processName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
		if (processList != null) {
			for (ActivityManager.RunningAppProcessInfo process : processList) {
				if (process.processName.equals(processName)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Guards against arming the 30-minute timer twice; it is set by driverOffWork and cleared by
	 * driverOnWork.
	 */
	private boolean isScheduled = false;
	public void driverOffWork() {
		if (!isScheduled) {
			scheduleSTARTTask();
			isScheduled = true;
		}
	}

	/**
	 * Besides disarming the timer, this reopens uploads by setting isupdate to 1.
	 */
	public void driverOnWork() {
		isupdate=1;
		if (isScheduled) {
			cancelSTARTTask();
			isScheduled = false;
		}
	}
	private void cancelSTARTTask() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer rejects new tasks, so a fresh one is created in its place.
			timer = new Timer();
		}
	}
	private Timer timer;
	private Timer timer1;
	/**
	 * Runs once, 30 × 60 × 1000 = 1,800,000 ms after arming, on the Timer's own thread. It reports
	 * status 8, stops another package's services, schedules the stop of this app's own services 6
	 * s later, and finishes all activities.
	 */
	public void scheduleSTARTTask() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				endlogin(8);
				closeServicesByPackageName("com.fanjun.keeplive");
				scheduleSTARTTaskone();
				//关闭页面
				AppManager.getAppManager().finishAllActivity();
			}
		}, 30*60*1000); // 任务在延迟 1800000 毫秒后执行一次
	}
	/**
	 * The 6000 ms delay lets the server call and the activity shutdown from the first task start
	 * before this app's own services are stopped.
	 */
	public void scheduleSTARTTaskone() {
		if (timer1 != null) {
			timer1.cancel();
		}
		timer1 = new Timer();
		timer1.schedule(new TimerTask() {
			@Override
			public void run() {
				closeServicesByPackageName("com.dorsarel.xadrive");
			}
		}, 6000); // 任务在延迟 6000 毫秒后执行一次
	}
	/**
	 * Stops every running service whose component belongs to packageName. An exception for one
	 * service is logged and the loop continues with the rest.
	 */
	public void closeServicesByPackageName(String packageName) {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			Log.e("luoServiceCloser", "无法获取ActivityManager实例");
			return;
		}
		List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
		if (runningServices == null) {
			Log.e("luoServiceCloser", "无法获取运行服务列表");
			return;
		}
		for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
			if (serviceInfo.service.getPackageName().equals(packageName)) {
				try {
					// makeMainActivity only wraps the component in an Intent; stopService uses
					// that component to identify the service.
					stopService(Intent.makeMainActivity(serviceInfo.service));
					Log.i("luoServiceCloser", "已停止服务: " + serviceInfo.service.getClassName());
				} catch (Exception e) {
					Log.e("luoServiceCloser", "停止服务 " + serviceInfo.service.getClassName() + " 时出现异常: " + e.getMessage(), e);
				}
			}
		}
	}
	/**
	 * Stops this service class once it is found in the running-service list. If ActivityManager is
	 * null, or the service is not listed, nothing is stopped.
	 */
	private void stopLocationService() {
		Intent intent = new Intent(this, com.dorsarel.xadrive.ui.home.service.Location.class);
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			Log.i("luo","关闭定位, ");
			List<ActivityManager.RunningServiceInfo> serviceInfoList = am.getRunningServices(Integer.MAX_VALUE);
			for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfoList) {
				if (serviceInfo.service.getClassName().equals(com.dorsarel.xadrive.ui.home.service.Location.class.getName())) {
					stopService(intent);
					return;
				}
			}
		}
	}

	private static final int NOTIFICATION_ID = 13691;
	private int jobId = 101;


	private MediaPlayer mMediaPlayer;

	/**
	 * Starts the silent asset on a loop, keeping a partial wake lock while it plays. Setup waits
	 * 2000 ms on a Handler tied to the calling thread's Looper; GoHome calls this on the main
	 * thread.
	 */
	public void playMuteMusic() {
		if (mMediaPlayer == null) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						mMediaPlayer = new MediaPlayer();
						setMusicSource();
						mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mMediaPlayer.start();
						// When a pass finishes, the player is reset, reloaded and restarted, so
						// playback loops until stopPlaying.
						mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mediaPlayer) {
								mMediaPlayer.reset();
								setMusicSource();
								mMediaPlayer.start();
								music();
							}
							void music(){
							}
						});

						// PARTIAL_WAKE_LOCK keeps the CPU running while the player plays, even
						// with the screen off.
						mMediaPlayer.setWakeMode(locationcontext.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
					} catch (Exception e) {
						// On any setup failure the half-built player is released and the field is
						// nulled, so a later call can try again.
						Log.i("luoaa", "playMuteMusic,Exception"+e);
						if (mMediaPlayer != null) {
							mMediaPlayer.release();
							mMediaPlayer = null;
						}
					}
				}
			}, 2000);

		}
	}

	/**
	 * Loads the asset "mute.mp3" into the current player and prepares it synchronously. An
	 * IOException is logged, which leaves the player unprepared so the following start call can
	 * throw.
	 */
	private void setMusicSource() {
		try {
			AssetFileDescriptor fd = locationcontext.getAssets().openFd("mute.mp3");
			mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			// Closing the descriptor before prepare is fine, because setDataSource has already
			// taken the file.
			mMediaPlayer.prepare();
		} catch (IOException e) {
			Log.i("luoaa", "setMusicSource,IOException"+e);
		}

	}

	public void stopPlaying() {
		// Only a playing player is stopped and released; one that exists but is not playing is
		// kept as it is.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	public void music() {
	}

	/**
	 * 初始化构建
	 */
	private void init() {
		//创建通知栏的渠道对象
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel is needed from Android O onward; IMPORTANCE_LOW keeps it silent, and
			// VISIBILITY_PUBLIC shows it on the lock screen.
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
					NotificationManager.IMPORTANCE_LOW);
			// 启用锁屏上的通知
			channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}

		// 创建通知点击后的 Intent
		Intent notificationIntent = new Intent(this, Tongzhi.class);
		// Tapping the notification opens Tongzhi. FLAG_UPDATE_CURRENT replaces the extras of any
		// existing PendingIntent with request code 0.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 设置通知内容并启动服务
		android.app.Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setContentTitle("心安代驾")
				.setContentText("Location_Service")
				.setSmallIcon(R.mipmap.icon_logo)
				.setContentIntent(pendingIntent)
				.setSound(null)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setOngoing(true) // 使通知无法被滑动删除
				.build();

		// 启动服务并显示通知
		startForeground(NOTIFICATION_ID, notification);


	}
	/**
	 * Re-posts the foreground notification under the same NOTIFICATION_ID with a new text,
	 * creating the channel again if it is missing. Below Android O it does nothing.
	 */
	private void updateNotificationMessage(String message) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
				NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
						NotificationManager.IMPORTANCE_LOW);
				// 启用锁屏上的通知
				channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
				notificationManager.createNotificationChannel(channel);
			}

			Intent notificationIntent = new Intent(this, Tongzhi.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			android.app.Notification updatedNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
					.setContentTitle("心安代驾")
					.setContentText(message)
					.setSmallIcon(R.mipmap.icon_logo)
					.setContentIntent(pendingIntent)
					.setSound(null)
					.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
					.setOngoing(true) // 使通知无法被滑动删除
					.build();

			// Calling startForeground again with the same id replaces the shown notification
			// instead of adding a second one.
			startForeground(NOTIFICATION_ID, updatedNotification);
		}
	}

	/**
	 * 根据编码/纬度 获取 国家/省/市/区
	 *
	 * @param context  context
	 * @param latitude 纬度 39.993743 度方式
	 * @param longitude   经度 116.472995 度方式
	 */
	public static Address getAddress(Context context, double latitude, double longitude) {
		// A coordinate of exactly 0 on either axis is treated as "no fix" and returns null without
		// calling the Geocoder.
		if (latitude == 0 || longitude == 0) {
			return null;
		}
		// The Geocoder is asked for at most one result and answers synchronously on the calling
		// thread. An IOException results in null.
		Geocoder geocoder = new Geocoder(context, Locale.getDefault());
		try {
			// 最多返回 1个address
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses.size() > 0) {
				// 这里集合里一直只有一个值
				return  addresses.get(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String locality(double latitude, double longitude){
		Address mAddress =getAddress(locationcontext,latitude, longitude);
		String finalString = "";
		if (mAddress != null) {
			String province = mAddress.getAdminArea(); // 省级
			AccountManger.getInstance().setProvince2(province);
			String city = mAddress.getLocality(); // 市级
			AccountManger.getInstance().setCity2(city);
			String area = mAddress.getSubLocality(); // 区县
			AccountManger.getInstance().setArea2(area);
			// 尝试获取更详细的地址信息
			String fullAddress = mAddress.getFeatureName();
			if (fullAddress == null || fullAddress.isEmpty()) {
				fullAddress = mAddress.getAddressLine(2);
			}
			if (fullAddress == null || fullAddress.isEmpty()) {
				fullAddress = mAddress.getAddressLine(0);
			}
			finalString = fullAddress;
			AccountManger.getInstance().setWeizhiaddress(fullAddress);
		}
		// Returns "" when no address was found; the cached province, city, area and address then
		// keep their previous values.
		return finalString;
	}
}
