/*
 * Wraps a province name for the picker, whose wheel shows whatever getPickerViewText returns.
 */
package com.example.wx100_13.tools;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A province of the city picker.
 */
public class JsonBean implements IPickerViewData {

    private final String name;

    public JsonBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
