/* Stand-in for the ad SDK's ValueSet bridge type (no behaviour). */
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
