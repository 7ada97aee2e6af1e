package account.registration;

/**
 * The server's password policy: the least number of characters of each kind, and the characters
 * that count as special.
 */
public final class PasswordRules {
    public final int minLength;
    public final int digits;
    public final int uppercase;
    public final int lowercase;
    public final int minLetters;
    public final int special;
    public final String specialChars;
    /** The most characters the field takes; zero or less sets no limit. */
    public final int maxLength;

    public PasswordRules(int minLength, int digits, int uppercase, int lowercase, int minLetters, int special, String specialChars, int maxLength) {
        this.minLength = minLength;
        this.digits = digits;
        this.uppercase = uppercase;
        this.lowercase = lowercase;
        this.minLetters = minLetters;
        this.special = special;
        this.specialChars = specialChars;
        this.maxLength = maxLength;
    }

    /** The password view's name for {@link #minLength}. */
    public int getMinChars() {
        return minLength;
    }
}
