/*
 * Signs in, then saves one sender and one receiver through the module's client directly. It then
 * opens the address book with receiver set to false and checks that only the sender is listed.
 * Tapping that row must close the book, make it the application's sender and raise the
 * application's version by exactly one. The StandIn rule supplies the server the client talks to.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.request.address.SaveAddressRequest;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.app.ModuleApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressManageTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The sender address book lists the saved senders (not receivers); a tapped one is handed back with a version bump. */
    @Test
    public void aTappedSenderIsHandedBack() throws Exception {
        ShippingScreens.signIn();
        ModuleApplication app = ModuleApplication.getInstance(RuntimeEnvironment.getApplication());
        // The two saves share every detail except type and name, so the name alone shows which
        // type got into the list.
        for (String type : new String[]{"SEND", "RECEIVE"}) {
            Address address = new Address();
            address.setName("SEND".equals(type) ? "张三" : "李四");
            address.setMobile("13800138000");
            address.setProvince("浙江省");
            address.setCity("杭州市");
            address.setDistrict("西湖区");
            address.setAddress("文三路 90 号");
            address.setAddressType(type);
            SaveAddressRequest save = new SaveAddressRequest();
            save.setInput(address);
            // execute returns the reply, so both addresses are on the server before the screen
            // that loads them exists.
            assertTrue(app.getClient().execute(save).isSuccess());
        }
        // Read after the saves, so only the tap can explain the rise of one.
        int version = app.getVersion();

        AddressManageActivity book = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("receiver", false)).setup().get();
        // The list arrives by a request, so this waits until the progress dialog closes.
        ShippingScreens.awaitReply();
        ListView list = book.findViewById(R.id.address_manage_listview);
        String shown = ShippingScreens.shown(book);
        // A row reads name, two spaces, phone, a line break, then province, city, district and
        // street run together.
        assertTrue(shown, shown.contains("张三  13800138000\n浙江省杭州市西湖区文三路 90 号") && !shown.contains("李四"));
        // getChildAt(0) exists only because shown() has laid the list out.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(book.isFinishing());
        assertEquals("张三", app.getSender().getName());
        assertEquals(version + 1, app.getVersion());
    }
}
