/*
 * Abstract base for tools in this package; adds nothing to AnnotToolBase.
 */
package app.annot.square;

import app.annot.AnnotToolBase;

public abstract class AnnotTool extends AnnotToolBase {
}
