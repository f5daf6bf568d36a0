/* Stand-in for an obfuscated download-SDK class merged into this package (com.hjq.permissions.s): the unknown-sources
   dialog's listener (no members used). */
package com.hjq.permissions;

public class s {
}
