/*
 * Holds typed references to the twelve views of the dialog_push_order layout, namely four
 * LinearLayouts, seven TextViews and a Chronometer, and the static inflate and bind entry points
 * for it. The overloads without a component look up DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated variants, which pass R.layout.dialog_push_order to ViewDataBinding.
 * Every view field is final and set only in the constructor, so a subclass must resolve each view
 * first.
 */
package com.dorsarel.xadrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsarel.xadrive.R;

public abstract class DialogPushOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout li;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final LinearLayout li2;

  @NonNull
  public final LinearLayout li21;

  @NonNull
  public final TextView tvAccessDenial;

  @NonNull
  public final TextView tvCustomerLocation;

  @NonNull
  public final TextView tvCustomerLocation1;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDistanceFromCustomer;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvOrderTaking;

  @NonNull
  public final Chronometer tvOrderTiming;

  /**
   * Each of the twelve view arguments is assigned to the same-named field, so callers must supply
   * them in this parameter order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DialogPushOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout li, LinearLayout li1, LinearLayout li2, LinearLayout li21,
      TextView tvAccessDenial, TextView tvCustomerLocation, TextView tvCustomerLocation1,
      TextView tvDestination, TextView tvDistanceFromCustomer, TextView tvLeixing,
      TextView tvOrderTaking, Chronometer tvOrderTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.li = li;
    this.li1 = li1;
    this.li2 = li2;
    this.li21 = li21;
    this.tvAccessDenial = tvAccessDenial;
    this.tvCustomerLocation = tvCustomerLocation;
    this.tvCustomerLocation1 = tvCustomerLocation1;
    this.tvDestination = tvDestination;
    this.tvDistanceFromCustomer = tvDistanceFromCustomer;
    this.tvLeixing = tvLeixing;
    this.tvOrderTaking = tvOrderTaking;
    this.tvOrderTiming = tvOrderTiming;
  }

  @NonNull
  public static DialogPushOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not deal with the deprecated Object
    // parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPushOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root, when given, only for
    // layout parameters.
    return ViewDataBinding.<DialogPushOrderBinding>inflateInternal(inflater, R.layout.dialog_push_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPushOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, giving a detached tree whose root layout attributes from the XML
    // are not applied.
    return ViewDataBinding.<DialogPushOrderBinding>inflateInternal(inflater, R.layout.dialog_push_order, null, false, component);
  }

  @NonNull
  public static DialogPushOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPushOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the binding returned for R.layout.dialog_push_order is this type; view should be the
    // root of that layout.
    return (DialogPushOrderBinding)bind(component, view, R.layout.dialog_push_order);
  }
}
