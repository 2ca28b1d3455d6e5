/*
 * Collects a driver's certification form and submits it through NetworkRequestPresenter. The form
 * holds text fields, a sex choice, a driving-years pick, a registered city from a picker and nine
 * image slots. Each image slot has a number from 1 to 9 kept in photographType: a tap sets it, the
 * picked image is previewed and uploaded, and the upload callback stores the returned string in
 * the field matching that number. On start the user information is requested, and for statuses 2
 * and 4 the form and image fields are prefilled. Submit runs getData, which validates in a fixed
 * order and stops at the first failure; the city, upload and submit requests open a loading dialog
 * held in dialog, and their callbacks close it.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.UserInformationBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.bean.AddressInfo;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.AndroidBug5497Workaround;
import com.example.framwork.utils.PhotoSelectUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.ToolBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to its own presenter as the NetworkRequestView, so every reply arrives back in
 * this class's callbacks: user information, city list, upload result, submit success and errors.
 */
public class DriverCertificationActivity extends BaseActivity implements NetworkRequestView {

    @BindView(R.id.tv_add_opposite)
    RoundedImageView tvAddOpposite;
    @BindView(R.id.tv_registered_city)
    TextView tvRegisteredCity;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.tv_driver_license_zheng)
    TextView tvDriverLicenseZheng;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.tv_example_front)
    TextView tvExampleFront;
    @BindView(R.id.tv_portrait_photograph)
    TextView tvPortraitPhotograph;
    @BindView(R.id.tv_register_an_account)
    TextView tvRegisterAnAccount;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_driving_experience)
    EditText etDrivingExperience;
    @BindView(R.id.et_emergency_contact_name)
    EditText etEmergencyContactName;
    @BindView(R.id.et_emergency_contact_phone)
    EditText etEmergencyContactPhone;
    @BindView(R.id.li_example_front)
    LinearLayout liExampleFront;
    @BindView(R.id.li_driver_license_zheng)
    LinearLayout liDriverLicenseZheng;
    @BindView(R.id.view_example_front)
    View viewExampleFront;
    @BindView(R.id.view_name)
    View viewName;
    @BindView(R.id.li_sex)
    LinearLayout liSex;
    @BindView(R.id.view_sex)
    View viewSex;
    @BindView(R.id.view_id_card)
    View viewIdCard;
    @BindView(R.id.li_driving_experience)
    LinearLayout liDrivingExperience;
    @BindView(R.id.vi_driving_experience)
    View viDrivingExperience;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.li_name)
    LinearLayout liName;
    @BindView(R.id.li_id_card)
    LinearLayout liIdCard;
    @BindView(R.id.li_emergency_contact_name)
    LinearLayout liEmergencyContactName;
    @BindView(R.id.view_emergency_contact_phone)
    View viewEmergencyContactPhone;
    @BindView(R.id.ty_emergency_contact_name)
    TextView tyEmergencyContactName;
    @BindView(R.id.li_emergency_contact_phone)
    LinearLayout liEmergencyContactPhone;
    @BindView(R.id.iv_example_front)
    RoundedImageView ivExampleFront;
    @BindView(R.id.iv_driver_license_zheng)
    RoundedImageView ivDriverLicenseZheng;
    @BindView(R.id.iv_driver_license_fan)
    RoundedImageView ivDriverLicenseFan;
    @BindView(R.id.iv_portrait_photograph)
    RoundedImageView ivPortraitPhotograph;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.riv_selector)
    RoundedImageView riv_selector;//大头照
    @BindView(R.id.tv_driving_years)
    TextView tv_driving_years;//驾龄
    @BindView(R.id.iv_chauffeur_agreement1)
    RoundedImageView iv_chauffeur_agreement1;//代驾协议第一页
    @BindView(R.id.iv_chauffeur_agreement2)
    RoundedImageView iv_chauffeur_agreement2;//代驾协议第二页
    @BindView(R.id.iv_chauffeur_agreement3)
    RoundedImageView iv_chauffeur_agreement3;//代驾协议第三页

    /**
     * Created in initViewsAndEvents; every click path and callback here uses it, so nothing may
     * call it before that runs.
     */
    private NetworkRequestPresenter mPresenter;
    /**
     * Holds only the most recent loading dialog; each new city, upload or submit request
     * overwrites it, and the callbacks close whatever it holds at that time.
     */
    private Dialog dialog;
    private boolean isPlaintext;//明文密文

    /**
     * The form strings start as "" rather than null, so the TextUtils.isEmpty checks in getData
     * treat a value that was never set as missing.
     */
    private String mDrivingExperience = "";
    private String mIdCard = "";
    private String mEmergencyContactName = "";
    private String mEmergencyContactPhone = "";
    /**
     * The nine image fields hold either the string returned by upload or a stored file URL from
     * getUserInformation; empty means the slot still has to be uploaded.
     */
    private String frontIdentityCardImg = "";
    private String reverseIDCard = "";
    private String frontOfDriverLicense = "";
    private String driverLicenseSide = "";
    private String portraitPhotograph = "";
    /**
     * The slot the next upload result belongs to: 1 ID portrait side, 2 ID emblem side, 3 licence
     * main page, 4 licence secondary page, 5 half-body work photo, 6 driver photo, 7 to 9
     * agreement pages one to three.
     */
    private int photographType = 1;
    private String mAddressName = "";
    /**
     * The province, city and district ids are written only by the city picker callback and are
     * sent with the submit.
     */
    private String mAddressId = "";
    private String mCityName = "";
    private String mCityId = "";
    private String mDistrictName = "";
    private String mDistrictID = "";
    private String mName = "";
    private String mType = "";
    private String sexValue = "";
    /**
     * Sent as the address on submit; the city picker builds it from the picked names, and the
     * prefill copies it from user information.
     */
    private String address = "";
    private String mPhone = "";
    private String driverPhoto = "";
    private String drivingYears = "";//驾龄

    private String chauffeurAgreement1 = "";//代驾协议第一页
    private String chauffeurAgreement2 = "";//代驾协议第二页
    private String chauffeurAgreement3 = "";//代驾协议第三页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base setup, so the workaround is attached to this activity once its
        // content view exists.
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.avtivity_driver_certification;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter must exist before the user information request below and before any click,
        // because every request goes through it.
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("司机认证");
        // Requested on open, without a loading dialog, so getUserInformation can prefill a form
        // that was sent before.
        mPresenter.userInformation();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * Each image slot sets photographType before opening the picker and passes the same number to
     * it, so the preview and the later upload result can be matched to the right slot.
     */
    @OnClick({R.id.iv_example_front, R.id.tv_add_opposite, R.id.li_driving_years,
            R.id.iv_driver_license_zheng, R.id.iv_driver_license_fan, R.id.iv_portrait_photograph,
            R.id.tv_register_an_account, R.id.tv_registered_city, R.id.riv_selector,
            R.id.iv_chauffeur_agreement1, R.id.iv_chauffeur_agreement2, R.id.iv_chauffeur_agreement3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_example_front:
                // Slot 1: ID card portrait side; its upload result goes to frontIdentityCardImg.
                photographType = 1;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.tv_add_opposite:
                photographType = 2;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_driver_license_zheng:
                photographType = 3;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_driver_license_fan:
                photographType = 4;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_portrait_photograph:
                photographType = 5;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.riv_selector:
                photographType = 6;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_chauffeur_agreement1://代驾协议第一页
                photographType = 7;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_chauffeur_agreement2://代驾协议第二页
                photographType = 8;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_chauffeur_agreement3://代驾协议第三页
                photographType = 9;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.tv_registered_city:
                // The dialog is opened before the request and closed in getAcquisitionCity or
                // onErro.
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                mPresenter.getAcquisitionCity();
                // Logs the region ids currently held; they stay empty until the picker has been
                // used once.
                Log.i("luo", "shengid, " + mAddressId + ",shiid," + mCityId + ",quid," + mDistrictID);
                break;
            case R.id.tv_register_an_account:
                // getData both validates and copies the inputs into the fields passed below, so it
                // must run first; a false result returns with nothing sent.
                if (!getData()) return;
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                // Every value comes from a field: the text values from getData, images from upload
                // or prefill, the region ids from the city picker.
                mPresenter.driverCertification(driverPhoto, mName, sexValue,
                        mIdCard, address, mEmergencyContactName, mEmergencyContactPhone,
                        frontOfDriverLicense, driverLicenseSide,
                        frontIdentityCardImg, reverseIDCard, portraitPhotograph, mPhone, drivingYears,
                        chauffeurAgreement1, chauffeurAgreement2, chauffeurAgreement3, mAddressId, mCityId, mDistrictID);
                break;
            case R.id.li_driving_years:
                // Driving years come from a picker, not a text field, and are stored in
                // drivingYears by its callback.
                drivingYearsPop();
                break;
        }
    }

    //设置注册城市
    private void showRegisteredCity(List<AcquisitionCityBean.DataBean> dataBeanList) {
        Log.i("luo", "shengid, " + mAddressId + ",shiid," + mCityId + ",quid," + mDistrictID);
        toast("shengid, " + mAddressId + ",shiid," + mCityId + ",quid," + mDistrictID);
        // The listener receives the chosen AddressInfo and replaces all six region fields, the
        // address and the label together.
        PickerUtil.getInstance().initCityPicker(this, "3", dataBeanList, new PickerUtil.OnCityClickListener() {
            @Override
            public void onCityClick(AddressInfo addressInfo) {
                //获取当前城市
                mAddressName = sentencedEmpty(addressInfo.proviceName);
                mAddressId = sentencedEmpty(addressInfo.province_id);
                mCityName = sentencedEmpty(addressInfo.cityName);
                mCityId = sentencedEmpty(addressInfo.city_id);
                mDistrictName = sentencedEmpty(addressInfo.districtName);
                String district_id = sentencedEmpty(addressInfo.district_id);
                // An empty district id stays empty; otherwise the id is parsed as an integer,
                // ToolBean.i is added, and the sum is turned back into text. For a picked id "12"
                // the stored value is 12 + ToolBean.i as a string, so the picked id must be
                // numeric.
                mDistrictID = district_id.equals("") ? "" : (Integer.parseInt(district_id) + ToolBean.i) + "";
                // The address joins the names with no separator, while the label shows them
                // separated by two spaces.
                address = mAddressName + mCityName + mDistrictName;
                tvRegisteredCity.setText(mAddressName + "  " + mCityName + "  " + mDistrictName);
                Log.i("luo", "shengid, " + mAddressId + ",shiid," + mCityId + ",quid," + mDistrictID);
            }
        });
    }

    /**
     * Checks in this order: name, sex, driving years, phone, ID number, city, the nine images,
     * then emergency contact name and phone. It shows one toast and returns false at the first
     * failure. Fields read before that point keep their new values, and later ones keep their old
     * values.
     */
    private boolean getData() {
        mName = etName.getText().toString().trim();//获取姓名
        if (TextUtils.isEmpty(mName)) {
            // The message is the field's hint, so this relies on the layout giving the name field
            // a hint.
            toast(etName.getHint().toString().trim());
            return false;
        }
        // An empty result means no sex button is checked.
        sexValue = getSexValue();
        if (TextUtils.isEmpty(sexValue)) {
            toast("请选择性别");
            return false;
        }
        // Set only by the driving-years picker or by the prefill; it is not read from a text field
        // here.
        if (TextUtils.isEmpty(drivingYears)) {
            toast("请选择驾龄");
            return false;
        }
        mPhone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            toast("请输入手机号码");
            return false;
        }
        // The format check runs only after the empty check, so an empty number gets its own
        // message.
        boolean phone = ToolBean.isPhone(mPhone);//验证手机号
        if (!phone) {
            toast("手机号码输入错误");
            return false;
        }
        mIdCard = etIdCard.getText().toString().trim();//获取身份证号码
        if (TextUtils.isEmpty(mIdCard)) {
            toast(etIdCard.getHint().toString().trim());
            return false;
        }
        // The ID number is checked for emptiness first, then for a legal format, each with its own
        // message.
        boolean legalId = ToolBean.isLegalId(mIdCard);//验证身份证号码
        if (!legalId) {
            toast("请输入正确身份证号");
            return false;
        }
        // Prefilled data fills just the label, so the province id (set only by the city picker)
        // is checked too: a form restored from user information asks for the city again.
        if (TextUtils.isEmpty(tvRegisteredCity.getText().toString().trim()) || TextUtils.isEmpty(mAddressId)) {
            toast(tvRegisteredCity.getHint().toString().trim());
            return false;
        }
        // The image checks follow slot numbers 1 to 6 and then 7 to 9, so the toast names the
        // first slot still empty.
        if (TextUtils.isEmpty(frontIdentityCardImg)) {
            toast("请上传身份证人像面");
            return false;
        }
        if (TextUtils.isEmpty(reverseIDCard)) {
            toast("请上传身份证国徽面");
            return false;
        }
        if (TextUtils.isEmpty(frontOfDriverLicense)) {
            toast("请上传驾驶证主页");
            return false;
        }
        if (TextUtils.isEmpty(driverLicenseSide)) {
            toast("请上传驾驶证副页");
            return false;
        }
        if (TextUtils.isEmpty(portraitPhotograph)) {
            toast("请上传半身工装照（需真人实拍）");
            return false;
        }
        if (TextUtils.isEmpty(driverPhoto)) {
            toast("请上传司机照片");
            return false;
        }
        if (TextUtils.isEmpty(chauffeurAgreement1)) {
            toast("请上传代驾协议第一页");
            return false;
        }
        if (TextUtils.isEmpty(chauffeurAgreement2)) {
            toast("请上传代驾协议第二页");
            return false;
        }
        if (TextUtils.isEmpty(chauffeurAgreement3)) {
            toast("请上传代驾协议第三页");
            return false;
        }
        // The emergency contact is checked last, after all images, so its messages appear only
        // once every upload is done.
        mEmergencyContactName = etEmergencyContactName.getText().toString().trim();//获取紧急联系人姓名
        if (TextUtils.isEmpty(mEmergencyContactName)) {
            toast("请输入紧急联系人姓名");
            return false;
        }
        mEmergencyContactPhone = etEmergencyContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mEmergencyContactPhone)) {
            toast("请输入紧急联系人联系方式");
            return false;
        }
        // The emergency phone uses the same phone format check as the driver's own number.
        boolean phone2 = ToolBean.isPhone(mEmergencyContactPhone);//验证手机号
        if (!phone2) {
            toast("紧急联系方式输入错误");
            return false;
        }
        return true;
    }

    /**
     * Maps the checked button to "1" or "2", the same codes the prefill reads from getSex; with
     * nothing checked it returns "" and getData rejects the form.
     */
    private String getSexValue() {
        if (rgSex.getCheckedRadioButtonId() == R.id.rb_boy) {
            return "1";
        } else if (rgSex.getCheckedRadioButtonId() == R.id.rb_girl) {
            return "2";
        } else {
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the fields and previews as they were.
        if (resultCode == RESULT_OK) {
            // The request code is the slot tapped; a screen recreated while the picker was open
            // has lost photographType.
            photographType = requestCode;
            // Only the first picked item is used, so the result must hold at least one item.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(PhotoSelectUtils.getSinglePhotoUri(this, localMedia.get(0)));
            // Previews the local image in the slot picked by the request code: 1, 2, 3, 4 and 6 to
            // 9 have their own views, and any other code, including 5, falls to
            // ivPortraitPhotograph.
            ImageLoaderUtils.displayfit(this, requestCode == 1 ? ivExampleFront : requestCode == 2 ? tvAddOpposite :
                    requestCode == 3 ? ivDriverLicenseZheng : requestCode == 4 ? ivDriverLicenseFan :
                            requestCode == 6 ? riv_selector : requestCode == 7 ? iv_chauffeur_agreement1 :
                                    requestCode == 8 ? iv_chauffeur_agreement2 : requestCode == 9 ? iv_chauffeur_agreement3 :
                                            ivPortraitPhotograph, ToolBean.sentencedEmpty(imageList.get(0)));
            // The upload starts right after the preview, so a failed upload still shows the local
            // image while the field stays empty, or keeps its prefilled value.
            dialog = DialogUtil.createLoadingDialog(this, "上传中...");
            // The list holds exactly one image, and its result arrives in upload.
            mPresenter.upload(imageList);
        }
    }

    @Override
    public void onErro(String erroMessage) {
        // Any failed request ends here: the dialog is closed and the message shown, and no field
        // changes.
        DialogUtil.closeDialog(dialog);
        toast(erroMessage);
    }

    @Override
    public void getAcquisitionCity(AcquisitionCityBean acquisitionCityBean) {
        Log.i("luo", "shengid, " + mAddressId + ",shiid," + mCityId + ",quid," + mDistrictID);
        DialogUtil.closeDialog(dialog);
        // The picker opens only for a non-null reply with a non-empty list; otherwise the
        // ToolBean.tag message is shown and the region fields keep their old values.
        if (acquisitionCityBean != null && acquisitionCityBean.getData() != null && acquisitionCityBean.getData().size() > 0) {
            showRegisteredCity(acquisitionCityBean.getData());
        } else {
            toast(ToolBean.tag);
        }
    }

    /**
     * The result is filed by photographType, the slot of the picked image (onActivityResult). The
     * loading dialog keeps other slots from being tapped before the reply lands.
     */
    @Override
    public void upload(String data) {
        DialogUtil.closeDialog(dialog);
        // A null result shows a failure toast and leaves the slot's previous value in place.
        if (data == null) {
            toast("上传失败");
            return;
        }
        // For example, with photographType 4 and a result "x", driverLicenseSide becomes "x". A
        // number outside 1 to 9 matches no branch and the result is dropped.
        if (photographType == 1) {
            frontIdentityCardImg = data;
        } else if (photographType == 2) {
            reverseIDCard = data;
        } else if (photographType == 3) {
            frontOfDriverLicense = data;
        } else if (photographType == 4) {
            driverLicenseSide = data;
        } else if (photographType == 5) {
            portraitPhotograph = data;
        } else if (photographType == 6) {
            driverPhoto = data;
        } else if (photographType == 7) {
            chauffeurAgreement1 = data;
        } else if (photographType == 8) {
            chauffeurAgreement2 = data;
        } else if (photographType == 9) {
            chauffeurAgreement3 = data;
        }
    }

    /**
     * Closes the loading dialog opened for the submit, then the activity.
     */
    @Override
    public void onSuccess(String success) {
        DialogUtil.closeDialog(dialog);
        toast("提交成功");
        // Finishing right after success leaves nothing to reset; a new visit loads the form again
        // through the user information request.
        finish();
    }

    //选择驾龄
    private void drivingYearsPop() {
        // The callback takes only the first value it receives, passes it through sentencedEmpty1,
        // and updates both the field and its label.
        PickerUtil.getInstance().initDrivingYearsPicker(this, 70, new PickerUtil.ItemOnClickInterface() {
            @Override
            public void onItemClick(String... data) {
                drivingYears = ToolBean.sentencedEmpty1(data[0]);
                tv_driving_years.setText(drivingYears + "");
            }
        });
    }

    @Override
    public void getUserInformation(UserInformationBean data) {
        // Only status 2 or 4 fills the form; a null reply or any other status leaves the fields
        // empty and the status views as the layout sets them.
        if (data != null && (data.getAstatus() == 2 || data.getAstatus() == 4)) {
            view4.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.VISIBLE);
            String start = "审批状态：";
            // Status 2 adds the not-yet-approved text, and status 4 adds the not-approved text.
            if (data.getAstatus() == 2) {
                start += "未审批";
            } else if (data.getAstatus() == 4) {
                start += "审批未通过";
            }
            tvStart.setText(start);
            etName.setText(data.getNickname() + "");//姓名
            // Both buttons are set, so a sex other than 1 or 2 leaves neither checked and getData
            // asks for it again.
            rbBoy.setChecked(data.getSex() == 1);
            rbGirl.setChecked(data.getSex() == 2);

            // Filling drivingYears directly lets getData pass its driving-years check without the
            // picker being used.
            drivingYears = data.getWork_time() + "";//驾龄
            tv_driving_years.setText(drivingYears);
            et_phone.setText(data.getPhone() + "");//手机号
            etIdCard.setText(data.getId_num() + "");//身份证号
            address = data.getAddresss() + "";//注册城市
            // Only the label and address are set here. The province, city and district ids stay
            // empty until the city picker is used again, which getData asks for.
            tvRegisteredCity.setText(address);//注册城市
            //fileurl1 驾驶证正页
            //fileurl2 驾驶证副页
            //fileurl3 身份证人像面
            //fileurl4 身份证国徽面
            //fileurl5 代驾协议第一页
            //fileurl6 代驾协议第二页
            //fileurl7 代驾协议第三页
            //fileurl8 半身工装照
            frontIdentityCardImg = ToolBean.sentencedEmpty(data.getFileurl3());
            reverseIDCard = ToolBean.sentencedEmpty(data.getFileurl4());
            frontOfDriverLicense = ToolBean.sentencedEmpty(data.getFileurl1());
            driverLicenseSide = ToolBean.sentencedEmpty(data.getFileurl2());
            portraitPhotograph = ToolBean.sentencedEmpty(data.getFileurl8());

            chauffeurAgreement1 = ToolBean.sentencedEmpty(data.getFileurl5());
            chauffeurAgreement2 = ToolBean.sentencedEmpty(data.getFileurl6());
            chauffeurAgreement3 = ToolBean.sentencedEmpty(data.getFileurl7());
            // The head image fills the driver photo slot, number 6.
            driverPhoto = ToolBean.sentencedEmpty(data.getHeadimg());
            // Each slot previews the stored image, using the same view for each slot as
            // onActivityResult.
            ImageLoaderUtils.displayfit(this, riv_selector, driverPhoto);
            ImageLoaderUtils.displayfit(this, ivExampleFront, frontIdentityCardImg);
            ImageLoaderUtils.displayfit(this, tvAddOpposite, reverseIDCard);
            ImageLoaderUtils.displayfit(this, ivDriverLicenseZheng, frontOfDriverLicense);
            ImageLoaderUtils.displayfit(this, ivDriverLicenseFan, driverLicenseSide);

            ImageLoaderUtils.displayfit(this, iv_chauffeur_agreement1, chauffeurAgreement1);
            ImageLoaderUtils.displayfit(this, iv_chauffeur_agreement2, chauffeurAgreement2);
            ImageLoaderUtils.displayfit(this, iv_chauffeur_agreement3, chauffeurAgreement3);

            ImageLoaderUtils.displayfit(this, ivPortraitPhotograph, portraitPhotograph);

            // The emergency contact fields are filled as text and are read again by getData on
            // submit.
            etEmergencyContactName.setText(data.getContact_name() + "");//紧急联系人
            etEmergencyContactPhone.setText(data.getContact_phone() + "");//紧急联系人手机号

        }
    }
}
