/*
 * Wires RegisterActivity's layout views into its fields and routes clicks on fourteen views to its
 * one onClick method, then undoes both in unbind. The constructor looks up each id under the
 * source view, casts the view to the field's type and assigns it on the target. Views that also
 * take clicks are kept in private fields here so unbind can detach their listeners. Every listener
 * passes only the clicked view on, so the target's onClick is the one place that tells the
 * controls apart. Binding needs the layout already inflated, and unbind may run only once per
 * instance.
 */
package com.dorsarel.xadrive.ui.login.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.widget.DrawableTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as released,
   * which is how unbind detects a second call.
   */
  private RegisterActivity target;

  /**
   * These fourteen fields keep the raw views that received a click listener. That includes
   * togglePwd, which has no matching field on the activity. unbind needs them to detach listeners
   * after the activity's own fields are nulled.
   */
  private View tvCodeView;
  private View ivExampleFrontView;
  private View tvAddOppositeView;
  private View ivDriverLicenseZhengView;
  private View ivDriverLicenseFanView;
  private View ivPortraitPhotographView;
  private View tvGoLoginView;
  private View tvRegisteredCityView;
  private View tvRegisterAnAccountView;
  private View rivSelectorView;
  private View ivChauffeurAgreement1View;
  private View ivChauffeurAgreement2View;
  private View ivChauffeurAgreement3View;
  private View togglePwdView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup fails and the constructor throws.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree holding these ids.
   * target is final so the anonymous listeners below can capture it, and each of them therefore
   * holds a reference to the activity until unbind removes it from its view.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast for the activity
    // field, stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the source
    // tree, with the quoted description in the message, and also fails if the view is not of the
    // given class. A layout change to an id or widget type therefore shows up here at bind time
    // rather than later as a null field.
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the method, so an error message shows that the
    // lookup served the field and the listener alike.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    // castView checks the view already found against the field type; the listener is attached to
    // the uncast view, which works for any View.
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in the next main-thread pass. Two quick taps, even on different views, therefore reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged; the same onClick serves all fourteen views
        // and receives nothing else to tell which one fired.
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    target.etDrivingExperience = Utils.findRequiredViewAsType(source, R.id.et_driving_experience, "field 'etDrivingExperience'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_example_front, "field 'ivExampleFront' and method 'onClick'");
    target.ivExampleFront = Utils.castView(view, R.id.iv_example_front, "field 'ivExampleFront'", RoundedImageView.class);
    ivExampleFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_opposite, "field 'tvAddOpposite' and method 'onClick'");
    // tvAddOpposite is bound as a RoundedImageView, so the widget with id tv_add_opposite in the
    // layout must be that class or this cast throws.
    target.tvAddOpposite = Utils.castView(view, R.id.tv_add_opposite, "field 'tvAddOpposite'", RoundedImageView.class);
    tvAddOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_zheng, "field 'ivDriverLicenseZheng' and method 'onClick'");
    target.ivDriverLicenseZheng = Utils.castView(view, R.id.iv_driver_license_zheng, "field 'ivDriverLicenseZheng'", RoundedImageView.class);
    ivDriverLicenseZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_fan, "field 'ivDriverLicenseFan' and method 'onClick'");
    target.ivDriverLicenseFan = Utils.castView(view, R.id.iv_driver_license_fan, "field 'ivDriverLicenseFan'", RoundedImageView.class);
    ivDriverLicenseFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_photograph, "field 'ivPortraitPhotograph' and method 'onClick'");
    target.ivPortraitPhotograph = Utils.castView(view, R.id.iv_portrait_photograph, "field 'ivPortraitPhotograph'", RoundedImageView.class);
    ivPortraitPhotographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_name, "field 'etEmergencyContactName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_phone, "field 'etEmergencyContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered_city, "field 'tvRegisteredCity' and method 'onClick'");
    target.tvRegisteredCity = Utils.castView(view, R.id.tv_registered_city, "field 'tvRegisteredCity'", TextView.class);
    tvRegisteredCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGoto = Utils.findRequiredViewAsType(source, R.id.ll_goto, "field 'llGoto'", LinearLayout.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", CheckBox.class);
    target.dtvAgreement = Utils.findRequiredViewAsType(source, R.id.dtv_agreement, "field 'dtvAgreement'", DrawableTextView.class);
    target.rlBottoms = Utils.findRequiredViewAsType(source, R.id.rl_bottoms, "field 'rlBottoms'", LinearLayout.class);
    // These lookups use findRequiredView without a type, so the fields get plain View references
    // and only the presence of the id is checked, not the widget class.
    target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.liName = Utils.findRequiredView(source, R.id.li_name, "field 'liName'");
    target.viewSex = Utils.findRequiredView(source, R.id.view_sex, "field 'viewSex'");
    target.liSex = Utils.findRequiredView(source, R.id.li_sex, "field 'liSex'");
    target.viewIdCard = Utils.findRequiredView(source, R.id.view_id_card, "field 'viewIdCard'");
    target.liIdCard = Utils.findRequiredView(source, R.id.li_id_card, "field 'liIdCard'");
    target.view_example_front = Utils.findRequiredView(source, R.id.view_example_front, "field 'view_example_front'");
    target.tv_example_front = Utils.findRequiredView(source, R.id.tv_example_front, "field 'tv_example_front'");
    target.li_example_front = Utils.findRequiredView(source, R.id.li_example_front, "field 'li_example_front'");
    target.li_1 = Utils.findRequiredView(source, R.id.li_1, "field 'li_1'");
    target.tv_driver_license_zheng = Utils.findRequiredView(source, R.id.tv_driver_license_zheng, "field 'tv_driver_license_zheng'");
    target.li_driver_license_zheng = Utils.findRequiredView(source, R.id.li_driver_license_zheng, "field 'li_driver_license_zheng'");
    target.li_2 = Utils.findRequiredView(source, R.id.li_2, "field 'li_2'");
    target.tv_portrait_photograph = Utils.findRequiredView(source, R.id.tv_portrait_photograph, "field 'tv_portrait_photograph'");
    target.view_emergency_contact_phone = Utils.findRequiredView(source, R.id.view_emergency_contact_phone, "field 'view_emergency_contact_phone'");
    target.li_emergency_contact_phone = Utils.findRequiredView(source, R.id.li_emergency_contact_phone, "field 'li_emergency_contact_phone'");
    target.li_emergency_contact_name = Utils.findRequiredView(source, R.id.li_emergency_contact_name, "field 'li_emergency_contact_name'");
    target.ty_emergency_contact_name = Utils.findRequiredView(source, R.id.ty_emergency_contact_name, "field 'ty_emergency_contact_name'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_register_an_account, "field 'tv_register_an_account' and method 'onClick'");
    target.tv_register_an_account = Utils.castView(view, R.id.tv_register_an_account, "field 'tv_register_an_account'", TextView.class);
    tvRegisterAnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_selector, "field 'rivSelector' and method 'onClick'");
    target.rivSelector = Utils.castView(view, R.id.riv_selector, "field 'rivSelector'", ImageView.class);
    rivSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chauffeur_agreement1, "field 'iv_chauffeur_agreement1' and method 'onClick'");
    target.iv_chauffeur_agreement1 = Utils.castView(view, R.id.iv_chauffeur_agreement1, "field 'iv_chauffeur_agreement1'", RoundedImageView.class);
    ivChauffeurAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chauffeur_agreement2, "field 'iv_chauffeur_agreement2' and method 'onClick'");
    target.iv_chauffeur_agreement2 = Utils.castView(view, R.id.iv_chauffeur_agreement2, "field 'iv_chauffeur_agreement2'", RoundedImageView.class);
    ivChauffeurAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chauffeur_agreement3, "field 'iv_chauffeur_agreement3' and method 'onClick'");
    target.iv_chauffeur_agreement3 = Utils.castView(view, R.id.iv_chauffeur_agreement3, "field 'iv_chauffeur_agreement3'", RoundedImageView.class);
    ivChauffeurAgreement3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // togglePwd only gets a listener and has no activity field, so its description names just the
    // method, and afterward it is reachable only through togglePwdView.
    view = Utils.findRequiredView(source, R.id.togglePwd, "method 'onClick'");
    togglePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases in two phases: first every view field on the activity, then the listeners on the
   * fourteen stored views. After that, neither this object nor those views keep the activity
   * reachable.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the nulling below can still reach
    // the activity.
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so each binder must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, a repeat call still reports
    // the bindings as cleared rather than running again.
    this.target = null;

    // Each activity field set in the constructor is reset here. A field added to the constructor
    // needs a matching line in this list, or it keeps its view after unbind.
    target.leftBackIv = null;
    target.tvBackText = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titleBgRl = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.etName = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rgSex = null;
    target.ns = null;
    target.etDrivingExperience = null;
    target.etIdCard = null;
    target.ivExampleFront = null;
    target.tvAddOpposite = null;
    target.ivDriverLicenseZheng = null;
    target.ivDriverLicenseFan = null;
    target.ivPortraitPhotograph = null;
    target.etEmergencyContactName = null;
    target.etAddress = null;
    target.etEmergencyContactPhone = null;
    target.tvGoLogin = null;
    target.tvRegisteredCity = null;
    target.llGoto = null;
    target.user = null;
    target.dtvAgreement = null;
    target.rlBottoms = null;
    target.viewName = null;
    target.liName = null;
    target.viewSex = null;
    target.liSex = null;
    target.viewIdCard = null;
    target.liIdCard = null;
    target.view_example_front = null;
    target.tv_example_front = null;
    target.li_example_front = null;
    target.li_1 = null;
    target.tv_driver_license_zheng = null;
    target.li_driver_license_zheng = null;
    target.li_2 = null;
    target.tv_portrait_photograph = null;
    target.view_emergency_contact_phone = null;
    target.li_emergency_contact_phone = null;
    target.li_emergency_contact_name = null;
    target.ty_emergency_contact_name = null;
    target.view2 = null;
    target.tv_register_an_account = null;
    target.rivSelector = null;
    target.iv_chauffeur_agreement1 = null;
    target.iv_chauffeur_agreement2 = null;
    target.iv_chauffeur_agreement3 = null;

    // Removing the listener matters because each anonymous listener captured target, so a view
    // that outlived the activity would still hold it. The stored field is then nulled so this
    // binder drops the view as well.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivExampleFrontView.setOnClickListener(null);
    ivExampleFrontView = null;
    tvAddOppositeView.setOnClickListener(null);
    tvAddOppositeView = null;
    ivDriverLicenseZhengView.setOnClickListener(null);
    ivDriverLicenseZhengView = null;
    ivDriverLicenseFanView.setOnClickListener(null);
    ivDriverLicenseFanView = null;
    ivPortraitPhotographView.setOnClickListener(null);
    ivPortraitPhotographView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    tvRegisteredCityView.setOnClickListener(null);
    tvRegisteredCityView = null;
    tvRegisterAnAccountView.setOnClickListener(null);
    tvRegisterAnAccountView = null;
    rivSelectorView.setOnClickListener(null);
    rivSelectorView = null;
    ivChauffeurAgreement1View.setOnClickListener(null);
    ivChauffeurAgreement1View = null;
    ivChauffeurAgreement2View.setOnClickListener(null);
    ivChauffeurAgreement2View = null;
    ivChauffeurAgreement3View.setOnClickListener(null);
    ivChauffeurAgreement3View = null;
    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
  }
}
