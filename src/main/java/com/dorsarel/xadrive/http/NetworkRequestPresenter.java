/*
 * Connects the driver app's screens to its backend. Each public method builds one request, sends
 * it asynchronously and routes the result to the NetworkRequestView given at construction. Most
 * methods use the ProRequest builder: a URL from UrlContent, form fields added with addParam, then
 * postAsync with an ICallback typed to the expected response, usually a MyBaseResponse wrapping a
 * bean. login instead fills the inherited requestInfo and calls postFrom, file uploads go through
 * build1 with uploadFiles or uploadFiles1, and inquiredian calls a track web service directly
 * through OkHttp. Success usually calls a dedicated view method or onSuccessStr with a small
 * integer code, failure usually onErro, and several order-flow steps also write SpUtil
 * preferences, post EventBus events or trigger spoken prompts.
 */
package com.dorsarel.xadrive.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseRequestInfo;
import com.dorsarel.xadrive.ui.home.bean.AccidentHandlingBean;
import com.dorsarel.xadrive.ui.home.bean.AlipayConfigurationInformation;
import com.dorsarel.xadrive.ui.home.bean.AnnouncementDetailsBean;
import com.dorsarel.xadrive.ui.home.bean.ChauffeurChargeBean;
import com.dorsarel.xadrive.ui.home.bean.ContinueToDriveBean;
import com.dorsarel.xadrive.ui.home.bean.DriverCenterBean;
import com.dorsarel.xadrive.ui.home.bean.DriverSchoolBean;
import com.dorsarel.xadrive.ui.home.bean.ElectronicWorkPlateBean;
import com.dorsarel.xadrive.ui.home.bean.HomeDataBean;
import com.dorsarel.xadrive.ui.home.bean.InquiredianBean;
import com.dorsarel.xadrive.ui.home.bean.ListOfAnnouncementsBean;
import com.dorsarel.xadrive.ui.home.bean.ListOfDriversBean;
import com.dorsarel.xadrive.ui.home.bean.MyBaseResponse;
import com.dorsarel.xadrive.ui.home.bean.MyWalletBean;
import com.dorsarel.xadrive.ui.home.bean.OrderCenterBean;
import com.dorsarel.xadrive.ui.home.bean.OrderDetailsBean;
import com.dorsarel.xadrive.ui.home.bean.OrderListBean;
import com.dorsarel.xadrive.ui.home.bean.OrderOfTodayBean;
import com.dorsarel.xadrive.ui.home.bean.PromotionalInformationBean;
import com.dorsarel.xadrive.ui.home.bean.ReservationHallBean;
import com.dorsarel.xadrive.ui.home.bean.SamplingListBean;
import com.dorsarel.xadrive.ui.home.bean.ScanToPayBean;
import com.dorsarel.xadrive.ui.home.bean.SecurityDepositBean;
import com.dorsarel.xadrive.ui.home.bean.TasksOfTheWeekBean;
import com.dorsarel.xadrive.ui.home.bean.TopUpSubmissionBean;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.ui.home.bean.VersionInfoBean;
import com.dorsarel.xadrive.ui.home.bean.pushBean;
import com.dorsarel.xadrive.ui.login.bean.AgreementBean;
import com.dorsarel.xadrive.ui.login.bean.UserDataBean;
import com.dorsarel.xadrive.ui.login.bean.VerificationCodeBean;
import com.dorsarel.xadrive.ui.mine.bean.ChangeOfDrivingAgeBean;
import com.dorsarel.xadrive.ui.mine.bean.ISentOrderBean;
import com.dorsarel.xadrive.ui.mine.bean.ObtainAccountBalanceBean;
import com.dorsarel.xadrive.ui.mine.bean.PushMessageBean;
import com.dorsarel.xadrive.ui.mine.bean.ScanCodeToPlaceOrderBean;
import com.dorsarel.xadrive.ui.mine.bean.ToWorkBean;
import com.dorsarel.xadrive.ui.mine.bean.TopUpPackageBean;
import com.dorsarel.xadrive.ui.mine.bean.UploadDataBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalAccountsListBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalDetailsBean;
import com.dorsarel.xadrive.ui.mine.bean.WithdrawalInformationBean;
import com.blankj.utilcode.util.GsonUtils;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.bean.VoiceEvent;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnRequestListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ICallback2;
import com.example.framwork.noHttp.core.ProRequest;
import com.example.framwork.noHttp.core.UrlContent;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.ToolBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no request state of its own beyond the view and the Activity, except that login overwrites
 * the inherited requestInfo. Calls are independent, so several can be in flight and their
 * callbacks can arrive in any order. onSuccessStr codes sent from here: 1 for pickupOrderCancelled
 * and scanToPay, 2 for reachCustomerLocation and receive1, 3 for uploadVoiceFile, 4 for
 * startingVehicle, 5 for pauseAndWait and declarationForm, 6 for continueToDrive, 8 for
 * modifyDestination, 9 for paymenttatus and 10 for cashPayment. selfBuildOrderStatusSubmission
 * sends the status it was given, so a view that handles these must keep each code's meaning apart.
 */
public class NetworkRequestPresenter extends BasePresenter {

    /**
     * Receives every result and error. It is never null-checked, so it must stay valid for as long
     * as any request can still complete.
     */
    private final NetworkRequestView mView;
    /**
     * The Activity passed to each ProRequest.get call, to toasts and to the upgrade dialog. The
     * same object is handed to BasePresenter, whose inherited context field is used instead by
     * goToWork1, goToWork, stopgoToWork and updateLocation.
     */
    private final Activity mContext;

    /**
     * Both arguments are stored as given and used by every later call. No request is sent here.
     */
    public NetworkRequestPresenter(Activity mContext, NetworkRequestView view) {
        super(mContext);
        this.mContext = mContext;
        this.mView = view;
    }

    /**
     * Unlike the builder-based methods, login fills the inherited requestInfo map and calls
     * postFrom. The map is replaced first, then phone and password are added, so no fields from an
     * earlier request travel with this one. refreshToken reports to the same onLogin, so the view
     * treats a refreshed session like a new login.
     */
    public void login(String phone, String pwd) {
        // getRequestInfo is given the login URL and false. The map it returns becomes the
        // inherited requestInfo that postFrom sends.
        requestInfo = BaseRequestInfo.getInstance(mContext).getRequestInfo(UrlContent.URL_LOGIN, false);
        requestInfo.put("phone", phone);
        requestInfo.put("password", pwd);
        // The true flag is passed straight to postFrom. requestFinish is empty, so only the
        // success or failure branch has any effect.
        postFrom(true, new OnRequestListener<BaseResponseBean>() {
            @Override
            public void requestFinish() {
            }

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // parseObject turns the generic BaseResponseBean into a UserDataBean before the
                // view sees it. The other methods get a typed bean straight from their ICallback.
                UserDataBean userDataBean = baseResponseBean.parseObject(UserDataBean.class);
                mView.onLogin(userDataBean);
            }

            @Override
            public void requestFailed(int error, BaseResponseBean result, Exception e, String errorMessage) {
                // Only the message text reaches the view. The error code, the partial result and
                // the exception are dropped.
                mView.onErro(errorMessage);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phone, int code_type) {
        // code_type is sent as an int beside the phone. The callback receives a
        // VerificationCodeBean itself, not a MyBaseResponse wrapper, and passes it on unchanged.
        ProRequest.get(mContext).setUrl(UrlContent.URL_GET_VERIFICATION_CODE).addParam("phone", phone)
                .addParam("code_type", code_type)
                .build().postAsync(new ICallback<VerificationCodeBean>() {
            @Override
            public void onSuccess(VerificationCodeBean verificationCodeBean) {
                mView.onGetVerificationCode(verificationCodeBean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 获取协议
     */
    public void getAgreement() {
        // getUserAgreement, getUserAgreement1, getAccidentHandling1, dispatchInstruction and
        // chargingStandard share this shape: no fields, an AgreementBean result and the one view
        // method getAgreement. The view cannot tell which of these produced a result, so two of
        // them should not be in flight at once for the same screen.
        ProRequest.get(mContext).setUrl(UrlContent.URL_PRIVACY_AGREEMENT)
                .build().postAsync(new ICallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                mView.getAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 获取协议
     */
    public void getUserAgreement() {
        // Differs from getAgreement only in the URL. The AgreementBean also lands in
        // mView.getAgreement.
        ProRequest.get(mContext).setUrl(UrlContent.URL_USER_AGREEMENT)
                .build().postAsync(new ICallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                mView.getAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 获取协议
     */
    public void getUserAgreement1() {
        // Only the URL constant differs from getUserAgreement. The view receives the result
        // through the same getAgreement hook.
        ProRequest.get(mContext).setUrl(UrlContent.URL_USER_AGREEMENT1)
                .build().postAsync(new ICallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                mView.getAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 获取协议
     */
    public void getAccidentHandling1() {
        // Despite the shared name stem, this reads an AgreementBean like the agreement calls.
        // getAccidentHandling reads a MyBaseResponse of AccidentHandlingBean and has its own view
        // method.
        ProRequest.get(mContext).setUrl(UrlContent.URL_ACCIDENT_HANDLING1)
                .build().postAsync(new ICallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                mView.getAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 事故处理
     *
     */
    public void getAccidentHandling() {
        // Only the payload from getData() goes to the view. A null wrapper would throw here before
        // the view is called.
        ProRequest.get(mContext).setUrl(UrlContent.URL_ACCIDENT_HANDLING)
                .build().postAsync(new ICallback<MyBaseResponse<AccidentHandlingBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<AccidentHandlingBean> data) {
                mView.getAccidentHandling(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 采集城市
     *
     */
    public void getAcquisitionCity() {
        // AcquisitionCityBean comes from the framework package and is passed to the view as
        // received, with no unwrapping or null check.
        ProRequest.get(mContext).setUrl(UrlContent.URL_ACQUISITION_CITY)
                .build().postAsync(new ICallback<AcquisitionCityBean>() {
            @Override
            public void onSuccess(AcquisitionCityBean data) {
                mView.getAcquisitionCity(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }


    /**
     * 登录页面的非忘记密码的接口请求
     *
     * @param phone   手机号
     * @param verify  验证码
     * @param newpwd  密码
     * @param headimg 头像
     * @param nickname  昵称
     * @param sex 性别
     * @param work_time 开始工作时间
     * @param id_num 身份证
     * @param fileurl1 身份证和营业执照
     * @param fileurl2 代驾证电子证
     * @param fileurl3 行车证
     * @param fileurl4 学习经历
     * @param fileurl8 主驾驶证电子证
     * @param  contact_name 联系人
     * @param  contact_phone 联系人电话
     * @param  addresss 常住地址
     * @param  province_id 省份id
     * @param  city_id  城市id
     * @param area_id  地区id
     */
    public void userRegistration(String phone, String verify,String newpwd,String headimg,String nickname
            ,String sex,String work_time,String id_num,String fileurl1,String fileurl2
    ,String fileurl3,String fileurl4,String fileurl8,String contact_name,String contact_phone,String addresss
    ,String province_id,String city_id,String area_id
    ) {
        // Sends every argument as a form field without checking for empty values. newpwd is sent
        // twice, as newpwd and as repwd, so repwd always equals newpwd in this request. The field
        // name addresss is used as written and must match what the server reads.
        ProRequest.get(mContext).setUrl(UrlContent.URL_USER_REGISTRATION)
                .addParam("phone",phone)
                .addParam("verify",verify)
                .addParam("newpwd",newpwd)
                .addParam("repwd",newpwd)

                .addParam("province_id",province_id)
                .addParam("city_id",city_id)
                .addParam("area_id",area_id)
                .addParam("addresss",addresss)
                .addParam("contact_name",contact_name)
                .addParam("contact_phone",contact_phone)

                .addParam("headimg",headimg)
                .addParam("nickname",nickname)
                .addParam("sex",sex)
                .addParam("work_time",work_time)
                .addParam("id_num",id_num)
                .addParam("fileurl1",fileurl1)
                .addParam("fileurl2",fileurl2)
                .addParam("fileurl3",fileurl3)
                .addParam("fileurl4",fileurl4)
                .addParam("fileurl8",fileurl8)
                .build().postAsync(new ICallback<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean data) {
                // The callback is typed to UserDataBean directly, so no getData() unwrapping
                // happens, unlike changePassword, which unwraps a MyBaseResponse.
                mView.userRegistration(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 忘记密码
     *
     * @param phone  手机号
     * @param verify 验证码
     * @param old_pwd 密码
     */
    public void changePassword(String phone, String verify,String old_pwd) {
        // The password argument goes out under the field name old_pwd, beside phone and verify.
        // The view receives the unwrapped UserDataBean, which is null if the response had no
        // payload.
        ProRequest.get(mContext).setUrl(UrlContent.URL_CHANGE_PASSWORD).addParam("phone",phone).addParam("verify",verify)
                .addParam("old_pwd",old_pwd).build().postAsync(new ICallback<MyBaseResponse<UserDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserDataBean> data) {
                mView.changePassword(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 首页数据
     *
     */
    public void homeData() {
        // The unwrapped HomeDataBean goes to getHomeData. spotCheck requests the same URL but does
        // nothing with a successful result.
        ProRequest.get(mContext).setUrl(UrlContent.URL_HOME_DATA)
                .build().postAsync(new ICallback<MyBaseResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<HomeDataBean> data) {
                mView.getHomeData(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 首页数据
     *
     */
    public void spotCheck() {
        // Same URL and response type as homeData. On success nothing reaches the view, so its only
        // visible effect is an error message when the call fails.
        ProRequest.get(mContext).setUrl(UrlContent.URL_HOME_DATA)
                .build().postAsync(new ICallback<MyBaseResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<HomeDataBean> data) {
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 公告列表
     *
     */
    public void listOfAnnouncements(int p) {
        // p is the page number and the page size is fixed at 10. Here it is sent as the string
        // "10", while several other list methods add the int 10.
        ProRequest.get(mContext).setUrl(UrlContent.URL_LIST_OF_ANNOUNCEMENTS)
                .addParam("p", p)
                .addParam("pageNum", "10")
                .build().postAsync(new ICallback<MyBaseResponse<ListOfAnnouncementsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListOfAnnouncementsBean> data) {
                mView.getListOfAnnouncements(data.getData());

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 公告详情
     *
     */
    public void announcementDetails(String id) {
        ProRequest.get(mContext).setUrl(UrlContent.URL_ANNOUNCEMENT_DETAILS)
                .addParam("id", id)
                .build().postAsync(new ICallback<MyBaseResponse<AnnouncementDetailsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<AnnouncementDetailsBean> data) {
                // Any null along the path hands the view null (a blank page).
                if (data != null && data.getData() != null && data.getData().getContent() != null) {
                    mView.getAnnouncementDetails(data.getData());
                } else {
                    mView.getAnnouncementDetails(null);
                }

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 上下班 下班
     */
    public void goToWork1() {
        // Always sends status 1 to URL_GOTOWORK1. Success does nothing. Failure shows the message
        // as a toast through the inherited context and does not call the view.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_GOTOWORK1);
        builder.addParam("status", 1);
        builder.build().postAsync(new ICallback<MyBaseResponse<ToWorkBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ToWorkBean> data) {

            }

            @Override
            public void onFail(int errorCode, String message) {
                ToolBean.t(context, message);
            }
        });
    }
    /**
     * 上下班 上班
     */
    public void goToWork(String s,String versionName,String jg_device) {
        // Sends the duty status s with the app version, the device id from ToolBean.getAndroId and
        // jg_device. The ""+ prefix turns a null versionName or jg_device into the text null, so
        // those fields are never missing.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_GOTOWORK);
        builder.addParam("status", s);
        builder.addParam("versionName", ""+versionName);
        builder.addParam("device", ToolBean.getAndroId());
        builder.addParam("jg_device", ""+jg_device);

        builder.build().postAsync(new ICallback<MyBaseResponse<ToWorkBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ToWorkBean> data) {
                // s is captured by the callback and echoed to getonline, so the view learns which
                // status this request carried.
                mView.getonline(s);
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Failure both shows a toast and calls getstoponlineErro, the same error hook that
                // stopgoToWork uses. A screen using either method must handle that one hook.
                ToolBean.t(context, message);
                mView.getstoponlineErro(message);
            }
        });
    }

    /**
     * 上下班
     */
    public void stopgoToWork(String s,String versionName,String jg_device) {
        // Sends the same fields to the same URL as goToWork. Only the success hook differs,
        // getstoponline instead of getonline, so the caller chooses the method by the view
        // reaction it wants.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_GOTOWORK);
        builder.addParam("status", s);
        builder.addParam("versionName", ""+versionName);
        builder.addParam("device", ToolBean.getAndroId());
        builder.addParam("jg_device", ""+jg_device);

        builder.build().postAsync(new ICallback<MyBaseResponse<ToWorkBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ToWorkBean> data) {
                mView.getstoponline(s);
            }

            @Override
            public void onFail(int errorCode, String message) {
                ToolBean.t(context, message);
                mView.getstoponlineErro(message);
            }
        });
    }

    /**
     * 注销
     */
    public void goTodelete(int bstatus) {
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_GOTODELETE);
        // bstatus is sent as an int. The response is read as a VersionInfoBean, and only its
        // status field reaches the view.
        builder.addParam("bstatus", bstatus);
        builder.build().postAsync(new ICallback<MyBaseResponse<VersionInfoBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<VersionInfoBean> data) {
                // When the wrapper or its payload is null the view is not called at all, so a
                // screen waiting on getDelete gets no answer in that case.
                if(data!=null&&data.getData()!=null)
                {
                    mView.getDelete(data.getData().getstatus());
                }

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 司机中心
     */
    public void driverCenter() {
        // The unwrapped DriverCenterBean is passed on without a null check. A null wrapper would
        // throw inside the callback.
        ProRequest.get(mContext).setUrl(UrlContent.URL_DRIVER_CENTER)
                .build().postAsync(new ICallback<MyBaseResponse<DriverCenterBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<DriverCenterBean> data) {
                mView.getDriverCenter(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 用户信息
     */
    public void userInformation() {
        // The payload is cached in AccountManger before the view sees it. After a success,
        // getUserInfoData, which inquiredian reads for its track ids, holds this latest profile.
        ProRequest.get(mContext).setUrl(UrlContent.URL_USER_INFORMATION)
                .build().postAsync(new ICallback<MyBaseResponse<UserInformationBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInformationBean> data) {
                // Runs before the view call, so anything the view starts from getUserInformation
                // already finds the cached copy.
                AccountManger.getInstance().setUserInfoData(data.getData());
                mView.getUserInformation(data.getData());

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }


    /**
     * 上传资料
     *
     * @param pathList 图片链表
     */
    public void upload(List<String> pathList) {
        // All local paths go under the single key file and are sent through upLoadImages and
        // build1. Completion arrives through an ICallback2, not the ICallback the other methods
        // use.
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("file", pathList);
        ProRequest.get(mContext).setUrl(UrlContent.URL_UPDATE_IMAGE)
                .upLoadImages(params).build1()
                .uploadFiles(new ICallback2<UploadDataBean>() {
                    @Override
                    public void onSuccess(UploadDataBean data) {
                        // Only the inner data is checked, so the response bean itself must not be
                        // null. A missing data object hands the view an empty string instead of a
                        // URL, so the view must treat "" as no uploaded file.
                        if (data.getData() != null) {
                            mView.upload(data.getData().getFileurl());
                        } else {
                            mView.upload("");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        mView.onErro(message);
                    }
                });
    }
    /**
     * 上传方向盘
     *
     * @param pathList 图片链表
     */
    public void upload1(List<String> pathList) {
        // Sends the same upload as upload. The URL, or "" when data is missing, goes to upload1,
        // so the view can tell which of the two uploads finished.
        HashMap<String, List<String>> params = new HashMap<>();
        params.put("file", pathList);
        ProRequest.get(mContext).setUrl(UrlContent.URL_UPDATE_IMAGE)
                .upLoadImages(params).build1()
                .uploadFiles(new ICallback2<UploadDataBean>() {
                    @Override
                    public void onSuccess(UploadDataBean data) {
                        if (data.getData() != null) {
                            mView.upload1(data.getData().getFileurl());
                        } else {
                            mView.upload1("");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        mView.onErro(message);
                    }
                });
    }

    /**
     * 设置头像
     *
     * @param headimg 头像
     */
    public void setAvatar(String headimg) {
        // ChangeOfDrivingAgeBean is the response type here and in changeANickname and
        // changeOfDrivingAge. None of its content is read.
        ProRequest.get(mContext).setUrl(UrlContent.URL_MODIFY_PROFILE_PICTURE)
                .addParam("headimg", headimg)
                .build().postAsync(new ICallback<ChangeOfDrivingAgeBean>() {
            @Override
            public void onSuccess(ChangeOfDrivingAgeBean data) {
                // Reports "", while changeOfDrivingAge reports "1". A view shared by these calls
                // can use that to tell the driving-age change from the avatar and nickname
                // changes.
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 修改昵称
     *
     * @param nickname 昵称
     */
    public void changeANickname(String nickname) {
        ProRequest.get(mContext).setUrl(UrlContent.URL_CHANGEA_NICKNAME)
                .addParam("nickname", nickname)
                .build().postAsync(new ICallback<ChangeOfDrivingAgeBean>() {
            @Override
            public void onSuccess(ChangeOfDrivingAgeBean data) {
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 修改驾龄
     *
     * @param work_time 驾龄
     */
    public void changeOfDrivingAge(String work_time) {
        ProRequest.get(mContext).setUrl(UrlContent.URL_CHANGE_OF_DRIVING_AGE)
                .addParam("work_time", work_time)
                .build().postAsync(new ICallback<ChangeOfDrivingAgeBean>() {
            @Override
            public void onSuccess(ChangeOfDrivingAgeBean data) {
                // "1" marks this success apart from the "" sent by setAvatar and changeANickname
                // through the same onSuccess hook.
                mView.onSuccess("1");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 驾驶认证提交
     *
     * @param headimg 头像
     */
    public void driverCertification(String headimg, String nickname, String sex,
                                    String id_num, String addresss, String contact_name,
                                    String contact_phone, String fileurl1, String fileurl2
            , String fileurl3, String fileurl4, String fileurl8, String phone, String work_time
            , String fileurl5, String fileurl6, String fileurl7, String province_id,
                                    String city_id, String area_id) {
        // Sends all twenty arguments in one request, none of them checked. fileurl5, fileurl6 and
        // fileurl7 appear here but not in userRegistration. The raw MyBaseResponse type is used
        // and its content is not read.
        ProRequest.get(mContext).setUrl(UrlContent.URL_DATA_SUBMISSION)
                .addParam("headimg", headimg)
                .addParam("nickname", nickname)
                .addParam("sex", sex)
                .addParam("id_num", id_num)
                .addParam("addresss", addresss)
                .addParam("contact_name", contact_name)
                .addParam("contact_phone", contact_phone)
                .addParam("fileurl1", fileurl1)
                .addParam("fileurl2", fileurl2)
                .addParam("fileurl3", fileurl3)
                .addParam("fileurl4", fileurl4)
                .addParam("fileurl8", fileurl8)
                .addParam("phone", phone)
                .addParam("work_time", work_time)
                .addParam("fileurl5", fileurl5)
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .addParam("area_id", area_id)
                .addParam("fileurl6", fileurl6)
                .addParam("fileurl7", fileurl7)
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 获取账户余额
     *
     */
    public void obtainAccountBalance() {
        // The unwrapped ObtainAccountBalanceBean is passed on as is. It is null if the server sent
        // no payload.
        ProRequest.get(mContext).setUrl(UrlContent.URL_OBTAIN_ACCOUNT_BALANCE)
                .build().postAsync(new ICallback<MyBaseResponse<ObtainAccountBalanceBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ObtainAccountBalanceBean> data) {
                mView.getObtainAccountBalance(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 余额押金
     *
     */
    public void balanceDetail(int p,String type ,String date,String s) {
        // s chooses the endpoint: "1" uses the security-deposit URL and any other value the
        // balance-detail URL. Both results are read as MyWalletBean. s must not be null, since
        // equals is called on it.
        String url="";
        if(s.equals("1"))
        {
            url = UrlContent.URL_SECURITY_DEPOSIT;
        }else {
            url = UrlContent.URL_BALANCE_DETAIL;
        }
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(url);
        builder.addParam("p", p);
        builder.addParam("pageNum", "10");
        // An empty or null type is not sent at all. Both cashback_reminder and cashback_reminder1
        // are sent as type "2". For example, cashback_reminder1 goes out as type=2, while "5" goes
        // out unchanged.
        if(!TextUtils.isEmpty(type)) {
            if(type.equals("cashback_reminder")||type.equals("cashback_reminder1"))
            {
                type="2";
            }
            builder.addParam("type", type);
        }
        if(!TextUtils.isEmpty(date)) {
            // The date filter goes out under the plural field name dates and is left out when
            // empty or null.
            builder.addParam("dates", date);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<MyWalletBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyWalletBean> data) {
               mView.getBalanceDetail(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 押金明细
     *
     */
    public void securityDeposit(int p, String type, String date, String s) {
        // The URL is fixed to the deposit endpoint and the result is read as SecurityDepositBean
        // rather than MyWalletBean. Only cashback_reminder maps to "2" here, so cashback_reminder1
        // would be sent as written.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_SECURITY_DEPOSIT);
        builder.addParam("p", p);
        builder.addParam("pageNum", "10");
        if(!TextUtils.isEmpty(type)) {
            if(type.equals("cashback_reminder"))
            {
                type="2";
            }
            builder.addParam("type", type);
        }
        if(!TextUtils.isEmpty(date)) {
            builder.addParam("dates", date);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<SecurityDepositBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<SecurityDepositBean> data) {
                mView.getSecurityDeposit(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 获取余额提现信息
     *
     */
    public void withdrawalInformation() {
        // The unwrapped WithdrawalInformationBean is passed on without a null check.
        ProRequest.get(mContext).setUrl(UrlContent.URL_WITHDRAWAL_INFORMATION)
                .build().postAsync(new ICallback<MyBaseResponse<WithdrawalInformationBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WithdrawalInformationBean> data) {
                mView.getWithdrawalInformation(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     *  申请提现
     *
     */
    public void applicationWithdrawal(double money,String id) {
        // id and money are the only fields. The response is typed as Object and never read, and
        // success always passes "" to applicationWithdrawal.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_APPLICATION_WITHDRAWAL);
        builder.addParam("id", id );
        builder.addParam("money", money );
        builder.build().postAsync(new ICallback<MyBaseResponse<Object>>() {
            @Override
            public void onSuccess(MyBaseResponse<Object> data) {
                mView.applicationWithdrawal("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     *  已绑定的账户列表
     *
     */
    public void WithdrawalAccountsList() {
        // A missing wrapper or payload becomes a new empty list, so on success the view always
        // receives a non-null list.
        ProRequest.get(mContext).setUrl(UrlContent.URLWITHDRAWAL_ACCOUNTS_LIST)
                .build().postAsync(new ICallback<MyBaseResponse<List<WithdrawalAccountsListBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<WithdrawalAccountsListBean>> data) {
                if(data!=null&&data.getData()!=null) {
                    mView.getWithdrawalAccountsList(data.getData());
                }else {
                    mView.getWithdrawalAccountsList(new ArrayList<WithdrawalAccountsListBean>());
                }
            }
            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     *  支付宝/微信配置信息
     *
     */
    public void getAlipayConfigurationInformation(int type) {
        // type 2 picks URL_WX_CONFIGURATION_INFORMATION and any other value the Alipay URL. Both
        // results are read as AlipayConfigurationInformation. type is passed back with the data so
        // the view knows which one arrived. For example, type 1 gives the Alipay URL and a view
        // call with (data, 1).
        String url;
        if(type==2)
        {
            url=UrlContent.URL_WX_CONFIGURATION_INFORMATION;

        }else {
            url=UrlContent.URL_ALIPAY_CONFIGURATION_INFORMATION;

        }
        ProRequest.get(mContext).setUrl(url)
                .build().postAsync(new ICallback<MyBaseResponse<AlipayConfigurationInformation>>() {
            @Override
            public void onSuccess(MyBaseResponse<AlipayConfigurationInformation> data) {
                mView.getAlipayConfigurationInformation(data.getData(),type);
            }
            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     *  微信配置信息
     *
     */
    public void getWXConfigurationInformation(int type) {
        // Requests the same URL that getAlipayConfigurationInformation uses for type 2. A
        // successful result is not passed on, so only failures reach the view.
        ProRequest.get(mContext).setUrl(UrlContent.URL_WX_CONFIGURATION_INFORMATION)
                .build().postAsync(new ICallback<MyBaseResponse<AlipayConfigurationInformation>>() {
            @Override
            public void onSuccess(MyBaseResponse<AlipayConfigurationInformation> data) {
            }
            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     *  第三方授权，保存支付宝 微信
     *
     */
    public void tripartiteAuthorization(String code,int type) {
        // Sends the code with its type. Success reports onSuccess("") without reading the returned
        // string.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_TRIPARTITE_AUTHORIZATION);
        builder.addParam("type", type);
        builder.addParam("code", code);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 提现详情列表
     *
     */
    public void withdrawalDetails(int p, String startTime, String endTime) {
        // p pages through the results at 10 per page. startTime and endTime are optional filters,
        // each sent only when non-empty.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_WITHDRAWAL_DETAILS);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        if (!TextUtils.isEmpty(startTime)) {
            builder.addParam("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            builder.addParam("endTime", endTime);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<WithdrawalDetailsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WithdrawalDetailsBean> data) {
                // A null wrapper, payload or list becomes an empty list, so on success the view
                // always gets a list.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    mView.getWithdrawalDetails(data.getData().getList());
                } else {
                    mView.getWithdrawalDetails(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 业务信息
     */
    public void getPromotionalInformation() {
        // The unwrapped PromotionalInformationBean is handed on unchecked.
        ProRequest.get(mContext).setUrl(UrlContent.URL_PROMOTIONAL_INFORMATION)
                .build().postAsync(new ICallback<MyBaseResponse<PromotionalInformationBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PromotionalInformationBean> data) {
                mView.getPromotionalInformation(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 充值金额
     */
    public void getTopUpPackage() {
        // The unwrapped TopUpPackageBean is handed on unchecked.
        ProRequest.get(mContext).setUrl(UrlContent.URL_TOPUP_PACKAGE)
                .build().postAsync(new ICallback<MyBaseResponse<TopUpPackageBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TopUpPackageBean> data) {
                mView.getTopUpPackage(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 充值提交
     */
    public void topUpSubmission(String money, String package_id, int payments) {
        // package_id is optional and sent only when non-empty. money must not be null, since
        // endsWith is called on it.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_TOP_UP_SUBMISSION);
        if (!TextUtils.isEmpty(package_id)) {
            builder.addParam("package_id", package_id);
        }
        // A money string ending in a decimal point is padded with 00, so "50." is sent as "50.00",
        // while "50" and "50.5" go out unchanged.
        if (money.endsWith(".")) {
            money = money + "00";
        }
        builder.addParam("money", money);
        // The payments argument is sent under the singular field name payment.
        builder.addParam("payment", payments);
        builder.build().postAsync(new ICallback<MyBaseResponse<TopUpSubmissionBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TopUpSubmissionBean> data) {
                mView.onTopUpSubmission(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }


    /**
     * 扫码下单
     */
    public void getScanCodeToPlaceOrder() {
        // The unwrapped ScanCodeToPlaceOrderBean is passed on unchecked.
        ProRequest.get(mContext).setUrl(UrlContent.URL_SCAN_CODE_TO_PLACE_ORDER)
                .build().postAsync(new ICallback<MyBaseResponse<ScanCodeToPlaceOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ScanCodeToPlaceOrderBean> data) {
                mView.getScanCodeToPlaceOrder(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 自建订单
     */
    public void selfBuildOrder(String phone,double lat,double lon,String point,int type) {
        //  发起代驾开始
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_SELF_BUILD_ORDER);
        // lat, lon, point and type are turned into text with ""+. For example, a lat of 30.5 is
        // sent as "30.5" and type 2 as "2".
        builder.addParam("phone", phone);
        builder.addParam("start_point", ""+point);
        builder.addParam("start_lon", ""+lon);
        builder.addParam("start_lat", ""+lat);
        builder.addParam("order_type", ""+type);
        builder.build().postAsync(new ICallback<MyBaseResponse<ScanCodeToPlaceOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ScanCodeToPlaceOrderBean> data) {
                // The spoken prompt, the time11 timestamp and the view call run in that order.
                // booking and receive1 store the same time11 key when a driver takes an order, so
                // one preference holds the start time for every order source.
                textSpeech2("开始服务");
                SpUtil.setParam("time11",System.currentTimeMillis());
                mView.getSelfBuildOrder(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 给司机发送代驾订单
     */
    public void getSendOrders(String phone,String lon,String lat,String point,String time_type,
                              String start_times,String divers_count) {
        //  发起代驾开始
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_SEND_ORDERS);
        // time_type must not be null. lon, lat and point are strings here, unlike the doubles in
        // selfBuildOrder.
        builder.addParam("phone", phone);
        builder.addParam("start_lon", ""+lon);
        builder.addParam("start_lat", ""+lat);
        builder.addParam("start_point", ""+point);
        builder.addParam("time_type", ""+time_type);
        // start_times is sent only when time_type is "2". For example, time_type "1" leaves it out
        // even if start_times is filled in.
        if(time_type.equals("2"))
        {
            builder.addParam("start_times", ""+start_times);
        }
        builder.addParam("divers_count", ""+divers_count);
        builder.build().postAsync(new ICallback<MyBaseResponse<ScanCodeToPlaceOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ScanCodeToPlaceOrderBean> data) {
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 我发起的订单
     */
    public void ISentOrder(int p) {
        // Pages at 10 per page and passes the unwrapped ISentOrderBean on without a null check.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_I_SENT_ORDER);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        builder.build().postAsync(new ICallback<MyBaseResponse<ISentOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ISentOrderBean> data) {
                mView.getISentOrder(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 我发起的订单 取消订单
     */
    public void getMyOrderIsCancelled(String order_id,String cancel_reason) {
        // Reports onSuccess(""), like many other calls. pickupOrderCancelled reports code 1 and
        // always plays a spoken notice.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_My_Order_IsCancelled);
        builder.addParam("order_id", order_id);
        builder.addParam("cancel_reason", cancel_reason);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
               mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 刷新token
     */
    public void refreshToken() {
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_REFRESH_TOKEN);
        // The stored refresh token is read from SpUtil under the key refertokentoken, defaulting
        // to "", and sent as refertoken.
        builder.addParam("refertoken", SpUtil.getParam("refertokentoken", ""));
        builder.build().postAsync(new ICallback<MyBaseResponse<UserDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserDataBean> data) {
                // The new UserDataBean goes to onLogin, the same hook login uses.
                mView.onLogin(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 自建订单状态提交
     */
    public void selfBuildOrderStatusSubmission(final int status) {
        // status is final so the callback can echo it as the onSuccessStr code. For example,
        // status 4 reports ("", 4), the same code startingVehicle uses. Failures reach neither the
        // view nor any EventBus subscriber.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_SELF_BUILD_ORDER_STATUS_SUBMISSION);
        builder.addParam("status", status);
        builder.build().postAsync(new ICallback<MyBaseResponse<UserDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserDataBean> data) {
                mView.onSuccessStr("",status);
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }

    /**
     * 代驾订单
     */
    public void getOrderList(int p, String type) {
        // type is an optional filter. getMyOrder requests the same URL without it and reads the
        // payload as OrderCenterBean instead of OrderListBean.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_ORDER_LIST);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        if (!TextUtils.isEmpty(type)) {
            builder.addParam("type", type);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<OrderListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderListBean> data) {
                mView.getOrderList(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 接单大厅抢单
     */
    public void booking(String id) {
        // Success saves the time11 timestamp and the new order id under orderid in SpUtil before
        // the view is told. clickToReachDestination later clears orderid. getData() must not be
        // null, or the callback throws before anything is stored.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_BOOKING);
        builder.addParam("id", id);
        builder.build().postAsync(new ICallback<MyBaseResponse<ReservationHallBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ReservationHallBean> data) {
                SpUtil.setParam("time11",System.currentTimeMillis());
                SpUtil.setParam("orderid",data.getData().getOrder_id());
                mView.getBooking(data.getData().getOrder_id());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 电子工作牌
     */
    public void electronicWorkPlate() {
        // The unwrapped ElectronicWorkPlateBean is handed on without a null check.
        ProRequest.get(mContext).setUrl(UrlContent.URL_ELECTRONIC_WORK_PLATE)
                .build().postAsync(new ICallback<MyBaseResponse<ElectronicWorkPlateBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ElectronicWorkPlateBean> data) {
                mView.getElectronicWorkPlate(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 旧密码修改
     */
    public void oldPasswordchangePassword(String verify,String newpwd,String repwd) {
        // Unlike userRegistration, the confirmation repwd is sent exactly as the caller gave it,
        // so the two values can differ.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_OLD_PASSWORDCHANGE_PASSWORD);
        builder.addParam("verify", verify);
        builder.addParam("newpwd", newpwd);
        builder.addParam("repwd", repwd);
        builder.build().postAsync(new ICallback<MyBaseResponse<ElectronicWorkPlateBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ElectronicWorkPlateBean> data) {
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     *
     * 绑定新手机号
     */
    public void ModifyBoundMobilePhoneNumber(String verify,String phone) {
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_MODIFY_BOUND_MOBILE_PHONE_NUMBER);
        // The driver id is read from AccountManger when the request is built and sent as did, so
        // the account must be loaded before this is called.
        builder.addParam("did", AccountManger.getInstance().getId());
        builder.addParam("verify", verify);
        builder.addParam("phone", phone);
        builder.build().postAsync(new ICallback<MyBaseResponse<ElectronicWorkPlateBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ElectronicWorkPlateBean> data) {
                mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 代驾中心
     */
    public void getMyOrder(int p, String s) {
        // Same URL and 10-per-page paging as getOrderList, but with no type field. The payload is
        // read as OrderCenterBean.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_ORDER_LIST);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        builder.build().postAsync(new ICallback<MyBaseResponse<OrderCenterBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderCenterBean> data) {
                mView.getMyOrder(data.getData());

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 接中订单取消
     */
    public void pickupOrderCancelled(String order_id,String cancel_reason) {
        // On success textSpeech always plays its notice, unlike textSpeech2, which respects the
        // voice setting. The view then gets code 1, a code scanToPay also uses.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_CANCEL_MIDDLE_DRIVE_ORDER);
        builder.addParam("order_id", order_id);
        builder.addParam("cancel_reason", cancel_reason);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                textSpeech("此订单客户已取消，不必前往接车");

                mView.onSuccessStr("",1);

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 预约大厅
     */
    public void reservationHall(int p, String type) {
        // Only type is sent. The list payload goes to the view without a null check.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_RESERVATION_HALL);
        builder.addParam("type", type);
        builder.build().postAsync(new ICallback<MyBaseResponse<List<ReservationHallBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<ReservationHallBean>> data) {
                mView.getReservationHall(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }


    /**
     * 到达起点
     */
    public void reachCustomerLocation(String order_id) {
        // Success speaks a prompt if voice is enabled and reports code 2. receive1 also uses code
        // 2 but passes the order id, while the text here is empty.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_REACH_CUSTOMER_LOCATION);
        builder.addParam("order_id", order_id);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                textSpeech2("您已就位等候，出发前请务必绕车一周，保持前台运行，任何异常情况，请联系客服");
                mView.onSuccessStr("",2);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 开始代驾
     */
    public void startingVehicle(String order_id, String starts_lon, String starts_lat,
                                String starts_point, String isin,String versionName) {
        // Coordinates arrive as strings and are sent as given, together with isin and versionName.
        // Success speaks a prompt if voice is enabled, then reports code 4.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_STARTING_VEHICLE);
        builder.addParam("order_id", order_id);
        builder.addParam("starts_lon", starts_lon);
        builder.addParam("starts_lat", starts_lat);
        builder.addParam("starts_point", starts_point);
        builder.addParam("versionName", versionName);
        builder.addParam("isin", isin);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                textSpeech2("代驾开始，请与客人确认路线，");
                mView.onSuccessStr("",4);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
                // Besides the view's error callback, failure posts MessageEvent(17) on the default
                // EventBus. Subscribers elsewhere react to the same event that continueToDrive posts
                // on failure.
                EventBus.getDefault().post(new MessageEvent(17));
            }
        });
    }

    /**
     * 订单详情
     */
    public void getOrderDetails(String order_id) {
        // The unwrapped OrderDetailsBean is passed on without a null check.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_ORDER_DETAILS);
        builder.addParam("order_id", order_id);
        builder.build().postAsync(new ICallback<MyBaseResponse<OrderDetailsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderDetailsBean> data) {
                mView.getOrderDetails(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 点击到达目的
     */
    public void clickToReachDestination(String order_id, String ends_lon, String ends_lat,
                                        String ends_point, String wait_time,
                                        String in_use_time, String single_mileage, String wrap_mileage,
                                        String in_use_time_new, String waits_price, String driver_price,
                                        String price, String new_prices, String new_price, String endIn) {
        // The argument names differ from the field names sent, so both sides must stay aligned:
        // in_use_time goes out as long, single_mileage as inlong, wrap_mileage as outlong,
        // in_use_time_new as inusetime, new_prices as newpricee, new_price as newprices,
        // driver_price as drviceprice, price as totalprice, wait_time as waitTime and endIn as
        // endin.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_click_To_ReachDestination);
        builder.addParam("order_id", order_id);
        builder.addParam("ends_lon", ends_lon);
        builder.addParam("ends_lat", ends_lat);
        builder.addParam("ends_point", ends_point);
        builder.addParam("endin", endIn);
        builder.addParam("long", in_use_time);
        builder.addParam("inlong", single_mileage);
        builder.addParam("outlong", wrap_mileage);
        builder.addParam("inusetime", in_use_time_new);
        builder.addParam("newpricee", new_prices);
        builder.addParam("waitTime", wait_time);
        builder.addParam("waits_price", waits_price);
        builder.addParam("drviceprice", driver_price);
        builder.addParam("newprices", new_price);
        builder.addParam("totalprice", price);
        builder.build().postAsync(new ICallback<MyBaseResponse<OrderDetailsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderDetailsBean> data) {
                // Clears the stored orderid and Dstatus and sets isFence to false before the view
                // runs. This ends the per-order state that booking began by saving orderid.
                SpUtil.setParam("orderid","");
                SpUtil.setParam("Dstatus","");
                SpUtil.setParam("isFence",false);
                mView.getClickToReachDestination(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);

            }
        });
    }

    /**
     * 扫代码支付
     */
    public void scanToPay(String payment,String order_id) {
        // payment and order_id are both sent as strings, with no check.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_SCAN_TO_PAY);
        builder.addParam("payment", payment);
        builder.addParam("order_id", order_id);
        builder.build().postAsync(new ICallback<MyBaseResponse<ScanToPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ScanToPayBean> data) {
                // The payment code is turned into text with ""+ and reported as code 1
                // (paymenttatus reports the pay status as code 9). getData() must not be null, or
                // this throws.
                mView.onSuccessStr(""+data.getData().getCode(),1);

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 支付状态
     */
    public void paymenttatus(String order_id) {
        // Only order_id is sent. getData() must not be null on success, or the callback throws
        // before the view is called.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_PAYMENTTATUS);
        builder.addParam("order_id", order_id);
        builder.build().postAsync(new ICallback<MyBaseResponse<ScanToPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ScanToPayBean> data) {
                // The pay status is reported as code 9; scanToPay reports its payment code as 1.
                mView.onSuccessStr(""+data.getData().getPaystatus(),9);

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 我的页面意见反馈
     */
    public void Feedback(String content, List<String> imageUrl,String version) {
        // content is left out when empty. version is always sent, as the text null if it is null.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_ORDER_REMARKS_SUBMISSION1);
        if (!TextUtils.isEmpty(content)) {
            builder.addParam("content", content);
        }
        builder.addParam("version", ""+version);
        // At most the first two image URLs are sent, as photos[0] and photos[1]. A list of three
        // therefore sends only two fields, and a null or empty list sends none.
        if(imageUrl!=null&&imageUrl.size()>0)
        {
            builder.addParam("photos[" + 0 + "]", "" + imageUrl.get(0));
            if(imageUrl.size()>1) {
                builder.addParam("photos[" + 1 + "]", "" + imageUrl.get(1));
            }

        }
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                mView.getFeedback("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 订单备注提交
     */
    public void orderRemarksSubmission(String order_id, String content, List<String> imageUrl) {
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_ORDER_REMARKS_SUBMISSION);
        // Photos follow the same rule as Feedback, at most two as photos[0] and photos[1].
        // order_id is always sent and content only when non-empty.
        builder.addParam("order_id", order_id);
        if (!TextUtils.isEmpty(content)) {
            builder.addParam("content", content);
        }
        if(imageUrl!=null&&imageUrl.size()>0)
        {
            builder.addParam("photos[" + 0 + "]", "" + imageUrl.get(0));
            if(imageUrl.size()>1) {
                builder.addParam("photos[" + 1 + "]", "" + imageUrl.get(1));
            }

        }

        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
              mView.getOrderRemarksSubmission("");

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 司机学院
     */
    public void DriverSchool(int p) {
        // Pages at 10 per page. A null wrapper, payload or list becomes an empty list before
        // reaching getDriverSchool.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_DRIVER_SCHOOL);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        builder.build().postAsync(new ICallback<MyBaseResponse<DriverSchoolBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<DriverSchoolBean> data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    mView.getDriverSchool(data.getData().getList());
                } else {
                    mView.getDriverSchool(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 司机学习详情
     */
    public void driverSchoolDetails(String id) {
        // A missing payload hands the view a new empty ListBean rather than null, so the details
        // screen always has an object to read.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_driver_School_Details);
        builder.addParam("id", id );
        builder.build().postAsync(new ICallback<MyBaseResponse<DriverSchoolBean.ListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<DriverSchoolBean.ListBean> data) {
                if (data != null && data.getData() != null ) {
                    mView.getDriverSchoolDetails(data.getData());
                } else {
                    mView.getDriverSchoolDetails(new DriverSchoolBean.ListBean());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 学习时长
     */
    public void uploadDriverStudyTime(int id,int time) {
        // time is sent as the seconds field. Success shows a fixed toast through mContext without
        // calling the view, while failure goes to onErro.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_UPLOAD_DRIVER_STUDY_TIME);
        builder.addParam("id", id );
        builder.addParam("seconds", time);
        builder.build().postAsync(new ICallback<MyBaseResponse<DriverSchoolBean.ListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<DriverSchoolBean.ListBean> data) {

                ToolBean.t(mContext,"已完成学习");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 派单说明
     *
     */
    public void dispatchInstruction() {
        // Uses the shared getAgreement hook, so the view shows this text the same way as the
        // agreement pages.
        ProRequest.get(mContext).setUrl(UrlContent.URL_DISPATCH_INSTRUCTION)
                .build().postAsync(new ICallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                mView.getAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 本周任务
     *
     */
    public void tasksOfTheWeek() {
        // The unwrapped TasksOfTheWeekBean is passed to getTasksOfTheWeek.
        ProRequest.get(mContext).setUrl(UrlContent.URL_TASKS_OF_THE_WEEK)
                .build().postAsync(new ICallback<MyBaseResponse<TasksOfTheWeekBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TasksOfTheWeekBean> data) {
                mView.getTasksOfTheWeek(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 本月任务
     *
     */
    public void thisMonthMission() {
        // Reads the same TasksOfTheWeekBean type and reports to the same getTasksOfTheWeek as
        // tasksOfTheWeek, so weekly and monthly results land in one view method.
        ProRequest.get(mContext).setUrl(UrlContent.URL_THIS_MONTH_MISSION)
                .build().postAsync(new ICallback<MyBaseResponse<TasksOfTheWeekBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TasksOfTheWeekBean> data) {
                mView.getTasksOfTheWeek(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 收费准则
     *
     */
    public void chargingStandard() {
        // Another caller of the shared getAgreement hook.
        ProRequest.get(mContext).setUrl(UrlContent.URL_CHARGING_STANDARD)
                .build().postAsync(new ICallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                mView.getAgreement(data);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 司机列表
     *
     */
    public void listOfDrivers(int p) {
        // Pages at 10 per page. The ListOfDriversBean payload is passed on as received, with no
        // null check.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_LIST_OF_DRIVERS);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        builder.build().postAsync(new ICallback<MyBaseResponse<ListOfDriversBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListOfDriversBean> data) {

                mView.getListOfDrivers(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 今日单量
     *
     */
    public void orderOfToday(int p,String type) {
        // type is optional. A null wrapper, payload or list becomes an empty list.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_ORDER_OF_TODAY);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        if(!TextUtils.isEmpty(type)) {
            builder.addParam("type", type);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<OrderOfTodayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderOfTodayBean> data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    mView.getOrderOfToday(data.getData().getList());
                } else {
                    mView.getOrderOfToday(new ArrayList<>());
                }

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }


    /**
     * 抽检列表
     *
     */
    public void samplingList(int p) {
        // Pages at 10 per page and turns any missing level of the response into an empty list for
        // getSamplingList.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_SAMPLING_LIST);
        builder.addParam("p", p);
        builder.addParam("pageNum", 10);
        builder.build().postAsync(new ICallback<MyBaseResponse<SamplingListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<SamplingListBean> data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    mView.getSamplingList(data.getData().getList());
                } else {
                    mView.getSamplingList(new ArrayList<>());
                }

            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 上传抽检照片
     *
     */
    public void uploadSamplingPictures(String id, List<String> signImageUrl) {
        // As with the feedback photos, at most two URLs are sent here, as fileurls[0] and
        // fileurls[1], and id is always sent.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_upload_Sampling_Pictures);
        builder.addParam("id", id);
        //fileurls数组，照片数组
        if (signImageUrl != null && signImageUrl.size() > 0) {
            builder.addParam("fileurls[0]", "" + signImageUrl.get(0));
        }
        if (signImageUrl != null && signImageUrl.size() > 1) {
            builder.addParam("fileurls[1]", "" + signImageUrl.get(1));
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
               mView.onSuccess("");
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 更改目的地
     *
     */
    public void modifyDestination(String order_id, String end_lon, String end_lat,
                                  String end_point) {
        // The new end point is sent as strings. Success reports code 8, which no other method here
        // uses.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_MODIFY_DESTINATION);
        builder.addParam("order_id", order_id);
        builder.addParam("end_lon", end_lon);
        builder.addParam("end_lat", end_lat);
        builder.addParam("end_point", end_point);

        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                mView.onSuccessStr("",8);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }



    /**
     * 暂停等待
     *
     */
    public void pauseAndWait(String order_id) {
        // Success reports code 5.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_PAUSE_AND_WAIT);
        builder.addParam("order_id", order_id);

        builder.build().postAsync(new ICallback<MyBaseResponse<ContinueToDriveBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ContinueToDriveBean> data) {
                mView.onSuccessStr("",5);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 继续行驶
     *
     */
    public void continueToDrive(String order_id) {
        // Success reports code 6. Failure also posts MessageEvent(17), so EventBus subscribers
        // learn of it as well as the view.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_CONTINUE_TO_DRIVE);
        builder.addParam("order_id", order_id);

        builder.build().postAsync(new ICallback<MyBaseResponse<ContinueToDriveBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ContinueToDriveBean> data) {
                mView.onSuccessStr("",6);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
                EventBus.getDefault().post(new MessageEvent(17));

            }
        });
    }

    /**
     * 拒绝接单
     *
     */
    public void turnDown(String id) {
        // Success has its own view method, turnDownSuccess, which takes no arguments, and the
        // response content is not read.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_TURN_DOWN);
        builder.addParam("id", id);
        builder.build().postAsync(new ICallback<MyBaseResponse<ContinueToDriveBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ContinueToDriveBean> data) {

                mView.turnDownSuccess();
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }



    /**
     * 通知司机抢单
     *
     */
    public void raiseHand(String id) {
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_RECEIVE1);
        builder.addParam("id", id);
        builder.build().postAsync(new ICallback<MyBaseResponse<PushMessageBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PushMessageBean> data) {
                // The second field of the push payload is turned into text with String.valueOf.
                // getData() must not be null, or this throws before the view is called.
                mView.raiseHand(String.valueOf(data.getData().getSecond()));
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 抢单
     *
     */
    public void receive1(String id) {
        // Success speaks a prompt if voice is enabled, stores time11 and reports the new order id
        // with code 2. Unlike booking, the order id is not saved under orderid here.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext).setUrl(UrlContent.URL_RECEIVE);
        builder.addParam("id", id);
        builder.build().postAsync(new ICallback<MyBaseResponse<ContinueToDriveBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ContinueToDriveBean> data) {
                textSpeech2("抢单成功，请90秒内使用普通话联系客户");
                SpUtil.setParam("time11",System.currentTimeMillis());
                mView.onSuccessStr(data.getData().getOrder_id(),2);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 上传司机定位到后台
     */
    public void updateLocation(double latitude, double longitude, float accuracy, long timess,
                               double distance, String housgai,
                               double acceleration, int activateStatus, String backgroundkeepupdated,
                               String address,float speed) {
        // 状态 3 的定位点不上传
        if(activateStatus==3)
        {
            return;
        }
        // Built with the inherited context rather than mContext. Every number is turned into text
        // with ""+ and weilan is always "1". accuracy goes out under satellites and housgai under
        // thread. Neither callback calls the view: success is ignored and failure is only logged,
        // so a location upload never shows anything to the driver.
        ProRequest.RequestBuilder builder = ProRequest.get(context).setUrl(UrlContent.URL_UPDATE_LOCATION1);
        builder.addParam("acceleration", ""+acceleration);
        builder.addParam("distance", ""+distance);
        builder.addParam("houtai", ""+backgroundkeepupdated);
        builder.addParam("weilan", "1");
        builder.addParam("lon", ""+longitude);
        builder.addParam("lat", ""+latitude);
        builder.addParam("address", address);
        builder.addParam("satellites", ""+accuracy);
        builder.addParam("speed", ""+speed);
        builder.addParam("time", ""+timess);
        builder.addParam("thread", ""+housgai);

        builder.build().postAsync(new ICallback<MyBaseResponse<pushBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<pushBean> data) {

            }

            @Override
            public void onFail(int errorCode, String message) {
                Log.d("luo","location"+"updateLocation,"+message);
            }
        });
    }



    /**
     * 申报
     */
    public void declarationForm(String order_id, String carno, String sex,String remarks) {
        // car number, sex and remarks are sent for the order exactly as given.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_DECLARATION_FORM);
        builder.addParam("order_id", order_id);
        builder.addParam("carno", carno);
        builder.addParam("sex", sex);
        builder.addParam("remarks", remarks);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                // Code 5 is shared with pauseAndWait. A view that handles both must not rely on
                // the code alone.
                mView.onSuccessStr("",5);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }
    /**
     * 现金支付
     */
    public void cashPayment(String order_id) {
        // Success reports code 10. Failures are silent, so the view gets no error for a failed
        // cash payment.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_CASH_PAYMENT);
        builder.addParam("order_id", order_id);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                mView.onSuccessStr("",10);
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }


    /**
     * 上传录音文件
     */
    public void uploadRecording(File url) {
        // Uploads a single File through addFile, build1 and uploadFiles1. The URL goes to
        // mView.upload, the same hook as the image upload. Nothing is reported when the data is
        // missing or the upload fails.
        ProRequest.get(mContext).setUrl(UrlContent.URL_UPLOAD_RECORDING)
                .addFile(url).build1()
                .uploadFiles1(new ICallback2<UploadDataBean>() {
                    @Override
                    public void onSuccess(UploadDataBean data) {
                        if (data.getData() != null) {
                            mView.upload(data.getData().getFileurl());

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {

                    }
                });
    }
    /**
     * 提交录音文件记录
     */
    public void uploadVoiceFile(String order_id, int type, String url, long init, long finish) {
        // url must not be null, since toString is called on it. init is sent as seconds and finish
        // as time. Success reports code 3. Failure also posts MessageEvent(16), a different number
        // from the 17 used by startingVehicle and continueToDrive.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_UPLOAD_VOICE_FILE);
        builder.addParam("order_id", order_id);
        builder.addParam("type", type);
        builder.addParam("fileurl", url.toString());
        builder.addParam("seconds", init);
        builder.addParam("time", finish);
        builder.build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                mView.onSuccessStr("",3);
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
                EventBus.getDefault().post(new MessageEvent(16));
            }
        });
    }

    /**
     * 司机端语音播放
     */
    public void textSpeech(String speech) {
        // Tells the view first, then posts a VoiceEvent with the text and an empty second
        // argument, so subscribers to VoiceEvent receive the phrase. There is no voice-setting
        // check, unlike textSpeech2.
        mView.getTextSpeech();
        EventBus.getDefault().post(new VoiceEvent(speech,""));
    }

    /**
     * 司机端语音播放
     */
    public void textSpeech2(String speech) {
        // Does the same as textSpeech only when AccountManger's getYuyin returns 1. Any other
        // value skips both the view call and the event.
        if(AccountManger.getInstance().getYuyin()==1)
        {
            {
                mView.getTextSpeech();
                EventBus.getDefault().post(new VoiceEvent(speech, ""));
            }
        }
    }

    /**
     * 获取代驾费
     */
    public void chauffeurCharge(String order_id, String in_use_time_new) {
        // in_use_time_new is sent only when it is non-empty and not "0". For example, "" or "0"
        // leave it out, while "15" is sent.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_CHAUFFEUR_CHARGE);
        builder.addParam("order_id", order_id);
        if(!TextUtils.isEmpty(in_use_time_new)&&!in_use_time_new.equals("0")) {
            builder.addParam("in_use_time_new", in_use_time_new);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<ChauffeurChargeBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ChauffeurChargeBean> data) {
                mView.getChauffeurCharge(data.getData());

            }
            @Override
            public void onFail(int errorCode, String message) {
                 // Failure calls getTextSpeech instead of onErro, so no error message reaches the
                 // view.
                 mView.getTextSpeech();
            }
        });
    }

    /**
     * 查轨迹
     */
    public void inquiredian(String start, String end) {
        // tid and trid come from the profile that userInformation caches. With no cached profile
        // both stay 0 and the query is still sent.
        UserInformationBean userInfo = AccountManger.getInstance().getUserInfoData();
        long tid = 0, trid = 0;
        if (userInfo != null) {
            tid = userInfo.getTid();
            trid = userInfo.getTrid();

        }
        // The query string is built by hand: key, terminal and track ids, the start and end times
        // appended as given, then fixed values recoup 1, gap 500, ispoints 1, page 1, pagesize 999
        // and a correction setting.
        StringBuffer sb_url = new StringBuffer();
        //高德key
        String key = "YOUR_AMAP_KEY";
        //根据 url 和接口文档拼接请求字符串
        sb_url.append("https://tsapi.amap.com/v1/track/terminal/trsearch").append("?key=").append(key)
                .append("&tid=").append(tid).append("&trid=").append(trid).append("&starttime=")
                .append(start).append("&endtime=").append(end).append("&recoup=").append(1).append("&gap=").append(500)
                .append("&ispoints=").append(1).append("&page=").append(1).append("&pagesize=").append(999)
                .append("&correction=").append("denoise=1,mapmatch=1,attribute=1,threshold=100,mode=driving");


        // A new OkHttpClient is created for each call. enqueue runs both callbacks on OkHttp's
        // background threads, so the view methods below are called off the main thread.
        OkHttpClient client = new OkHttpClient();
        //发送链接
        Request request = new Request.Builder().url(sb_url.toString()).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures land here. A response with an HTTP error status still
                // goes to onResponse.
                mView.inquiredianonFailure();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //接口返回的数据
                String responseStr = response.body().string();
                // The body is read once and only its data field is kept as a string. If data is
                // missing or the body is not JSON, jsonStr becomes "".
                String jsonStr;
                try {
                    JSONObject jsonObject=new JSONObject(responseStr);
                     jsonStr = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonStr = "";
                }

                InquiredianBean inquiredianBean = GsonUtils.fromJson(jsonStr, InquiredianBean.class);
                // A null parse result becomes an empty list. A parsed bean whose tracks field is
                // null still passes null to the view.
                List<InquiredianBean.TracksBean> tracks = inquiredianBean != null
                        ? inquiredianBean.getTracks() : new ArrayList<>();
                mView.inquiredian(tracks);
            }
        });

    }

    /**
     * 派单信息
     *
     */
    public void getPushMessage(String drivers_push_id,double distance,double lat,double lon,String version) {
        // distance, lat and lon are doubles turned into text. version is sent as the text null if
        // it is null.
        ProRequest.RequestBuilder builder = ProRequest.get(mContext)
                .setUrl(UrlContent.URL_GETPUSHMESSAGE);
        builder.addParam("drivers_push_id", drivers_push_id);
        builder.addParam("distance", ""+distance);
        builder.addParam("lat", ""+lat);
        builder.addParam("lon", ""+lon);
        builder.addParam("version", ""+version);

        builder.build().postAsync(new ICallback<MyBaseResponse<PushMessageBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PushMessageBean> data) {
                mView.getPushMessage(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 版本
     */
    public void getVersion() {
        ProRequest.get(mContext).setUrl(UrlContent.URL_VERSION)
                .build().postAsync(new ICallback<MyBaseResponse<VersionInfoBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<VersionInfoBean> data) {
                // This variant shows the upgrade dialog directly and passes false as the last
                // flag. getVersionInfo instead hands the raw version data to the view. Nothing is
                // shown when data or its payload is null.
                if (data != null && data.getData() != null) {
                    ToolBean.onShowappUpgrade(mContext, data.getData().getAndroid_file(),
                            data.getData().getUp_notes(), data.getData().getVersion_no(),false);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {

                mView.onErro(message);
            }
        });
    }
    /**
     * 版本
     */
    public void getVersionInfo() {
        ProRequest.get(mContext).setUrl(UrlContent.URL_VERSION)
                .build().postAsync(new ICallback<MyBaseResponse<VersionInfoBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<VersionInfoBean> data) {
                // The payload goes to the view without a null check, and any dialog is left to the
                // view.
                mView.getVersionInfo(data.getData());
            }

            @Override
            public void onFail(int errorCode, String message) {
                mView.onErro(message);
            }
        });
    }

    /**
     * 实名认证
     */
    public void realNameAuthentication() {
    }

}
