/*
 * Keeps stored BtDevice records in step with connection events by passing each operation to
 * BtDeviceHelper. connectDevice marks the record found by address as current within its type, and
 * disconnectDevice clears that mark. The other methods are plain queries and writes, filtered by
 * the sg or printer type string where named. No state is held beyond the view given to the base
 * class.
 */
package com.ixvoro.android.laiqu.ui.bluetooth;

import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.greendao.helper.BtDeviceHelper;
import com.ixvoro.android.laiqu.base.greendao.entity.BtDevice;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

import org.joda.time.DateTime;

public class BluetoothDevicePresenter<T extends BluetoothDeviceContract.View2> extends BasePresenter<T>
        implements BluetoothDeviceContract.Presenter {

    public BluetoothDevicePresenter(T view) {
        super(view);
    }

    /**
     * Every saved record of the same type gets status 0. The record found by address
     * then gets status 1 and a new lastConnectTime, or a new record is inserted. New printers
     * default to the CPCL command.
     */
    public void connectDevice(BtDevice device) {
        // Looked up before the reset below. If this record has the same type, it is reset with the
        // others and then set back to 1, so it ends as the only record of its type with status 1.
        BtDevice mDevice = findDevice(device.address);
        List<BtDevice> devices = BtDeviceHelper.findAllByType(device.type);

        // Skips the bulk write when the helper finds no records of this type.
        if (!KeyboardUtil.isEmpty(devices)) {
            for (BtDevice btDevice : devices) {
                btDevice.status = 0;
            }
            BtDeviceHelper.updateAll(devices);
        }
        if (mDevice == null) {
            device.lastConnectTime = DateTime.now().getMillis();
            device.status = 1;
            // type must be non-null here. Any other type keeps whatever command the caller set on
            // the device.
            if (device.type.equals("printer")) {
                device.command = "CPCL";
            }
            BtDeviceHelper.insert(device);
        } else {
            // An existing record keeps its stored fields, including command. Only the time and
            // status change, so other values on the passed device are not saved.
            mDevice.lastConnectTime = DateTime.now().getMillis();
            mDevice.status = 1;
            BtDeviceHelper.update(mDevice);
        }
    }

    public void disconnectDevice(BtDevice device) {
        // Unknown addresses are ignored, and no other record changes status.
        BtDevice mDevice = findDevice(device.address);
        if (mDevice != null) {
            mDevice.status = 0;
            BtDeviceHelper.update(mDevice);
        }
    }

    public BtDevice findDevice(String address) {
        return BtDeviceHelper.findByAddress(address);
    }

    @Override
    public BtDevice getSgDevice() {
        return BtDeviceHelper.findFirstByType("sg");
    }

    @Override
    public BtDevice getPrinterDevice() {
        return BtDeviceHelper.findFirstByType("printer");
    }

    @Override
    public List<BtDevice> getAllDevices() {
        return BtDeviceHelper.findAll();
    }

    @Override
    public List<BtDevice> getSgDevices() {
        return BtDeviceHelper.findAllByType("sg");
    }

    @Override
    public List<BtDevice> getPrinterDevices() {
        return BtDeviceHelper.findAllByType("printer");
    }

    @Override
    public void updateDevice(BtDevice device) {
        BtDeviceHelper.update(device);
    }

    @Override
    public void deleteDevice(BtDevice device) {
        BtDeviceHelper.delete(device);
    }

    @Override
    public void saveDevices(List<BtDevice> devices) {
        BtDeviceHelper.saveAll(devices);
    }
}
