/*
 * Element that also exposes a label string through getLabel.
 */
package app.release;

import db.Element;

public interface Labeled extends Element {
    String getLabel();
}
