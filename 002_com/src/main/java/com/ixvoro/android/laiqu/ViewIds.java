package com.ixvoro.android.laiqu;

/**
 * The view ids and attribute sets that the wallet history screens and SmsEditText look up by name,
 * as the app's resources define them.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final class Id {
        public static final int btnOK = R.id.btnOK;
        public static final int btnReset = R.id.btnReset;
        public static final int drawerLayout = R.id.drawerLayout;
        public static final int ivSelectBadge = R.id.ivSelectBadge;
        public static final int llFilterPickupTime = R.id.llFilterPickupTime;
        public static final int llPackaheName = R.id.llPackaheName;
        public static final int llPaidAmount = R.id.llPaidAmount;
        public static final int llServiceFree = R.id.llServiceFree;
        public static final int llServiceSiteCode = R.id.llServiceSiteCode;
        public static final int llServiceSiteName = R.id.llServiceSiteName;
        public static final int llWithdrawType = R.id.llWithdrawType;
        public static final int recyclerView = R.id.recyclerView;
        public static final int recyclerViewDate = R.id.recyclerViewDate;
        public static final int recyclerViewServiceSite = R.id.recyclerViewServiceSite;
        public static final int recyclerViewType = R.id.recyclerViewType;
        public static final int rightDrawer = R.id.rightDrawer;
        public static final int smartRefreshLayout = R.id.smartRefreshLayout;
        public static final int tvDateInterval = R.id.tvDateInterval;
        public static final int tvEndDatePickup = R.id.tvEndDatePickup;
        public static final int tvExpenses = R.id.tvExpenses;
        public static final int tvFilter = R.id.tvFilter;
        public static final int tvFlexContent = R.id.tvFlexContent;
        public static final int tvIncome = R.id.tvIncome;
        public static final int tvOrderNumber = R.id.tvOrderNumber;
        public static final int tvPackaheName = R.id.tvPackaheName;
        public static final int tvPaidAmount = R.id.tvPaidAmount;
        public static final int tvPayTime = R.id.tvPayTime;
        public static final int tvServiceFee = R.id.tvServiceFee;
        public static final int tvServiceSiteCode = R.id.tvServiceSiteCode;
        public static final int tvServiceSiteName = R.id.tvServiceSiteName;
        public static final int tvStartDatePickup = R.id.tvStartDatePickup;
        public static final int tvTotalAmount = R.id.tvTotalAmount;
        public static final int tvTradeStatus = R.id.tvTradeStatus;
        public static final int tvTradeType = R.id.tvTradeType;
        public static final int tvTradingNumber = R.id.tvTradingNumber;
        public static final int tvWithdrawType = R.id.tvWithdrawType;
    }

    public static final class Styleable {
        public static final int[] SmsEditText = R.styleable.SmsEditText;
    }
}
