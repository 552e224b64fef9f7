package com.ixvoro.lib.synth;

/**
 * 合成结果回调
 */

public interface SynthCallback {

    /**
     * 单个文件合成完成
     *
     * @param utteranceId 合成对象id
     * @param progress    已完成的序号
     */
    void onItemSynthesized(String utteranceId, int progress);

    /**
     * 全部文件合成结束
     */
    void onInitComplete();

    /**
     * 执行合成出错
     *
     * @param utteranceId 合成对象
     * @param error       错误内容
     */
    void onSynthesizeError(String utteranceId, String error);

}
