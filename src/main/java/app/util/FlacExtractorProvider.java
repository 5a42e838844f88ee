/*
 * Finds, by reflection, a FLAC extractor constructor from the Media3 FLAC decoder module, but only
 * when that module's library reports itself available. It also tests package names against fixed
 * substrings.
 */
package app.util;

import android.text.TextUtils;

import app.media.Extractor;
import app.media.ExtractorProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FlacExtractorProvider implements ExtractorProvider
{
	public static final FlacExtractorProvider INSTANCE = new FlacExtractorProvider();

	public static boolean isSdkPackage(String packageName) {
		// True only when the name contains the base package string and neither of the two excluded
		// sub-package strings; null or empty gives false.
		return !TextUtils.isEmpty(packageName) && packageName.contains("com.taboola.android")
			&& !packageName.contains("com.taboola.android.plus") && !packageName.contains("com.taboola.android.vertical");
	}

	@Override
	public Constructor<? extends Extractor> findConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// A missing class or method reaches the caller as ClassNotFoundException or
		// NoSuchMethodException.
		Method isAvailableMethod = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable");
		// isAvailable is static, so it is invoked with a null receiver; a false or non-Boolean
		// result gives a null constructor rather than an exception.
		boolean isFlacAvailable = Boolean.TRUE.equals(isAvailableMethod.invoke(null));
		return isFlacAvailable
			? Class.forName("androidx.media3.decoder.flac.FlacExtractor")
				.asSubclass(Extractor.class).getConstructor(int.class)
			: null;
	}
}
