package com.ixvoro.android.telcut.core;

import android.content.Context;

public class NcnnEngine {
    private long handle;
    public  NcnnEngine(Context context){
        handle = TelCutUtil.initNcnnEngine(context.getAssets() ,"q9telocr_param.bin" ,"q9telocr.bin");
    }

    public long getHandle(){
        return handle;
    }

    /**
     * The native engine is released only here, on finalization, and only when the handle is
     * nonzero.
     */
    @Override
    protected void finalize() throws Throwable {
        if (handle != 0){
            TelCutUtil.releaseNcnnEngine(handle);
        }
        super.finalize();
    }
}
