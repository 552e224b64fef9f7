/*
 * Names the error codes the module's exceptions carry, and value() turns a code name back into its
 * constant.
 */
package com.sydelix.logistics.mobile.protocol.exception;

/**
 * 模块异常的code定义
 */
public enum ErrorCode {
    /**
     * 没有打印机
     */
    NO_PRINTER,

    /**
     * 绑定的电子面单账号已经不存在
     */
    NO_EBILL_ACCOUNT,
    /**
     * 加密失败
     */
    ENCRYPT_ERROR,

    /**
     * 解密失败
     */
    DECRYPT_ERROR,

    /**
     * token异常
     */
    TOKEN_ERROR,

    /**
     * 内部错误
     */
    SERVER_ERROR,

    /**
     * 网络错误
     */
    NETWORK_ERROR,

    /**
     * 系统繁忙
     */
    SYSTEM_BUSY,

    /**
     * 非法登录类型
     */
    LOGIN_ERROR_ILLEGAL_TYPE,

    /**
     * 用户名不存在
     */
    LOGIN_ERROR_USER_NOT_EXIST,

    /**
     * 密码错误
     */
    LOGIN_ERROR_PASSSWORD_WRONG,

    /**
     * 签名错误
     */
    LOGIN_ERROR_SIGN_ERROR,


    /**
     * 数据格式错误
     */
    DATA_FORMAT_ERROR,

    /**
     * 原密码错误
     */
    OLD_PASSWORD_ERROR,

    /**
     * 这个api需要权限
     */
    API_NO_PERMISSION,

    /*
    没权限访问该数据
     */
    DATA_NO_PERMISION,

    /**
     * 无效操作
     */
    INVALID_OPERATION,

    /*
    RLSZ未绑定
     */
    RLSZ_NOT_BIND,

    /*
    数据表条目错误
     */
    DATATABLE_ITEM_ERROR;

    /**
     * Unlike the built-in valueOf, which throws NullPointerException for null and
     * IllegalArgumentException for an unknown name, this scan returns null in both cases; the
     * comparison uses the exact constant name, so "token_error" does not match TOKEN_ERROR.
     */
    public static ErrorCode value(String s) {
        for (ErrorCode ec : ErrorCode.values()) {
            if (ec.toString().equals(s)) {
                return ec;
            }
        }
        return null;
    }
}
