/*
 * Concrete binding for dialog_push_order: it resolves the layout's views into an array once and
 * hands them to DialogPushOrderBinding. There are no variables or observed fields, so the dirty
 * flag only tracks whether a rebind is pending; the constructor's invalidateAll sets it,
 * requestRebind schedules executeBindings, and that run clears it without changing any view.
 */
package com.dorsarel.xadrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsarel.xadrive.R;

public class DialogPushOrderBindingImpl extends DialogPushOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 12 in the mapBindings array; slot 0 holds the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_leixing, 1);
        sViewsWithIds.put(R.id.li_1, 2);
        sViewsWithIds.put(R.id.tv_customer_location, 3);
        sViewsWithIds.put(R.id.li2, 4);
        sViewsWithIds.put(R.id.tv_customer_location1, 5);
        sViewsWithIds.put(R.id.li, 6);
        sViewsWithIds.put(R.id.tv_destination, 7);
        sViewsWithIds.put(R.id.li_2, 8);
        sViewsWithIds.put(R.id.tv_distance_from_customer, 9);
        sViewsWithIds.put(R.id.tv_order_timing, 10);
        sViewsWithIds.put(R.id.tv_order_taking, 11);
        sViewsWithIds.put(R.id.tv_access_denial, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPushOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPushOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map, not parameter order: slot 6 (R.id.li) becomes li, slot 2
        // (R.id.li_1) becomes li1, slot 4 (R.id.li2) becomes li2 and slot 8 (R.id.li_2) becomes
        // li21. Swapping two entries would put the wrong view in a field, or throw
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Chronometer) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind; it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because the layout binds no expressions to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
