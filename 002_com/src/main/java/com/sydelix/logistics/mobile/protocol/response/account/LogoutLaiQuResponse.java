/*
 * Reply of logoutLaiQu.do, which adds nothing to the BestResponse envelope.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class LogoutLaiQuResponse extends BestResponse {

}
