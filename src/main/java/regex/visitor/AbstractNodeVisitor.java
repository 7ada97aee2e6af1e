package regex.visitor;

import Dx.c_2;
import Dx.n_2;
import Dx.r_2;

import Gx.a_2;

/**
 * Default type checks test this visitor's own class, and the visit callbacks do nothing.
 */
public abstract class AbstractNodeVisitor implements NodeVisitor {
  @Override
  public boolean matchesChar(a_2 parserContext) {
    // The context argument is ignored, so the answer always equals isChar().
    return this instanceof c_2;
  }

  @Override
  public boolean isRange() {
    return this instanceof r_2;
  }

  @Override
  public boolean isChar() {
    return this instanceof c_2;
  }

  @Override
  public void visitText(CharSequence text) {
    // just implement if you need to visit text
  }

  @Override
  public void visitNode(n_2 node) {
    // just implement if you need to visit node
  }

  @Override
  public void visitEnd() {
    // just implement if you need to detect the reach of the end
  }
}
