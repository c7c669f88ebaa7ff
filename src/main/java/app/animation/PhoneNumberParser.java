package app.animation;

import android.content.Context;

import app.BindingAdapters;
import app.database.util.TextHelper;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;
import io.michaelrocks.libphonenumber.android.Phonenumber$PhoneNumber;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import kotlin.text.Regex;
import s1.s.b.o;

/**
 * Parses and validates phone numbers with libphonenumber.
 */
public final class PhoneNumberParser implements y1.e.b.b {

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
    public final synchronized PhoneNumberUtil getPhoneNumberUtil() {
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
            Context context = (Context) y1.b.f.d.a.c.C().a.c()
                    .a(s1.s.b.r.a(Context.class), null, null);
            Logger logger = PhoneNumberUtil.h;
            if (context == null) {
                throw new IllegalArgumentException("context could not be null.");
            }
            p1.b.a.a.a_2 metadataLoader = new p1.b.a.a.a_2(context.getAssets());
            p1.b.a.a.c metadataSource = new p1.b.a.a.c(metadataLoader);
            phoneUtil = new PhoneNumberUtil(metadataSource, BindingAdapters.countryCodeToRegionCodeMap());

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
    public final Phonenumber$PhoneNumber parseNumber(String phoneNumber, String defaultRegion) throws NumberParseException  {
        o.e(phoneNumber, "phoneNumber");
        PhoneNumberUtil utilInstance = getPhoneNumberUtil();
        // Example: "(555) 123-4567" becomes "+5551234567"; any '+' typed is dropped and one is put
        // back, so the digits are always read as starting with a country code.
        StringBuilder builder = TextHelper.newBuilderWithChar('+');
        Regex regex = PhoneNumberParser.NON_DIGITS;
        String extension = "";
        String numberToParse = builder.append(regex.b(phoneNumber, "")).toString();
        Phonenumber$PhoneNumber number = new Phonenumber$PhoneNumber();
        NumberParseException.ErrorType tooShortNsn = NumberParseException.ErrorType.TOO_SHORT_NSN;
        NumberParseException.ErrorType tooLong = NumberParseException.ErrorType.TOO_LONG;
        NumberParseException.ErrorType notANumber = NumberParseException.ErrorType.NOT_A_NUMBER;
        NumberParseException.ErrorType invalidCountryCode = NumberParseException.ErrorType.INVALID_COUNTRY_CODE;
        if (numberToParse == null) {
            throw new NumberParseException(notANumber, "The phone number supplied was null.");
        }
        // Length is checked before any regex runs on the text.
        if (numberToParse.length() > 250) {
            throw new NumberParseException(tooLong, "The string supplied was too long to parse.");
        }
        StringBuilder nationalNumber = new StringBuilder();
        String numberString = numberToParse.toString();
        int phoneContextIndex = numberString.indexOf(";phone-context=");
        if (phoneContextIndex >= 0) {
            // Number in RFC 3966 form: take the phone context, then the part after "tel:"
            int phoneContextStart = phoneContextIndex + 15;
            // 15 is the length of ";phone-context="; the context is kept only when it starts with
            // '+'.
            if (phoneContextStart < numberString.length() - 1 && numberString.charAt(phoneContextStart) == '+') {
                // 59 is ';', which ends the context.
                int semicolonIndex = numberString.indexOf(59, phoneContextStart);
                nationalNumber.append(semicolonIndex > 0 ? numberString.substring(phoneContextStart, semicolonIndex)
                        : numberString.substring(phoneContextStart));
            }
            int telIndex = numberString.indexOf("tel:");
            if (telIndex >= 0) {
                telIndex += 4;
            } else {
                telIndex = 0;
            }
            // The text between "tel:" and the context is appended after the context.
            nationalNumber.append(numberString.substring(telIndex, phoneContextIndex));
        } else {
            Matcher startMatcher = PhoneNumberUtil.q.matcher(numberString);
            CharSequence candidate;
            if (startMatcher.find()) {
                candidate = numberString.subSequence(startMatcher.start(), numberString.length());
                Matcher secondNumberMatcher = PhoneNumberUtil.s.matcher(candidate);
                if (secondNumberMatcher.find()) {
                    candidate = candidate.subSequence(0, secondNumberMatcher.start());
                }
                Matcher trailingMatcher = PhoneNumberUtil.r.matcher(candidate);
                if (trailingMatcher.find()) {
                    candidate = candidate.subSequence(0, trailingMatcher.start());
                }
            } else {
                candidate = "";
            }
            nationalNumber.append(candidate);
        }
        int isubIndex = nationalNumber.indexOf(";isub=");
        if (isubIndex > 0) {
            nationalNumber.delete(isubIndex, nationalNumber.length());
        }
        if (!PhoneNumberUtil.k(nationalNumber)) {
            throw new NumberParseException(notANumber, "The string supplied did not seem to be a phone number.");
        }
        // No default region is passed anywhere in this method, so the country code has to come
        // from the digits after the '+'.
        if (!utilInstance.j(null)
                && (nationalNumber.length() == 0 || !PhoneNumberUtil.o.matcher(nationalNumber).lookingAt())) {
            throw new NumberParseException(invalidCountryCode, "Missing or invalid default region.");
        }
        // Split off an extension, if there is one
        Matcher extensionMatcher = PhoneNumberUtil.w.matcher(nationalNumber);
        if (extensionMatcher.find() && PhoneNumberUtil.k(nationalNumber.substring(0, extensionMatcher.start()))) {
            int groupCount = extensionMatcher.groupCount();
            // Groups are tried from 1 upward; the first non-null one becomes the extension and the
            // text from the match start onward is dropped.
            for (int group = 1; group <= groupCount; group++) {
                if (extensionMatcher.group(group) != null) {
                    extension = extensionMatcher.group(group);
                    nationalNumber.delete(extensionMatcher.start(), nationalNumber.length());
                    break;
                }
            }
        }
        // An empty extension means none was found, so the extension fields stay unset.
        if (extension.length() > 0) {
            number.c = true;
            number.d_5 = extension;
        }
        Phonemetadata$PhoneMetadata regionMetadata = utilInstance.d(null);
        StringBuilder normalizedNationalNumber = new StringBuilder();
        int countryCode;
        try {
            countryCode = utilInstance.l(nationalNumber, regionMetadata, normalizedNationalNumber, false, number);
        } catch (NumberParseException exception) {
            Matcher plusMatcher = PhoneNumberUtil.o.matcher(nationalNumber);
            // Any other failure is rethrown as a new exception with the same type and message.
            if (exception.a != invalidCountryCode || !plusMatcher.lookingAt()) {
                throw new NumberParseException(exception.a, exception.getMessage());
            }
            // Retried once on the text after the matched prefix; a country code of 0 from the
            // retry is rejected.
            countryCode = utilInstance.l(nationalNumber.substring(plusMatcher.end()), regionMetadata,
                    normalizedNationalNumber, false, number);
            if (countryCode == 0) {
                throw new NumberParseException(invalidCountryCode, "Could not interpret numbers after plus-sign.");
            }
        }
        if (countryCode != 0) {
            List<String> regionCodes = utilInstance.b.get(countryCode);
            String regionCode;
            if (regionCodes == null) {
                // With no region list for the code, "ZZ" is used as the region.
                regionCode = "ZZ";
            } else {
                regionCode = regionCodes.get(0);
            }
            if (!regionCode.equals(null)) {
                regionMetadata = utilInstance.e(countryCode, regionCode);
            }
        } else {
            PhoneNumberUtil.n(nationalNumber);
            normalizedNationalNumber.append(nationalNumber);
        }
        // The same two-digit minimum is checked again on the number finally chosen.
        if (normalizedNationalNumber.length() < 2) {
            throw new NumberParseException(tooShortNsn, "The string supplied is too short to be a phone number.");
        }
        StringBuilder potentialNationalNumber;
        if (regionMetadata != null) {
            StringBuilder carrierCode = new StringBuilder();
            potentialNationalNumber = new StringBuilder(normalizedNationalNumber);
            utilInstance.m(potentialNationalNumber, regionMetadata, carrierCode);
            PhoneNumberUtil.ValidationResult validationResult = utilInstance.p(potentialNationalNumber, regionMetadata,
                    PhoneNumberUtil.PhoneNumberType.UNKNOWN);
            // If validation of the adjusted copy reports TOO_SHORT, IS_POSSIBLE_LOCAL_ONLY or
            // INVALID_LENGTH, the normalized digits are used unchanged.
            if (validationResult == PhoneNumberUtil.ValidationResult.TOO_SHORT
                    || validationResult == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY
                    || validationResult == PhoneNumberUtil.ValidationResult.INVALID_LENGTH) {
                potentialNationalNumber = normalizedNationalNumber;
            }
        } else {
            potentialNationalNumber = normalizedNationalNumber;
        }
        int length = potentialNationalNumber.length();
        if (length < 2) {
            throw new NumberParseException(tooShortNsn, "The string supplied is too short to be a phone number.");
        }
        // 17 characters fit in a long, whose largest value has 19 digits.
        if (length > 17) {
            throw new NumberParseException(tooLong, "The string supplied is too long to be a phone number.");
        }
        // Record leading zeros, which the numeric national number cannot hold
        if (potentialNationalNumber.length() > 1 && potentialNationalNumber.charAt(0) == '0') {
            number.e = true;
            number.f = true;
            int zeroCount;
            // For example "0012" gives a count of 2, and "000" also gives 2 because the last digit
            // is never counted.
            for (zeroCount = 1; zeroCount < potentialNationalNumber.length() - 1
                    && potentialNationalNumber.charAt(zeroCount) == '0'; zeroCount++) {
                // counts the zeros only
            }
            // Only runs of more than one zero are recorded with their count.
            if (zeroCount != 1) {
                number.g = true;
                number.q = zeroCount;
            }
        }
        number.b = Long.parseLong(potentialNationalNumber.toString());
        return number;
    }

    /**
     * Returns true if the region found for the country code of {@code phoneNumber} accepts the number.
     *
     * @param phoneNumber the parsed phone number
     * @return true if the number is valid, false otherwise
     */
    public final boolean isValidNumber(Phonenumber$PhoneNumber phoneNumber) {
        o.e(phoneNumber, "phoneNumber");
        PhoneNumberUtil utilInstance = getPhoneNumberUtil();
        PhoneNumberUtil.PhoneNumberType unknownType = PhoneNumberUtil.PhoneNumberType.UNKNOWN;
        int countryCode = phoneNumber.a;
        List<String> regionCodes = utilInstance.b.get(countryCode);
        String regionCode = null;

        if (regionCodes != null) {
            // A country code with a single region skips the per-region checks.
            if (regionCodes.size() == 1) {
                regionCode = regionCodes.get(0);
            } else {
                String nationalSignificantNumber = utilInstance.f(phoneNumber);
                // Take the first region whose metadata accepts the number
                for (String candidate : regionCodes) {
                    Phonemetadata$PhoneMetadata candidateMetadata = utilInstance.d(candidate);
                    boolean matches = candidateMetadata.M2
                            ? utilInstance.e.a(candidateMetadata.N2).matcher(nationalSignificantNumber).lookingAt()
                            : utilInstance.h(nationalSignificantNumber, candidateMetadata) != unknownType;
                    if (matches) {
                        regionCode = candidate;
                        break;
                    }
                }
            }
        } else {
            // For an unknown country code regionCode stays null and is passed on as is.
            PhoneNumberUtil.h.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ")");
        }

        Phonemetadata$PhoneMetadata metadata = utilInstance.e(countryCode, regionCode);
        // Region "001" skips the country-code match; any other region's own code must equal the
        // number's.
        return metadata != null && ("001".equals(regionCode) || countryCode == utilInstance.c(regionCode))
                && utilInstance.h(utilInstance.f(phoneNumber), metadata) != unknownType;
    }

    /**
     * Removes everything but digits and dots from {@code number}.
     *
     * @param number String
     * @return the stripped number
     */
    public final String stripNonDigits(String number) {
        // For example "+1 (555) 123.45" becomes "1555123.45"; dots survive.
        o.e(number, "number"); String str = "";
        return NON_DIGITS.b(number, str);
    }

    @Override
    public y1.e.b.a_2 getKoin() {
        return y1.b.f.d.a.c.C();
    }
}
