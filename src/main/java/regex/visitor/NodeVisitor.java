/*
 * Visitor contract: type checks, location, callbacks for text, nodes and end, and an h_2-to-b_2
 * transform.
 */
package regex.visitor;

import Dx.b_2;
import Dx.h_2;
import Dx.n_2;

import Gx.a_2;

public interface NodeVisitor {
  boolean isChar();

  boolean matchesChar(a_2 parserContext);

  boolean isRange();

  a_2 getLocation();

  void visitText(CharSequence text);

  void visitNode(n_2 node);

  void visitEnd();

  b_2 transform(h_2 expression);
}
