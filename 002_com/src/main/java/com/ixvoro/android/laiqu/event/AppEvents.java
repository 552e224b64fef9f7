/*
 * Message types passed between screens. The empty classes carry nothing, so their class alone is
 * the message. WechatAuthEvent, DeviceCheckEvent and TemplatePreviewEvent fix their data at
 * construction. The others are changed through setters or public fields, and their values stay
 * null until set.
 */
package com.ixvoro.android.laiqu.event;

import android.graphics.Bitmap;

import com.ixvoro.android.laiqu.model.view.TemplatePreviewModel;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;

import java.util.ArrayList;

/**
 * Events posted on the RxBus between screens.
 */
public class AppEvents {

    public static class MobileBoundEvent {
    }

    public static class CertificateDone {
    }

    public static class SyncCompleteEvent {
    }

    public static class RefreshEvent {
    }

    public static class SiteInfoEvent {
    }

    public static class SiteRefreshEvent {
    }

    public static class UserRefreshEvent {
    }

    public static class WalletDisabledEvent {
    }

    public static class WalletPaidEvent {
    }

    public static class PaySuccessEvent {
    }

    public static class TradePwdChangedEvent {
    }

    public static class LogoutEvent {
    }

    public static class SessionExpiredEvent {
    }

    /**
     * The result of a WeChat authorization; the code is empty when the user did not authorize.
     */
    public static class WechatAuthEvent {
        /**
         * Set once and exposed read-only, so every receiver sees the same code.
         */
        private final String code;

        public WechatAuthEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static class DeviceCheckEvent {
        private final boolean passed;

        public DeviceCheckEvent(boolean passed) {
            this.passed = passed;
        }

        public boolean isPassed() {
            return passed;
        }
    }

    /**
     * Public mutable lists, both null until the poster assigns them; receivers get the poster's
     * own list objects.
     */
    public static class BillListsEvent {
        public ArrayList<BillInventory> notOutBoundBills;
        public ArrayList<BillInventory> pendingBills;
    }

    /**
     * shelfName is null until setShelfName runs.
     */
    public static class ShelfSelectEvent {
        private String shelfName;

        public String getShelfName() {
            return shelfName;
        }

        public void setShelfName(String shelfName) {
            this.shelfName = shelfName;
        }
    }

    /**
     * Both fields start null; setImage stores the Bitmap reference itself, so poster and receivers
     * share one bitmap.
     */
    public static class OcrResultEvent {
        private String phone;
        private Bitmap image;

        public String getPhone() {
            return phone;
        }

        public Bitmap getImage() {
            return image;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setImage(Bitmap image) {
            this.image = image;
        }
    }

    /**
     * The model reference is fixed at construction, though this class does nothing to freeze the
     * model it points to.
     */
    public static class TemplatePreviewEvent {
        private final TemplatePreviewModel model;

        public TemplatePreviewEvent(TemplatePreviewModel model) {
            this.model = model;
        }

        public TemplatePreviewModel getModel() {
            return model;
        }
    }
}
