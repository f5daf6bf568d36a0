/* Stand-in for the GroMore mediation adapter's ad-slot values (no members used). */
package com.bytedance.msdk.adapter.ks.base.config;

public class MediationAdSlotValueSet {
}
