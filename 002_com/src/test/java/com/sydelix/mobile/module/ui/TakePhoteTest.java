/*
 * Follows an address photo from the crop screen, through the text confirmation screen, to the
 * sending form. A blank 400 by 600 PNG is written to the cache directory and passed as the image
 * path, with the receiver side named in the intent. Confirming the crop must produce a smaller
 * image file. The text typed for it must then reach the receiver box, with the OCR area shown.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TakePhoteTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** An address photo is cropped, its text confirmed, and the text lands in 我要寄件's receiver box. */
    @Test
    public void aCroppedAddressPhotoFillsTheReceiverText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted first, so the screens find them held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "address.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank bitmap is enough, since only the cropped size is checked and the text is
            // typed by hand. The 400 by 600 size sets the bounds the crop must fall inside.
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // "receiver" picks which side's box the confirmed text fills, and the last screen checks
        // the receiver box.
        TakePhoteActivity take = Robolectric.buildActivity(TakePhoteActivity.class, new Intent(app, TakePhoteActivity.class)
                .putExtra("selectImagePath", photo.getPath()).putExtra("senderOrReceiver", "receiver")).setup().get();
        ShippingScreens.shown(take);
        assertEquals(View.VISIBLE, take.findViewById(R.id.cropper_layout).getVisibility());
        take.findViewById(R.id.ok_imageview).performClick();

        BillSimplePictureActivity picture = ShippingScreens.next(BillSimplePictureActivity.class).get();
        // Decoding the file named in the next screen's intent checks the image that was actually
        // written, not a view of it.
        Bitmap cropped = BitmapFactory.decodeFile(picture.getIntent().getStringExtra("imagePath"));
        // Being strictly smaller on both sides shows a crop happened, and the message prints the
        // size actually produced.
        assertTrue("not cropped: " + cropped.getWidth() + "x" + cropped.getHeight(), cropped.getWidth() < 400 && cropped.getHeight() < 600);
        ((EditText) picture.findViewById(R.id.bill_picture_text_et)).setText("李四 13900139000 上海市黄浦区南京东路1号");
        picture.findViewById(R.id.bill_picture_ok_tv).performClick();

        BillChooseActivity choose = ShippingScreens.next(BillChooseActivity.class).get();
        assertEquals("李四 13900139000 上海市黄浦区南京东路1号", ((TextView) choose.findViewById(R.id.et_jijian)).getText().toString());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.ocr_layout).getVisibility());
    }
}
