package Dx;

/** Marks a node visitor that AbstractNodeVisitor's type checks test for (isChar). */
public interface c_2 {}
