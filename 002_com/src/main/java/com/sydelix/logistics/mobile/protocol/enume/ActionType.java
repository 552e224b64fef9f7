/*
 * Maps the fixed codes PRINT and PRINT_BATCH to action constants, each with a display name, and
 * getEnum turns a code string back into its constant.
 */
package com.sydelix.logistics.mobile.protocol.enume;

public enum ActionType {

    PRINT("PRINT", "打印"),
    PRINT_BATCH("PRINT_BATCH", "批量打印");


    private String value;
    private String name;

    ActionType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public static ActionType getEnum(String value) {
        for (ActionType e : ActionType.values()) {
            // Matching is exact and case-sensitive, so a null, blank or unknown code falls through
            // to null rather than raising an exception.
            if (e.getValue().equals(value)) {
                return e;
            }
        }
        return null;
    }
}
