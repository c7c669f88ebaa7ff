package app.animation;

import android.content.Context;

import app.database.util.TextHelper;
import io.michaelrocks.libphonenumber.android.AssetsMetadataLoader;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.lang.ref.SoftReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;

/**
 * Parses and validates phone numbers with libphonenumber.
 */
public final class PhoneNumberParser implements KoinComponent {

    /**
     * The util cache is static, so every caller shares one PhoneNumberUtil.
     */
    public static final PhoneNumberParser INSTANCE = new PhoneNumberParser();

    /**
     * Matches every character that is neither a digit nor a dot.
     */
    public static final Regex NON_DIGITS = new Regex("[^\\d.]");

    /**
     * Cached PhoneNumberUtil; it is expensive to create and may be collected under memory pressure.
     */
    public static SoftReference< PhoneNumberUtil > cachedUtil;

    /**
     * Returns the cached PhoneNumberUtil, creating it again from the app assets if it was collected.
     *
     * @return the PhoneNumberUtil instance
     * @throws IllegalArgumentException if no Context can be resolved
     */
    public static synchronized PhoneNumberUtil getPhoneNumberUtil() {
        // The method is synchronized, so two threads that find the cache empty do not both build
        // the util.
        SoftReference<PhoneNumberUtil> reference = cachedUtil;
        PhoneNumberUtil phoneUtil;
        if (reference == null) {
            phoneUtil = null;
        } else {
            phoneUtil = reference.get();
        }

        // Rebuilt when never created or when the soft reference was cleared.
        if (phoneUtil == null) {
            Context context = (Context) KoinContextHandler.INSTANCE.get().get_scopeRegistry().getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            if (context == null) {
                throw new IllegalArgumentException("context could not be null.");
            }
            AssetsMetadataLoader metadataLoader = new AssetsMetadataLoader(context.getAssets());
            phoneUtil = PhoneNumberUtil.createInstance(metadataLoader);

            // The new reference replaces the old one, so a collected util is rebuilt once per
            // clear.
            cachedUtil = new SoftReference<>(phoneUtil);
        }

        return phoneUtil;
    }

    /**
     * Parses {@code phoneNumber} as an international number: everything but digits and dots is
     * removed and a '+' is put in front. {@code defaultRegion} is not used.
     *
     * @param phoneNumber the number to parse
     * @param defaultRegion not used
     * @return the parsed phone number
     * @throws NumberParseException if the text is not a phone number
     */
    public static Phonenumber.PhoneNumber parseNumber(String phoneNumber, String defaultRegion) throws NumberParseException  {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PhoneNumberUtil utilInstance = getPhoneNumberUtil();
        // Example: "(555) 123-4567" becomes "+5551234567"; any '+' typed is dropped and one is put
        // back, so the digits are always read as starting with a country code.
        StringBuilder builder = TextHelper.newBuilderWithChar('+');
        Regex regex = PhoneNumberParser.NON_DIGITS;
        String numberToParse = builder.append(regex.replace(phoneNumber, "")).toString();
        // The library's parse with no default region: the digits after the '+' give the country code.
        return utilInstance.parse(numberToParse, null);
    }

    /**
     * Returns true if the region found for the country code of {@code phoneNumber} accepts the number.
     *
     * @param phoneNumber the parsed phone number
     * @return true if the number is valid, false otherwise
     */
    public static boolean isValidNumber(Phonenumber.PhoneNumber phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PhoneNumberUtil utilInstance = getPhoneNumberUtil();
        return utilInstance.isValidNumber(phoneNumber);
    }

    /**
     * Removes everything but digits and dots from {@code number}.
     *
     * @param number String
     * @return the stripped number
     */
    public static String stripNonDigits(String number) {
        // For example "+1 (555) 123.45" becomes "1555123.45"; dots survive.
        Intrinsics.checkNotNullParameter(number, "number");
        return NON_DIGITS.replace(number, "");
    }

    @Override
    public Koin getKoin() {
        return KoinContextHandler.INSTANCE.get();
    }
}
