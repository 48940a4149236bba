package text;

/** String joining that the compiler put in a helper. */
public final class Strings {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
