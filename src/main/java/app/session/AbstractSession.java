/*
 * Empty abstract base implementing a1_2; concrete subclasses supply its methods.
 */
package app.session;

import n1.a1_2;

public abstract class AbstractSession implements a1_2 {
}
