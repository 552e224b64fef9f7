/*
 * Stores records of network requests in a single SQLite table and answers per-URL statistics over
 * them. One shared instance, built lazily from the application context, opens a version-3
 * database; onCreate writes its schema and onUpgrade extends it from versions 1 and 2. insert2
 * turns a NetMonitorModel into column values through buildValues, and queryModels reads rows back
 * through cursorToModel. The columnFlags map links these methods: its keys are the sort columns
 * queryModels accepts, and its values decide whether buildValues writes a model field or an empty
 * string.
 */
package com.ixvoro.android.netmonitor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.netmonitor.NetMonitorContext;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.netmonitor.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetMonitorDbHelper extends SQLiteOpenHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built helper.
     */
    private volatile static NetMonitorDbHelper instance;
    /**
     * Maps each column name to a write switch. It is filled once in the constructor with every
     * table column set to true, and both buildValues and queryModels read it.
     */
    Map<String, Boolean> columnFlags = new HashMap<>();

    private NetMonitorDbHelper(Context context) {
        // onUpgrade compares oldVersion against this version 3, so raising it needs a matching
        // step there.
        super(context, "netmonitor.db", null, 3);
        initColumnFlags();
    }

    public static NetMonitorDbHelper getInstance() {
        if (instance == null) {
            synchronized (NetMonitorDbHelper.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold on to an
                    // activity. NetMonitorContext must already have a context before the first
                    // call.
                    instance = new NetMonitorDbHelper(NetMonitorContext.getContext().getApplicationContext());
                }
            }
        }
        return instance;
    }
    public boolean insert2(NetMonitorModel netMonitor) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = buildValues(netMonitor);
        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be written, so
        // false means nothing was stored.
        long result = database.insert("network", null, values);
        return result != -1;
    }

    public ArrayList<NetMonitorModel> queryModels(String startTime, String endTime, String url, String keyName, String order) {
        ArrayList<NetMonitorModel> list = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        // only known column names may be put into the order clause
        if (!columnFlags.containsKey(keyName)) {
            keyName = null;
        }
        Cursor cursor;
        // The time filter needs both dates. If either one is empty, every row for the url is
        // considered regardless of time.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            if (TextUtils.isEmpty(keyName)) {
                cursor = database.rawQuery("select * from network where url=?", new String[]{url});
            } else {
                // Only the exact string 降序 sorts descending; an empty or any other order value
                // sorts ascending.
                if (TextUtils.isEmpty(order) || !"降序".equals(order)) {
                    cursor = database.rawQuery("select * from network where url=?  order by  " + keyName, new String[]{url});
                } else {
                    cursor = database.rawQuery("select * from network where url=? order by " + keyName + " desc ", new String[]{url});
                }
            }
        } else {
            if (TextUtils.isEmpty(keyName)) {
                // The end bound adds 86,399,000 ms (one day less one second) to the end date, and
                // BETWEEN includes both bounds. If toMillis returns midnight M for the end date,
                // rows up to M + 23:59:59 match; the two sorted branches below use the same
                // bounds.
                cursor = database.rawQuery("select * from network where url=? and requestTime between ? and ? ", new String[]{url, Long.toString(DateUtil.toMillis(startTime)), Long.toString(DateUtil.toMillis(endTime) + 86399000)});
            } else {
                if (TextUtils.isEmpty(order) || !"降序".equals(order)) {
                    cursor = database.rawQuery("select * from network where url=? and requestTime between ? and ? order by  " + keyName, new String[]{url, Long.toString(DateUtil.toMillis(startTime)), Long.toString(DateUtil.toMillis(endTime) + 86399000)});
                } else {
                    cursor = database.rawQuery("select * from network where url=? and requestTime between ? and ? order by  " + keyName + "  desc", new String[]{url, Long.toString(DateUtil.toMillis(startTime)), Long.toString(DateUtil.toMillis(endTime) + 86399000)});
                }
            }
        }
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursorToModel(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getDistinctUrls() {
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select distinct url from network", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(cursor.getColumnIndex("url")));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public int countByUrl(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Counts by loading every matching row and taking the cursor size.
        Cursor cursor = database.rawQuery("select *  from network where url=?", new String[]{url});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public long maxCostTime(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // The maximum is read as the last row of an ascending sort. With no rows, moveToLast
        // fails, isLast is false and 0 is returned, the same value as a real maximum of 0.
        Cursor cursor = database.rawQuery("select costTime from network where url=?  order by  costTime", new String[]{url});
        cursor.moveToLast();
        long returnValue = 0L;
        if (cursor.isLast()) {
            returnValue = cursor.getLong(cursor.getColumnIndex("costTime"));
        }
        cursor.close();
        return returnValue;
    }

    public long maxResponseLength(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Same last-row-of-ascending-sort approach as maxCostTime, returning 0 when the url has no
        // rows.
        Cursor cursor = database.rawQuery("select responseLength from network where url=?  order by  responseLength", new String[]{url});
        cursor.moveToLast();
        long returnValue = 0L;
        if (cursor.isLast()) {
            returnValue = cursor.getLong(cursor.getColumnIndex("responseLength"));
        }
        cursor.close();
        return returnValue;
    }

    public long maxRequestLength(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Same last-row approach; 0 when the url has no rows.
        Cursor cursor = database.rawQuery("select requestLength from network where url=?  order by  requestLength", new String[]{url});
        cursor.moveToLast();
        long returnValue = 0L;
        if (cursor.isLast()) {
            returnValue = cursor.getLong(cursor.getColumnIndex("requestLength"));
        }
        cursor.close();
        return returnValue;
    }

    public long minCostTime(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // The minimum is the first row of the ascending sort. With no rows isFirst is false and 0
        // comes back.
        Cursor cursor = database.rawQuery("select costTime from network where url=?  order by  costTime", new String[]{url});
        cursor.moveToFirst();
        long value = 0L;
        if (cursor.isFirst()) {
            value = cursor.getLong(cursor.getColumnIndex("costTime"));
        }
        cursor.close();
        return value;
    }

    public long minResponseLength(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Same first-row approach as minCostTime; 0 when the url has no rows.
        Cursor cursor = database.rawQuery("select responseLength from network where url=?  order by  responseLength", new String[]{url});
        cursor.moveToFirst();
        long value = 0L;
        if (cursor.isFirst()) {
            value = cursor.getLong(cursor.getColumnIndex("responseLength"));
        }
        cursor.close();
        return value;
    }

    public long minRequestLength(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Same first-row approach; 0 when the url has no rows.
        Cursor cursor = database.rawQuery("select requestLength from network where url=?  order by  requestLength", new String[]{url});
        cursor.moveToFirst();
        long value = 0L;
        if (cursor.isFirst()) {
            value = cursor.getLong(cursor.getColumnIndex("requestLength"));
        }
        cursor.close();
        return value;
    }

    public long avgCostTime(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select costTime  from network where url=? ", new String[]{url});
        cursor.moveToFirst();
        long costTime = 0L;
        // Sums every costTime in a long, then divides by the row count with integer division. For
        // example, 100, 150 and 101 give 351 / 3 = 117, and 100 and 101 give 100.
        while (!cursor.isAfterLast()) {
            long time = cursor.getLong(cursor.getColumnIndex("costTime"));
            costTime = costTime + time;
            cursor.moveToNext();
        }
        // The count check keeps a url with no rows from dividing by zero and leaves the result at
        // 0.
        if (cursor.getCount() != 0) {
            costTime = costTime / cursor.getCount();
        }
        cursor.close();
        return costTime;
    }

    public long avgResponseLength(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Same sum-then-truncating-divide as avgCostTime, applied to responseLength.
        Cursor cursor = database.rawQuery("select responseLength  from network where url=? ", new String[]{url});
        cursor.moveToFirst();
        long length = 0L;
        while (!cursor.isAfterLast()) {
            long responseLength = cursor.getLong(cursor.getColumnIndex("responseLength"));
            length = length + responseLength;
            cursor.moveToNext();
        }
        if (cursor.getCount() != 0) {
            length = length / cursor.getCount();
        }
        cursor.close();
        return length;
    }

    public long avgRequestLength(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Same sum-then-truncating-divide as avgCostTime, applied to requestLength.
        Cursor cursor = database.rawQuery("select requestLength  from network where url=? ", new String[]{url});
        cursor.moveToFirst();
        long length = 0L;
        while (!cursor.isAfterLast()) {
            long requestLength = cursor.getLong(cursor.getColumnIndex("requestLength"));
            length = length + requestLength;
            cursor.moveToNext();
        }
        if (cursor.getCount() != 0) {
            length = length / cursor.getCount();
        }
        cursor.close();
        return length;
    }

    public long countStatus200(String url) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Only rows whose status is exactly 200 are counted; the int count is widened to long on
        // return.
        Cursor cursor = database.rawQuery("select status  from network where url=?  and status=200", new String[]{url});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Maps the row at the cursor's current position to a model without moving the cursor. The
     * names must match the columns onCreate creates, and the linkid column fills the linkId field.
     */
    static NetMonitorModel cursorToModel(Cursor cursor) {
        NetMonitorModel model = new NetMonitorModel();
        model.kid = cursor.getString(cursor.getColumnIndex("kid"));
        model.host = cursor.getString(cursor.getColumnIndex("host"));
        model.url = cursor.getString(cursor.getColumnIndex("url"));
        model.protocol = cursor.getString(cursor.getColumnIndex("protocol"));
        model.method = cursor.getString(cursor.getColumnIndex("method"));
        model.clientIp = cursor.getString(cursor.getColumnIndex("clientIp"));
        model.serverIp = cursor.getString(cursor.getColumnIndex("serverIp"));
        model.status = cursor.getInt(cursor.getColumnIndex("status"));
        model.requestTime = cursor.getLong(cursor.getColumnIndex("requestTime"));
        model.responseTime = cursor.getLong(cursor.getColumnIndex("responseTime"));
        model.requestLength = cursor.getLong(cursor.getColumnIndex("requestLength"));
        model.responseLength = cursor.getLong(cursor.getColumnIndex("responseLength"));
        model.costTime = cursor.getLong(cursor.getColumnIndex("costTime"));
        model.uploadstatus = cursor.getInt(cursor.getColumnIndex("uploadstatus"));
        model.sequence = cursor.getString(cursor.getColumnIndex("sequence"));
        model.path = cursor.getString(cursor.getColumnIndex("path"));
        model.linkId = cursor.getString(cursor.getColumnIndex("linkid"));
        return model;
    }
    /**
     * Every key here is a real column, and the key set is what queryModels accepts as a sort
     * column. buildValues unboxes each lookup, so removing a key it checks would throw a
     * NullPointerException.
     */
    private void initColumnFlags() {
        columnFlags.put("kid", true);
        columnFlags.put("host", true);
        columnFlags.put("url", true);
        columnFlags.put("protocol", true);
        columnFlags.put("method", true);
        columnFlags.put("clientIp", true);
        columnFlags.put("serverIp", true);
        columnFlags.put("status", true);
        columnFlags.put("requestTime", true);
        columnFlags.put("responseTime", true);
        columnFlags.put("requestLength", true);
        columnFlags.put("responseLength", true);
        columnFlags.put("costTime", true);
        columnFlags.put("uploadstatus", true);
        columnFlags.put("sequence", true);
        columnFlags.put("path", true);
        columnFlags.put("linkid", true);
    }

    private ContentValues buildValues(NetMonitorModel netMonitor) {
        ContentValues values = new ContentValues();
        if (columnFlags.get("kid")) {
            // A fresh random UUID becomes the primary key on each insert. The model's own kid is
            // never stored, and repeated inserts of one model do not collide.
            values.put("kid", UUID.randomUUID().toString());
        }
        if (columnFlags.get("host")) {
            values.put("host", netMonitor.host);
        }
        if (columnFlags.get("url")) {
            values.put("url", netMonitor.url);
        }
        if (columnFlags.get("protocol")) {
            values.put("protocol", netMonitor.protocol);
        }
        if (columnFlags.get("method")) {
            values.put("method", netMonitor.method);
        }
        if (columnFlags.get("clientIp")) {
            values.put("clientIp", netMonitor.clientIp);
        }
        if (columnFlags.get("serverIp")) {
            values.put("serverIp", netMonitor.serverIp);
        }
        if (columnFlags.get("status")) {
            values.put("status", netMonitor.status);
        }
        if (columnFlags.get("requestTime")) {
            values.put("requestTime", netMonitor.requestTime);
        }
        if (columnFlags.get("responseTime")) {
            values.put("responseTime", netMonitor.responseTime);
        }
        if (columnFlags.get("requestLength")) {
            values.put("requestLength", netMonitor.requestLength);
        }
        if (columnFlags.get("responseLength")) {
            values.put("responseLength", netMonitor.responseLength);
        }
        if (columnFlags.get("costTime")) {
            values.put("costTime", netMonitor.costTime);
        }
        if (columnFlags.get("uploadstatus")) {
            values.put("uploadstatus", netMonitor.uploadstatus);
        }
        if (columnFlags.get("sequence")) {
            values.put("sequence", netMonitor.sequence);
        }
        if (columnFlags.get("path")) {
            values.put("path", netMonitor.path);
        }
        if (columnFlags.get("linkid")) {
            values.put("linkid", netMonitor.linkId);
        }
        // Columns whose flag is false are written as empty strings. With every flag true, as
        // initColumnFlags sets them, this loop adds nothing.
        for (Map.Entry<String, Boolean> entry : columnFlags.entrySet()) {
            String key = entry.getKey();
            if (!entry.getValue()) {
                values.put(key, "");
            }
        }
        return values;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Fresh installs get the full version-3 table with linkid and path already included, so
        // SQLiteOpenHelper runs only onCreate for them, not onUpgrade.
        db.execSQL("create table network( kid varchar PRIMARY KEY,host varchar, url varchar,protocol varchar, method varchar,clientIp varchar, serverIp varchar,status integer, requestTime long,responseTime long, requestLength long,responseLength long,costTime long,uploadstatus integer,sequence varchar,path varchar,linkid varchar)");
        db.execSQL(" CREATE INDEX network_host ON network ( host)");
        // The url index backs the url=? filter that every query and statistic in this class uses.
        db.execSQL(" CREATE INDEX network_url ON network ( url)");
        db.execSQL(" CREATE INDEX network_status ON network ( status)");
        db.execSQL(" CREATE INDEX network_uploadstatus ON network ( uploadstatus)");
        db.execSQL(" CREATE INDEX network_requesttime ON network ( requestTime)");
        db.execSQL(" CREATE INDEX network_linkid ON network ( linkid)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // The thresholds add up: a version-1 database gets both linkid and path, while a
            // version-2 database gets only linkid.
            if (oldVersion <= 2) {
                db.execSQL("alter table network add linkid VARCHAR");
            }
            if (oldVersion <= 1) {
                db.execSQL("alter table network add path VARCHAR");
            }
        } catch (Exception e) {
            // A failed ALTER is logged instead of rethrown, so opening the database still goes on.
            Log.e("NetMonitor::", "Unable to upgrade database from version " +
                    oldVersion + " to new " + newVersion, e);
        }
    }

    //删除指定天数之前的数据
    public void deleteOlderThan(long days) {
        SQLiteDatabase database = this.getWritableDatabase();
        // days is a long, so days*24*3600*1000 is computed in long. For 7 days that is 604,800,000
        // ms before now, and rows with requestTime at or before that instant are removed.
        Cursor cursor = database.rawQuery(" delete  from network where requestTime<=?", new String[]{String.valueOf(System.currentTimeMillis()-days*24*3600*1000)});
        // rawQuery only runs the statement when the cursor is first moved, so this move is what
        // performs the delete.
        cursor.moveToLast();
        cursor.close();
    }
}
