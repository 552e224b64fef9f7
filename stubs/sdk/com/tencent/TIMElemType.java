// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
package com.tencent;

public enum TIMElemType {
    Invalid, Text, Image, Location, GroupTips, Custom
}
