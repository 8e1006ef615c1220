/* Stand-in for an internal device helper (renamed package base.core.sdk.common.util.device): access network kinds. */
package base.core.sdk.common.util.device;

public enum ApnType { UNKNOWN, WIFI, MOBILE }
