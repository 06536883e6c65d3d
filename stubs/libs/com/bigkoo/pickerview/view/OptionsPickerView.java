// Stand-in for Android-PickerView 4.x OptionsPickerView (not served by Maven): one wheel (NumberPicker) per option list.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker[] pickers = new NumberPicker[0];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** Independent wheels: each list is shown as it is, whatever is picked on the others. */
    @SuppressWarnings("unchecked")
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<T>[] lists = new List[]{options1Items, options2Items, options3Items};
        int n = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        wheels.removeAllViews();
        pickers = new NumberPicker[n];
        for (int i = 0; i < n; i++) {
            List<T> list = lists[i];
            int size = list == null ? 0 : list.size();
            String[] shown = new String[Math.max(size, 1)];
            shown[0] = "";
            for (int j = 0; j < size; j++) shown[j] = String.valueOf(list.get(j));
            NumberPicker p = pickers[i] = addWheel(o.labels[i]);
            p.setMinValue(0);
            p.setMaxValue(shown.length - 1);
            p.setDisplayedValues(shown);
            p.setWrapSelectorWheel(o.cyclic[i]);
        }
    }

    /**
     * With no wheels yet, the value is dropped here, and a later setNPicker starts at 0; the
     * library keeps the choice and applies it when the lists are set.
     */
    public void setSelectOptions(int option1) {
        if (pickers.length > 0) pickers[0].setValue(option1);
    }

    @Override
    public void returnData() {
        if (o.optionsSelectListener == null) return;
        int[] v = new int[3];
        for (int i = 0; i < pickers.length; i++) v[i] = pickers[i].getValue();
        o.optionsSelectListener.onOptionsSelect(v[0], v[1], v[2], root);
    }
}
