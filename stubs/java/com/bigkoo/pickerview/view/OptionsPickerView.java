// Stand-in for Android-PickerView (not served): one to three linked item wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel3();
            }
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        setItems(wheel1, labels(items1));
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillLevel2();
    }

    private void fillLevel2() {
        if (items2 != null) {
            setItems(wheel2, labels(items2.get(wheel1.getValue())));
            fillLevel3();
        }
    }

    private void fillLevel3() {
        if (items3 != null) {
            setItems(wheel3, labels(items3.get(wheel1.getValue()).get(wheel2.getValue())));
        }
    }

    private String[] labels(List<?> items) {
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    /**
     * Selects items by index, as the user would by turning the wheels.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setValue(option1);
        fillLevel2();
        wheel2.setValue(option2);
        fillLevel3();
        wheel3.setValue(option3);
    }

    @Override
    protected void onSubmit(View v) {
        // A null listener throws here; the library checks for null and skips the callback.
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
    }
}
