/*
 * Builds a d_2 from an h_2 expression and its h_2.a_2 options.
 */
package regex.visitor;

import Dx.d_2;
import Dx.h_2;

public interface CompilerFactory {
  d_2 create(h_2 expression, h_2.a_2 options);
}
