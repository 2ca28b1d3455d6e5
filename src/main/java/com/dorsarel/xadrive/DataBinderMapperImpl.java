/*
 * Maps each of the two dialog layouts to its binding class and back. getDataBinder checks the
 * inflated root's tag against that layout's expected tag before it builds the binding, getLayoutId
 * does the reverse lookup from a tag, and the mapper adds no dependent mappers of its own.
 */
package com.dorsarel.xadrive;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsarel.xadrive.databinding.DialogPushOrder1BindingImpl;
import com.dorsarel.xadrive.databinding.DialogPushOrderBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Layout id -> binding for the app's data-binding layouts (written by hand in place of the
 * data-binding compiler's output). The layouts' root tags say which layout a view came from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These are the exact strings the inflated root views carry, and both getDataBinder and
     * getLayoutId compare against them.
     */
    private static final String TAG_PUSH_ORDER = "layout/dialog_push_order_0";
    private static final String TAG_PUSH_ORDER1 = "layout/dialog_push_order1_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.dialog_push_order) {
            // A known layout whose root carries a different tag, or no tag, throws here instead of
            // returning null.
            if (TAG_PUSH_ORDER.equals(tag)) {
                return new DialogPushOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_push_order is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.dialog_push_order1) {
            if (TAG_PUSH_ORDER1.equals(tag)) {
                return new DialogPushOrder1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_push_order1 is invalid. Received: " + tag);
        }
        // Any other layout id returns null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form returns null for every layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_PUSH_ORDER.equals(tag)) {
            return R.layout.dialog_push_order;
        }
        if (TAG_PUSH_ORDER1.equals(tag)) {
            return R.layout.dialog_push_order1;
        }
        // A result of 0 means the tag belongs to neither layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
