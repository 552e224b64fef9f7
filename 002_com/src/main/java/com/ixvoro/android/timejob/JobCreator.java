/*
 * Declares a factory that maps a job tag to a Job, plus a receiver base that registers creators
 * when an add-creator broadcast arrives.
 */
package com.ixvoro.android.timejob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 任务创建器
 */
public interface JobCreator {

    /**
     * 创建任务
     * @param tag 任务标签
     * @return 任务实例
     */
    Job create(String tag);

    /**
     * 手动注册任务创建广播接收器
     */
    abstract class AddJobCreatorReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Null arguments and other actions are ignored; if JobManager.create throws
            // JobManagerCreateException, registration is silently skipped.
            if (context != null && intent != null && "com.evernote.android.job.ADD_JOB_CREATOR".equals(intent.getAction())) {
                try {
                    registerJobCreator(context, JobManager.create(context));
                } catch (JobManagerCreateException ignored) {
                }
            }
        }

        /**
         * 响应广播，注册任务创建器
         */
        protected abstract void registerJobCreator(Context context, JobManager jobManager);
    }
}
