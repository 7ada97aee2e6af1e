/*
 * Abstract base declaring CompilerFactory, leaving create to subclasses.
 */
package regex.visitor;

public abstract class AbstractCompiler implements CompilerFactory {}
