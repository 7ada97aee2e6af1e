package Dx;

/** Marks a node visitor that AbstractNodeVisitor's type checks test for (isRange). */
public interface r_2 {}
