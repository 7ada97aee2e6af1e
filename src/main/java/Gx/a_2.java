package Gx;

/** The parser's context (a visitor's location) that regex.visitor names by its shrunk name; no member is read. */
public class a_2 {}
