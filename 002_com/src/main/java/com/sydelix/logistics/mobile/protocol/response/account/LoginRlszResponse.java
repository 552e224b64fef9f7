/*
 * Reply of loginRlsz.do: the User plus machineCode and refMachineCode, two Strings that nothing
 * here relates to each other. Its fields are those of LoginLaiQuResponse exactly, yet the types
 * are unrelated, so code written for one does not accept the other.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class LoginRlszResponse extends BestResponse {

    private User user;

    private String machineCode;

    private String refMachineCode;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getRefMachineCode() {
        return refMachineCode;
    }

    public void setRefMachineCode(String refMachineCode) {
        this.refMachineCode = refMachineCode;
    }
}
