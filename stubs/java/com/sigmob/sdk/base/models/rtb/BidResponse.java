/* Stand-in for the Sigmob SDK's bid response model (no behaviour). */
package com.sigmob.sdk.base.models.rtb;

public class BidResponse {
}
