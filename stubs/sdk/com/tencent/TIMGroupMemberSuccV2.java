// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
// One page of a group's members, as TIMGroupManager.getGroupMembersV2 answers it.
package com.tencent;

import java.util.List;

public class TIMGroupMemberSuccV2 {
    private final List<TIMGroupMemberInfo> memberInfoList;

    TIMGroupMemberSuccV2(List<TIMGroupMemberInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    public List<TIMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }

    /** Where the next page starts; 0 as this stand-in answers every member in one page. */
    public long getNextSeq() {
        return 0L;
    }
}
