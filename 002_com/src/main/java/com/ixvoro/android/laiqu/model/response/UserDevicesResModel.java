/*
 * Holds two lists of LoginDeviceResModel entries, one for logged-in devices and one for validated
 * devices.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class UserDevicesResModel {

    public List<LoginDeviceResModel> loginDeviceList;
    public List<LoginDeviceResModel> validateDeviceList;
}
