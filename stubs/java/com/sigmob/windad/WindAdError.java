/* Stand-in for the Sigmob SDK's ad error type (no members used). */
package com.sigmob.windad;

public class WindAdError {
}
