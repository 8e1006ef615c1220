/*
 * Holds a single string resource id, taken from R.string under the same name.
 */
package app.res;

import com.dramerix.elbetra.assistant.R;

public final class StringRes {
	public static final int keyboard_number_password = R.string.keyboard_number_password;
}
