package Dx;

/** The parsed expression that regex.visitor's CompilerFactory compiles, with its options (a_2); no member is read. */
public class h_2 {
    public static class a_2 {}
}
