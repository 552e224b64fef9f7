/*
 * Shows the user's devices in two lists, filled from one presenter load: a deletable list of
 * validated devices and a read-only list of login devices. The BindingView methods supply the
 * layout, binding and presenter, and initView wires both RecyclerViews and starts the load. An
 * edit menu item toggles a mode in which validated rows show a delete control. Deleting asks for
 * confirmation, records the row position and sends the request; refreshAfterUnbind then removes
 * that row and reloads both lists.
 */
package com.ixvoro.android.laiqu.ui.my.device;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.databinding.LoginDeviceBinding;
import com.ixvoro.android.laiqu.databinding.LoginDeviceListItemBinding;
import com.ixvoro.android.laiqu.model.request.DeleteLoginDeviceReqModel;
import com.ixvoro.android.laiqu.model.response.LoginDeviceResModel;
import com.ixvoro.android.laiqu.model.response.UserDevicesResModel;
import com.ixvoro.android.laiqu.ui.BindingView;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.android.laiqu.widget.recycler.RecyclerItemDivider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import org.joda.time.DateTime;

public class LoginDeviceActivity extends AppCompatActivity implements BindingView<LoginDeviceBinding>, DeviceContract.DeviceView {
    private DeviceContract.DevicePresenter presenter;
    private LoginDeviceBinding binding;
    /**
     * Created in initView; every bound validated row adds its click subscription here, so rows
     * must not be bound before initView runs.
     */
    private CompositeDisposable disposables;
    //选中的是哪个条目
    private int selectedPosition = -1;
    //编辑模式
    private boolean editMode = false;
    //编辑菜单项
    private MenuItem editMenuItem;

    /**
     * Adapter for validated devices: each row shows name, system type and version, and last login
     * time, plus a delete control that is visible only in edit mode.
     */
    private BindingAdapter<LoginDeviceListItemBinding> validateAdapter = new BindingAdapter<LoginDeviceListItemBinding>(R.layout.login_device_list_item) {

        @Override
        public void bindItem(LoginDeviceListItemBinding itemBinding, int position) {
            LoginDeviceResModel item = (LoginDeviceResModel) getItem(position);
            itemBinding.deviceNameText.setText(item.deviceName);
            itemBinding.deviceNameText.setTag(item.deviceId);
            itemBinding.deviceInfoText.setText(String.format("%s %s", item.systemType, item.systemVersion));
            // lastLoginTime is handed to a Joda DateTime and printed as year-month-day hour:minute
            // in the default time zone.
            itemBinding.lastLoginText.setText(new DateTime(item.lastLoginTime).toString("YYYY-MM-dd HH:mm"));

            // editMode is read only at bind time, so toggling it needs a full rebind, done in
            // onOptionsItemSelected, to show or hide the delete controls.
            if (editMode) {
                itemBinding.deleteText.setVisibility(View.VISIBLE);
            } else {
                itemBinding.deleteText.setVisibility(View.GONE);
            }

            // A new click subscription is made on every bind of a row; the position captured is
            // the one passed to this bind, and deleteDevice later stores it.
            Disposable disposable = com.jakewharton.rxbinding3.view.RxView.clicks(itemBinding.deleteText)
                    .subscribe(unit -> showDeleteDialog(item, position, unit));
            disposables.add(disposable);


        }

        //显示对话框
        private void showDeleteDialog(LoginDeviceResModel item, int position, Unit unit) throws Exception {
            new AlertDialog.Builder(getViewContext())
                    .setTitle(String.format("%s-%s", item.deviceName, item.systemVersion))
                    .setMessage("确认删除这个设备？")
                    .setPositiveButton("确认", (di, which) -> deleteDevice(position, item, di, which))
                    .setNegativeButton("取消", null)
                    .show();
        }

        //删除设备
        private void deleteDevice(int position, LoginDeviceResModel item, DialogInterface di, int which) {
            // The position is saved before the request so refreshAfterUnbind can drop the row once
            // the server confirms; it stays -1 while no deletion is pending.
            selectedPosition = position;
            presenter.deleteDevice(new DeleteLoginDeviceReqModel(item.deviceId));
        }
    }.setEmptyLayout(R.layout.empty_view_device, binding -> bindEmptyValidate((ViewDataBinding) binding));

    /**
     * Adapter for login devices: same row content as the validated list, but it binds no click
     * handling and ignores edit mode.
     */
    private BindingAdapter<LoginDeviceListItemBinding> loginAdapter = new BindingAdapter<LoginDeviceListItemBinding>(R.layout.login_device_list_item) {
        @Override
        public void bindItem(LoginDeviceListItemBinding itemBinding, int position) {
            LoginDeviceResModel item = (LoginDeviceResModel) getItem(position);
            itemBinding.deviceNameText.setText(item.deviceName);
            itemBinding.deviceNameText.setTag(item.deviceId);
            itemBinding.deviceInfoText.setText(String.format("%s %s", item.systemType, item.systemVersion));
            itemBinding.lastLoginText.setText(new DateTime(item.lastLoginTime).toString("YYYY-MM-dd HH:mm"));
        }
    }.setEmptyLayout(R.layout.empty_view_device, binding -> bindEmptyLogin((ViewDataBinding) binding));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(LoginDeviceBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new DevicePresenterImpl(this);
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        this.binding.validateDeviceList.setLayoutManager(new LinearLayoutManager(this));
        this.binding.validateDeviceList.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 1.0F)));
        this.binding.validateDeviceList.setAdapter(validateAdapter);

        this.binding.loginDeviceList.setLayoutManager(new LinearLayoutManager(this));
        this.binding.loginDeviceList.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 1.0F)));
        this.binding.loginDeviceList.setAdapter(loginAdapter);

        // Loading starts only after both adapters are attached, so showDevices has lists to fill.
        presenter.loadDevices();
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void showDevices(UserDevicesResModel resModel) {
        // An empty or missing validated list hides the edit item but does not clear
        // validateAdapter, so rows already shown stay; the null checks on editMenuItem cover a
        // result that arrives before the menu is created.
        if (resModel.validateDeviceList == null || resModel.validateDeviceList.isEmpty()) {
            if (editMenuItem != null)
                editMenuItem.setVisible(false);
        } else {
            validateAdapter.setItems(resModel.validateDeviceList);
            if (editMenuItem != null) {
                editMenuItem.setVisible(true);
            }
        }
        // Likewise, the login list is replaced only when the response has entries.
        if (resModel.loginDeviceList != null && !resModel.loginDeviceList.isEmpty()) {
            loginAdapter.setItems(resModel.loginDeviceList);
        }
    }

    @Override
    public void refreshAfterUnbind() {
        if (selectedPosition != -1) {
            // Removing the row locally matters because the reload below does not clear the
            // validated list when the server returns it empty, so the last deleted device would
            // otherwise stay on screen.
            validateAdapter.removeItem(selectedPosition);
            selectedPosition = -1;
        }
        presenter.loadDevices();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_text, menu);
        editMenuItem = menu.findItem(R.id.menu_action_text);
        editMenuItem.setTitle("编辑");
        editMode = false;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any option selection flips between edit mode, titled
        // Done, and normal mode, titled Edit.
        if (editMode) {
            editMenuItem.setTitle("编辑");
            editMode = false;
        } else {
            editMenuItem.setTitle("完成");
            editMode = true;
        }
        // Rebinds every validated row so the delete controls follow the new mode.
        validateAdapter.notifyDataSetChanged();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getPageTitle() {
        return "登录设备管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_device;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    private static void bindEmptyValidate(ViewDataBinding binding) {
    }

    private static void bindEmptyLogin(ViewDataBinding binding) {
    }
}
