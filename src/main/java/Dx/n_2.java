package Dx;

/** A type of the regex parser that regex.visitor names by its shrunk name; nothing in the files reads a member of it. */
public class n_2 {}
