/*
 * Declares the presenter operations for recording connects and disconnects of stored Bluetooth
 * devices and for listing, updating, deleting and saving them, with separate lookups for sg and
 * printer devices. View2 adds nothing to BaseView.
 */
package com.ixvoro.android.laiqu.ui.bluetooth;

import com.ixvoro.android.laiqu.base.greendao.entity.BtDevice;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

public interface BluetoothDeviceContract {
    interface Presenter extends BasePresenter2 {

        void connectDevice(BtDevice device);

        void disconnectDevice(BtDevice device);

        BtDevice getSgDevice();

        BtDevice getPrinterDevice();

        List<BtDevice> getAllDevices();

        List<BtDevice> getSgDevices();

        List<BtDevice> getPrinterDevices();

        void updateDevice(BtDevice device);

        void deleteDevice(BtDevice device);

        void saveDevices(List<BtDevice> devices);
    }

    interface View2 extends BaseView {

    }
}
