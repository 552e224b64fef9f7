/*
 * Lists the failures that connection and printing methods can report. Each constant pairs a fixed
 * numeric code with a Chinese message for display. Codes run 0x00 to 0x08 in declaration order,
 * and the last three describe states read back from the printer.
 */
package com.ixvoro.android.bsprinter.common;

/**
 * <p>
 * 连接及打印方法错误原因枚举
 */
public enum BTError {

    // 蓝牙功能未开启
    ERROR_BLUETOOTH_OFF(0x00, "蓝牙功能未开启"),
    // 打印机未连接
    ERROR_DISCONNECT(0x01, "打印机未连接"),
    // 打印机连接异常
    ERROR_CONNECT(0x02, "打印机连接异常"),
    // 打印机地址异常
    ERROR_MAC(0x03, "打印机地址异常"),
    // 打印指令异常
    ERROR_COMMAND(0x04, "打印指令异常"),
    // 数据传输异常
    ERROR_WRITE(0x05, "数据传输异常"),

    // 从打印机读取状态异常
    ERROR_PRINTER_READ_EXCEPTION(0x06, "数据读取异常"),
    // 从打印机读取状态--缺纸
    ERROR_PRINTER_LACK_OF_PAPER(0x07, "打印机缺纸"),
    // 从打印机读取状态--打印机开盖
    ERROR_PRINTER_OPENED(0x08, "打印机开盖");

    /**
     * Set once by the constructor and only read through the getters, so code and message never
     * change at runtime.
     */
    private int code;
    private String message;

    BTError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
