package app.tensor;

/**
 * Element type of a tensor.
 */
public enum DataType {
    /** 32-bit single precision floating point. */
    FLOAT32(1),

    /** 32-bit signed integer. */
    INT32(2),

    /** 8-bit unsigned integer. */
    UINT8(3),

    /** 64-bit signed integer. */
    INT64(4),

    /** Strings */
    STRING(5);

    public static final DataType[] all = values();

    /**
     * Numeric code for each type. It is separate from ordinal(), running 1 to 5 in declaration
     * order.
     */
    public final int code;

    DataType(int code) {
        this.code = code;
    }
}
