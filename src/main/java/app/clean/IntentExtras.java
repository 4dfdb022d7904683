/*
 * Puts an arbitrary value into an Intent by picking the putExtra overload that matches its runtime
 * type, and returns the same Intent so calls can be chained.
 */
package app.clean;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentExtras {

	/**
	 * The checks run in order and the first match wins. Serializable is tested first, so String,
	 * String[] and every primitive array go through the Serializable overload. A value that
	 * matches no branch, including null, is not added.
	 */
	public static Intent putExtraValue(Intent intent, String key, Object value) {
        if (value instanceof Serializable) intent.putExtra(key, (Serializable) value);
        else if (value instanceof String) intent.putExtra(key, (String) value);
        else if (value instanceof String[]) intent.putExtra(key, (String[]) value);
        else if (value instanceof boolean[]) intent.putExtra(key, (boolean[]) value);
        else if (value instanceof short[]) intent.putExtra(key, (short[]) value);
        else if (value instanceof int[]) intent.putExtra(key, (int[]) value);
        else if (value instanceof long[]) intent.putExtra(key, (long[]) value);
        else if (value instanceof float[]) intent.putExtra(key, (float[]) value);
        else if (value instanceof double[]) intent.putExtra(key, (double[]) value);
        else if (value instanceof Bundle) intent.putExtra(key, (Bundle) value);
        else if (value instanceof byte[]) intent.putExtra(key, (byte[]) value);
        else if (value instanceof char[]) intent.putExtra(key, (char[]) value);
        else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
        else if (value instanceof Parcelable[]) intent.putExtra(key, (Parcelable[]) value);
        else if (value instanceof CharSequence) intent.putExtra(key, (CharSequence) value);
        else if (value instanceof CharSequence[]) intent.putExtra(key, (CharSequence[]) value);
        return intent;
    }
}
