/*
 * Runs a driver sign-up screen where the user fills in text fields, picks a registration region
 * and attaches photos, which are uploaded one at a time before a single registration request is
 * sent. Each photo tap stores a slot code in photographType and opens a picker. onActivityResult
 * previews the chosen image and calls the presenter's upload, and the upload callback files the
 * returned URL into the field that photographType names at that moment. Sending a code, loading
 * regions, uploading and registering each open a loading dialog kept in dialog, which the matching
 * NetworkRequestView callback or onErro closes. The register tap runs getData first, which reads
 * and checks the inputs in a fixed order before userRegistration is called.
 */
package com.dorsarel.xadrive.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.common.Goto;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.pop.SelectPicturePop;
import com.dorsarel.xadrive.ui.login.bean.UserDataBean;
import com.dorsarel.xadrive.ui.login.bean.VerificationCodeBean;
import com.dorsarel.xadrive.widget.DialogUtil;
import com.dorsarel.xadrive.widget.DrawableTextView;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.bean.AcquisitionCityBean;
import com.example.framwork.bean.AddressInfo;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.AndroidBug5497Workaround;
import com.example.framwork.utils.PhotoSelectUtils;
import com.example.framwork.utils.PickerUtil;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.utils.ToolBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the screen and the NetworkRequestView, so the presenter built with this activity as
 * its view reports each result back to the overridden callbacks at the end of the class.
 */
public class RegisterActivity extends BaseActivity implements NetworkRequestView {

    private NetworkRequestPresenter mPresenter;

    /**
     * Holds only the most recently opened loading dialog. Each request overwrites it, and every
     * callback, including onErro, closes whatever it holds at that moment.
     */
    private Dialog dialog;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @BindView(R.id.user)
    CheckBox user;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.et_driving_experience)
    EditText etDrivingExperience;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_example_front)
    RoundedImageView ivExampleFront;
    @BindView(R.id.tv_add_opposite)
    RoundedImageView tvAddOpposite;
    @BindView(R.id.iv_driver_license_zheng)
    RoundedImageView ivDriverLicenseZheng;
    @BindView(R.id.iv_driver_license_fan)
    RoundedImageView ivDriverLicenseFan;
    @BindView(R.id.iv_portrait_photograph)
    RoundedImageView ivPortraitPhotograph;
    @BindView(R.id.riv_selector)
    ImageView rivSelector;
    @BindView(R.id.et_emergency_contact_name)
    EditText etEmergencyContactName;
    @BindView(R.id.et_emergency_contact_phone)
    EditText etEmergencyContactPhone;
    @BindView(R.id.tv_registered_city)
    TextView tvRegisteredCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.li_id_card)
    View liIdCard;
    @BindView(R.id.li_name)
    View liName;
    @BindView(R.id.li_sex)
    View liSex;
    @BindView(R.id.li_1)
    View li_1;
    @BindView(R.id.li_2)
    View li_2;
    @BindView(R.id.li_driver_license_zheng)
    View li_driver_license_zheng;
    @BindView(R.id.li_emergency_contact_name)
    View li_emergency_contact_name;
    @BindView(R.id.li_emergency_contact_phone)
    View li_emergency_contact_phone;
    @BindView(R.id.li_example_front)
    View li_example_front;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_goto)
    LinearLayout llGoto;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.rl_bottoms)
    LinearLayout rlBottoms;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.tv_back_text)
    TextView tvBackText;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_driver_license_zheng)
    View tv_driver_license_zheng;
    @BindView(R.id.tv_example_front)
    View tv_example_front;
    @BindView(R.id.tv_portrait_photograph)
    View tv_portrait_photograph;
    @BindView(R.id.ty_emergency_contact_name)
    View ty_emergency_contact_name;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view_id_card)
    View viewIdCard;
    @BindView(R.id.view_name)
    View viewName;
    @BindView(R.id.view_sex)
    View viewSex;
    @BindView(R.id.view_emergency_contact_phone)
    View view_emergency_contact_phone;
    @BindView(R.id.view_example_front)
    View view_example_front;

    /**
     * These are filled from the inputs by getData, and mPhone also by the code-button tap. Each
     * stays empty until a register tap gets past the check for that field.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mPassword = "";
    private String mDrivingExperience = "";
    private String mIdCard = "";

    private String mEmergencyContactName = "";
    private String mEmergencyContactPhone = "";

    /**
     * Server URLs of uploaded images, set by the upload callback according to photographType. An
     * empty string means nothing is uploaded yet, and getData treats that as missing for the
     * driver photo and the four ID and licence images.
     */
    private String frontIdentityCardImg = "";
    private String reverseIDCard = "";
    private String frontOfDriverLicense = "";
    private String driverLicenseSide = "";
    private String portraitPhotograph = "";
    private String driverPhoto = "";//司机照片

    /**
     * Slot code of the image being filled: 1 ID front, 2 ID back, 3 licence front, 4 licence back,
     * 5 portrait, 6 driver photo, and 7 to 9 the three agreement images. It starts at 1 and is
     * read again in the upload callback, not only when the picker opens.
     */
    private int photographType = 1;

    /**
     * Region chosen in the city picker. The three IDs go into the registration request, while the
     * three names only build the tvRegisteredCity label.
     */
    private String mAddressName = "";
    private String mAddressId = "";
    private String mCityName = "";
    private String mCityId = "";
    private String mDistrictName = "";
    private String mDistrictID = "";

    private String mName = "";
    private String mSex = "";

    @BindView(R.id.iv_chauffeur_agreement1)
    RoundedImageView iv_chauffeur_agreement1;
    @BindView(R.id.iv_chauffeur_agreement2)
    RoundedImageView iv_chauffeur_agreement2;
    @BindView(R.id.iv_chauffeur_agreement3)
    RoundedImageView iv_chauffeur_agreement3;
    /**
     * Set by the upload callback when photographType is 7, 8 or 9.
     */
    private String chauffeurAgreement1="";
    private String chauffeurAgreement2="";
    private String chauffeurAgreement3="";


    /**
     * Street address trimmed from etAddress by getData and sent alongside the region IDs.
     */
    private String address = "";
    /**
     * 用户协议
     */
    @BindView(R.id.dtv_agreement)
    DrawableTextView dtvAgreement;
    @BindView(R.id.tv_register_an_account)
    TextView tv_register_an_account;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //输入法弹起时调整布局
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // mPresenter stays null until this runs, which is why onActivityResult checks it before
        // uploading.
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("注册");
        //显示协议
        initAgreement();
    }


    /**
     * Dispatches every bound tap by view ID. Photo slots set photographType before opening a
     * picker, because the later upload callback reads that field rather than the request code the
     * result came back under.
     */
    @OnClick({R.id.iv_example_front, R.id.tv_add_opposite, R.id.iv_driver_license_zheng,
            R.id.iv_driver_license_fan, R.id.iv_portrait_photograph, R.id.riv_selector, R.id.togglePwd, R.id.tv_code, R.id.tv_register_an_account, R.id.tv_go_login, R.id.tv_registered_city,
            R.id.iv_chauffeur_agreement1, R.id.iv_chauffeur_agreement2, R.id.iv_chauffeur_agreement3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_example_front://身份证正面
                photographType = 1;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_chauffeur_agreement1://协议1
                photographType = 7;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_chauffeur_agreement2://协议2
                photographType = 8;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_chauffeur_agreement3://协议3
                photographType = 9;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.tv_add_opposite://身份证反面
                photographType = 2;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_driver_license_zheng://驾驶证正面
                photographType = 3;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_driver_license_fan://驾驶证反面
                photographType = 4;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.iv_portrait_photograph://个人头像照片
                photographType = 5;
                PhotoSelectUtils.selectSinglePhoto2(mActivity, null, photographType);
                break;
            case R.id.riv_selector:
                // The driver photo goes through the camera/album pop instead of
                // selectSinglePhoto2. Its result arrives under CHOOSE_REQUEST or REQUEST_CAMERA.
                photographType = 6;
                showSelecotrPicturePop();
                break;
            case R.id.togglePwd:
                switchLoginPlaintext();
                break;
            case R.id.tv_code://获取验证码
                // The fast-click guard comes first, so a repeated tap returns before any
                // validation, dialog or request.
                if (isFastClick()) return;
                mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    etPhone.requestFocus();
                    toast("请输入手机号码");
                    return;
                }
                if (!ToolBean.isPhone(mPhone)) {
                    etPhone.requestFocus();
                    toast("请输入正确手机号码");
                    return;
                }
                // The dialog opens before the request is made, and either onGetVerificationCode or
                // onErro closes it.
                dialog = DialogUtil.createLoadingDialog(this, "发送中...");
                mPresenter.getVerificationCode(mPhone, 2);
                break;
            case R.id.tv_register_an_account://立即注册
                // getData shows a toast for the first problem and returns false, so no dialog or
                // request is made until every check passes. On success it has also copied each
                // input into the fields passed below.
                if (!getData()) return;
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");


                // All arguments are positional strings, so swapping two of them still compiles but
                // sends the wrong value. driverPhoto comes right after the password, and the
                // region goes last as address plus the province, city and district IDs.
                mPresenter.userRegistration(mPhone, mCode, mPassword,
                        driverPhoto, mName, mSex, mDrivingExperience, mIdCard,
                        frontOfDriverLicense, driverLicenseSide, frontIdentityCardImg,
                        reverseIDCard, portraitPhotograph, mEmergencyContactName, mEmergencyContactPhone,
                        address, mAddressId, mCityId, mDistrictID);

                break;
            case R.id.tv_go_login://跳转登录页面
                // Closes this screen without keeping any of the entered data.
                finish();
                break;

            case R.id.tv_registered_city://获取省市区
                // The region list is fetched again on every tap. getAcquisitionCity then closes
                // this dialog and opens the picker.
                dialog = DialogUtil.createLoadingDialog(this, "加载中...");
                mPresenter.getAcquisitionCity();
                break;
            default:
                break;
        }
    }

    //显示选择
    private void showSelecotrPicturePop() {
        // The pop is shown first and its listener is attached afterwards. Neither option passes
        // photographType, so both results come back under the library's own request codes.
        SelectPicturePop selectPicturePop = new SelectPicturePop(mActivity);
        selectPicturePop.showPopupWindow();
        selectPicturePop.setItemOnClickInterface(new SelectPicturePop.ItemOnClickInterface() {
            @Override
            public void onCamera() {
                PhotoSelectUtils.cameraPhoto(mActivity);
            }

            @Override
            public void onPhotoAlbum() {
                PhotoSelectUtils.selectHeadPhoto(mActivity);
            }
        });
    }


    /**
     * 显示注册地址
     *
     * @param dataBeans
     */
    private void showRegisteredCity(List<AcquisitionCityBean.DataBean> dataBeans) {
        // The picker is built from the region list just loaded. Its callback overwrites all six
        // region fields at once, so choosing again fully replaces the previous choice.
        PickerUtil.getInstance().initCityPicker(this, "1", dataBeans, new PickerUtil.OnCityClickListener() {
            @Override
            public void onCityClick(AddressInfo info) {
                mAddressName = BaseActivity.sentencedEmpty(info.proviceName);
                mAddressId = BaseActivity.sentencedEmpty(info.province_id);
                mCityName = BaseActivity.sentencedEmpty(info.cityName);
                mCityId = BaseActivity.sentencedEmpty(info.city_id);
                mDistrictName = BaseActivity.sentencedEmpty(info.districtName);
                String districtId = BaseActivity.sentencedEmpty(info.district_id);
                // A non-empty district ID is parsed and printed back, which drops leading zeros:
                // "0105" becomes "105". An empty ID stays empty.
                mDistrictID = !districtId.equals("") ? Integer.parseInt(districtId) + "" : "";
                // getData judges the region by this label's text, so the region counts as chosen
                // only once this line has run.
                tvRegisteredCity.setText(mAddressName + "  " + mCityName + "  " + mDistrictName);
                Log.i("luo", "shengid, " + mAddressId + ",shiid," + mCityId + ",quid," + mDistrictID);
            }
        });
    }

    /**
     * 获取数据
     *
     * @return
     */
    private boolean getData() {
        //司机照片
        if (TextUtils.isEmpty(driverPhoto)) {
            // The checks stop at the first failure with a single toast, and the driver photo is
            // checked before any text field. A true result therefore means every value passed to
            // userRegistration was refreshed on this tap.
            toast("请上传司机照片");
            return false;
        }

        //手机号码
        mPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            // Several messages reuse the field's hint text, so editing a hint in the layout also
            // changes the toast shown here.
            toast(etPhone.getHint().toString().trim());
            return false;
        }
        if (!ToolBean.isPhone(mPhone)) {
            toast("请输入正确的手机号");
            return false;
        }

        //验证码
        mCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mCode)) {
            toast(etCode.getHint().toString().trim());
            return false;
        }

        //密码
        mPassword = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassword)) {
            toast(etPassword.getHint().toString().trim());
            return false;
        }
        // When ToolBean.isLetterOrDigit rejects the password, the toast repeats the same hint text
        // used for an empty password.
        if (!ToolBean.isLetterOrDigit(mPassword)) {
            toast(etPassword.getHint().toString().trim());
            return false;
        }
        //注册城市
        if (TextUtils.isEmpty(tvRegisteredCity.getText().toString().trim())) {
            // The stored IDs are not consulted here; an empty label is the only sign that no
            // region was picked.
            toast(tvRegisteredCity.getHint().toString().trim());
            return false;
        }
        //地址
        address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast(etAddress.getHint().toString().trim());
            return false;
        }

        //司机姓名
        mName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            toast(etName.getHint().toString().trim());
            return false;
        }

        //性别选择
        mSex = getSexValue();
        // getSexValue returns an empty string when neither radio button is checked, which lands
        // here.
        if (TextUtils.isEmpty(mSex)) {
            toast("请选择性别");
            return false;
        }

        //驾龄
        mDrivingExperience = etDrivingExperience.getText().toString().trim();
        if (TextUtils.isEmpty(mDrivingExperience)) {
            toast(etDrivingExperience.getHint().toString().trim());
            return false;
        }

        //身份证号
        mIdCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(mIdCard)) {
            toast(etIdCard.getHint().toString().trim());
            return false;
        }
        // An ID number that is present but fails ToolBean.isLegalId gets its own message, separate
        // from the empty case above.
        if (!ToolBean.isLegalId(mIdCard)) {
            toast("请输入正确身份证号");
            return false;
        }

        //身份证人像面
        if (TextUtils.isEmpty(frontIdentityCardImg)) {
            toast("请上传身份证人像面");
            return false;
        }
        //身份证国徽面
        if (TextUtils.isEmpty(reverseIDCard)) {
            toast("请上传身份证国徽面");
            return false;
        }
        //驾照主页
        if (TextUtils.isEmpty(frontOfDriverLicense)) {
            toast("请上传驾驶证主页");
            return false;
        }
        //驾照副页
        if (TextUtils.isEmpty(driverLicenseSide)) {
            toast("请上传驾驶证副页");
            return false;
        }

        //紧急联系人姓名
        mEmergencyContactName = etEmergencyContactName.getText().toString().trim();
        if (TextUtils.isEmpty(mEmergencyContactName)) {
            toast("请输入紧急联系人姓名");
            return false;
        }

        //紧急联系人联系方式
        mEmergencyContactPhone = etEmergencyContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mEmergencyContactPhone)) {
            toast("请输入紧急联系人联系方式");
            return false;
        }
        // The emergency contact number goes through the same phone check as the account number.
        if (!ToolBean.isPhone(mEmergencyContactPhone)) {
            toast("紧急联系方式输入错误");
            return false;
        }


        // The agreement box is checked last, so a user who left it unticked only sees this message
        // after every other field passes.
        if (!user.isChecked()) {
            toast("请阅读并同意《用户注册协议》与《隐私政策》");
            return false;
        }

        return true;
    }

    //获取选择的性别值
    private String getSexValue() {
        // Maps the checked radio button to "1" for rb_boy or "2" for rb_girl. Any other state
        // yields "", which getData rejects.
        if (rgSex.getCheckedRadioButtonId() == R.id.rb_boy) {
            return "1";
        } else if (rgSex.getCheckedRadioButtonId() == R.id.rb_girl) {
            return "2";
        }
        return "";
    }

    //相册返回的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker leaves the preview, photographType and any
        // stored URL as they were, and no dialog opens.
        if (resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }
            // A null or empty selection returns before any dialog opens, so no dialog is left
            // without a callback to close it.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() < 1) {
                return;
            }
            ArrayList<String> mImageNames = new ArrayList<>();
            // Only the first selected item is used, wrapped in a one-element list because upload
            // takes a list.
            mImageNames.add(PhotoSelectUtils.getSinglePhotoUri(this, selectList.get(0)));

            // Cases 1–5 and 7–9 match the photographType passed to selectSinglePhoto2. Cases
            // CHOOSE_REQUEST and REQUEST_CAMERA show the image in rivSelector, the view for
            // photographType 6. Any other code falls back to the portrait view.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    //司机照片
                    ImageLoaderUtils.displayfit(this, rivSelector, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 1:
                    //身份证正面
                    ImageLoaderUtils.displayfit(this, ivExampleFront, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 2:
                    //身份证反面
                    ImageLoaderUtils.displayfit(this, tvAddOpposite, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 3:
                    //驾驶证正面
                    ImageLoaderUtils.displayfit(this, ivDriverLicenseZheng, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 4:
                    //驾驶证反面
                    ImageLoaderUtils.displayfit(this, ivDriverLicenseFan, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 5:
                    //个人头像照片
                    ImageLoaderUtils.displayfit(this, ivPortraitPhotograph, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 7:
                    //协议1
                    ImageLoaderUtils.displayfit(this, iv_chauffeur_agreement1, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 8:
                    //协议2
                    ImageLoaderUtils.displayfit(this, iv_chauffeur_agreement2, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                case 9:
                    //协议3
                    ImageLoaderUtils.displayfit(this, iv_chauffeur_agreement3, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
                default:
                    //个人头像照片
                    ImageLoaderUtils.displayfit(this, ivPortraitPhotograph, ToolBean.sentencedEmpty(mImageNames.get(0)));
                    break;
            }
            // The dialog opens after the preview is set and before the upload starts, and the
            // upload callback closes it on both success and failure.
            dialog = DialogUtil.createLoadingDialog(this, "上传中...");
            if (null != mPresenter) {
                mPresenter.upload(mImageNames);
            }
        }
    }

    /**
     * 初始化协议
     */
    private void initAgreement() {
        // A where value of 0 opens the registration agreement page, and any other value opens the
        // privacy page.
        dtvAgreement.setProtocolClickeListner((where, name) -> {
            if (where == 0) {
                Goto.goWebActivity(mActivity, "用户注册协议", "");
            } else {
                Goto.goWebActivity(mActivity, "隐私协议", "");
            }
        });
        // The colour resource is resolved here and passed together with the full sentence and the
        // two bracketed titles that occur inside it.
        dtvAgreement.setTitle(getResources().getColor(R.color.c_2C5DFF), "已阅读并同意《用户注册协议》与《隐私政策》", "《用户注册协议》", "《隐私政策》");
    }


    /**
     * False means the password is currently masked; switchLoginPlaintext flips it after each
     * change.
     */
    private boolean isPlaintext = false;

    /**
     * 切换密文明文,
     */
    private void switchLoginPlaintext() {
        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it.
        if (!isPlaintext) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Setting the selection to the text length keeps the cursor at the end after the
        // transformation changes.
        etPassword.setSelection(etPassword.getText().toString().length());
        isPlaintext = !isPlaintext;
    }

    //获取数据异常
    @Override
    public void onErro(String tag) {
        // This is shared by every request, so it closes whichever loading dialog is current and
        // shows the message string it receives.
        DialogUtil.closeDialog(dialog);
        toast(tag);
    }

    //获取验证码
    @Override
    public void onGetVerificationCode(VerificationCodeBean bean) {
        DialogUtil.closeDialog(dialog);
        toast("验证码已发送");
        // A new TimerUtil is created on tvCode for each successful send.
        TimerUtil mTimer = new TimerUtil(tvCode);
        mTimer.timers();
    }

    //获取业务城市
    @Override
    public void getAcquisitionCity(AcquisitionCityBean bean) {
        DialogUtil.closeDialog(dialog);
        if (bean != null) {
            // The region data is cached in AccountManger before the picker opens. A null bean
            // shows ToolBean.tag and opens no picker.
            AccountManger.getInstance().setAddressData(bean);
            showRegisteredCity(bean.getData());
        } else {
            toast(ToolBean.tag);
        }
    }

    //图片上传
    @Override
    public void upload(String imagUrl) {
        DialogUtil.closeDialog(dialog);
        // A null URL means the upload failed, and the slot's field keeps its earlier value, so a
        // slot that was never uploaded stays empty for getData.
        if (imagUrl == null) {
            toast("上传失败");
            return;
        }
        // The URL goes to the field named by photographType when this reply arrives, so that field
        // must still hold the slot's code at that point. A code outside 1 to 9 stores nothing.
        if (photographType == 1) {
            frontIdentityCardImg = imagUrl; //身份证人像面
        } else if (photographType == 2) {
            reverseIDCard = imagUrl; //身份证国徽面
        } else if (photographType == 3) {
            frontOfDriverLicense = imagUrl; //驾照主页
        } else if (photographType == 4) {
            driverLicenseSide = imagUrl; //驾照副页
        } else if (photographType == 5) {
            portraitPhotograph = imagUrl;//头像照片
        } else if (photographType == 6) {
            driverPhoto = imagUrl;//司机照片
        } else if (photographType == 7) {
            chauffeurAgreement1 = imagUrl;//协议1
        } else if (photographType == 8) {
            chauffeurAgreement2 = imagUrl;//协议2
        } else if (photographType == 9) {
            chauffeurAgreement3 = imagUrl;//协议3
        }
    }

    //注册
    @Override
    public void userRegistration(UserDataBean bean) {
        // Closes the dialog, confirms success and removes this activity through AppManager instead
        // of calling finish directly.
        DialogUtil.closeDialog(dialog);
        toast("注册成功");
        AppManager.getAppManager().finishActivity(RegisterActivity.class);
    }


}
