/*
 * Reply with no fields of its own; only BestResponse's members are read.
 */
package com.sydelix.logistics.mobile.protocol.response.payment;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class PaySwitchRsp extends BestResponse {

}
