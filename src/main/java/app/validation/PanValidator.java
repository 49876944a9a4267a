/*
 * Checks typed identity numbers against fixed patterns; it only checks their shape.
 */
package app.validation;

import java.util.regex.Pattern;

/**
 * Format checks for identity numbers typed into the KYC forms.
 */
public class PanValidator {

    private static final Pattern PAN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");
    private static final Pattern AADHAAR = Pattern.compile("[0-9]{12}");

    /**
     * A PAN is five capital letters, four digits and a capital letter, e.g. "ABCDE1234F".
     */
    public static boolean isValidPan(String pan) {
        // matches needs the whole string to fit, so "abcde1234f" or a trailing space fails; a null
        // argument throws.
        return PAN.matcher(pan).matches();
    }

    /**
     * An Aadhaar number is twelve digits.
     */
    public static boolean isValidAadhaar(String aadhaar) {
        // Spaces or dashes fail, so "1234 5678 9012" is rejected and must be stripped first.
        return AADHAAR.matcher(aadhaar).matches();
    }
}
