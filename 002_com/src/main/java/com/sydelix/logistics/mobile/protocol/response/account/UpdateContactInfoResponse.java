/*
 * The reply holds only the members inherited from BestResponse.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class UpdateContactInfoResponse extends BestResponse {

}
