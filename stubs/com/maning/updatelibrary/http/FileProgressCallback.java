/* Stand-in for MNUpdateAPK (com.maning.updatelibrary.http): a download callback whose events all default to
 * nothing, for callers that need only some. */
package com.maning.updatelibrary.http;

public class FileProgressCallback extends AbsFileProgressCallback {
}
