package kuo.android.app.utils;

/** Checks of what the member types on the phone verification pages. */
public class InputValidator {
    /** A Taiwan mobile number: 09 and eight more digits. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("09\\d{8}");
    }

    /** The code sent by SMS: six digits. */
    public static boolean isValidCaptcha(String code) {
        return code != null && code.matches("\\d{6}");
    }
}
