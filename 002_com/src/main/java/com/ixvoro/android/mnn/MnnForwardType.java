package com.ixvoro.android.mnn;

/**
 * MNN计算方式
 */
public enum MnnForwardType {
    /**
     * using CPU
     */
    FORWARD_CPU(0),

    /**
     * using OpenCL
     */
    FORWARD_OPENCL(3),

    /**
     * according to hardware
     */
    FORWARD_AUTO(4),

    /**
     * using OpenGL
     */
    FORWARD_OPENGL(6),

    /**
     * using Vulkan
     */
    FORWARD_VULKAN(7);

    /**
     * Fixed, non-consecutive codes; reorder or add constants without renumbering existing ones.
     */
    public int type;

    MnnForwardType(int type) {
        this.type = type;
    }
}
