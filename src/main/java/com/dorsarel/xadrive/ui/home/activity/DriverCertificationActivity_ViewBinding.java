/*
 * Binds the driver certification screen's views to fields on DriverCertificationActivity and sends
 * clicks from twelve views to the activity's one onClick(View) method. The constructor searches
 * the source view tree by resource id and casts each match to the field's declared type. For each
 * clickable view it adds a debouncing listener and keeps the view in a private field. unbind()
 * clears every target field, removes each listener and then nulls the kept views. A binding
 * supports only one unbind() call; a second call throws.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.view.View;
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
import com.makeramen.roundedimageview.RoundedImageView;

public class DriverCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private DriverCertificationActivity target;

  /**
   * These twelve fields hold the views that got a click listener, so unbind() can remove those
   * listeners later; each is assigned exactly once in the constructor.
   */
  private View registeredCityClickView;
  private View exampleFrontClickView;
  private View addOppositeClickView;
  private View driverLicenseZhengClickView;
  private View driverLicenseFanClickView;
  private View portraitPhotographClickView;
  private View registerAnAccountClickView;
  private View selectorClickView;
  private View chauffeurAgreement1ClickView;
  private View chauffeurAgreement2ClickView;
  private View chauffeurAgreement3ClickView;
  private View drivingYearsClickView;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's layout
   * has been set; otherwise the required lookups below throw.
   */
  public DriverCertificationActivity_ViewBinding(DriverCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverCertificationActivity_ViewBinding(final DriverCertificationActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found once, cast into the target
    // field, stored in its click-view field and given a listener, in that order.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that error message.
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The description names both the field and 'onClick' because a missing view breaks both the
    // field binding and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_registered_city, "field 'tvRegisteredCity' and method 'onClick'");
    target.tvRegisteredCity = Utils.castView(view, R.id.tv_registered_city, "field 'tvRegisteredCity'", TextView.class);
    registeredCityClickView = view;
    // Every listener in this class forwards the clicked view to the same target.onClick, so the
    // activity must tell the sources apart by view id. DebouncingOnClickListener drops a click
    // that arrives before the main thread has run again after the previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor parameter, not this.target, so it does not see the null
        // that unbind() sets; unbind() detaches the listeners instead.
        target.onClick(p0);
      }
    });
    target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.liName = Utils.findRequiredViewAsType(source, R.id.li_name, "field 'liName'", LinearLayout.class);
    target.viewSex = Utils.findRequiredView(source, R.id.view_sex, "field 'viewSex'");
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.liSex = Utils.findRequiredViewAsType(source, R.id.li_sex, "field 'liSex'", LinearLayout.class);
    target.viDrivingExperience = Utils.findRequiredView(source, R.id.vi_driving_experience, "field 'viDrivingExperience'");
    target.etDrivingExperience = Utils.findRequiredViewAsType(source, R.id.et_driving_experience, "field 'etDrivingExperience'", EditText.class);
    target.liDrivingExperience = Utils.findRequiredViewAsType(source, R.id.li_driving_experience, "field 'liDrivingExperience'", LinearLayout.class);
    target.viewIdCard = Utils.findRequiredView(source, R.id.view_id_card, "field 'viewIdCard'");
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.liIdCard = Utils.findRequiredViewAsType(source, R.id.li_id_card, "field 'liIdCard'", LinearLayout.class);
    target.viewExampleFront = Utils.findRequiredView(source, R.id.view_example_front, "field 'viewExampleFront'");
    target.tvExampleFront = Utils.findRequiredViewAsType(source, R.id.tv_example_front, "field 'tvExampleFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_example_front, "field 'ivExampleFront' and method 'onClick'");
    target.ivExampleFront = Utils.castView(view, R.id.iv_example_front, "field 'ivExampleFront'", RoundedImageView.class);
    exampleFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_opposite, "field 'tvAddOpposite' and method 'onClick'");
    // The view at tv_add_opposite must be a RoundedImageView in the layout, or castView throws
    // when the screen is bound.
    target.tvAddOpposite = Utils.castView(view, R.id.tv_add_opposite, "field 'tvAddOpposite'", RoundedImageView.class);
    addOppositeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liExampleFront = Utils.findRequiredViewAsType(source, R.id.li_example_front, "field 'liExampleFront'", LinearLayout.class);
    target.tvDriverLicenseZheng = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_zheng, "field 'tvDriverLicenseZheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_license_zheng, "field 'ivDriverLicenseZheng' and method 'onClick'");
    target.ivDriverLicenseZheng = Utils.castView(view, R.id.iv_driver_license_zheng, "field 'ivDriverLicenseZheng'", RoundedImageView.class);
    driverLicenseZhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_fan, "field 'ivDriverLicenseFan' and method 'onClick'");
    target.ivDriverLicenseFan = Utils.castView(view, R.id.iv_driver_license_fan, "field 'ivDriverLicenseFan'", RoundedImageView.class);
    driverLicenseFanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liDriverLicenseZheng = Utils.findRequiredViewAsType(source, R.id.li_driver_license_zheng, "field 'liDriverLicenseZheng'", LinearLayout.class);
    target.tvPortraitPhotograph = Utils.findRequiredViewAsType(source, R.id.tv_portrait_photograph, "field 'tvPortraitPhotograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait_photograph, "field 'ivPortraitPhotograph' and method 'onClick'");
    target.ivPortraitPhotograph = Utils.castView(view, R.id.iv_portrait_photograph, "field 'ivPortraitPhotograph'", RoundedImageView.class);
    portraitPhotographClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tyEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.ty_emergency_contact_name, "field 'tyEmergencyContactName'", TextView.class);
    target.etEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_name, "field 'etEmergencyContactName'", EditText.class);
    target.liEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.li_emergency_contact_name, "field 'liEmergencyContactName'", LinearLayout.class);
    target.viewEmergencyContactPhone = Utils.findRequiredView(source, R.id.view_emergency_contact_phone, "field 'viewEmergencyContactPhone'");
    target.etEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact_phone, "field 'etEmergencyContactPhone'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.liEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.li_emergency_contact_phone, "field 'liEmergencyContactPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_an_account, "field 'tvRegisterAnAccount' and method 'onClick'");
    target.tvRegisterAnAccount = Utils.castView(view, R.id.tv_register_an_account, "field 'tvRegisterAnAccount'", TextView.class);
    registerAnAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
    // riv_selector is bound as a field and also forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.riv_selector, "field 'riv_selector' and method 'onClick'");
    target.riv_selector = Utils.castView(view, R.id.riv_selector, "field 'riv_selector'", RoundedImageView.class);
    selectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_driving_years = Utils.findRequiredViewAsType(source, R.id.tv_driving_years, "field 'tv_driving_years'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chauffeur_agreement1, "field 'iv_chauffeur_agreement1' and method 'onClick'");
    target.iv_chauffeur_agreement1 = Utils.castView(view, R.id.iv_chauffeur_agreement1, "field 'iv_chauffeur_agreement1'", RoundedImageView.class);
    chauffeurAgreement1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chauffeur_agreement2, "field 'iv_chauffeur_agreement2' and method 'onClick'");
    target.iv_chauffeur_agreement2 = Utils.castView(view, R.id.iv_chauffeur_agreement2, "field 'iv_chauffeur_agreement2'", RoundedImageView.class);
    chauffeurAgreement2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chauffeur_agreement3, "field 'iv_chauffeur_agreement3' and method 'onClick'");
    target.iv_chauffeur_agreement3 = Utils.castView(view, R.id.iv_chauffeur_agreement3, "field 'iv_chauffeur_agreement3'", RoundedImageView.class);
    chauffeurAgreement3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // li_driving_years is only a click source with no field on the activity, so the description
    // names only the method and unbind() has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.li_driving_years, "method 'onClick'");
    drivingYearsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set: first the activity's view fields, then the listeners on
   * the twelve clickable views.
   */
  @Override
  public void unbind() {
    DriverCertificationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is nulled first, while the local copy is used for the clearing below, so
    // the binding counts as unbound before any field is touched.
    this.target = null;

    // After this, code in the activity that reads these fields gets null and must not be running
    // once unbind() has been called.
    target.leftBackIv = null;
    target.tvBackText = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRightText = null;
    target.llRight = null;
    target.titleBgRl = null;
    target.view = null;
    target.tvRegisteredCity = null;
    target.viewName = null;
    target.etName = null;
    target.liName = null;
    target.viewSex = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rgSex = null;
    target.liSex = null;
    target.viDrivingExperience = null;
    target.etDrivingExperience = null;
    target.liDrivingExperience = null;
    target.viewIdCard = null;
    target.etIdCard = null;
    target.liIdCard = null;
    target.viewExampleFront = null;
    target.tvExampleFront = null;
    target.ivExampleFront = null;
    target.tvAddOpposite = null;
    target.liExampleFront = null;
    target.tvDriverLicenseZheng = null;
    target.ivDriverLicenseZheng = null;
    target.ivDriverLicenseFan = null;
    target.liDriverLicenseZheng = null;
    target.tvPortraitPhotograph = null;
    target.ivPortraitPhotograph = null;
    target.view2 = null;
    target.tyEmergencyContactName = null;
    target.etEmergencyContactName = null;
    target.liEmergencyContactName = null;
    target.viewEmergencyContactPhone = null;
    target.etEmergencyContactPhone = null;
    target.et_phone = null;
    target.liEmergencyContactPhone = null;
    target.tvRegisterAnAccount = null;
    target.ns = null;
    target.riv_selector = null;
    target.tv_driving_years = null;
    target.iv_chauffeur_agreement1 = null;
    target.iv_chauffeur_agreement2 = null;
    target.iv_chauffeur_agreement3 = null;
    target.view4 = null;
    target.view5 = null;
    target.tvStart = null;

    // Each listener holds the activity, so removing it breaks the link from the views back to the
    // activity; the stored view is nulled afterwards.
    registeredCityClickView.setOnClickListener(null);
    registeredCityClickView = null;
    exampleFrontClickView.setOnClickListener(null);
    exampleFrontClickView = null;
    addOppositeClickView.setOnClickListener(null);
    addOppositeClickView = null;
    driverLicenseZhengClickView.setOnClickListener(null);
    driverLicenseZhengClickView = null;
    driverLicenseFanClickView.setOnClickListener(null);
    driverLicenseFanClickView = null;
    portraitPhotographClickView.setOnClickListener(null);
    portraitPhotographClickView = null;
    registerAnAccountClickView.setOnClickListener(null);
    registerAnAccountClickView = null;
    selectorClickView.setOnClickListener(null);
    selectorClickView = null;
    chauffeurAgreement1ClickView.setOnClickListener(null);
    chauffeurAgreement1ClickView = null;
    chauffeurAgreement2ClickView.setOnClickListener(null);
    chauffeurAgreement2ClickView = null;
    chauffeurAgreement3ClickView.setOnClickListener(null);
    chauffeurAgreement3ClickView = null;
    drivingYearsClickView.setOnClickListener(null);
    drivingYearsClickView = null;
  }
}
