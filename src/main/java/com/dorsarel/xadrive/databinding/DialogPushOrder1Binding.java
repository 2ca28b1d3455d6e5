/*
 * Holds typed references to the views of the dialog_push_order1 layout and provides the static
 * entry points that create or attach such a holder. Each inflate and bind overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin, which hands R.layout.dialog_push_order1 to ViewDataBinding. The view fields are final and
 * filled once by the constructor, so a concrete subclass has to locate every view before calling
 * it.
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

public abstract class DialogPushOrder1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout li;

  @NonNull
  public final TextView tvAccessDenial;

  @NonNull
  public final TextView tvCustomerLocation;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDistanceFromCustomer;

  @NonNull
  public final TextView tvOrderTaking;

  @NonNull
  public final Chronometer tvOrderTiming;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name, so a subclass must pass the views in exactly this parameter order.
   */
  protected DialogPushOrder1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout li, TextView tvAccessDenial, TextView tvCustomerLocation, TextView tvDestination,
      TextView tvDistanceFromCustomer, TextView tvOrderTaking, Chronometer tvOrderTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.li = li;
    this.tvAccessDenial = tvAccessDenial;
    this.tvCustomerLocation = tvCustomerLocation;
    this.tvDestination = tvDestination;
    this.tvDistanceFromCustomer = tvDistanceFromCustomer;
    this.tvOrderTaking = tvOrderTaking;
    this.tvOrderTiming = tvOrderTiming;
  }

  @NonNull
  public static DialogPushOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPushOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root (if given)
    // only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<DialogPushOrder1Binding>inflateInternal(inflater, R.layout.dialog_push_order1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPushOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPushOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the result is a detached view tree whose root layout
    // attributes from the XML are not applied to any parent.
    return ViewDataBinding.<DialogPushOrder1Binding>inflateInternal(inflater, R.layout.dialog_push_order1, null, false, component);
  }

  @NonNull
  public static DialogPushOrder1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPushOrder1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.dialog_push_order1 being this type, so
    // view should be the root of that layout.
    return (DialogPushOrder1Binding)bind(component, view, R.layout.dialog_push_order1);
  }
}
