// Stand-in for Android-PickerView 4.1.x / WheelView (not served): an option item that supplies its own
// wheel text (other items are shown with toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
